package app.model;

public class MediaInfo {
}
