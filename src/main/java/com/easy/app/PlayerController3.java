/*
 * Routes the app's playback commands either to the in-app player held by
 * MainActivity.controllerHolder, when App.isNightMode is set, or to localController or
 * queueController, chosen by sourceKind and the haptic and splash flags. The outer class keeps a
 * play mode and saves it to prefs. setPlayMode turns that mode into the global night-mode and
 * haptic flags and then tells the state listeners. load and setQueue read those flags to decide
 * where a URL or a list goes, and the remote ItemSink is one of the possible targets.
 * PlaybackFacade, returned by getSession, routes each command. CompletionRelay and ProgressRelay
 * are registered on both controllers in the constructor and pass their callbacks on to the
 * listeners added through the facade. The listener lists belong to the outer instance, and each
 * nested class reaches them through its owner field.
 */
package com.easy.app;

import android.content.SharedPreferences;
import android.os.Build;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.strings.StringDecoder;
import kotlin.collections.ArraysKt;
import app.ui.CryptoUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.HistoryContract;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import media.TrackItem;
import playback.IntentFactory;
import playback.PlaybackController;
import playback.Player2;

public final class PlayerController3 implements PlayerState2, PlaybackController {
    /**
     * Written by the non-night branch of setQueue. Because it is static, every instance shares the
     * same value.
     */
    public static List pendingList;
    /**
     * The four DATA constants are decoded once, when the class is initialised.
     */
    public static final String DATA_A = StringDecoder.decode(-1348683603775096L);
    public static final String DATA_B = StringDecoder.decode(-1348743733317240L);
    public static final String DATA_C = StringDecoder.decode(-1348765208153720L);
    public static final String DATA_D = StringDecoder.decode(-1348868287368824L);
    public static final Defaults defaults = new Defaults(null);
    public final PlayerController queueController;
    public final PlayerControl localController;
    public final PlaybackState settings;
    public final SharedPreferences prefs;
    public final ItemSink remoteSink;
    public final CompletionRelay completionRelay;
    public final ProgressRelay progressRelay;
    public final PlaybackFacade facade;
    public final HistoryContract displayUpdater;
    public final Object host;
    /**
     * Play mode 1 to 4, where 2 is also the fallback when prefs hold no value. setPlayMode sets
     * night mode for 1 and 2 and clears it for 3 and 4. It sets haptic for 2 and 3 and clears it
     * for 1 and 4.
     */
    public int playMode = 2;
    public boolean repeatEnabled;
    public boolean shuffleEnabled;
    public boolean gapless = false;
    public boolean normalizeVolume = false;
    public boolean crossfade = false;
    public boolean equalizer = false;
    public boolean skipSilence = false;
    public boolean sleepTimerEnabled = false;
    public boolean lyricsEnabled = false;
    /**
     * Picks the facade's target outside night mode: 0 or 1 goes to localController, 2 or 3 goes to
     * queueController, and any other value goes nowhere unless the haptic-with-splash override
     * applies. It is copied from playMode at construction and changed later by seek and
     * playTrackAt.
     */
    public int sourceKind;
    /**
     * Listener lists for state changes, playlist events, completions and progress. Their add
     * methods skip a listener that is already present.
     */
    public final ArrayList stateListeners;
    public final ArrayList playerListeners;
    public final ArrayList completionListeners;
    public final ArrayList progressListeners;
    /**
     * Holds the indices 0 through 4.
     */
    public final ArrayList orderIndices;

