package app.ui;

import java.util.List;

/**
 * A channel's title and the videos on its page, as Api.getChannel returns them.
 */
public final class ChannelPage {
    public final String title;
    public final List videos;

    public ChannelPage(String title, List videos) {
        this.title = title;
        this.videos = videos;
    }

    public final String getTitle() {
        return this.title;
    }

    public final List getVideos() {
        return this.videos;
    }
}
