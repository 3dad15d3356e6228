/*
 * Shows the videos of one playlist or of a passed track snapshot, with a sliding player panel, a
 * bottom bar and a banner ad slot. onCreate reads the intent extras written by VideosLauncher and
 * fills trackIds. refreshTracks turns trackIds, or the stored playlist when one exists, into media
 * items for VideosView. The header, share and save buttons first pass through
 * AppSettings.showBanner and then act: the presenter's header click, a shuffled queue, or an
 * in-order queue. Panel slide events and the UiCallbacks window/panel commands link the sliding
 * panel to a lazily created VideosPresenter, which onDestroy stops together with the repository
 * listener.
 */
package com.fast.browser.social.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;
import com.easy.app.App;
import com.easy.app.AppContainer2;
import com.easy.app.MainActivity;
import com.easy.app.MainBottomBar;
import com.easy.app.MediaItem2;
import com.easy.app.PlayerSlidingPanel;
import com.easy.app.PlayerState2;
import com.easy.app.Playlist;
import com.easy.app.PlaylistRepositoryApi;
import com.easy.app.VideosView;
import com.evmevel.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ads.interstitial.HttpClient2;
import app.ui.AppComponent;
import app.ui.AppSettings;
import app.ui.CryptoUtil;
import app.ui.DownloadSink;
import app.ui.HistoryStore;
import app.ui.PlaylistSnapshot;
import app.ui.Screen;
import kotlin.collections.CollectionsKt;
import sf.StringDecryptor;

public final class VideosActivity extends androidx.appcompat.app.AppCompatActivity {
	public static final VideosLauncher LAUNCHER = new VideosLauncher();

	/**
	 * Carries out the presenter's window, system-bar and panel commands on the owning activity.
	 * Methods that touch views assume onCreate has already assigned them.
	 */
	public final class UiCallbacks implements VideosUi {
		final VideosActivity activity;

		@Override
		public void close() {
			activity.finish();
		}

		UiCallbacks(VideosActivity activity) {
			this.activity = activity;
		}

		@Override
		public void setBackgroundColorRes(int i) {
			// The same color goes on both the window and the root container. The container check
			// covers calls made before onCreate has assigned rootContainer.
			activity.getWindow().setBackgroundDrawable(new ColorDrawable(androidx.core.content.ContextCompat.getColor(activity, i)));
			if (rootContainer != null) {
				rootContainer.setBackground(new ColorDrawable(androidx.core.content.ContextCompat.getColor(activity, i)));
			}
		}

		@Override
		public void setLightNavigationBar(boolean z) {
			View decorView = activity.getWindow().getDecorView();
			int systemUiVisibility = decorView.getSystemUiVisibility();
			// 16 is View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
			decorView.setSystemUiVisibility(z ? systemUiVisibility | 16 : systemUiVisibility & ~16);
		}

