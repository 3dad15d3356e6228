package com.easy.app;

/**
 * The compact navigation menu; its item ids are the types of the compact StatusCardView rows.
 */
public final class NavigationMenu {

    private NavigationMenu() {
    }

    public static abstract class ItemIds {
        public static int libraryItemId = R.id.nav_item_library;
        public static int homeItemId = R.id.nav_item_home;
        public static int supportItemId = R.id.nav_item_support;
        public static int settingsItemId = R.id.nav_item_settings;
        public static int fwItemId = R.id.nav_item_fw;
        public static int searchItemId = R.id.nav_item_search;
        public static int aboutItemId = R.id.nav_item_about;
        public static int actionItemId = R.id.nav_item_action;
        public static int twitterItemId = R.id.nav_item_twitter;
    }
}