    /**
     * The facade is created before the other fields are assigned. That works because its
     * constructor only stores the owner. After that, playMode is restored from prefs with 2 as the
     * default and copied into sourceKind, repeat and shuffle are read from prefs, and the seven
     * feature flags are read from settings.
     */
    public PlayerController3(Object host2, Object activity, HistoryContract displayUpdater2, PlayerController queueController2, PlayerControl localController2, StateSource stateSource, PlaybackState settings2, SharedPreferences prefs2, ItemSink remoteSink2) {
        List list;
        this.sourceKind = 1;
        this.stateListeners = new ArrayList();
        this.playerListeners = new ArrayList();
        this.completionListeners = new ArrayList();
        this.progressListeners = new ArrayList();
        list = ArraysKt.toList(new Integer[]{0, 1, 2, 3, 4});
        this.orderIndices = new ArrayList(list);
        this.facade = createFacade();
        this.host = host2;
        this.displayUpdater = displayUpdater2;
        this.queueController = queueController2;
        this.localController = localController2;
        this.settings = settings2;
        this.prefs = prefs2;
        this.remoteSink = remoteSink2;
        this.completionRelay = createCompletionRelay();
        this.progressRelay = createProgressRelay();
        this.playMode = prefs2.getInt(StringDecoder.decode(-1347704351231608L), this.playMode);
        this.sourceKind = this.playMode;
        this.repeatEnabled = prefs2.getBoolean(StringDecoder.decode(-1347725826068088L), this.repeatEnabled);
        this.shuffleEnabled = prefs2.getBoolean(StringDecoder.decode(-1347833200250488L), this.shuffleEnabled);
        this.gapless = settings2.isVisible();
        this.normalizeVolume = settings2.isLooping();
        this.crossfade = settings2.isFullscreen();
        this.equalizer = settings2.isPrepared();
        this.skipSilence = settings2.isError();
        this.sleepTimerEnabled = settings2.isPlaying();
        this.lyricsEnabled = settings2.isReady();
        settings2.removeListener(new OwnerHolder(this));
        // Both controllers share one relay of each kind, so listeners added through the facade
        // receive events from either controller.
        queueController2.addActionListener(this.completionRelay);
        queueController2.addProgressListener(this.progressRelay);
        localController2.addActionListener(this.completionRelay);
        localController2.addProgressListener(this.progressRelay);
    }

    @Override
    public int getState() {
        return this.playMode;
    }

    /**
     * Returns false below API 26 whatever the saved shuffle flag is; from API 26 on it returns
     * that flag.
     */
    @Override
    public boolean isReady() {
        if (Build.VERSION.SDK_INT < 26) {
            return false;
        }
        return this.shuffleEnabled;
    }

    /**
     * Same gate as isReady, here applied to the saved repeat flag.
     */
    @Override
    public boolean isBuffering() {
        if (Build.VERSION.SDK_INT < 26) {
            return false;
        }
        return this.repeatEnabled;
    }

    /**
     * Duplicate registrations are ignored, so each listener gets one onChanged for each
     * notifyStateChanged.
     */
    @Override
    public void addListener(PlayerState2.StateListener listener) {
        if (!this.stateListeners.contains(listener)) {
            this.stateListeners.add(listener);
        }
    }

    @Override
    public void removeListener(PlayerState2.StateListener listener) {
        this.stateListeners.remove(listener);
    }

    /**
     * There are three routes. Night mode without haptic opens the URL in the in-app player. Haptic
     * with the splash shown calls playTrackAt with source 0, which makes localController the
     * target. Every other case, including night mode with haptic but no splash, needs the remote
     * sink to accept the URL; if it refuses, a message wrapping the URL is shown and nothing
     * loads.
     */
    @Override
    public void load(String trackUrl) {
        if (App.isNightMode && !App.isHapticEnabled) {
            MainActivity.controllerHolder.openTrack(trackUrl, null);
        } else if (App.isHapticEnabled && App.isSplashShown) {
            playTrackAt(0, trackUrl);
        } else {
            if (!this.remoteSink.isAvailable(trackUrl)) {
                this.remoteSink.showMessage(StringDecoder.decode(-1348189682536056L) + trackUrl + StringDecoder.decode(-1348236927176312L));
                return;
            }
            PlayerController.DefaultArgs.loadTrack(this.queueController, trackUrl, null, 2, null, false);
        }
    }

