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

        /**
         * The title of one of these entries.
         */
        public static int titleOf(int menuId) {
            if (menuId == MENU_PLAY) {
                return R.string.item_menu_play;
            } else if (menuId == MENU_ADD) {
                return R.string.item_menu_add_to_playlist;
            } else if (menuId == MENU_SHARE) {
                return R.string.item_menu_download;
            } else if (menuId == MENU_FAVORITE) {
                return R.string.item_menu_add_favourite;
            } else if (menuId == MENU_UNFAVORITE) {
                return R.string.item_menu_remove_favourite;
            }
            return R.string.item_menu_remove;
        }
    }
}
