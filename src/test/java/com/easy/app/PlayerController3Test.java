package com.easy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.ui.HistoryContract;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The playback facade: play modes and their app-wide flags, routing of commands to the local or
 * the queue controller, loading through the remote check, queueing, and the event relays.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerController3Test {

    /** Calls received by the fake controllers and sinks, as "who.method(args)". */
    private final List<String> calls = new ArrayList<>();
    private final List<ItemData.ActionListener> localActionListeners = new ArrayList<>();
    private boolean sinkAccepts;
    private boolean savedNight;
    private boolean savedHaptic;
    private boolean savedSplash;

    @Before
    public void saveFlags() {
        savedNight = App.isNightMode;
        savedHaptic = App.isHapticEnabled;
        savedSplash = App.isSplashShown;
        App.isNightMode = false;
        App.isHapticEnabled = true;
        App.isSplashShown = false;
    }

    @After
    public void restoreFlags() {
        App.isNightMode = savedNight;
        App.isHapticEnabled = savedHaptic;
        App.isSplashShown = savedSplash;
    }

    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type, String who) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            if (method.getDeclaringClass() == Object.class) {
                return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? System.identityHashCode(proxy) : who;
            }
            if (method.isDefault()) {
                return java.lang.reflect.InvocationHandler.invokeDefault(proxy, method, args);
            }
            if (name.equals("addActionListener") && who.equals("local")) {
                localActionListeners.add((ItemData.ActionListener) args[0]);
            }
            if (name.equals("isAvailable")) {
                return sinkAccepts;
            }
            calls.add(who + "." + name + (args == null ? "()" : Arrays.asList(args).toString()));
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == long.class) return 0L;
            if (r == int.class) return 0;
            if (r == String.class) return who + "-title";
            if (r == List.class) return Arrays.asList(who + "-list");
            return null;
        });
    }

    private PlayerController3 newController() {
        Context context = RuntimeEnvironment.getApplication();
        PlayerController3 controller = new PlayerController3(null, null, fake(HistoryContract.class, "display"),
                fake(PlayerController.class, "queue"), fake(PlayerControl.class, "local"), null,
                fake(PlaybackState.class, "settings"), context.getSharedPreferences("player-controller3-test", 0),
                fake(PlayerController3.ItemSink.class, "sink"));
        calls.clear();
        return controller;
    }

    @Test
    public void modeButtonCyclesTheFourModesAndSetsTheAppFlags() {
        PlayerController3 controller = newController();
        int[] changes = {0};
        PlayerState2.StateListener listener = () -> changes[0]++;
        controller.addListener(listener);
        controller.addListener(listener);
        assertEquals(2, controller.getState());
        // 2 -> 4 -> 1 -> 3 -> 2, with night mode on for 1 and 2, haptic on for 2 and 3.
        int[] expectedModes = {4, 1, 3, 2};
        boolean[] night = {false, true, false, true};
        boolean[] haptic = {false, false, true, true};
        for (int step = 0; step < expectedModes.length; step++) {
            controller.pause2();
            assertEquals(expectedModes[step], controller.getState());
            assertEquals(night[step], App.isNightMode);
            assertEquals(haptic[step], App.isHapticEnabled);
        }
        assertEquals(4, changes[0]);
    }

    @Test
    public void advanceFlipsWithinItsPairByTheHapticFlag() {
        PlayerController3 controller = newController();
        controller.setPlayMode(3);
        controller.advancePlayMode();
        assertEquals(4, controller.getState());
        // mode 4 clears haptic, so the pair flips back
        controller.advancePlayMode();
        assertEquals(3, controller.getState());
        controller.setPlayMode(1);
        controller.advancePlayMode();
        assertEquals(1, controller.getState());
    }

    @Test
    public void facadeCommandsFollowTheSourceThatIsPlaying() {
        PlayerController3 controller = newController();
        PlaylistRepository3 facade = controller.getSession();
        List<String> events = new ArrayList<>();
        facade.addListener(new PlaylistRepository3.PlaylistListener() {
            public void onProgress(String id, int progress) { events.add("progress " + id + " " + progress); }
            public void onFailure(String id) { events.add("failure " + id); }
            public void onStarted() { events.add("started"); }
            public void onCancelled() { events.add("cancelled"); }
        });

        // The stored mode (2) picks the queue controller at first.
        facade.play();
        assertEquals(Arrays.asList("queue.play()"), calls);
        calls.clear();

        controller.playTrackAt(0, "track-a");
        facade.pause();
        assertEquals("display.add[track-a]", calls.get(0));
        assertEquals("local.pause()", calls.get(1));
        assertEquals(Arrays.asList("progress track-a 1"), events);
        assertEquals("local-title", controller.getCurrentItem().getDescriptor());

        // An unknown source has no title and no controller: nothing runs, nobody is told.
        calls.clear();
        events.clear();
        controller.seek(7);
        facade.play();
        assertNull(facade.getTitle());
        assertTrue(facade.getPlaylists().isEmpty());
        assertTrue(calls.isEmpty());
        assertTrue(events.isEmpty());
    }

    @Test
    public void loadAsksTheRemoteSinkFirst() {
        PlayerController3 controller = newController();
        sinkAccepts = false;
        controller.load("http://example.org/v");
        assertEquals(1, calls.size());
        assertTrue(calls.get(0).startsWith("sink.showMessage"));
        assertTrue(calls.get(0).contains("http://example.org/v"));

        calls.clear();
        sinkAccepts = true;
        controller.load("http://example.org/v");
        assertEquals(Arrays.asList("queue.playVideo[http://example.org/v, null, false]"), calls);
    }

    @Test
    public void queueingInAQueueModeHandsTheWholeListToTheQueueController() {
        PlayerController3 controller = newController();
        List<String> ids = Arrays.asList("a", "b");
        controller.setQueue(ids);
        assertSame(ids, PlayerController3.pendingList);
        assertEquals(Arrays.asList("queue.playList[[a, b], null, false]"), calls);

        calls.clear();
        controller.showDefaultQueue(null);
        assertEquals(Arrays.asList("queue.getVideoIds()", "queue.playList[[queue-list], Default, false]"), calls);
    }

    @Test
    public void completionEventsReachListenersAddedThroughTheFacade() {
        PlayerController3 controller = newController();
        PlaylistRepository3 facade = controller.getSession();
        int[] heard = {0, 0};
        ItemData.ActionListener late = () -> heard[1]++;
        ItemData.ActionListener first = () -> {
            heard[0]++;
            facade.addActionListener(late);
        };
        facade.addActionListener(first);
        facade.addActionListener(first);
        // the local controller fires; a listener added during the dispatch is reached in the same pass
        localActionListeners.get(0).onAction();
        assertEquals(1, heard[0]);
        assertEquals(1, heard[1]);

        // while the in-app player is in charge, new listeners are not taken
        facade.removeActionListener(first);
        facade.removeActionListener(late);
        App.isNightMode = true;
        facade.addActionListener(() -> heard[0] += 100);
        App.isNightMode = false;
        localActionListeners.get(0).onAction();
        assertEquals(1, heard[0]);
        assertEquals(1, heard[1]);
    }
}