    /**
     * In night mode the first entry is opened in whichever panel is current. Otherwise the list is
     * stored in pendingList and queued either on queueController or on the remote sink. Any
     * exception is recorded to Crashlytics, wrapped in a new Exception, and not thrown; this
     * includes the IndexOutOfBoundsException an empty list causes in night mode.
     */
    @Override
    public void setQueue(List list) {
        try {
            if (App.isNightMode) {
                ArrayList mediaList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // Every string is converted up front, but mediaList is used only by the
                    // video-panel branch, where it replaces the panel's items.
                    mediaList.add(MainActivity.toMediaItem((String) it.next()));
                }
                FrameLayout currentPanel = MainActivity.controllerHolder.getPlayerPanel();
                if (currentPanel instanceof VideoPlayerView2) {
                    VideoPlayerView2 videoPlayerView = (VideoPlayerView2) currentPanel;
                    videoPlayerView.itemList = mediaList;
                    videoPlayerView.loadVideo((String) list.get(0), list, true, false, true);
                    MainActivity.controllerHolder.openTrack((String) list.get(0), list);
                } else if (currentPanel instanceof PlayerSlidingPanel) {
                    MainActivity.controllerHolder.openPanel(MainActivity.toMediaItem((String) list.get(0)), (String) list.get(0), list);
                } else {
                    MediaItem2 trackInfo = App.appComponent.getPlaybackState().findByName((String) list.get(0));
                    MainActivity.controllerHolder.openDetail(trackInfo, (String) list.get(0), list, false);
                }
            } else {
                pendingList = list;
                int i = this.playMode;
                // Modes 2 and 3, or a config value matching the expected string, use
                // queueController. Mode 4 uses the remote sink. Mode 1 without the config match
                // queues nothing, although pendingList is still set.
                if (i == 2 || i == 3 || CryptoUtil.getConfigValue(StringDecoder.decode(-1348120963059320L), StringDecoder.decode(-1348142437895800L)).equals(StringDecoder.decode(-1348146732863096L))) {
                    PlayerController.DefaultArgs.queueAll(this.queueController, list, null, 2, null, false);
                } else if (i == 4) {
                    this.remoteSink.enqueueAll(list);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(StringDecoder.decode(-1348155322797688L), e));
        }
    }

    /**
     * Cycles the mode 3 → 2 → 4 → 1 → 3. For example, from 3 it sets 2, which turns both night
     * mode and haptic on. A value outside 1 to 4 is saved again unchanged and still notifies the
     * state listeners.
     */
    @Override
    public void pause2() {
        int i = getState();
        if (i == 3) {
            i = 2;
        } else if (i == 2) {
            i = 4;
        } else if (i == 4) {
            i = 1;
        } else if (i == 1) {
            i = 3;
        }
        setPlayMode(i);
    }

    @Override
    public PlaylistRepository3 getSession() {
        return this.facade;
    }

    /**
     * Sends onCancelled to each playlist listener. A listener must not add or remove listeners
     * during the call, because the for-each over an ArrayList would then throw
     * ConcurrentModificationException.
     */
    @Override
    public void next2() {
        ArrayList listeners = this.playerListeners;
        for (PlaylistRepository3.PlaylistListener next : (ArrayList<PlaylistRepository3.PlaylistListener>) listeners) {
            next.onCancelled();
        }
    }

    /**
     * Sends onStarted to each playlist listener, with the same rule as next2. The facade's select
     * calls this after removing a track.
     */
    @Override
    public void previous2() {
        ArrayList listeners = this.playerListeners;
        for (PlaylistRepository3.PlaylistListener next : (ArrayList<PlaylistRepository3.PlaylistListener>) listeners) {
            next.onStarted();
        }
    }

