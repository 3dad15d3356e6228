package images;

/**
 * Puts the image URLs that feed pages give in a form that can be loaded and stored.
 */
public final class ImageUrls {

    private ImageUrls() {
    }

    /**
     * A protocol-relative URL ("//host/path") gets the https scheme; any other value, null
     * included, is returned as it is.
     */
    public static String normalize(String url) {
        if (url != null && url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }
}
