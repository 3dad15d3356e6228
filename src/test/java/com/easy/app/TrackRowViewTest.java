package com.easy.app;

import static org.junit.Assert.assertEquals;

import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import app.ui.AppComponent;
import app.ui.TrackItem;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The favourite entry of a track row's menu follows whether the track is a favourite. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrackRowViewTest.PresenterStatics.class)
public class TrackRowViewTest {

    /**
     * The row presenter's date pattern is hidden text (README, "Hidden text"), so its statics cannot be
     * built here; the menu does not read them.
     */
    @Implements(NowPlayingPresenter.class)
    public static class PresenterStatics {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    private MainActivity holder;
    private AppComponent component;
    private MainActivity activity;

    @Before
    public void favouriteOnlyTrackFav() {
        holder = MainActivity.controllerHolder;
        component = App.appComponent;
        PlaylistStore3 favourites = fake(PlaylistStore3.class, "fav");
        PlayerState2 player = fake(PlayerState2.class, null);
        App.appComponent = (AppComponent) Proxy.newProxyInstance(AppComponent.class.getClassLoader(),
                new Class[]{AppComponent.class}, (proxy, method, args) ->
                        method.getName().equals("getQueue") ? favourites
                                : method.getName().equals("getAudioFocus") ? player : null);
        activity = Robolectric.buildActivity(MainActivity.class).get();
        activity.mainLayout = new FrameLayout(activity);
        MainActivity.controllerHolder = activity;
    }

    @After
    public void restoreHolder() {
        MainActivity.controllerHolder = holder;
        App.appComponent = component;
    }

    /** A fake whose contains answers true only for the given id, and whose other calls answer null. */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, String favourite) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getName().equals("contains") ? args[0].equals(favourite) : null);
    }

    /** The menu ids a row of the given track offers, read from the popup it shows. */
    private List<Integer> offeredFor(String mediaId) {
        TrackRowView row = new TrackRowView(activity, null, 0);
        // The album field is the date text, which bind trims, so it is empty rather than null.
        row.bindTrack(new TrackItem(new MediaItem2(mediaId, "t", "a", null, "", 0, "", false), false));
        row.presenter.onMenuClicked();
        ListView list = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ids.add(((MenuItem) list.getAdapter().getItem(i)).getItemId());
        }
        return ids;
    }

    @Test
    public void aFavouriteIsOfferedRemovalAndAnyOtherTrackAdding() {
        assertEquals(Arrays.asList(R.id.action_delete, R.id.action_share, R.id.action_about,
                R.id.remove_favorite, R.id.action_settings), offeredFor("fav"));
        assertEquals(Arrays.asList(R.id.action_delete, R.id.action_share, R.id.action_about,
                R.id.add_favorite, R.id.action_settings), offeredFor("other"));
    }
}