    /**
     * sourceKind is switched before the title is read, so getTitle answers for the new source. A
     * non-null title is pushed to displayUpdater and sent to each listener's onFailure. A null
     * title reaches no listener.
     */
    @Override
    public void seek(int i) {
        this.sourceKind = i;
        String title = this.facade.getTitle();
        if (title == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(-1348318531554936L));
            sb.append(i);
        } else {
            updateTitle(title);
            ArrayList listeners = this.playerListeners;
            for (PlaylistRepository3.PlaylistListener onFailure : (ArrayList<PlaylistRepository3.PlaylistListener>) listeners) {
                onFailure.onFailure(title);
            }
        }
    }

    /**
     * Shared by seek and playTrackAt to push a title to the display.
     */
    public final void updateTitle(String str) {
        this.displayUpdater.add(str);
    }

    /**
     * Does nothing in night mode. Otherwise it asks localController to skip backward, whichever
     * source is active.
     */
    public void requestRefresh() {
        if (App.isNightMode) {
            return;
        }
        this.localController.skipBackward();
    }

    /**
     * Saves the mode with apply(), which writes asynchronously, and then derives the global flags.
     * Haptic is also stored in the app prefs, as 1 for on and 0 for off. A value outside 1 to 4
     * leaves both flags as they were. Listeners are notified last, so they see the updated flags.
     */
    public final void setPlayMode(int i) {
        this.playMode = i;
        this.prefs.edit().putInt(StringDecoder.decode(-1347936279465592L), this.playMode).apply();
        int i2 = this.playMode;
        if (i2 == 2 || i2 == 1) {
            App.isNightMode = true;
        } else if (i2 == 3 || i2 == 4) {
            App.isNightMode = false;
        }
        int i3 = this.playMode;
        if (i3 == 4 || i3 == 1) {
            App.isHapticEnabled = false;
            App.getAppPrefs().edit().putInt(StringDecoder.decode(-1347957754302072L), 0).apply();
        } else if (i3 == 3 || i3 == 2) {
            App.isHapticEnabled = true;
            App.getAppPrefs().edit().putInt(StringDecoder.decode(-1347987819073144L), 1).apply();
        }
        notifyStateChanged();
    }

    /**
     * The forward counterpart of requestRefresh, also skipped in night mode.
     */
    public void requestSync() {
        if (App.isNightMode) {
            return;
        }
        this.localController.skipForward();
    }

    public final CompletionRelay createCompletionRelay() {
        return new CompletionRelay(this);
    }

    /**
     * Goes through the facade, so night mode and sourceKind decide which player moves on.
     */
    @Override
    public void skipToNext() {
        this.facade.next();
    }

    @Override
    public boolean isPlaying() {
        return this.facade.isPlaying();
    }

    /**
     * The in-app player's current entry in night mode, else the facade's current title as an
     * entry.
     */
    @Override
    public TrackItem getCurrentItem() {
        if (App.isNightMode) {
            return MainActivity.controllerHolder.player.getQueue().getCurrentTrack();
        }
        // Outside night mode the facade's title can be null, when sourceKind is outside 0 to 3 and
        // the override does not apply. That null is wrapped as it is.
        return new TrackItem(this.facade.getTitle());
    }

    /**
     * In night mode the in-app player seeks, which the facade leaves alone there.
     */
    @Override
    public void seekTo(long position) {
        if (App.isNightMode) {
            MainActivity.controllerHolder.player.seekTo(position);
        } else {
            this.facade.seekTo(position);
        }
    }

    public final ProgressRelay createProgressRelay() {
        return new ProgressRelay(this);
    }

    public final PlaybackFacade createFacade() {
        return new PlaybackFacade(this);
    }

    /**
     * Uses the same for-each dispatch as next2, so listeners must not change the list while they
     * are being notified.
     */
    public final void notifyStateChanged() {
        ArrayList listeners = this.stateListeners;
        for (PlayerState2.StateListener onChanged : (ArrayList<PlayerState2.StateListener>) listeners) {
            onChanged.onChanged();
        }
    }

    /**
     * The title update runs even in night mode, because it comes before the early return. Outside
     * night mode, sourceKind becomes i and each listener gets onProgress(str, 1). With a null str,
     * only sourceKind changes.
     */
    public void playTrackAt(int i, String str) {
        if (str != null) {
            updateTitle(str);
        }
        if (App.isNightMode) {
            return;
        }
        this.sourceKind = i;
        if (str == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(-1348447380573816L));
            sb.append(i);
        } else {
            ArrayList listeners = this.playerListeners;
            for (PlaylistRepository3.PlaylistListener onProgress : (ArrayList<PlaylistRepository3.PlaylistListener>) listeners) {
                onProgress.onProgress(str, 1);
            }
        }
    }

    /**
     * A null list falls back to the facade's current playlist. This method and showDefaultQueue
     * differ only in the PlayerConfig they pass.
     */
    public void showCollapsedQueue(List list) {
        if (list == null) {
            list = this.facade.getPlaylists();
        }
        this.queueController.playList(list, PlayerConfig.Collapsed, false);
    }

    public void showDefaultQueue(List list) {
        if (list == null) {
            list = this.facade.getPlaylists();
        }
        this.queueController.playList(list, PlayerConfig.Default, false);
    }

    /**
     * Keeps the mode inside its night-mode pair (1/2 in night mode, 3/4 outside) and chooses
     * within the pair by the current haptic flag. For example, mode 3 with haptic on becomes 4,
     * and setPlayMode then turns haptic off. Combinations with no matching branch keep the mode,
     * but setPlayMode still saves it again and notifies the listeners.
     */
    public void advancePlayMode() {
        int i = getState();
        boolean haptic = App.isHapticEnabled;
        // Switch to the paired mode (1/2 or 3/4) that matches the haptic flag.
        if (haptic && i == 3) {
            i = 4;
        } else if (haptic && i == 1) {
            i = 2;
        } else if (!haptic && i == 4) {
            i = 3;
        } else if (!haptic && i == 2) {
            i = 1;
        }
        setPlayMode(i);
    }

    /**
     * Forwards each onAction from either controller to the owner's completionListeners.
     */
    public static final class CompletionRelay implements ItemData.ActionListener {
        public final PlayerController3 owner;

        public CompletionRelay(PlayerController3 playerController3) {
            this.owner = playerController3;
        }

        @Override
        public void onAction() {
            // The index loop reads size again on each pass, so a listener added during dispatch is
            // also called. A removal during dispatch can make the loop skip the next listener.
            for (int i = 0; i < this.owner.completionListeners.size(); i++) {
                ((ItemData.ActionListener) this.owner.completionListeners.get(i)).onAction();
            }
        }
    }

    /**
     * Passes the three progress values unchanged to each of the owner's progressListeners, using
     * the same index loop.
     */
    public static final class ProgressRelay implements ItemData.ProgressListener {
        public final PlayerController3 owner;

        public ProgressRelay(PlayerController3 playerController3) {
            this.owner = playerController3;
        }

        @Override
        public void onProgress(long j, long j2, float f) {
            for (int i = 0; i < this.owner.progressListeners.size(); i++) {
                ((ItemData.ProgressListener) this.owner.progressListeners.get(i)).onProgress(j, j2, f);
            }
        }
    }

    /**
     * Most commands share one routing. In night mode they go to controllerHolder.player, and
     * exceptions are printed and swallowed. Otherwise sourceKind 0 or 1, or haptic with the splash
     * shown, goes to localController, and sourceKind 2 or 3 goes to queueController. Any other
     * sourceKind does nothing or returns a neutral value. The haptic-with-splash test comes first,
     * so it overrides sourceKind 2 and 3.
     */
    public static final class PlaybackFacade implements PlaylistRepository3 {
        public final PlayerController3 owner;

        public PlaybackFacade(PlayerController3 playerController3) {
            this.owner = playerController3;
        }

        @Override
        public void play() {
            // In night mode play and pause both call togglePlay, so each one flips the in-app
            // player's state instead of setting it.
            if (App.isNightMode) {
                try {
                    MainActivity.controllerHolder.player.togglePlay();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                int sourceKind = this.owner.sourceKind;
                if (sourceKind == 0 || sourceKind == 1 || (App.isHapticEnabled && App.isSplashShown)) {
                    this.owner.localController.play();
                } else if (sourceKind == 2 || sourceKind == 3) {
                    this.owner.queueController.play();
                }
            }
        }

        @Override
        public void pause() {
            if (App.isNightMode) {
                try {
                    MainActivity.controllerHolder.player.togglePlay();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                int sourceKind = this.owner.sourceKind;
                if (sourceKind == 0 || sourceKind == 1 || (App.isHapticEnabled && App.isSplashShown)) {
                    this.owner.localController.pause();
                } else if (sourceKind == 2 || sourceKind == 3) {
                    this.owner.queueController.pause();
                }
            }
        }

        @Override
        public void stop() {
            if (App.isNightMode) {
                try {
                    MainActivity.controllerHolder.player.stopPlayback();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                int sourceKind = this.owner.sourceKind;
                if (sourceKind == 0 || sourceKind == 1 || (App.isHapticEnabled && App.isSplashShown)) {
                    this.owner.localController.stop();
                } else if (sourceKind == 2 || sourceKind == 3) {
                    this.owner.queueController.stop();
                }
            }
        }

        @Override
        public void next() {
            if (App.isNightMode) {
                try {
                    MainActivity.controllerHolder.player.skipNext();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                int sourceKind = this.owner.sourceKind;
                if (sourceKind == 0 || sourceKind == 1 || (App.isHapticEnabled && App.isSplashShown)) {
                    this.owner.localController.next();
                } else if (sourceKind == 2 || sourceKind == 3) {
                    this.owner.queueController.next();
                }
            }
        }

        @Override
        public void previous() {
            if (App.isNightMode) {
                try {
                    MainActivity.controllerHolder.player.skipPrevious();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                int sourceKind = this.owner.sourceKind;
                if (sourceKind == 0 || sourceKind == 1 || (App.isHapticEnabled && App.isSplashShown)) {
                    this.owner.localController.previous();
                } else if (sourceKind == 2 || sourceKind == 3) {
                    this.owner.queueController.previous();
                }
            }
        }

        @Override
        public void seekTo(long position) {
            // Returns with no action in night mode; the owner's seekTo seeks the in-app player
            // directly in that case.
            if (App.isNightMode) {
                return;
            }
            int sourceKind = this.owner.sourceKind;
            if (sourceKind == 0 || sourceKind == 1 || (App.isHapticEnabled && App.isSplashShown)) {
                this.owner.localController.seekTo(position);
            } else if (sourceKind == 2 || sourceKind == 3) {
                this.owner.queueController.seekTo(position);
            }
        }

        /**
         * Returns 0 when the in-app player throws or when no source matches.
         */
        @Override
        public long getPosition() {
            if (App.isNightMode) {
                try {
                    return MainActivity.controllerHolder.player.getPositionMs();
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
            } else {
                int sourceKind = this.owner.sourceKind;
                if (sourceKind == 0 || sourceKind == 1 || (App.isHapticEnabled && App.isSplashShown)) {
                    return this.owner.localController.getPosition();
                }
                if (sourceKind == 2 || sourceKind == 3) {
                    return this.owner.queueController.getDuration();
                }
                return 0;
            }
        }

        @Override
        public String getTitle() {
            // Drops the descriptor up to and including the first separator. If the separator is
            // absent, indexOf gives -1, so substring(0) returns the whole descriptor. Any failure
            // returns a fixed decoded string. Outside night mode, null comes back when no source
            // matches.
            if (App.isNightMode) {
                try {
                    String descriptor = MainActivity.controllerHolder.player.getQueue().getCurrentTrack().getDescriptor();
                    return descriptor.substring(descriptor.indexOf(StringDecoder.decode(-1347691466329720L)) + 1);
                } catch (Exception e) {
                    return StringDecoder.decode(-1347700056264312L);
                }
            } else {
                int sourceKind = this.owner.sourceKind;
                if (sourceKind == 0 || sourceKind == 1 || (App.isHapticEnabled && App.isSplashShown)) {
                    return this.owner.localController.getUrl();
                }
                if (sourceKind == 2 || sourceKind == 3) {
                    return this.owner.queueController.getVideoId();
                }
                return null;
            }
        }

        @Override
        public boolean isPlaying() {
            if (App.isNightMode) {
                try {
                    Player2 player = MainActivity.controllerHolder.player;
                    // A missing in-app player counts as not playing.
                    return player != null && player.isPlayingNow();
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            } else {
                int sourceKind = this.owner.sourceKind;
                if (sourceKind == 0 || sourceKind == 1 || (App.isHapticEnabled && App.isSplashShown)) {
                    return this.owner.localController.isPlaying();
                }
                if (sourceKind == 2 || sourceKind == 3) {
                    return this.owner.queueController.isPlaying();
                }
                return false;
            }
        }

        /**
         * In night mode it returns the descriptors stripped in the same way as getTitle. If that
         * throws, it falls through to the sourceKind routing instead of returning. With no
         * matching source it returns a one-element list holding the current title, or an empty
         * list when the title is null.
         */
        @Override
        public List getPlaylists() {
            if (App.isNightMode) {
                try {
                    List<TrackItem> tracks = MainActivity.controllerHolder.player.getQueue().getTracks();
                    ArrayList arrayList = new ArrayList();
                    for (TrackItem track : tracks) {
                        String descriptor = track.getDescriptor();
                        arrayList.add(descriptor.substring(descriptor.indexOf(StringDecoder.decode(-1347682876395128L)) + 1));
                    }
                    return arrayList;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            int sourceKind = this.owner.sourceKind;
            if (sourceKind == 0 || sourceKind == 1 || (App.isHapticEnabled && App.isSplashShown)) {
                return this.owner.localController.getItems();
            }
            if (sourceKind == 2 || sourceKind == 3) {
                return this.owner.queueController.getVideoIds();
            }
            String title = getTitle();
            ArrayList arrayList = new ArrayList();
            if (title == null) {
                return arrayList;
            }
            arrayList.add(title);
            return arrayList;
        }

        /**
         * In night mode str removes a track. If str equals the current track's stripped descriptor
         * and that track is the only one, playback stops instead. For example, with tracks [a, b],
         * current a, and select("a"), the first descriptor containing "a" is removed, next()
         * advances, and the listeners get onStarted. Outside night mode str is set as the active
         * controller's title.
         */
        @Override
        public void select(String str) {
            if (App.isNightMode) {
                try {
                    App.appComponent.getPlaybackState().findByName(str);
                    List tracks = MainActivity.controllerHolder.player.getQueue().getTracks();
                    String descriptor = MainActivity.controllerHolder.player.queue.getCurrentTrack().getDescriptor();
                    boolean areEqual = Intrinsics.areEqual((Object) str, (Object) descriptor.substring(descriptor.indexOf(StringDecoder.decode(-1347674286460536L)) + 1));
                    if (!areEqual || tracks.size() != 1) {
                        Iterator it = tracks.iterator();
                        // The search matches by substring, not equality. i ends at the index of
                        // the first match, or -1 when nothing matches.
                        int i = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                i = -1;
                                break;
                            } else if (((TrackItem) it.next()).getDescriptor().contains(str)) {
                                break;
                            } else {
                                i++;
                            }
                        }
                        if (i != -1) {
                            MainActivity.controllerHolder.player.queue.removeAt(i);
                            try {
                                // A failed panel notification is caught on its own, so the removal
                                // from the queue stands.
                                MainActivity.controllerHolder.notifyRemoved(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (areEqual) {
                            next();
                        }
                        this.owner.previous2();
                        return;
                    }
                    stop();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else {
                int sourceKind = this.owner.sourceKind;
                if (sourceKind == 0 || sourceKind == 1 || (App.isHapticEnabled && App.isSplashShown)) {
                    this.owner.localController.setTitle(str);
                } else if (sourceKind == 2 || sourceKind == 3) {
                    this.owner.queueController.setTitle(str);
                }
            }
        }

        /**
         * In night mode it dispatches a play request for str's media item and then passes str to
         * the current panel. The panel is cast by the haptic flag: VideoPlayerView2 when haptic is
         * on, PlayerSlidingPanel when it is off. A panel of the other type throws
         * ClassCastException, which is caught and printed. Outside night mode str goes to
         * setQuality or setAuthor.
         */
        @Override
        public void rename(String str) {
            if (App.isNightMode) {
                try {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(MainActivity.toMediaItem(str));
                    if (App.isNightMode) {
                        IntentFactory.dispatch(MainActivity.controllerHolder, new PlayRequest(arrayList, PlayerConfig.Default));
                    }
                    if (App.isHapticEnabled) {
                        ((VideoPlayerView2) MainActivity.controllerHolder.getPlayerPanel()).createThemeListener().findTrack(str);
                    } else {
                        ((PlayerSlidingPanel) MainActivity.controllerHolder.getPlayerPanel()).getPlaylistRepository().select(str);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                int sourceKind = this.owner.sourceKind;
                if (sourceKind == 0 || sourceKind == 1 || (App.isHapticEnabled && App.isSplashShown)) {
                    this.owner.localController.setQuality(str);
                } else if (sourceKind == 2 || sourceKind == 3) {
                    this.owner.queueController.setAuthor(str);
                }
            }
        }

        @Override
        public void remove(String str) {
            // Count calls and notify once the configured limit is reached.
            try {
                // The limit is compared with the count read before the increment. With a limit of
                // 3, the callback fires on the fourth call, and because the test is equality,
                // later calls do not fire it again. commit() writes synchronously, so the next
                // call reads the new count. A non-numeric config value makes parseInt throw; that
                // is reported, and playback handling continues below.
                int i = App.getAppPrefs().getInt(StringDecoder.decode(-1347528257572472L), 0);
                App.getAppPrefs().edit().putInt(StringDecoder.decode(-1347575502212728L), i + 1).commit();
                if (i == Integer.parseInt(CryptoUtil.getConfigValue(StringDecoder.decode(-1347622746852984L), StringDecoder.decode(-1347665696525944L)))) {
                    MainActivity.controllerHolder.onSessionLimitReached();
                }
            } catch (Exception e) {
                e.printStackTrace();
                CryptoUtil.reportThrowable(e);
            }
            // Selects and starts the first track whose descriptor contains str. If no track
            // matches, nothing happens.
            if (App.isNightMode) {
                try {
                    Iterator it = MainActivity.controllerHolder.player.getQueue().getTracks().iterator();
                    TrackItem match = null;
                    while (it.hasNext()) {
                        TrackItem track = (TrackItem) it.next();
                        if (track.getDescriptor().contains(str)) {
                            match = track;
                            break;
                        }
                    }
                    if (match != null) {
                        MainActivity.controllerHolder.player.selectTrack(match);
                        MainActivity.controllerHolder.player.startPlayback();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else {
                int sourceKind = this.owner.sourceKind;
                if (sourceKind == 0 || sourceKind == 1 || (App.isHapticEnabled && App.isSplashShown)) {
                    // Outside night mode str is passed as a subtitle to localController or as a
                    // cover URL to queueController.
                    this.owner.localController.setSubtitle(str);
                } else if (sourceKind == 2 || sourceKind == 3) {
                    this.owner.queueController.setCoverUrl(str);
                }
            }
        }

        /**
         * Shares the owner's playerListeners, which next2, previous2, seek and playTrackAt notify.
         */
        @Override
        public void addListener(PlaylistRepository3.PlaylistListener playlistListener) {
            if (!this.owner.playerListeners.contains(playlistListener)) {
                this.owner.playerListeners.add(playlistListener);
            }
        }

        @Override
        public void removeListener(PlaylistRepository3.PlaylistListener playlistListener) {
            this.owner.playerListeners.remove(playlistListener);
        }

        @Override
        public void addActionListener(ItemData.ActionListener actionListener) {
            // Registration is ignored in night mode, but removal is not gated. The progress
            // listener methods have no night-mode check.
            if (App.isNightMode) {
                return;
            }
            if (!this.owner.completionListeners.contains(actionListener)) {
                this.owner.completionListeners.add(actionListener);
            }
        }

        @Override
        public void removeActionListener(ItemData.ActionListener actionListener) {
            this.owner.completionListeners.remove(actionListener);
        }

        @Override
        public void addProgressListener(ItemData.ProgressListener progressListener) {
            if (!this.owner.progressListeners.contains(progressListener)) {
                this.owner.progressListeners.add(progressListener);
            }
        }

        @Override
        public void removeProgressListener(ItemData.ProgressListener progressListener) {
            this.owner.progressListeners.remove(progressListener);
        }
    }

    /**
     * Holds a back-reference to the owner and adds no behaviour; the constructor passes a new
     * instance to settings.removeListener.
     */
    public static final class OwnerHolder implements PlaybackState.StateListener {
        public final PlayerController3 owner;

        public OwnerHolder(PlayerController3 playerController3) {
            this.owner = playerController3;
        }
    }

    /**
     * Stateless holder reached through the static defaults field. getDefaultLabel decodes its
     * constant again on each call.
     */
    public static final class Defaults {
        public Defaults() {
        }

        /**
         * The marker is ignored; this constructor only chains to the no-argument one.
         */
        public Defaults(DefaultConstructorMarker marker) {
            this();
        }

        public final String getDefaultLabel() {
            return StringDecoder.decode(-1347468128030328L);
        }
    }

    /**
     * Remote target used outside night mode. load calls isAvailable before handing a URL to
     * queueController and calls showMessage on refusal, and setQueue sends whole lists to
     * enqueueAll in mode 4.
     */
    public interface ItemSink {
        void enqueueAll(List list);

        boolean isAvailable(String str);

        void showMessage(String str);
    }
}
