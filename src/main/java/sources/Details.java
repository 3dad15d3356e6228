package sources;

/**
 * Texts that describe a page.
 */
public abstract class Details {

    /**
     * The short text shown under a page's name.
     */
    public static class Summary {
        public final String text;

        public Summary(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
