package tasks;

/**
 * A link handed to the app to be opened: its URL with the title, format, key and source it came
 * with, and a MIME type when one is known.
 */
public class MessageObject {
    public final String url;
    public final String title;
    public final String format;
    public final String key;
    public final String source;
    public String mimeType;

    public MessageObject(String url, String title, String format, String key, String source) {
        this.url = url;
        this.title = title;
        this.format = format;
        this.key = key;
        this.source = source;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
