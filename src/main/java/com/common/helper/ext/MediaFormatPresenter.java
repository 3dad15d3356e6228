/*
 * Drives the download-quality screen. It takes the first entries of the fragment's URL, title and
 * cover argument lists, plus the duration, then loads media info and publishes it through
 * observables the view watches. On start, a loader looks the URL up in PrimaryCache and publishes
 * the cached MediaInfo on a hit. On a miss it starts a UrlRequest or waits for a bus event while
 * publishing a placeholder. Loaders reach the presenter only through ViewBridge. Every metadata
 * update replaces pendingTask through MediaUtils.ensureMetadata, which is given the previous task.
 */
package com.common.helper.ext;

import android.os.Bundle;

import app.media.UrlRequest;
import app.media2.DeepLinkUtils;
import app.media2.ListUtils2;
import app.media2.LoadState;
import app.model.ApiResponse;
import app.model.MediaInfo;
import app.model.MediaItem2;
import app.net.EventBus;
import app.net.request.PrimaryCache;
import app.signature.Codec;
import app.strings.StringDecoder;
import kotlin.collections.CollectionsKt;
import app.web.ArgumentsReader;
import app.web.BaseController;
import app.web.UrlMatcher;
import app.web.Observable;
import app.web.PresenterCallbacks;
import app.web.TimeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.webview2.MediaUtils;

import java.util.Collections;
import java.util.List;

/**
 * Controller của dialog chọn chất lượng tải media
 */
public final class MediaFormatPresenter extends BaseController {

    public final PresenterCallbacks viewBridge;
    /**
     * Holds the published MediaInfo; it is cleared in onCleared.
     */
    public Observable resultData;
    public Observable loadingState;
    /**
     * setLoadingState writes this observable, not loadingState; it starts as GONE.
     */
    public final Observable visibility;
    public final AllViewsFragment fragment;
    public final String title;
    public final String subtitle;
    public TimeUtils loader;
    public String sourceUrl;
    public final Long duration;
    public UrlRequest player;
    public UrlRequest.Listener playerListener;
    /**
     * Set to true by load; until then handleResult leaves visibility alone.
     */
    public volatile boolean requested;
    /**
     * The last task returned by MediaUtils.ensureMetadata; each new call receives this previous
     * one.
     */
    public FileSizeFetcher.FetchTask pendingTask;
    /**
     * Starts as presets and can be replaced by setFormats. LocalLoader uses it, through the
     * bridge, as placeholder formats for deep-link URLs.
     */
    public List formats;
    public static final List presets;
    public static final PresenterCompanion companion;

