package app.storyboard;

public class MediaItem2 {
}
