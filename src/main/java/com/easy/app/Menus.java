package com.easy.app;

/**
 * The entries of the item menus that AppContainer2.getMenuItems lists, in menu order.
 */
public final class Menus {

    /**
     * Each entry is a menu item id, which the item views' isKeyAccepted handle, and its title.
     */
    public enum Items {
        head(R.id.video_add_queue, R.string.item_menu_add_to_playlist),
        next(R.id.video_add_watch_later, R.string.item_menu_add_to_queue),
        standard(R.id.video_save, R.string.item_menu_remove_favourite),
        alternate(R.id.video_add_playlist, R.string.item_menu_add_favourite),
        secondary(R.id.video_open_in_browser, R.string.item_menu_download),
        optional(R.id.video_share, R.string.item_menu_save),
        beforeLast(R.id.video_subscribe, R.string.item_menu_share),
        last(R.id.video_go_to_channel, R.string.item_menu_go_to_channel);

        public final int menuId;
        public final int titleRes;

        Items(int menuId, int titleRes) {
            this.menuId = menuId;
            this.titleRes = titleRes;
        }
    }
}
