/*
 * TextProvider backed by two decoded constants: getTitle and getSubtitle each go through the
 * matching TitleSource or SubtitleSource helper, which calls back into titleValue or subtitleValue
 * on this instance. Nothing is cached, so each call decodes its string again.
 */
package app.ui;

import app.strings.StringDecoder;

public final class StringSource implements TextProvider {
    /**
     * Both helpers are created as fields during construction and keep a reference back to this
     * instance.
     */
    public final TitleSource titleSource = new TitleSource(this);
    public final SubtitleSource subtitleSource = new SubtitleSource(this);

    @Override
    public String getTitle() {
        return getTitleText();
    }

    @Override
    public String getSubtitle() {
        return getSubtitleText();
    }

    public final String getSubtitleText() {
        return subtitleSource.getText();
    }

    public final String getTitleText() {
        return titleSource.getText();
    }

    public final String subtitleValue() {
        return StringDecoder.decode(-1406021417176696L);
    }

    public final String titleValue() {
        return StringDecoder.decode(-1406480978677368L);
    }

    public static final class SubtitleSource {
        public final StringSource source;

        public SubtitleSource(StringSource source) {
            this.source = source;
        }

        public final String getText() {
            return source.subtitleValue();
        }
    }

    public static final class TitleSource {
        public final StringSource source;

        public TitleSource(StringSource source) {
            this.source = source;
        }

        public final String getText() {
            return source.titleValue();
        }
    }
}