    static {
        // Eleven fixed items: six audio items, then five video items from 240p to 1080p. The M4A
        // 128K, 240p and 480p items also get a tag.
        MediaItem2.MediaItemBuilder builder0 = new MediaItem2.MediaItemBuilder(Codec.MP3_50K);
        builder0.setFileName(StringDecoder.decode(-468756473974392L));
        MediaItem2 file50 = builder0.build();

        MediaItem2.MediaItemBuilder builder1 = new MediaItem2.MediaItemBuilder(Codec.MP3_70K);
        builder1.setFileName(StringDecoder.decode(-468773653843576L));
        MediaItem2 file70 = builder1.build();

        MediaItem2.MediaItemBuilder builder2 = new MediaItem2.MediaItemBuilder(Codec.MP3_128K);
        builder2.setFileName(StringDecoder.decode(-468790833712760L));
        MediaItem2 file128 = builder2.build();

        MediaItem2.MediaItemBuilder builder3 = new MediaItem2.MediaItemBuilder(Codec.M4A_128K);
        builder3.setFileName(StringDecoder.decode(-468808013581944L));
        builder3.setTag(StringDecoder.decode(-468825193451128L));
        MediaItem2 m4a128 = builder3.build();

        MediaItem2.MediaItemBuilder builder4 = new MediaItem2.MediaItemBuilder(Codec.MP3_160K);
        builder4.setFileName(StringDecoder.decode(-468842373320312L));
        MediaItem2 file160 = builder4.build();

        MediaItem2.MediaItemBuilder builder5 = new MediaItem2.MediaItemBuilder(Codec.MP3_MOCK_320K_WITH_WEBM_160);
        builder5.setFileName(StringDecoder.decode(-468859553189496L));
        MediaItem2 file320 = builder5.build();

        MediaItem2.MediaItemBuilder builder6 = new MediaItem2.MediaItemBuilder(Codec.GP3_240P);
        builder6.setFileName(StringDecoder.decode(-468876733058680L));
        builder6.setTag(StringDecoder.decode(-468893912927864L));
        MediaItem2 video240 = builder6.build();

        MediaItem2.MediaItemBuilder builder7 = new MediaItem2.MediaItemBuilder(Codec.MP4_360P);
        builder7.setFileName(StringDecoder.decode(-468966927371896L));
        MediaItem2 video360 = builder7.build();

        MediaItem2.MediaItemBuilder builder8 = new MediaItem2.MediaItemBuilder(Codec.MP4_480P);
        builder8.setFileName(StringDecoder.decode(-468984107241080L));
        builder8.setTag(StringDecoder.decode(-469001287110264L));
        MediaItem2 video480 = builder8.build();

        MediaItem2.MediaItemBuilder builder9 = new MediaItem2.MediaItemBuilder(Codec.MP4_720P);
        builder9.setFileName(StringDecoder.decode(-469074301554296L));
        MediaItem2 video720 = builder9.build();

        MediaItem2.MediaItemBuilder builder10 = new MediaItem2.MediaItemBuilder(Codec.MP4_1080P);
        builder10.setFileName(StringDecoder.decode(-469091481423480L));
        MediaItem2 video1080 = builder10.build();

        MediaItem2[] presetArray = {file50, file70, file128, m4a128, file160, file320, video240, video360, video480, video720, video1080};

        presets = CollectionsKt.listOf(presetArray);
        companion = new PresenterCompanion(null);
    }

    public MediaFormatPresenter(AllViewsFragment fragment) {
        this.fragment = fragment;
        Bundle args = this.fragment.getArguments();
        List urls;
        // Only the first list element is kept; a missing bundle or list leaves the field null.
        if (args != null && (urls = ArgumentsReader.getUrls(args)) != null) {
            this.sourceUrl = (String) ListUtils2.getOrNull(urls, 0);
        } else {
            this.sourceUrl = null;
        }
        Bundle args1 = this.fragment.getArguments();
        List titles;
        if (args1 != null && (titles = ArgumentsReader.getVideoTitleList(args1)) != null) {
            this.title = (String) ListUtils2.getOrNull(titles, 0);
        } else {
            this.title = null;
        }
        Bundle args3 = this.fragment.getArguments();
        List subtitles;
        if (args3 != null && (subtitles = ArgumentsReader.getVideoCoverList(args3)) != null) {
            this.subtitle = (String) ListUtils2.getOrNull(subtitles, 0);
        } else {
            this.subtitle = null;
        }
        Bundle args4 = this.fragment.getArguments();
        // May stay null; the loaders then use 0 as the placeholder duration.
        Long extracted4 = args4 != null ? ArgumentsReader.getVideoDuration(args4) : null;
        this.duration = extracted4;
        this.resultData = new Observable(null);
        this.loadingState = new Observable(LoadState.LOADING);
        this.visibility = new Observable(LoadState.GONE);
        this.formats = presets;
        MediaFormatPresenter self = this;
        // The bridge is built before the loaders so that either loader type can call back into
        // this presenter.
        ViewBridge bridge = new ViewBridge(self);
        this.viewBridge = bridge;
        if (this.fragment.getArguments() != null) {
            Bundle args5 = this.fragment.getArguments();
            if (args5 == null || !ArgumentsReader.getBooleanFlag(args5)) {
                this.loader = new ObservableLoader(this.sourceUrl, bridge);
                this.playerListener = new PlayerListener(self);
            }
        }
        // Bộ nạp cuối cùng luôn là LocalLoader
        this.loader = new LocalLoader(this.sourceUrl, bridge);
        this.playerListener = new PlayerListener(self);
    }