		@Override
		public void setOverlayColorRes(int i) {
			activity.getDimOverlay().setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity, i));
		}

		@Override
		public void updatePanel() {
			activity.getPlayerPanel().updateUi();
		}

		@Override
		public void setStatusBarColorRes(int i) {
			int color = androidx.core.content.ContextCompat.getColor(activity, i);
			Window window = activity.getWindow();
			// Status bar coloring needs API 21 or higher, so on older devices this call does
			// nothing.
			if (Build.VERSION.SDK_INT >= 21) {
				window.setStatusBarColor(color);
			}
		}

		@Override
		public void resetPanel() {
			activity.getPlayerPanel().dismissPanel();
		}

		@Override
		public void hidePanel() {
			activity.getSlidingPanel().setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
		}

		@Override
		public void setNavigationBarColorRes(int i) {
			int color = androidx.core.content.ContextCompat.getColor(activity, i);
			Window window = activity.getWindow();
			// Same API 21 guard as the status bar color.
			if (Build.VERSION.SDK_INT >= 21) {
				window.setNavigationBarColor(color);
			}
		}

		@Override
		public void invalidatePanel() {
			activity.getPlayerPanel().updateUi();
		}

		@Override
		public void collapsePanel() {
			activity.getSlidingPanel().setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
		}

		@Override
		public void loadInPanel(String str, List<String> list) {
			activity.getPlayerPanel().showQueue(str, list);
		}

		@Override
		public void applyBottomInset() {
			// Pads the section view at the bottom by the dimension from BottomInsetHolder, which
			// is read again on every call.
			activity.getSectionView().setPadding(0, 0, 0, activity.getBottomInset());
		}

		@Override
		public void clearBottomInset() {
			activity.getSectionView().setPadding(0, 0, 0, 0);
		}

		@Override
		public boolean isPanelHidden() {
			return activity.getSlidingPanel().getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN;
		}

		@Override
		public void setLightStatusBar(boolean z) {
			View decorView = activity.getWindow().getDecorView();
			int systemUiVisibility = decorView.getSystemUiVisibility();
			// 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
			decorView.setSystemUiVisibility(z ? systemUiVisibility | 8192 : systemUiVisibility & ~8192);
		}
	}

	/**
	 * Listener is created at field initialization and is the same instance added in onCreate and
	 * removed in onDestroy. Removal only works because both calls use this reference.
	 */
	private final PlaylistRepoHolder repoHolder = new PlaylistRepoHolder(this);
	private final PlaylistChangeListener listener = createPlaylistListener();
	private final AppHolder appHolder = AppHolder.INSTANCE;
	private final PlayerServiceHolder serviceHolder = new PlayerServiceHolder(this);
	private final ItemFactoryHolder itemFactoryHolder = new ItemFactoryHolder(this);
	private View videosView;
	private View playerPanel;
	private View slidingPanel;
	private View dimOverlay;
	private View emptyState;
	private View emptyHint;
	private View headerView;
	private View titleView;
	private View sectionView;
	private View bottomBar;
	/**
	 * Remains null until onCreate runs, which is why setBackgroundColorRes checks it.
	 */
	private ViewGroup rootContainer;
	private String playlistId;
	/**
	 * Ordered video ids behind the list. refreshTracks may replace them with the stored playlist's
	 * ids, and both queue actions read them.
	 */
	private ArrayList<String> trackIds;
	private BottomInsetHolder bottomInsetHolder;
	private PresenterHolder presenterHolder;
	private RelativeLayout bannerLayout;
	TPBanner adBanner;

	public VideosActivity() {
		// Reads the tracker's static counters; the values are not used.
		int primaryCount = AppSettings.tierOneLimit;
		int secondaryCount = AppSettings.tierTwoLimit;
	}

	/**
	 * Adds a TradPlus banner to bannerLayout and starts loading it. If that load fails, an
	 * AppBrain banner is added to the same layout. Any exception, whether thrown during setup or
	 * in the fallback, is recorded to Crashlytics and not rethrown.
	 */
	private void loadBannerAd() {
		try {
			adBanner = new TPBanner(this);
			bannerLayout.addView(adBanner);
			adBanner.loadAd(HttpClient2.bannerAdUnitId);
			// The listener is attached after loadAd is called, so it only sees callbacks delivered
			// after this point.
			adBanner.setAdListener(new BannerAdListener() {
				@Override
				public void onAdClicked(TPAdInfo tPAdInfo) {

				}

				@Override
				public void onAdClosed(TPAdInfo tPAdInfo) {

				}

				@Override
				public void onAdImpression(TPAdInfo tPAdInfo) {

				}

				@Override
				public void onAdLoadFailed(TPAdError tPAdError) {
					try {
						// Falls back to an AppBrain banner.
						com.appbrain.AppBrainBanner fallbackBanner = new com.appbrain.AppBrainBanner(VideosActivity.this);
						fallbackBanner.setBannerListener(new com.appbrain.BannerListener() {
							@Override
							public void onClick() {

							}

							@Override
							public void onAdRequestDone(final boolean z) {

							}
						});
						bannerLayout.addView(fallbackBanner);
					} catch (Exception e) {
						FirebaseCrashlytics.getInstance().recordException(e);
					}
				}

				@Override
				public void onAdLoaded(TPAdInfo tPAdInfo) {

				}
			});
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}


	/**
	 * Moves lastAdTime forward only when at least AD_INTERVAL_MS has passed. For example, with
	 * lastAdTime at 0 the first call stores the current time, and a call 10 000 ms later returns
	 * without changing it.
	 */
	private void updateAdTimestamp() {
		if (System.currentTimeMillis() - lastAdTime < AD_INTERVAL_MS) {
			return;
		}
		lastAdTime = System.currentTimeMillis();
	}

	/**
	 * Each call fetches the service from the app component again; nothing is cached here.
	 */
	private final PlayerState2 getPlayerService() {
		return serviceHolder.get();
	}

	private final PlaylistRepositoryApi getPlaylistRepo() {
		return repoHolder.get();
	}

	private final PanelStateListener createPanelListener() {
		return new PanelStateListener(this);
	}

	private final PlaylistChangeListener createPlaylistListener() {
		return new PlaylistChangeListener(this);
	}

	private final UiCallbacks createUiCallbacks() {
		return new UiCallbacks(this);
	}

	private final View getEmptyState() {
		return emptyState;
	}

	private final View getHeaderView() {
		return headerView;
	}

	private final View getEmptyHint() {
		return emptyHint;
	}

	private final TextView getTitleView() {
		return (TextView) titleView;
	}

	private final MainBottomBar getBottomBar() {
		return (MainBottomBar) bottomBar;
	}

	private final HistoryStore getItemFactory() {
		return itemFactoryHolder.get();
	}

	private final VideosView getVideosView() {
		return (VideosView) videosView;
	}

	public final PlayerSlidingPanel getPlayerPanel() {
		return (PlayerSlidingPanel) playerPanel;
	}

	public final SlidingUpPanelLayout getSlidingPanel() {
		return (SlidingUpPanelLayout) slidingPanel;
	}

	public final View getDimOverlay() {
		return dimOverlay;
	}

	public final VideosPresenter getPresenter() {
		return presenterHolder.get();
	}

	public final int getBottomInset() {
		return ((Number) bottomInsetHolder.get()).intValue();
	}

	/**
	 * Queues the current ids in list order. An empty list leaves the player queue as it is.
	 */
	public final void saveTrackIds() {
		if (!trackIds.isEmpty()) {
			getPlayerService().setQueue(trackIds);
		}
	}

	@Override

	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(com.evmevel.android.R.layout.bc);

		try {
			// Failures from the flag call are swallowed, so the screen still opens.
			getWindow().setFlags(8192, 8192); // WindowManager.LayoutParams.FLAG_SECURE
		} catch (Exception e) {

		}

		bannerLayout = findViewById(R.id.k3);
		RecyclerView recyclerView = findViewById(R.id.ax9);
		rootContainer = findViewById(R.id.a9z);

		videosView = findViewById(R.id.h6);
		playerPanel = findViewById(R.id.h0);
		slidingPanel = findViewById(R.id.h1);
		headerView = findViewById(R.id.h4);

		titleView = findViewById(R.id.h2);
		sectionView = findViewById(R.id.gy);
		bottomBar = findViewById(R.id.gx);
		emptyState = findViewById(R.id.h5);
		emptyHint = findViewById(R.id.gz);
		dimOverlay = findViewById(R.id.h3);
		trackIds = new ArrayList<>();

		bottomInsetHolder = new BottomInsetHolder(this);
		presenterHolder = new PresenterHolder(this);

		// Read here but checked for null only after the ad step, so a launch with no extras still
		// runs the ad logic before it throws.
		Bundle extras = getIntent().getExtras();

		// Ads are loaded only when the config value matches.
		if (CryptoUtil.getConfigValue(StringDecryptor.decrypt(-363265640256857L), StringDecryptor.decrypt(-363295705027929L)).equals(StringDecryptor.decrypt(-363312884897113L))) {
			// Ad status 4 updates the timestamp only. Every other status loads the banner.
			if (AppSettings.adStatus == 4) {
				updateAdTimestamp();
			} else {
				loadBannerAd();
			}
		}

		Objects.requireNonNull(extras);
		PlaylistSnapshot trackList = (PlaylistSnapshot) extras.getParcelable(StringDecryptor.decrypt(-363330064766297L));
		// Registered before refreshTracks, so repository changes from here on rebuild the list
		// through PlaylistChangeListener.
		getPlaylistRepo().addListener(listener);

		getHeaderView().setOnClickListener(new PlayClickListener(this));
		getEmptyState().setOnClickListener(new ShareClickListener(this));
		getEmptyHint().setOnClickListener(new SaveClickListener(this));

		getTitleView().setText(extras.getString(StringDecryptor.decrypt(-363476093654361L)));
		// Only launcher method a stores this id. After a launch through b it is null, and the list
		// comes from the snapshot alone.
		playlistId = extras.getString(StringDecryptor.decrypt(-363617827575129L));
		getVideosView().setPlaylistId(playlistId);
		trackIds.clear();
		// A missing snapshot leaves trackIds empty. If there is no playlist either, refreshTracks
		// then hides both action views.
		if (trackList != null) {
			trackIds.addAll(trackList.entries);
		}
		refreshTracks();
		// The player panel's scrollable child must be given to the sliding layout so that it can
		// tell inner scrolling apart from dragging the panel.
		getSlidingPanel().setScrollableView(getPlayerPanel().getSlidingPanelScrollableView());
		getSlidingPanel().addPanelSlideListener(createPanelListener());
		getBottomBar().setSectionClickListener(new BottomBarListener(this));
		// Started last, after every view and listener is in place. The first getPresenter call
		// creates the presenter.
		getPresenter().start();
	}

	@Override
	protected void onDestroy() {
		// Stopping the presenter and removing the listener first prevents repository callbacks
		// from refreshing an activity that is being destroyed.
		getPresenter().stop();
		getPlaylistRepo().removeListener(listener);
		super.onDestroy();
		try {
			rootContainer.removeAllViews();
		} catch (Exception e) {

		}
	}

	/**
	 * Like saveTrackIds, but the queue gets a shuffled copy of the ids, so trackIds keeps its
	 * order.
	 */
	public final void saveTrackList() {
		if (!trackIds.isEmpty()) {
			getPlayerService().setQueue(CollectionsKt.shuffled(trackIds));
		}
	}

	public final VideosPresenter createPresenter() {
		// Wires the UI callbacks to the audio-focus session and the playback host from the global
		// app containers. PresenterHolder calls this once.
		return new DefaultVideosPresenter(createUiCallbacks(), App.componentHolder.getComponent().getAudioFocus().getSession(), AppContainer2.services.getPlaybackHost());
	}

	public final AppComponent getAppConfig() {
		return appHolder.get();
	}

	public final View getSectionView() {
		return sectionView;
	}

	/**
	 * Builds items from trackIds first. When playlistId is set and the repository has that
	 * playlist, both the items and trackIds are replaced by the playlist's ids. For example,
	 * snapshot ids [x, y] with a stored playlist [z] result in trackIds [z] and a single item.
	 */
	public final void refreshTracks() {
		ArrayList<MediaItem2> arrayList = new ArrayList<>();
		for (String trackId : trackIds) {
			getItemFactory();
			arrayList.add(MainActivity.toMediaItem(trackId));
		}
		if (playlistId != null) {
			PlaylistRepositoryApi playlistRepo = getPlaylistRepo();
			String str = playlistId;
			Objects.requireNonNull(str);
			Playlist playlist = playlistRepo.findById(str);
			if (playlist != null) {
				List<String> ids = playlist.getVideoIds();
				arrayList.clear();
				for (String str2 : ids) {
					getItemFactory();
					arrayList.add(MainActivity.toMediaItem(str2));
				}
				trackIds.clear();
				trackIds.addAll(ids);
			}
		}
		// 8 is View.GONE and 0 is View.VISIBLE, so the share and save views are shown only when
		// there is at least one video.
		getEmptyState().setVisibility(arrayList.isEmpty() ? 8 : 0);
		getEmptyHint().setVisibility(arrayList.isEmpty() ? 8 : 0);
		getVideosView().showVideos(arrayList);
	}

	/**
	 * Stateless accessor. Each get reads the current component from App.componentHolder.
	 */
	static final class AppHolder {
		public static final AppHolder INSTANCE = new AppHolder();

		AppHolder() {
		}

		public final AppComponent get() {
			return App.componentHolder.getComponent();
		}
	}

	static final class BottomInsetHolder {
		final VideosActivity activity;

		BottomInsetHolder(VideosActivity VideosActivity) {
			this.activity = VideosActivity;
		}

		/**
		 * Converts the dimension resource to whole pixels for the current display density.
		 */
		public final int compute() {
			return activity.getResources().getDimensionPixelSize(com.evmevel.android.R.dimen.xr);
		}

		public Object get() {
			return Integer.valueOf(compute());
		}
	}

	static final class ItemFactoryHolder {
		final VideosActivity activity;

		ItemFactoryHolder(VideosActivity VideosActivity) {
			this.activity = VideosActivity;
		}

		public final HistoryStore get() {
			return activity.getAppConfig().getPlaybackState();
		}
	}

	/**
	 * Creates the presenter on the first get and returns the same instance afterwards, so start,
	 * stop and the event calls all reach one object.
	 */
	static final class PresenterHolder {
		final VideosActivity activity;

		PresenterHolder(VideosActivity VideosActivity) {
			this.activity = VideosActivity;
		}

		private VideosPresenter presenter;

		public final VideosPresenter get() {
			if (presenter == null) {
				presenter = activity.createPresenter();
			}
			return presenter;
		}
	}

	static final class PlayerServiceHolder {
		final VideosActivity activity;

		PlayerServiceHolder(VideosActivity VideosActivity) {
			this.activity = VideosActivity;
		}

		public final PlayerState2 get() {
			return activity.getAppConfig().getAudioFocus();
		}
	}

	static final class PlaylistRepoHolder {
		final VideosActivity activity;

		PlaylistRepoHolder(VideosActivity VideosActivity) {
			this.activity = VideosActivity;
		}

		public final PlaylistRepositoryApi get() {
			return activity.getAppConfig().getRepository();
		}
	}

	public static final class BottomBarListener implements MainBottomBar.SectionClickListener {
		final VideosActivity activity;

		BottomBarListener(VideosActivity VideosActivity) {
			this.activity = VideosActivity;
		}

		@Override
		public void onSectionSelected(Screen section) {
			activity.finish();
		}
	}

	static final class PlayClickListener implements View.OnClickListener {
		final VideosActivity activity;

		PlayClickListener(VideosActivity VideosActivity) {
			this.activity = VideosActivity;
		}

		@Override

		public final void onClick(View v) {
			try {
				// The boolean passed in comes from a remote config comparison. The header action
				// runs in onResult whatever result is passed, and exceptions are dropped silently.
				AppSettings.getInstance().showBanner(StringDecryptor.decrypt(-363136791237977L).equals(CryptoUtil.getConfigValue(StringDecryptor.decrypt(-363153971107161L), StringDecryptor.decrypt(-363175445943641L))), new DownloadSink() {
					@Override
					public void onResult(boolean z) {
						activity.getPresenter().onHeaderClick();
					}
				});
			} catch (Exception e) {

			}
		}
	}

	static final class ShareClickListener implements View.OnClickListener {
		final VideosActivity activity;

		ShareClickListener(VideosActivity VideosActivity) {
			this.activity = VideosActivity;
		}

		@Override

		public final void onClick(View it) {
			try {
				// Same gate as the header click; once it reports back, the shuffled queue is
				// saved.
				AppSettings.getInstance().showBanner(StringDecryptor.decrypt(-363179740910937L).equals(CryptoUtil.getConfigValue(StringDecryptor.decrypt(-363196920780121L), StringDecryptor.decrypt(-363218395616601L))), new DownloadSink() {
					@Override
					public void onResult(boolean z) {
						activity.saveTrackList();
					}
				});
			} catch (Exception e) {

			}
		}
	}

	static final class SaveClickListener implements View.OnClickListener {
		final VideosActivity activity;

		SaveClickListener(VideosActivity VideosActivity) {
			this.activity = VideosActivity;
		}

		@Override

		public final void onClick(View it) {
			try {
				// Same gate again; once it reports back, the ids are queued in order.
				AppSettings.getInstance().showBanner(StringDecryptor.decrypt(-363222690583897L).equals(CryptoUtil.getConfigValue(StringDecryptor.decrypt(-363239870453081L), StringDecryptor.decrypt(-363261345289561L))), new DownloadSink() {
					@Override
					public void onResult(boolean z) {
						activity.saveTrackIds();
					}
				});
			} catch (Exception e) {

			}
		}
	}

	public static final class PanelStateListener implements SlidingUpPanelLayout.PanelSlideListener {
		final VideosActivity activity;

		PanelStateListener(VideosActivity videosActivity) {
			this.activity = videosActivity;
		}

		@Override
		public void onPanelSlide(View view, float f) {
		}

		@Override
		public void onPanelStateChanged(View view,
					  SlidingUpPanelLayout.PanelState previousState,
					  SlidingUpPanelLayout.PanelState newState) {
			if (newState != null) {
				// Maps the panel state's ordinal to a code: 1 means expanded, 2 collapsed, 4
				// hidden. Any other code, and a null state, produce no presenter call.
				int i = PanelStateMapping.MAPPING[newState.ordinal()];
				if (i == 1) {
					activity.getPresenter().onPanelExpanded();
				} else if (i == 2) {
					activity.getPresenter().onPanelCollapsed();
				} else if (i == 4) {
					activity.getPresenter().onPanelHidden();
				}
			}
		}
	}

	public static final class PlaylistChangeListener implements PlaylistRepositoryApi.RepositoryCallback {
		final VideosActivity activity;

		PlaylistChangeListener(VideosActivity VideosActivity) {
			this.activity = VideosActivity;
		}

		@Override
		public void onChanged() {
			activity.refreshTracks();
		}
	}

	/**
	 * Builds the intent that opens this screen, with one of two payloads: a stored playlist (title
	 * and id) or a track snapshot (snapshot and title). The key strings must match those read in
	 * onCreate.
	 */
	public static final class VideosLauncher {
		public final void a(Context context, Playlist playlist) {
			Intent intent = new Intent(context, VideosActivity.class);
			// The extra flags are set only when the caller is not an Activity, for example when
			// starting from an application or service context.
			if (!(context instanceof Activity)) {
				intent.setFlags(335544320);
			}
			intent.putExtra(StringDecryptor.decrypt(-362252027975001L), playlist.getTitle());
			intent.putExtra(StringDecryptor.decrypt(-362419531699545L), playlist.getId());
			context.startActivity(intent);
		}

		public final void b(Context context, PlaylistSnapshot trackList) {
			Intent intent = new Intent(context, VideosActivity.class);
			if (!(context instanceof Activity)) {
				intent.setFlags(335544320);
			}
			intent.putExtra(StringDecryptor.decrypt(-362561265620313L), trackList);
			intent.putExtra(StringDecryptor.decrypt(-362707294508377L), trackList.title);
			context.startActivity(intent);
		}

		private VideosLauncher() {
		}
	}

	/**
	 * Thirty seconds, in milliseconds, between timestamp updates in updateAdTimestamp.
	 */
	private static final long AD_INTERVAL_MS = 30000;
	long lastAdTime = 0;
}
