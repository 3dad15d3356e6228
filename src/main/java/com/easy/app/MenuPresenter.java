/*
 * Builds the list of menu entries and hands it to the ItemsListener. pause() and play() swap which
 * of two listener objects is registered. pause adds the nav listener to StateSource, removes the
 * drawer listener from PlaybackState and rebuilds the menu; play does the reverse without
 * rebuilding. Both listeners are created once per presenter, so the same instances are added and
 * removed each time.
 */
package com.easy.app;

import android.view.View;

import java.util.ArrayList;

import app.ui.ItemsListener;
import app.ui.PlayerControl;
import ads.interstitial.StatsReporter;

public final class MenuPresenter implements PlayerControl {

    public final StateSource stateSource;
    public final PlaybackState sm;
    public final ItemsListener view;
    /**
     * Created during field initialization, before the constructor body sets the other fields.
     * NavListener only stores the presenter, so nothing unset is read yet.
     */
    public final StateSource.StateListener navListener = createNavListener();
    public final PlaybackState.StateListener drawerListener = createDrawerListener();

    public MenuPresenter(ItemsListener menuView, StateSource stateSource, PlaybackState playbackState) {
        this.view = menuView;
        this.stateSource = stateSource;
        this.sm = playbackState;
    }

    @Override
    public void pause() {
        // The rebuild happens after the listener swap, on every pause.
        this.stateSource.addListener(this.navListener);
        this.sm.removeListener(this.drawerListener);
        buildMenuItems();
    }

    @Override
    public void play() {
        this.stateSource.removeListener(this.navListener);
        this.sm.addListener(this.drawerListener);
    }

    public final StateSource.StateListener createNavListener() {
        return new NavListener(this);
    }

    public final PlaybackState.StateListener createDrawerListener() {
        return new DrawerListener(this);
    }

    /**
     * Holds a back reference to the presenter that created it.
     */
    public static final class NavListener implements StateSource.StateListener {
        public final MenuPresenter menuPresenter;

        public NavListener(MenuPresenter menuPresenter) {
            this.menuPresenter = menuPresenter;
        }
    }

    public static final class DrawerListener implements PlaybackState.StateListener {
        public final MenuPresenter menuPresenter;

        public DrawerListener(MenuPresenter menuPresenter) {
            this.menuPresenter = menuPresenter;
        }
    }

    /**
     * Static, non-final resource ids used as menu entry keys. logoItemId is a drawable id, not a
     * menu id.
     */
    public static abstract class MenuIds {
        public static int helpItemId = R.id.menu_help;
        public static int homeItemId = R.id.menu_home;
        public static int libraryItemId = R.id.menu_library;
        public static int logoItemId = R.drawable.app_logo;
        public static int settingsItemId = R.id.menu_settings;
        public static int shareItemId = R.id.menu_share;
        public static int aboutItemId = R.id.menu_about;
        public static int searchItemId = R.id.menu_search;
    }

    /**
     * Picks entries from two inputs: whether StatsReporter is active and whether the drawer view
     * is visible. The share toggle is always added last.
     */
    public final void buildMenuItems() {
        this.stateSource.isEnabled();
        this.stateSource.isReady();
        ArrayList arrayList = new ArrayList();
        // z becomes true only when the drawer view exists and its visibility is 0, which is
        // View.VISIBLE. A missing holder or an exception leaves it false.
        boolean z = false;
        try {
            View drawerView = MainActivity.controllerHolder.drawerView;
            if (drawerView != null && drawerView.getVisibility() == 0) {
                z = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Active case: home (only with a visible drawer), search, library, logo, settings, about,
        // help, then section, header and footer items. With the share toggle that makes 11
        // entries, or 10 without the drawer.
        if (StatsReporter.isActive) {
            if (z) {
                arrayList.add(new ItemListAdapter.IndexItem(MenuIds.homeItemId));
            }
            arrayList.add(new ItemListAdapter.IndexItem(MenuIds.searchItemId));
            arrayList.add(new ItemListAdapter.IndexItem(MenuIds.libraryItemId));
            arrayList.add(new ItemListAdapter.IndexItem(MenuIds.logoItemId));
            arrayList.add(new ItemListAdapter.IndexItem(MenuIds.settingsItemId));
            arrayList.add(new ItemListAdapter.IndexItem(MenuIds.aboutItemId));
            arrayList.add(new ItemListAdapter.IndexItem(MenuIds.helpItemId));
            arrayList.add(new ItemListAdapter.SectionItem());
            arrayList.add(new ItemListAdapter.HeaderItem());
            arrayList.add(new ItemListAdapter.FooterItem());
        } else {
            // Inactive case: a visible drawer gives library and logo (3 entries with the toggle);
            // otherwise search, logo and about (4 entries).
            if (z) {
                arrayList.add(new ItemListAdapter.IndexItem(MenuIds.libraryItemId));
                arrayList.add(new ItemListAdapter.IndexItem(MenuIds.logoItemId));
            } else {
                arrayList.add(new ItemListAdapter.IndexItem(MenuIds.searchItemId));
                arrayList.add(new ItemListAdapter.IndexItem(MenuIds.logoItemId));
                arrayList.add(new ItemListAdapter.IndexItem(MenuIds.aboutItemId));
            }
        }
        arrayList.add(new ItemListAdapter.ToggleItem(MenuIds.shareItemId));
        this.view.onItems(arrayList);
    }
}
