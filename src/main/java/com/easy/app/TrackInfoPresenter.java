/*
 * Presents one track row. bindItem copies a MediaItem2's title, a derived subtitle, a label and a
 * thumbnail into an ItemView, and it keeps the item and its list's media ids. The row's actions
 * then play the stored item, pass its media id to the navigator's rename, open the overflow menu,
 * or push the stored ids to the player state. While attached, the presenter listens to the
 * playback host and re-applies text and highlight colors from the host's current track on every
 * change. bindItem must run before playItem, openItemUrl or refreshQueue, since they read what it
 * stored.
 */
package com.easy.app;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.stream.StreamType;
import app.strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import ui.ItemView;
import app.ui.ScreenConfig;
import ui.TrackPresenter;

public final class TrackInfoPresenter implements TrackPresenter {
    public final ItemView view;
    public final PlaybackHost playerController;
    public final PlaylistRepository3 navigator;
    public final PlayerState2 playlistSink;
    public final QueueChangeListener listener = createListener();
    public MediaItem2 item;
    /**
     * Media ids of the list passed to the last bindItem; refreshQueue hands this list to the sink,
     * so it is null before any bind.
     */
    public List queueNames;

    public TrackInfoPresenter(ItemView view, PlaybackHost playerController, PlaylistRepository3 navigator, PlayerState2 playlistSink) {
        this.view = view;
        this.playerController = playerController;
        this.navigator = navigator;
        this.playlistSink = playlistSink;
    }

    // Default-argument helper: bit 1 substitutes the current track's style.
    public static void updateStyle(TrackInfoPresenter presenter, ScreenConfig config, int mask, Object marker) {
        // Callers here pass mask 1, so the null config they give is never used.
        presenter.applyStyle((mask & 1) != 0 ? presenter.playerController.currentTrack() : config);
    }

    @Override
    public void refreshQueue() {
        this.playlistSink.setQueue(this.queueNames);
    }

    @Override
    public void onAttach() {
        this.playerController.addCallback(this.listener);
        // The callback is registered and the colors applied at once, so the row matches the
        // current track without waiting for a change.
        updateStyle(this, null, 1, null);
    }

    @Override
    public void bindItem(MediaItem2 item, List playlistItem) {
        List<String> ids = new ArrayList<>();
        for (MediaItem2 entry : (List<MediaItem2>) playlistItem) {
            ids.add(entry.getMediaId());
        }
        this.queueNames = ids;
        this.item = item;
        String title = item.getTitle();
        // MIX items show their source URL as the subtitle, and every other type gets
        // formatSubtitle's text.
        String subtitle = item.type == StreamType.MIX.ordinal() ? item.getSourceUrl() : this.formatSubtitle(item);
        // The thumbnail placeholder comes from the current track's style, not from the item.
        int placeholder = this.playerController.currentTrack().getPlaceholderRes();
        this.view.setTitle(title);
        this.view.setSubtitle(subtitle);
        this.view.bind(item);
        this.view.loadThumbnail(item.getLabel(), placeholder);
    }

    @Override
    public void onDetach() {
        this.playerController.removeCallback(this.listener);
    }

    @Override
    public void playItem() {
        MediaItem2 current = this.item;
        // Reads the item stored by bindItem, so a bind must come first.
        MainActivity.controllerHolder.playTrack(current, current.getMediaId());
    }

    @Override
    public void openItemUrl() {
        MediaItem2 current = this.item;
        this.navigator.rename(current.getMediaId());
    }

    @Override
    public void onTap() {
        this.view.showOverflowMenu();
    }

    public final String formatSubtitle(MediaItem2 track) {
        long duration = track.getDurationMs();
        String queueName = track.getAlbumOrDefault();
        // A negative duration returns the album or default text alone, with no count.
        if (duration < 0L) {
            return queueName;
        } else {
            String durationText = this.view
                    .getQuantityText(R.plurals.views_count, (int) duration, MediaItem2.Companion.formatCount(duration));

            // Trim whitespace from both ends before comparing.
            int i = queueName.length() - 1;
            int startIndex = 0;
            boolean endIndex = false;

            boolean match;
            // The flag switches the scan from the front to the back; characters at or below 32
            // count as blank. Example: "  ab " moves startIndex to 2, then i from 4 to 3, giving
            // "ab". An all-blank name ends with startIndex past i, giving an empty string.
            while (startIndex <= i) {
                if (queueName.charAt(endIndex ? i : startIndex) <= 32) {
                    match = true;
                } else {
                    match = false;
                }
                if (!endIndex) {
                    if (match ^ true) {
                        endIndex = true;
                        continue;
                    }
                    startIndex++;
                } else {
                    if (match ^ true) {
                        break;
                    }
                    i--;
                }
            }
            CharSequence trimmed = queueName.subSequence(startIndex, i + 1);
            // When the trimmed name equals the decoded constant, only the count text is shown.
            if (Intrinsics.areEqual(trimmed.toString(), StringDecoder.decode(-1433414718590584L))) {
                return durationText;
            } else {
                // The full text uses the untrimmed name, and the author prefix is added only when
                // the author is non-empty.
                StringBuilder builder = TextUtils.isEmpty(track.author) ? new StringBuilder() : new StringBuilder(track.author + StringDecoder.decode(-1433419013557880L));
                builder.append(durationText);
                builder.append(StringDecoder.decode(-1433436193427064L));
                builder.append(queueName);
                return builder.toString();
            }
        }
    }

    public final QueueChangeListener createListener() {
        return new QueueChangeListener(this);
    }

    public final void applyStyle(ScreenConfig style) {
        // The title takes the primary text color, while the subtitle and highlight share the
        // accent color.
        int titleColor = style.getTextPrimaryColorRes();
        int accentColor = style.getAccentColorRes();
        this.view.setTitleColor(titleColor);
        this.view.setSubtitleColor(accentColor);
        this.view.setHighlightColor(accentColor);
    }

    /**
     * Every host change re-reads the current track's style via updateStyle.
     */
    public static final class QueueChangeListener implements PlaybackHost.Callback2 {
        public final TrackInfoPresenter presenter;

        public QueueChangeListener(TrackInfoPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onChanged() {
            updateStyle(this.presenter, null, 1, null);
        }
    }
}
