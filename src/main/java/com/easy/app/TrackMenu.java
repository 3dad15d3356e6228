package com.easy.app;

/**
 * The entries of a queue track row's popup menu.
 */
public final class TrackMenu {

    private TrackMenu() {
    }

    public static final class MenuIds {
        public static final int MENU_PLAY = R.id.action_delete;
        public static final int MENU_ADD = R.id.action_share;
        public static final int MENU_SHARE = R.id.action_about;
        public static final int MENU_FAVORITE = R.id.add_favorite;
        public static final int MENU_UNFAVORITE = R.id.remove_favorite;
        public static final int MENU_REMOVE = R.id.action_settings;

        private MenuIds() {
        }
    }
}
