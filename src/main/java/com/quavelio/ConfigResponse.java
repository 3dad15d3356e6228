package com.quavelio;

import java.util.List;

/**
 * The app's configuration as its server sends it (the config and main routes of ApiRoutes1 answer
 * with it): the mode, the drawer menu, the texts and links of the settings, the home lists and the
 * video page. AppRegistry, DataStore and ConfigHolder each hold the one the app has.
 */
public class ConfigResponse {
    public int mode;
    public Menu menu;
    public Settings settings;
    public Home home;
    public Video video;

    /**
     * A named list of items: its title and the URL pattern its items are read from.
     */
    public static class Category {
        public String title;
        public String urlPattern;
    }

    public static class Menu {
        public List<Category> items;
        public String privacyUrl;
    }

    public static class Settings {
        public String consentPublisherId;
        public String titleText;
        public String subtitleText;
        public String bodyText;
        public String footerText;
        public String announcementText;
        public String linkUrl;
    }

    public static class Home {
        public List<Category> lists;
    }

    public static class Video {
        /**
         * The player page's address, in which a placeholder stands for the video id.
         */
        public String embedUrl;
    }
}
