package com.quavelio.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evmevel.android.R;
import com.evmevel.android.StoreSplashActivity;
import com.quavelio.AppRegistry;
import com.quavelio.ConfigResponse;
import com.quavelio.DataStore;
import com.quavelio.downloader.fragments.InfoItemsFragment;
import com.quavelio.downloader.fragments.ListsFragment;
import com.quavelio.data.items.DrawerItem;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The drawer screen of the music player version: without the app's configuration it starts over
 * from the entry screen; with it, it fills the drawer, opens the first menu list and moves between
 * the home lists and a chosen list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @After
    public void clearConfig() {
        AppRegistry.instance().data = null;
        DataStore.getInstance().data = null;
    }

    private static ConfigResponse.Category category(String title, String urlPattern) {
        ConfigResponse.Category category = new ConfigResponse.Category();
        category.title = title;
        category.urlPattern = urlPattern;
        return category;
    }

    private static ConfigResponse config(int mode) {
        ConfigResponse config = new ConfigResponse();
        config.mode = mode;
        config.menu = new ConfigResponse.Menu();
        config.menu.items = Arrays.asList(category("Top", "top/%d"));
        config.settings = new ConfigResponse.Settings();
        config.home = new ConfigResponse.Home();
        config.home.lists = Arrays.asList(category("Rock", "rock/%d"), category("Jazz", "jazz/%d"));
        return config;
    }

    private static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void withoutConfigurationItStartsOverFromTheEntryScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreSplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withConfigurationTheDrawerIsFilledAndTheFirstMenuListOpens() {
        AppRegistry.instance().data = config(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView drawerList = activity.findViewById(R.id.drawer_list);
        assertEquals(8, drawerList.getAdapter().getItemCount());
        InfoItemsFragment list = (InfoItemsFragment) shown(activity);
        assertEquals("top/%d", list.urlPattern);
        assertEquals("Top", list.title);
    }

    @Test
    public void inModeZeroTheDrawerHasHomeAndListsOnly() {
        AppRegistry.instance().data = config(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView drawerList = activity.findViewById(R.id.drawer_list);
        assertEquals(2, drawerList.getAdapter().getItemCount());
    }

    @Test
    public void theListsEntryShowsTheHomeListsAndATappedListOpensItsItems() {
        AppRegistry.instance().data = config(1);
        DataStore.getInstance().data = AppRegistry.instance().data;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerItem lists = new DrawerItem("Lists");
        lists.setActionId(0);

        activity.onMenuItemAction(lists, 0);
        ListsFragment listsFragment = (ListsFragment) shown(activity);
        RecyclerView rows = listsFragment.recyclerView;
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();

        InfoItemsFragment jazz = (InfoItemsFragment) shown(activity);
        assertEquals("jazz/%d", jazz.urlPattern);
        assertEquals("Jazz", jazz.title);
    }

    @Test
    public void theDownloadsEntryWaitsForTheStoragePermission() {
        AppRegistry.instance().data = config(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment first = shown(activity);
        DrawerItem downloads = new DrawerItem("Downloads");
        downloads.setActionId(2);

        activity.onMenuItemAction(downloads, 0);
        assertEquals(first, shown(activity));

        shadowOf(activity.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onMenuItemAction(downloads, 0);
        InfoItemsFragment downloaded = (InfoItemsFragment) shown(activity);
        assertEquals(InfoItemsFragment.Type.DOWNLOADED, downloaded.type);
        assertTrue(downloaded.getView() instanceof ListView);
    }

    @Test
    public void aShownListComesBackWhenTheScreenIsRecreated() {
        AppRegistry.instance().data = config(1);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        shown(screen.get());

        screen.recreate();

        InfoItemsFragment list = (InfoItemsFragment) shown(screen.get());
        assertEquals("top/%d", list.urlPattern);
        assertEquals("Top", list.title);
    }
}
