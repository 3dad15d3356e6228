package com.easy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.AppComponent;
import app.ui.ListPanelView;
import app.ui.Screen;
import app.ui.ScreenConfig;
import app.ui.SearchFilterView;
import app.ui.SwitchPanelView;
import app.ui.ThemedPanel;

import common.ItemUi;

import core.BottomBarListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ui.ThemeView;
import ui.TopBarListener;

/**
 * Screen parts that follow the app theme: each takes the new colours when the theme changes while
 * it is shown, and lets go of the theme when it leaves. Also the bottom bar's HOME-tap run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeFollowersTest {

    /** Calls received by the fake views and sources, as "method[args]". */
    private final List<String> calls = new ArrayList<>();
    private PlaybackHost theme;
    private boolean savedDark;

    @Before
    public void saveTheme() {
        theme = AppContainer2.services.getPlaybackHost();
        savedDark = theme.isPlaying();
    }

    @After
    public void restoreTheme() {
        theme.setPlaying(savedDark);
    }

    /** A fake of the given interface that records each call and answers false, 0, empty or null. */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return type.getSimpleName();
                default: break;
            }
            calls.add(method.getName() + (args == null ? "[]" : Arrays.toString(args)));
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == List.class) return Collections.emptyList();
            return null;
        });
    }

    private void flipTheme() {
        calls.clear();
        theme.setPlaying(!theme.isPlaying());
    }

    /**
     * Attaches, flips the theme and expects the call that the new theme gives; then detaches, flips
     * again and expects no call at all.
     */
    private void assertFollowsThemeWhileAttached(Runnable attach, Runnable detach, Function<ScreenConfig, String> expected) {
        attach.run();
        flipTheme();
        assertTrue(calls.contains(expected.apply(theme.currentTrack())));
        detach.run();
        flipTheme();
        assertEquals(Collections.emptyList(), calls);
    }

    @Test
    public void topBarTakesTheNewAccentWhileAttached() {
        BottomBarPresenter presenter = new BottomBarPresenter(recorder(TopBarListener.class), null,
                recorder(StateSource.class), recorder(PlaybackState.class), theme);
        assertFollowsThemeWhileAttached(presenter::onAttach, presenter::onDetach,
                track -> "setBarColorRes[" + track.getAccentColorRes() + "]");
    }

    /**
     * Puts the view on screen, flips the theme and expects the title in the new text colour; then
     * takes the view off screen, flips again and expects the title to keep its colour.
     */
    private void assertTitleFollowsThemeWhileOnScreen(Activity activity, View view, TextView title) {
        activity.setContentView(view);
        flipTheme();
        assertEquals(ContextCompat.getColor(activity, theme.currentTrack().getTextPrimaryColorRes()),
                title.getCurrentTextColor());
        ((ViewGroup) view.getParent()).removeView(view);
        int shown = title.getCurrentTextColor();
        flipTheme();
        assertEquals(shown, title.getCurrentTextColor());
    }

    @Test
    public void liveSectionRecoloursWhileOnScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveVideoSection section = new LiveVideoSection(activity, null, 0);
        assertTitleFollowsThemeWhileOnScreen(activity, section, section.titleView);
    }

    @Test
    public void playlistCardRecoloursWhileOnScreen() {
        AppComponent component = App.appComponent;
        App.appComponent = recorder(AppComponent.class);
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            PlaylistItemView card = new PlaylistItemView(activity, null, 0);
            assertTitleFollowsThemeWhileOnScreen(activity, card, card.titleView);
        } finally {
            App.appComponent = component;
        }
    }

    @Test
    public void bottomBarFollowsThemeAndBackStackWhileAttached() {
        boolean middleShown = BottomBarState.INSTANCE.middleShown;
        MainController controller = new MainController(RuntimeEnvironment.getApplication(),
                recorder(BottomBarListener.class), recorder(FollowStore.class), recorder(ItemSource.class),
                new app.ui.PlayerState2(), recorder(PlaybackState.class), BottomBarState.INSTANCE, theme,
                () -> 0L, recorder(PlaylistRepository3.class));
        controller.attach();
        try {
            flipTheme();
            assertTrue(calls.contains("setBackgroundColor[" + theme.currentTrack().getAccentColorRes() + "]"));
            calls.clear();
            BottomBarState.INSTANCE.updateBackStack();
            assertTrue(calls.contains("setBarVisible[" + BottomBarState.INSTANCE.middleShown + "]"));
        } finally {
            controller.detach();
            BottomBarState.INSTANCE.middleShown = middleShown;
        }
        flipTheme();
        assertFalse(calls.contains("setBackgroundColor[" + theme.currentTrack().getAccentColorRes() + "]"));
    }

    @Test
    public void sixQuickHomeTapsToggleTheBottomBar() {
        boolean middleShown = BottomBarState.INSTANCE.middleShown;
        long[] now = {1000L};
        MainController controller = new MainController(RuntimeEnvironment.getApplication(),
                recorder(BottomBarListener.class), recorder(FollowStore.class), recorder(ItemSource.class),
                new app.ui.PlayerState2(), recorder(PlaybackState.class), BottomBarState.INSTANCE, theme,
                () -> now[0], recorder(PlaylistRepository3.class));
        try {
            for (int tap = 0; tap < 6; tap++, now[0] += 100L) {
                controller.trackHomeTaps(Screen.HOME);
            }
            assertEquals(!middleShown, BottomBarState.INSTANCE.middleShown);
        } finally {
            BottomBarState.INSTANCE.middleShown = middleShown;
        }
    }

    @Test
    public void searchFiltersRecolourWhileOnScreen() {
        SearchFilterPresenter presenter = new SearchFilterPresenter(recorder(SearchFilterView.class), null,
                recorder(StateSource.class), recorder(SearchPreferences.class), theme);
        assertFollowsThemeWhileAttached(presenter::onDestroy, presenter::onPause,
                track -> "setAccent[" + track.getAccentColorRes() + "]");
    }

    @Test
    public void favouritesScreenRecoloursWhileAttached() {
        MainPresenter presenter = new MainPresenter(recorder(ListPanelView.class),
                recorder(PlaylistRepository3.class), theme, recorder(FollowStore.class),
                recorder(PlaylistStore2.class), recorder(PlaybackState.class), null);
        assertFollowsThemeWhileAttached(presenter::attach, presenter::detach,
                track -> "setTab[" + track.getAccentColorRes() + "]");
    }

    @Test
    public void searchScreenRecoloursAfterStart() {
        SearchPresenter presenter = new SearchPresenter(recorder(VideoListView.class), null,
                recorder(SearchPreferences.class), null, theme, recorder(PlaylistRepository3.class));
        assertFollowsThemeWhileAttached(() -> presenter.start(false), presenter::destroy,
                track -> "setColor[" + track.getBackgroundColorRes() + "]");
    }

    @Test
    public void settingsPanelAttachesInTheCurrentTextColour() {
        SettingsPresenter presenter = new SettingsPresenter(recorder(SwitchPanelView.class), theme,
                null, null, null, null, null);
        presenter.onAttached();
        assertTrue(calls.contains("setTextPrimaryColorRes[" + theme.currentTrack().getTextPrimaryColorRes() + "]"));
        presenter.onDetached();
    }

    @Test
    public void settingsPanelRecoloursWhileAttached() {
        SettingsPresenter presenter = new SettingsPresenter(recorder(SwitchPanelView.class), theme,
                null, null, null, null, null);
        assertFollowsThemeWhileAttached(presenter::onAttached, presenter::onDetached,
                track -> "setTextPrimaryColorRes[" + track.getTextPrimaryColorRes() + "]");
    }

    @Test
    public void themedPanelRecoloursWhileStarted() {
        ThemeColorBinder binder = new ThemeColorBinder(recorder(ThemedPanel.class), null,
                recorder(StateSource.class), theme);
        assertFollowsThemeWhileAttached(binder::onStart, binder::onStop,
                track -> "setBackgroundColor[" + track.getBackgroundColorRes() + "]");
    }

    @Test
    public void connectivityScreenRecoloursWhileAttached() {
        ThemePresenter presenter = new ThemePresenter(recorder(ThemeView.class),
                recorder(ConnectivityObserver.class), theme);
        assertFollowsThemeWhileAttached(presenter::attach, presenter::detach,
                track -> "setBackgroundColorRes[" + track.getBackgroundColorRes() + "]");
    }

    @Test
    public void trackItemRecoloursWhileOnScreen() {
        VideoItemPresenter presenter = new VideoItemPresenter(recorder(ItemUi.class), null,
                recorder(PlaylistSource.class), theme);
        assertFollowsThemeWhileAttached(presenter::onPause, presenter::onStop,
                track -> "setTextPrimaryColorRes[" + track.getTextPrimaryColorRes() + "]");
    }
}
