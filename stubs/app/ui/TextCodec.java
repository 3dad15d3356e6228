package app.ui;

/**
 * Stand-in for the app's resource-text codec (ResourceText runs every resource string through it). It decodes
 * nothing: the text comes back as it was given, so the resource's own text shows.
 */
public class TextCodec {
    public char[] decode(String text) {
        return text.toCharArray();
    }
}
