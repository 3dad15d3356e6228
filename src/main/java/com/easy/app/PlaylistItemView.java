/*
 * Renders one playlist as a card. setPlaylist fills in the title, the item count and a cover
 * image. Attaching to a window registers a listener on the PlaybackHost, so each onChanged
 * re-colours the card from the current ScreenConfig, and detaching removes it. Each button has its
 * own listener: the card passes the playlist to an optional PlaylistClickListener, delete and
 * rename open dialogs whose callbacks call the repository, play and shuffle send the ids to the
 * queue, and more swaps itself for a badge. Every button first appends a source tag through
 * AppSettings.
 */
package com.easy.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.Collections;

import app.strings.StringDecoder;
import app.ui.AppComponent;
import app.ui.AppSettings;
import app.ui.ScreenConfig;
import app.ui.Settings2;
import androidx.core.content.ContextCompat;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

public final class PlaylistItemView extends FrameLayout {

	/**
	 * Null until setPlaylist is called. The click listeners read it at click time, so they act on
	 * whichever playlist was bound last.
	 */
	public Playlist myPlaylist;
	public final TextView titleView;
	public final TextView countView;
	public View tempView;
	public final CardView cardView;
	public final ImageView coverView;
	public final AppListener themeListener;
	public PlaylistClickListener mClickListner;
	public PlaybackHost playbackHost;
	public final Settings2 settings;

	// Default-argument bridge: bit 2 drops attrs, bit 4 drops defStyle
	public PlaylistItemView(Context context, AttributeSet attrs, int defStyle, int defaults, Object marker) {
		// With defaults 6 both bits are set and the call becomes (context, null, 0). With 2, only
		// attrs is dropped and defStyle is kept.
		this(context, (defaults & 2) != 0 ? null : attrs, (defaults & 4) != 0 ? 0 : defStyle);
	}