    public final void setSourceUrl(String newUrl) {
        this.sourceUrl = newUrl;
    }

    public final void dismiss() {
        fragment.dismissAllowingStateLoss();
    }

    public final Observable getLoadingState() {
        return loadingState;
    }

    public final Observable getVisibility() {
        return visibility;
    }

    public final List getFormats() {
        return formats;
    }

    public final String getSourceUrl() {
        return sourceUrl;
    }

    public final Observable getResultData() {
        return resultData;
    }

    public final void handleResult(MediaInfo mediaInfo) {
        // Visibility changes only after load has been called: it becomes FAILED for a null result
        // and GONE otherwise.
        if (requested) {
            LoadState nextState;
            if (mediaInfo == null) {
                nextState = LoadState.FAILED;
            } else {
                nextState = LoadState.GONE;
            }
            setLoadingState(nextState);
        }

        // For a non-null result loadingState always ends at GONE below, so FAILED persists only
        // for a null result. For example, an empty format list sets FAILED and then GONE.
        boolean hasValidResult = hasPlayableFormats(mediaInfo);
        if (!hasValidResult) {
            loadingState.setValue(LoadState.FAILED);
        }

        if (mediaInfo != null) {
            resultData.setValue(mediaInfo);
            loadingState.setValue(LoadState.GONE);
            // The MediaInfo is published before ensureMetadata runs; that call receives the
            // previous pendingTask and the result observable.
            FileSizeFetcher.FetchTask newTask = MediaUtils.ensureMetadata(mediaInfo, pendingTask, resultData);
            pendingTask = newTask;
        }
    }

    /**
     * True only for a non-null result that has at least one format and no match from
     * hasMatchingFormat.
     */
    public final boolean hasPlayableFormats(MediaInfo mediaInfo) {
        if (mediaInfo != null) {
            List formatList = mediaInfo.getFormats();
            if (formatList != null && !formatList.isEmpty() && !hasMatchingFormat(mediaInfo)) {
                return true;
            }
        }
        return false;
    }

    public final void refreshFragment() {
        fragment.hideDialog();
    }

    public final void setLoadingState(LoadState newState) {
        visibility.setValue(newState);
    }

    public final boolean isPlayerPlaying() {
        return player != null && player.isActive();
    }

    public final boolean isRequested() {
        return requested;
    }

