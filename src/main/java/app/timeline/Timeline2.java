package app.timeline;

/**
 * The timeline a FrameSpec takes its frames from; FrameSpec keeps it as given and reads nothing
 * of it.
 */
public abstract class Timeline2 {
}