	public PlaylistItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Inflating with this as root attaches the layout to this frame and returns the frame, so
		// the lookups below search the inflated children.
		View tv = LayoutInflater.from(context).inflate(R.layout.item_playlist, this);
		this.tempView = tv;
		this.titleView = (TextView) tv.findViewById(R.id.playlist_item_title);
		this.countView = (TextView) tv.findViewById(R.id.playlist_item_count);
		this.cardView = (CardView) tv.findViewById(R.id.playlist_item_card);
		this.coverView = (ImageView) tv.findViewById(R.id.playlist_item_cover);
		this.themeListener = this.newThemeListener();
		this.cardView.setOnClickListener(new OpenClickListener(this));
		AppComponent comp = App.componentHolder.get();
		this.findViewById(R.id.playlist_item_delete).setOnClickListener(new DeleteClickListener(this, context, comp));
		this.findViewById(R.id.playlist_item_shuffle).setOnClickListener(new ShuffleClickListener(this));
		this.findViewById(R.id.playlist_item_play).setOnClickListener(new PlayClickListener(this));
		this.findViewById(R.id.playlist_item_rename).setOnClickListener(new RenameClickListener(this, context, comp));
		this.findViewById(R.id.playlist_item_more).setOnClickListener(new MoreClickListener(this));
		this.settings = comp.getMediaSession();
		this.playbackHost = AppContainer2.services.getPlaybackHost();
	}

	public static void applyThemeDefaults(PlaylistItemView view, ScreenConfig config, int defaults, Object marker) {
		// Bit 1 means no config was passed, so the host's current config is used instead. For
		// example, defaults 1 with a null config themes from currentTrack(), while defaults 0 uses
		// the given config, which must then be non-null.
		if ((defaults & 1) != 0) {
			config = view.playbackHost.currentTrack();
		}

		view.applyTheme(config);
	}

	public final AppListener newThemeListener() {
		return new AppListener(this);
	}

	public final void applyTheme(ScreenConfig config) {
		Context context = this.getContext();
		// Both values are color resource ids resolved against the context, and the same text color
		// goes to both the title and the count.
		int cardColor = config.getCardColorRes();
		this.cardView.setCardBackgroundColor(ContextCompat.getColor(context, cardColor));
		int textColor = ContextCompat.getColor(this.getContext(), config.getTextPrimaryColorRes());
		this.titleView.setTextColor(textColor);
		this.countView.setTextColor(textColor);
	}

	public final void loadCover(Playlist playlist) {
		// With no ids the cover is left as it is; otherwise only the first id decides the image.
		if (!playlist.getVideoIds().isEmpty()) {
			
			// getOrQueue resolves the id to a MediaItem2. Its media id is placed between two fixed
			// strings to form what Glide loads, and the current config's request options are
			// applied before loading into coverView.
			MediaItem2 track = Settings2.getOrQueue((String) playlist.getVideoIds().get(0));
			((RequestBuilder) ((RequestBuilder) Glide.with(this.getContext()).load(
					StringDecoder.decode(-1355950688439928L) + track.getMediaId() + StringDecoder.decode(-1356053767655032L)).transform())
					.apply(this.playbackHost.currentTrack().getRequestOptions())).into(this.coverView);
		}

	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The theme listener is added on attach and removed on detach.
		this.playbackHost.addCallback(this.themeListener);
		// Themes at once, because changes made while the view was detached never reached the
		// listener.
		applyThemeDefaults(this, null, 1, null);
	}

	@Override
	public void onDetachedFromWindow() {
		// Removing the callback stops the host from holding and updating a detached view.
		this.playbackHost.removeCallback(this.themeListener);
		super.onDetachedFromWindow();
	}

	public final void setOnPlaylistClickListener(PlaylistClickListener listener) {
		this.mClickListner = listener;
	}

	public final void setPlaylist(Playlist playlist) {
		this.myPlaylist = playlist;
		this.titleView.setText(playlist.getTitle());
		this.countView.setText(String.valueOf(playlist.getVideoIds().size()));
		this.loadCover(playlist);
	}

	public interface PlaylistClickListener {
		void onPlaylistClick(Playlist playlist);
	}
	
	
	public static final class AppListener implements PlaybackHost.Callback2 {
		public final PlaylistItemView itemView;

		public AppListener(PlaylistItemView itemView) {
			this.itemView = itemView;
		}

		@Override
		public void onChanged() {
			PlaylistItemView.applyThemeDefaults(this.itemView, null, 1, null);
		}
	}
	
	public static final class OpenClickListener implements View.OnClickListener {
		public final PlaylistItemView itemView;

		public OpenClickListener(PlaylistItemView itemView) {
			this.itemView = itemView;
		}

		@Override
		public final void onClick(View view) {
			AppSettings.getInstance().appendSource(StringDecoder.decode(-1355452472233592L));
			PlaylistItemView item = this.itemView;
			PlaylistItemView.PlaylistClickListener listener = item.mClickListner;
			// When no listener is set, the tap only records the source tag.
			if (listener != null) {
				listener.onPlaylistClick(item.myPlaylist);
			}
		}
	}

	public static final class DeleteClickListener implements View.OnClickListener {
		public final PlaylistItemView itemView;
		public final Context context;
		public final AppComponent component;

		public DeleteClickListener(PlaylistItemView itemView, Context context, AppComponent component) {
			this.itemView = itemView;
			this.context = context;
			this.component = component;
		}

		@Override
		public final void onClick(View view) {
			AppSettings.getInstance().appendSource(StringDecoder.decode(-1355482537004664L));
			// Opens a confirm dialog with fixed texts. Only the callback's onResult deletes
			// anything, using the id of the playlist bound at that moment.
			DialogUtils.showConfirmDialog(this.context, StringDecoder.decode(-1355512601775736L), StringDecoder.decode(-1355546961514104L), StringDecoder.decode(-1355632860860024L), new DeleteConfirmCallback(this), StringDecoder.decode(-1355650040729208L), null);
		}
		
		public static final class DeleteConfirmCallback implements DialogUtils.Callback2 {
			public final DeleteClickListener listener;

			public DeleteConfirmCallback(DeleteClickListener listener) {
				this.listener = listener;
			}

			@Override
			public final void onResult() {
				PlaylistRepositoryApi repository = this.listener.component.getRepository();
				// myPlaylist is read when the dialog is answered, not when it was opened.
				repository.delete(this.listener.itemView.myPlaylist.getId());
			}
		}
	}

	public static final class RenameClickListener implements View.OnClickListener {
		public final PlaylistItemView itemView;
		public final Context context;
		public final AppComponent component;

		public RenameClickListener(PlaylistItemView itemView, Context context, AppComponent component) {
			this.itemView = itemView;
			this.context = context;
			this.component = component;
		}

		@Override
		public final void onClick(View view) {
			AppSettings.getInstance().appendSource(StringDecoder.decode(-1355761709878904L));
			// The message embeds the current title between two fixed strings.
			String message = StringDecoder.decode(-1355791774649976L) + this.itemView.myPlaylist.getTitle() + StringDecoder.decode(-1355826134388344L);
			DialogUtils.showInputDialog(this.context, StringDecoder.decode(-1355847609224824L), message, StringDecoder.decode(-1355877673995896L), new RenameInputCallback(this), StringDecoder.decode(-1355890558897784L), null);
		}

		public static final class RenameInputCallback implements DialogUtils.InputCallback {
			public final RenameClickListener listener;

			public RenameInputCallback(RenameClickListener listener) {
				this.listener = listener;
			}

			@Override
			public final void onInput(String input) {
				PlaylistRepositoryApi repository = this.listener.component.getRepository();
				Playlist plt = this.listener.itemView.myPlaylist;
				// The typed text goes to updateDescription under the bound playlist's id.
				repository.updateDescription(plt.getId(), input);
			}
		}
	}

	public static final class ShuffleClickListener implements View.OnClickListener {
		public final PlaylistItemView itemView;

		public ShuffleClickListener(PlaylistItemView itemView) {
			this.itemView = itemView;
		}

		@Override
		public final void onClick(View view) {
			AppSettings.getInstance().appendSource(StringDecoder.decode(-1355731645107832L));
			// The ids are copied so that shuffling leaves the playlist's own list alone; an empty
			// playlist leaves the queue unchanged.
			ArrayList ids = new ArrayList(this.itemView.myPlaylist.getVideoIds());
			if (!ids.isEmpty()) {
				Collections.shuffle(ids);
				// The queue is looked up from the component at click time rather than held by the
				// listener.
				App.componentHolder.get().getQueue().setItems(ids);
			}

		}
	}

	public static final class PlayClickListener implements View.OnClickListener {
		public final PlaylistItemView itemView;

		public PlayClickListener(PlaylistItemView itemView) {
			this.itemView = itemView;
		}

		@Override
		public final void onClick(View view) {
			AppSettings.getInstance().appendSource(StringDecoder.decode(-1355662925631096L));
			Playlist playlist = this.itemView.myPlaylist;
			try {
				// The queue receives a new list, not the playlist's own list.
				ArrayList ids = new ArrayList(playlist.getVideoIds());
				if (!ids.isEmpty()) {
					App.componentHolder.get().getQueue().setItems(ids);
					return;
				}
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(new Exception(StringDecoder.decode(-1355692990402168L), e));
			}
		}
	}

	public static final class MoreClickListener implements View.OnClickListener {
	
		public final PlaylistItemView itemView;

		public MoreClickListener(PlaylistItemView itemView) {
			this.itemView = itemView;
		}

		@Override
		public final void onClick(View view) {
			AppSettings.getInstance().appendSource(StringDecoder.decode(-1355920623668856L));
			// Hides the tapped button and shows the badge; nothing here shows the button again.
			view.setVisibility(View.GONE);
			this.itemView.findViewById(R.id.playlist_item_badge).setVisibility(View.VISIBLE);
		}
	}

}