    public final boolean hasMatchingFormat(MediaInfo info) {
        // info must be non-null, and only deep-link URLs are checked. The method returns at the
        // first format whose URL contains the pattern; a null format list counts as no match.
        if (DeepLinkUtils.isDeepLink(info.getUrl())) {
            List formatList = info.getFormats();
            if (formatList != null) {
                for (MediaItem2 item : (List<MediaItem2>) formatList) {
                    if (UrlMatcher.containsPattern(item.getUrl())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * With an active request it only shows LOADING. Otherwise a cache hit is published without any
     * network call, and a miss starts a new UrlRequest through startLoadTask, which is passed the
     * old request. A null source URL does nothing beyond setting requested.
     */
    public final void load() {
        requested = true;
        if (isPlayerPlaying()) {
            setLoadingState(LoadState.LOADING);
            return;
        }

        MediaInfo cachedInfo = null;
        String src = this.sourceUrl;
        if (src != null) {
            ApiResponse apiResponse = PrimaryCache.INSTANCE.get(src);
            if (apiResponse != null && apiResponse.getInfo() != null) {
                cachedInfo = apiResponse.getInfo();
                FileSizeFetcher.FetchTask newTask = MediaUtils.ensureMetadata(cachedInfo, pendingTask, resultData);
                pendingTask = newTask;
                // handleResult also calls ensureMetadata and sets resultData, so on a cache hit
                // both happen twice with the same info, and visibility is set to GONE twice.
                handleResult(cachedInfo);
                setLoadingState(LoadState.GONE);
                resultData.setValue(cachedInfo);
                return;
            }

            UrlRequest newPlayer = MediaUtils.startLoadTask(sourceUrl, player, playerListener);
            player = newPlayer;
            setLoadingState(LoadState.LOADING);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        resultData.clear();
    }

    @Override
    public void onStart() {
        loader.load();
    }

    @Override
    public void onStop() {
        // Drops only the reference, so isPlayerPlaying returns false afterwards.
        player = null;
    }

    @Override
    public void onDestroyView() {
        loader.onDestroyView();
    }

    public final void setFormats(List list) {
        this.formats = list;
    }

    /**
     * onFailed passes the response of the current request to handleResult, or null if there is no
     * request; onDone does nothing.
     */
    public static final class PlayerListener implements UrlRequest.Listener {

        public final MediaFormatPresenter presenter;

        public PlayerListener(MediaFormatPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onFailed() {
            MediaInfo result = null;
            if (presenter.player != null) {
                result = presenter.player.getResponse();
            }
            presenter.handleResult(result);
        }

        @Override
        public void onDone() {
        }
    }

    /**
     * The adapter the loaders call back through; each method forwards to the presenter's fields or
     * methods. setLoadState ends up writing visibility through setLoadingState.
     */
    public static final class ViewBridge implements PresenterCallbacks {

        public final MediaFormatPresenter presenter;

        public ViewBridge(MediaFormatPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void setSourceUrl(String url) {
            presenter.setSourceUrl(url);
        }

        @Override
        public void onResult(MediaInfo data) {
            presenter.handleResult(data);
        }

        @Override
        public void setLoadState(LoadState state) {
            presenter.setLoadingState(state);
        }

        @Override
        public void publishResult(MediaInfo data) {
            presenter.getResultData().setValue(data);
        }

        @Override
        public void updateMetadata(MediaInfo data) {
            // A null result clears pendingTask without calling MediaUtils; otherwise the previous
            // task is handed on.
            if (data != null) {
                FileSizeFetcher.FetchTask newTask = MediaUtils.ensureMetadata(data, presenter.pendingTask, presenter.getResultData());
                presenter.pendingTask = newTask;
            } else {
                presenter.pendingTask = null;
            }
        }

        @Override
        public void requestLoad() {
            // Starts or replaces the request using the presenter's current URL, old request and
            // listener.
            UrlRequest newPlayer = MediaUtils.startLoadTask(presenter.getSourceUrl(), presenter.player, presenter.playerListener);
            presenter.player = newPlayer;
        }

        @Override
        public String getTitle() {
            return presenter.title;
        }

        @Override
        public String getSubtitle() {
            return presenter.subtitle;
        }

        @Override
        public Long getDuration() {
            return presenter.duration;
        }

        @Override
        public List getFormats() {
            return presenter.getFormats();
        }
    }

    /**
     * Cache-first loader. On a hit it updates metadata, reports the result and hides the loading
     * view. On a miss it starts a request and publishes a placeholder MediaInfo built from the
     * bridge's title, cover text and duration; deep links also get the presenter's formats.
     */
    public static final class LocalLoader implements TimeUtils {

        public final String url;
        public final PresenterCallbacks callback;

        public LocalLoader(String url, PresenterCallbacks callback) {
            super();
            this.url = url;
            this.callback = callback;
        }

        @Override
        public void load() {
            String targetUrl = url;
            if (targetUrl != null) {
                MediaInfo result = null;
                ApiResponse apiResponse = PrimaryCache.INSTANCE.get(targetUrl);
                if (apiResponse != null && apiResponse.getInfo() != null) {
                    result = apiResponse.getInfo();
                    callback.updateMetadata(result);
                    callback.onResult(result);
                    callback.setLoadState(LoadState.GONE);
                } else {
                    callback.requestLoad();
                    result = new MediaInfo();
                    result.setSubtitle(callback.getSubtitle());
                    result.setUrl(targetUrl);
                    List<MediaItem2> selectedFormats;
                    if (DeepLinkUtils.isDeepLink(url)) {
                        selectedFormats = callback.getFormats();
                    } else {
                        selectedFormats = Collections.emptyList();
                    }
                    result.replaceFormats(selectedFormats, false);
                    result.setTitle(callback.getTitle());
                    Long durationMs = callback.getDuration();
                    // A missing duration becomes 0.
                    result.setDuration(durationMs != null ? durationMs.longValue() : 0L);

                    LoadState flagState;
                    // Deep links get NORMAL with the presenter's formats; other URLs get GONE with
                    // an empty list.
                    if (DeepLinkUtils.isDeepLink(url)) {
                        flagState = LoadState.NORMAL;
                    } else {
                        flagState = LoadState.GONE;
                    }
                    callback.setLoadState(flagState);
                }
                // Runs on both paths; on a hit, the same info was already passed to onResult
                // above.
                callback.publishResult(result);
            }
        }

        @Override
        public void onDestroyView() {
        }
    }

    /**
     * Cache-first loader that, on a miss, subscribes to bus event 1221 instead of starting a
     * request. In onLoaded the event payload becomes the new source URL and the cache is read
     * again.
     */
    public static final class ObservableLoader implements TimeUtils {

        public final String url;
        public final PresenterCallbacks callback;
        public rx.Subscription subscription;

        public ObservableLoader(String url, PresenterCallbacks callback) {
            super();
            this.url = url;
            this.callback = callback;
        }

        public final void subscribe() {
            // Events are delivered on the Android main thread.
            subscription = EventBus.getInstance()
                    .observe(1221)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new LoaderResultAction(this));
        }

        @Override
        public void load() {
            String targetUrl = url;
            if (targetUrl != null) {
                ApiResponse apiResponse = PrimaryCache.INSTANCE.get(targetUrl);
                MediaInfo result;

                if (apiResponse != null && apiResponse.getInfo() != null) {
                    result = apiResponse.getInfo();
                    // The source URL is replaced with the cached info's URL before any other
                    // callback runs.
                    callback.setSourceUrl(result.getUrl());
                    callback.updateMetadata(result);
                    callback.onResult(result);
                    callback.setLoadState(LoadState.GONE);
                } else {
                    subscribe();
                    result = new MediaInfo();
                    result.setSubtitle(callback.getSubtitle());
                    result.setUrl(targetUrl);
                    result.setFormats(Collections.emptyList());
                    result.setTitle(callback.getTitle());
                    Long durationMs = callback.getDuration();
                    result.setDuration(durationMs != null ? durationMs.longValue() : 0L);
                    // Unlike LocalLoader, a miss here always shows GONE and gets an empty format
                    // list.
                    callback.setLoadState(LoadState.GONE);
                }

                callback.publishResult(result);
            }
        }

        @Override
        public void onDestroyView() {
            // Unsubscribes at most once and clears the field, so a later call does nothing.
            if (subscription != null && !subscription.isUnsubscribed()) {
                rx.Subscription sub = subscription;
                if (sub != null) {
                    sub.unsubscribe();
                }
                subscription = null;
            }
        }

        /**
         * A non-String payload makes the cast throw ClassCastException. The cache is read with the
         * loader's own URL, not the payload, and a miss passes null to onResult, which
         * handleResult treats as a failure.
         */
        public static final void onLoaded(ObservableLoader loader, EventBus.BusEvent event) {
            Object payload = event.payload;
            loader.callback.setSourceUrl((String) payload);
            String targetUrl = loader.url;
            if (targetUrl != null) {
                ApiResponse apiResponse = PrimaryCache.INSTANCE.get(targetUrl);
                MediaInfo info = apiResponse != null ? apiResponse.getInfo() : null;
                loader.callback.onResult(info);
            }
        }
    }

    public static final class PresenterCompanion {

        public PresenterCompanion() {
        }

        public PresenterCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
