/*
 * Main screen of the app. It starts the PAG ad SDK and an interstitial ad manager, builds the
 * toolbar and navigation drawer, and swaps fragments into one container for lists, downloads,
 * favourites, category results and search results. onCreate either schedules a RestartRunnable
 * after one second when registry data is missing outside demo mode, or wires the UI and opens a
 * first screen chosen from demo mode and the registry's menu items. Drawer clicks reach
 * onMenuItemAction as numeric action ids that dispatch to the show methods, and the lists screen
 * and openOtherApp first pass through the interstitial manager's callback. Typed search text feeds
 * a suggestions repository whose results replace the cursor of a shared adapter, while submitted
 * queries return through onNewIntent or onSearchQuery to showSearchQuery. Ad consent is checked
 * through the consent SDK, which may load and show a form, and permission results for request code
 * 1 resume a pending request held in the registry.
 */
package com.quavelio.musicplayer;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import ads.interstitial.InterstitialAdManager;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import colors.ToolbarColors;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quavelio.AppRegistry;
import com.quavelio.data.items.DrawerItem;
import com.quavelio.data.items.PromoItem;
import com.quavelio.downloader.fragments.InfoItemsFragment;
import com.quavelio.downloader.fragments.ListsFragment;
import com.evmevel.android.R;

import config.AppConfig;

import dialogs.InfoDialog;
import dialogs.PromoDialog;

import events.AppEvents;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import pending.PendingRequests;

import permissions.PermissionHelper;

import app.ui.CryptoUtil;

import rating.RatingDialog;

import app.ui.ResourceText;

import helpers.ColorHelper;

import search.SuggestionsRepository;

import session.SessionBinder;
import session.SessionStore;

import io.reactivex.disposables.Disposable;

import strings.StringDecryptor;

import sync.BuildFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



import tint.MenuTinter;

import ui.BaseActivity;
import ui.DrawerItemClickListener;
import ui.ErrorConsumer;
import ui.PromoActionListener;
import ui.RateAppClickListener;
import ui.RestartRunnable;
import ui.SettingsItemClickListener;
import ui.SleepItemClickListener;
import ui.SuggestionsConsumer;

public final class MainActivity extends BaseActivity
	implements AppEvents.Listener
{

	/**
	 * Two-column cursor with no rows, handed to the suggestions adapter whenever the query is
	 * three characters or shorter so that earlier suggestions disappear from the dropdown.
	 */
	public final MatrixCursor emptySuggestions = new MatrixCursor(new String[]{StringDecryptor.decrypt(-1935610217649497L), StringDecryptor.decrypt(-1935627397518681L)});
	Toolbar		toolbar;
	AppBarLayout		appBarLayout;
	DrawerLayout		drawerLayout;
	RelativeLayout		mainPanel;
	LinearLayout		drawerPanel;
	ActionBarDrawerToggle			drawerToggle;
	FrameLayout			fragmentContainer;
	SearchView			searchView = null;
	ConsentForm consentForm;
	/**
	 * Static, so it is shared by every instance of the activity. Each onCreate replaces it, and
	 * showListsFragment, openOtherApp and onResume use whichever instance was created last.
	 */
	public static InterstitialAdManager syncManager;
	/**
	 * Promo items waiting to be prompted; processPendingActions shows each one through
	 * showItemPromptOnce and then empties the list.
	 */
	private ArrayList<PromoItem> pendingActions = new ArrayList<>();
	/**
	 * Created in onCreate with no cursor. onQueryTextChange and populateSuggestions swap its
	 * cursor, and SuggestionClickListener reads the clicked row back through the search view.
	 */
	public SimpleCursorAdapter suggestionsAdapter;
	protected Disposable subscription;
	/**
	 * Holds at most one live suggestion fetch: each keystroke, filtered view and search disposes
	 * it before anything new starts.
	 */
	public Disposable suggestionsSubscription;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs before any view is looked up. The method checks registry data for null and catches
		// every exception, so it can run even when data has not arrived yet.
		processPendingActions(true);
		// The SDK is initialised only if an earlier init has not succeeded, so recreating the
		// activity does not repeat it; both callbacks only log.
		if (!PAGSdk.isInitSuccess()) {
			PAGSdk.init(this, buildPagConfig(this), new PAGSdk.PAGInitCallback() {
				@Override
				public void success() {
					com.google.android.exoplayer2.util.Log.i(StringDecryptor.decrypt(-1934429101643097L), StringDecryptor.decrypt(-1934459166414169L));
				}

				@Override
				public void fail(int code, String msg) {
					com.google.android.exoplayer2.util.Log.i(StringDecryptor.decrypt(-1934553655694681L), StringDecryptor.decrypt(-1934583720465753L) + code);
				}
			});
		}
		// A new interstitial manager is built on every create and replaces the static one.
		syncManager = new InterstitialAdManager(this, StringDecryptor.decrypt(-1936336067122521L), false);

		// Outside demo mode, the menu, settings and consent calls below need registry data.
		// Without it the whole UI setup is skipped, and RestartRunnable runs after 1000 ms; only
		// the window colour lines at the end still execute.
		if (!AppRegistry.instance().isDemo && AppRegistry.instance().data == null) {
			/*
			 * No data yet: continue after a delay
			 */
			new Handler().postDelayed(new RestartRunnable(this), 1000);
		}
		else {
			SessionStore.set(null);
			SessionBinder.bind(SessionStore.get());
			// Registers this activity for app events; onDestroy unregisters.
			AppEvents.register(this);
			/*
			 * Inhibit screen capture
			 */
			this.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE
			);

			// The rate button, consent check and banner exist only outside demo mode.
			if (!AppRegistry.instance().isDemo) {
				LinearLayout customBannerContainer = (LinearLayout) findViewById(R.id.banner_container);
				TextView rateApp = (TextView) findViewById(R.id.rate_app_button);
				rateApp.setOnClickListener(new RateAppClickListener(this));
				checkConsentStatus();
				setupBanner();
			}

			Intent intent = getIntent();
			// Maps one column of the suggestion cursor to text1; flag 2 is
			// CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER.
			suggestionsAdapter = new SimpleCursorAdapter(this, android.R.layout.simple_spinner_dropdown_item, null, new String[] {StringDecryptor.decrypt(-1936340362089817L)}, new int[]{android.R.id.text1}, 2);
			this.toolbar = (Toolbar) findViewById(R.id.toolbar);
			this.appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
			this.appBarLayout.setStatusBarForeground(MaterialShapeDrawable.createWithElevationOverlay(this));
			this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
			this.mainPanel = (RelativeLayout) findViewById(R.id.main_panel);
			this.drawerPanel = (LinearLayout) findViewById(R.id.drawer_panel);
			this.fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);

			// The toolbar must be installed as the action bar before getSupportActionBar is used.
			// Any failure configuring the home indicator is printed and setup continues.
			setSupportActionBar(this.toolbar);
			try {
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				getSupportActionBar().setHomeButtonEnabled(true);
				getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu);
			}
			catch (Exception ex) { ex.printStackTrace(); }

			this.drawerToggle = new ActionBarDrawerToggle(
					this,
					this.drawerLayout, this.toolbar,
					R.string.app_name,
					R.string.app_name
			);

			this.drawerLayout.addDrawerListener(this.drawerToggle);
			// syncState after adding the listener makes the toggle icon match the drawer's current
			// open or closed state.
			this.drawerToggle.syncState();

			// These action ids are the values onMenuItemAction switches on: -1 home, 0 lists, 151
			// favourites, 2 downloads, 152 downloaded videos, 5 all items, 3 rating, 153 share.
			// Only data mode 1 adds the entries after Lists.
			if (!AppRegistry.instance().isDemo) {
				DrawerItem homeItem = new DrawerItem(getString(R.string.home));
				homeItem.setActionId(-1);
				drawerAdapter.addItem(homeItem);

				DrawerItem listsItem = new DrawerItem(getString(R.string.lists));
				listsItem.setActionId(0);
				drawerAdapter.addItem(listsItem);

				// Registry data is non-null here, because this branch is reached only outside demo
				// mode when data was present.
				if (AppRegistry.instance().data.mode == 1) {
					DrawerItem favouritesItem = new DrawerItem(getString(R.string.favourites));
					favouritesItem.setActionId(151);
					drawerAdapter.addItem(favouritesItem);

					DrawerItem downloadsItem = new DrawerItem(getString(R.string.downloads));
					downloadsItem.setActionId(2);
					drawerAdapter.addItem(downloadsItem);

					DrawerItem videosItem = new DrawerItem(getString(R.string.downloaded_videos));
					videosItem.setActionId(152);
					drawerAdapter.addItem(videosItem);

					DrawerItem allItem = new DrawerItem(getString(R.string.all_items));
					allItem.setActionId(5);
					drawerAdapter.addItem(allItem);

					DrawerItem rateItem = new DrawerItem(getString(R.string.rate_app));
					rateItem.setActionId(3);
					drawerAdapter.addItem(rateItem);

					DrawerItem shareItem = new DrawerItem(ResourceText.getString2(R.string.share_app));
					shareItem.setActionId(153);
					drawerAdapter.addItem(shareItem);
				}
			}
			else {
				// Demo mode gets just the three download-related entries, with no Home or Lists.
				DrawerItem downloadsItem = new DrawerItem(getString(R.string.downloads));
				downloadsItem.setActionId(2);
				drawerAdapter.addItem(downloadsItem);

				DrawerItem videosItem = new DrawerItem(getString(R.string.downloaded_videos));
				videosItem.setActionId(152);
				drawerAdapter.addItem(videosItem);

				DrawerItem allItem = new DrawerItem(getString(R.string.all_items));
				allItem.setActionId(5);
				drawerAdapter.addItem(allItem);
			}

			/*
			 * Handle clicks on the drawer items
			 */
			drawerAdapter.setOnItemClickListener(new DrawerItemClickListener(this));

			// First screen: demo mode opens downloads; otherwise the first menu category if the
			// list is non-null and non-empty; otherwise the lists fragment.
			if (AppRegistry.instance().isDemo) {
				showDownloadedItems();
			}
			else if (AppRegistry.instance().data.menu.items != null && AppRegistry.instance().data.menu.items.size() > 0) {
				showFilteredItems(
						AppRegistry.instance().data.menu.items.get(0).title,
						AppRegistry.instance().data.menu.items.get(0).urlPattern
				);
			}
			else {
				// Just open the list of channel
				this.showListsFragment();
			}

			if (AppConfig.promptRatingOnStart) {
				// Passes false, so the rating dialog appears only if the flag, preference and
				// remote config checks in showRatingPrompt all allow it.
				this.showRatingPrompt(false);
			}
		}

		// Runs on both branches, including the delayed-restart path, so the status bar colour is
		// set even before data loads.
		Window window = this.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.setStatusBarColor(ColorHelper.statusBarColor(this));
	}

	/**
	 * Builds the PAG init config from AppConfig.pangleAppId and the launcher icon, with debug
	 * logging and multi-process support turned off.
	 */
	public static PAGConfig buildPagConfig(Context context) {
		return new PAGConfig.Builder()
				.appId(AppConfig.pangleAppId)
				.appIcon(R.mipmap.ic_launcher)
				.debugLog(false)
				.supportMultiProcess(false)
				.build();
	}

	private void showRatingPrompt(boolean bForce) {
		// Boolean preference read with default false; when true it blocks the unforced prompt.
		boolean bRated = AppState.preferences.getBoolean(StringDecryptor.decrypt(-1938015399335257L), false);
		// When bForce is true, every flag and preference check is bypassed. Otherwise
		// BuildFlags.promptEnabled must be true, the preference above must be false, and a remote
		// config value must equal a fixed string.
		if (
				bForce ||
				(
						BuildFlags.promptEnabled ||
						(BuildFlags.promptEnabled && CryptoUtil.getConfigValue(StringDecryptor.decrypt(-1938062643975513L), StringDecryptor.decrypt(-1938097003713881L)).equals(StringDecryptor.decrypt(-1938101298681177L)))
				)
		) {
			if (bForce || (!bRated && CryptoUtil.getConfigValue(StringDecryptor.decrypt(-1938105593648473L), StringDecryptor.decrypt(-1938148543321433L)).equals(StringDecryptor.decrypt(-1938152838288729L)))) {
				try {
					RatingDialog.Builder builder = new RatingDialog.Builder(MainActivity.this);
					builder.setThreshold(3);
					builder.setOnRatingListener(new Function2<Float, Boolean, Unit>() {
						@Override
						public Unit invoke(Float rating, Boolean thanksShown) {
							// A rating of 4 or 5 stores a boolean preference as true; lower
							// ratings store nothing.
							if (rating >= 4) {
								AppState.preferences.edit().putBoolean(StringDecryptor.decrypt(-1934742634255705L), true).apply();
							}
							return null;
						}
					});
					builder.setMode(4);
					builder.setTitle(StringDecryptor.decrypt(-1938157133256025L) + AppState.appLabel);
					builder.build().show();
				}
				catch (Exception o_O) {
					// Any failure to build or show the dialog is reported to Crashlytics instead
					// of being thrown.
					FirebaseCrashlytics.getInstance().recordException(o_O);
				}
			}
		}
	}

	@Override
	public void updatePlayerState() {
		super.updatePlayerState();
	}


	/**
	 * Requests a consent update only when the SDK reports the user in the EEA or at an unknown
	 * location. ConsentStatusLogger then shows the form only for an UNKNOWN status. Exceptions are
	 * logged and swallowed.
	 */
	private void checkConsentStatus() {
		try {
			Log.d(StringDecryptor.decrypt(-1935653167322457L), StringDecryptor.decrypt(-1935713296864601L));
			ConsentInformation consentInformation = ConsentInformation.getInstance(MainActivity.this);
			if (consentInformation.isRequestLocationInEeaOrUnknown()) {
				consentInformation.requestConsentInfoUpdate(
						new String[]{
								AppRegistry.instance().data.settings.consentPublisherId
						},
						new ConsentStatusLogger()
				);
			}
		}
		catch (Exception ex) {
			Log.d(StringDecryptor.decrypt(-1935777721374041L), StringDecryptor.decrypt(-1935837850916185L), ex);
			ex.printStackTrace();
		}
	}

	/**
	 * Reached from drawer action 98. Unlike checkConsentStatus it skips the location check, and
	 * ConsentStatusListener shows the form whatever status comes back.
	 */
	private void requestConsentInfoUpdate() {
		try {
			ConsentInformation.getInstance(MainActivity.this).requestConsentInfoUpdate(
					new String[]{
							AppRegistry.instance().data.settings.consentPublisherId
					},
					new ConsentStatusListener()
			);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Skips the item when its package is installed, or when its per-item shown flag is set and its
	 * key equals a fixed string; items with any other key can be prompted again. The flag key is
	 * formatted with the default locale and the item id.
	 */
	private void showItemPromptOnce(SharedPreferences prefs, final PromoItem item) {
		if (
				(
					item.packageName != null &&
					item.packageName.trim().length() > 0 &&
					AppRegistry.isInstalled(item.packageName, getPackageManager())
				) ||
				(
					prefs.getBoolean(String.format(Locale.getDefault(), StringDecryptor.decrypt(-1938432011162969L), item.id), false) &&
					item.key.equals(StringDecryptor.decrypt(-1938470665868633L))
				)
		) {
			return;
		}

		/*
		 * Mark the item as shown
		 */
		SharedPreferences.Editor editor = prefs.edit();
		// The shown flag is written before the rule is checked, so an item whose rule rejects it
		// is still marked as shown.
		editor.putBoolean(String.format(Locale.getDefault(), StringDecryptor.decrypt(-1938500730639705L), item.id), true);
		editor.apply();

		/*
		 * Show the dialog depending on the item's rule
		 */
		if (item.rule.kind.equals(StringDecryptor.decrypt(-1938539385345369L))) {
			showPromoDialog(item);
		}
		else if (item.rule.kind.equals(StringDecryptor.decrypt(-1938556565214553L))) {
			if (102 >= item.rule.value) {
				showPromoDialog(item);
			}
		}
		else if (item.rule.kind.equals(StringDecryptor.decrypt(-1938569450116441L))) {
			if (item.rule.value >= 102) {
				showPromoDialog(item);
			}
		}
	}

	private void showPromoDialog(PromoItem item) {
		// Copies the item's texts, image and extra into the dialog; button actions go to a
		// PromoActionListener holding this activity and the item.
		PromoDialog promoDialog = new PromoDialog(MainActivity.this, new PromoActionListener(this, item));
		promoDialog.setTitle(item.title);
		promoDialog.setMessage(item.message);
		promoDialog.setPositiveLabel(item.positiveLabel);
		promoDialog.setNegativeLabel(item.negativeLabel);
		promoDialog.setImageUrl(item.imageUrl);
		promoDialog.setExtra(item.extra);
		promoDialog.show();
	}

	private void openSocialLink(String url) {
		// The URI is a fixed prefix plus url. The flags open it in a separate task that is kept
		// out of history.
		Intent i = new Intent(StringDecryptor.decrypt(-1936589470192985L), Uri.parse(StringDecryptor.decrypt(-1936705434309977L) + url));
		i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
				Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
				Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		try {
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			// If no app handles the first intent, a second one with a different prefix is started;
			// if that also fails, the exception reaches the caller.
			startActivity(new Intent(StringDecryptor.decrypt(-1936795628623193L), Uri.parse(StringDecryptor.decrypt(-1936911592740185L) + url)));
		}
	}

	private void openLinkInSpecificApp(String link) {
		Intent j = new Intent(StringDecryptor.decrypt(-1935906570392921L), Uri.parse(link));
		j.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Targets one package first. On ActivityNotFoundException the package is cleared so any
		// matching app can take the link, and a second failure propagates.
		j.setPackage(StringDecryptor.decrypt(-1936022534509913L));
		try {
			startActivity(j);
		} catch (ActivityNotFoundException e) {
			j.setPackage(null);
			startActivity(j);
		}
	}

	private void openLinkViaApp(String link) {
		Intent j = new Intent(StringDecryptor.decrypt(-1936104138888537L),
				Uri.parse(link));
		j.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Same fallback as openLinkInSpecificApp, but the first attempt targets a different
		// package.
		j.setPackage(StringDecryptor.decrypt(-1936220103005529L));
		try {
			startActivity(j);
		} catch (ActivityNotFoundException e) {
			j.setPackage(null);
			startActivity(j);
		}
	}

	/**
	 * Shows the prompts of the pending items and clears the list
	 */
	public void processPendingActions(boolean hasData)
	{
		// With hasData false nothing is shown, but the list is still cleared, so those items are
		// dropped. The loop iterates the list directly, so showItemPromptOnce must not add to it.
		try {
			Log.d(StringDecryptor.decrypt(-1938702594102617L), StringDecryptor.decrypt(-1938762723644761L) + hasData);
			if (hasData) {
				if (this.pendingActions != null && this.pendingActions.size() > 0) {
					SharedPreferences preferences = MainActivity.this.getPreferences(MODE_PRIVATE);
					for (PromoItem item : this.pendingActions) {
						this.showItemPromptOnce(preferences, item);
					}
				}

				if (AppRegistry.instance().data != null) {
					// The lengths are read but not used
					if (AppRegistry.instance().data.settings.titleText != null) {
						AppRegistry.instance().data.settings.titleText.length();
					}
					if (AppRegistry.instance().data.settings.subtitleText != null) {
						AppRegistry.instance().data.settings.subtitleText.length();
					}
					if (AppRegistry.instance().data.settings.bodyText != null) {
						AppRegistry.instance().data.settings.bodyText.length();
					}
					if (AppRegistry.instance().data.settings.footerText != null) {
						AppRegistry.instance().data.settings.footerText.length();
					}

					/*
					 * Check if we have an announcement to display
					 */
					if (AppRegistry.instance().data.settings.announcementText != null && AppRegistry.instance().data.settings.announcementText.trim().length() > 0) {
						// A non-blank announcement is only logged at this point.
						Log.d(StringDecryptor.decrypt(-1938925932402009L), StringDecryptor.decrypt(-1938986061944153L));
					}
				}
			}
			// Inside the try block, so an exception earlier in the method skips the clear and the
			// items stay pending.
			this.pendingActions.clear();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public boolean openOtherApp(MenuItem item) {
		// Starts the other activity from the interstitial callback whatever isApplied is. The
		// method returns true to mark the menu click as handled.
		syncManager.show(new InterstitialAdManager.ResultCallback() {
			@Override
			public void onResult(boolean isApplied) {
				startActivity(new Intent(MainActivity.this, com.easy.app.MainActivity.class));
			}
		});
		return true;
	}


	public void showListsFragment() {
		// The fragment swap waits for the interstitial callback. Failures inside it go to
		// Crashlytics, and only mainPanel is closed, not drawerPanel.
		syncManager.show(new InterstitialAdManager.ResultCallback() {
			@Override
			public void onResult(boolean isApplied) {
				try {
					MainActivity.this.drawerLayout.closeDrawer(MainActivity.this.mainPanel);
					MainActivity.this.setTitleResource(R.string.lists);

					ListsFragment fragment = new ListsFragment();
					FragmentTransaction transaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
					transaction.replace(MainActivity.this.fragmentContainer.getId(), fragment);
					transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
					transaction.commit();
				}
				catch (Exception ex) {
					FirebaseCrashlytics.getInstance().recordException(ex);
				}
			}
		}

		);
	}

	public void showDownloadedVideos() {
		try {
			// Permission check with request code 1. When it fails, the current screen stays, and
			// onRequestPermissionsResult later resumes any pending request stored in the registry.
			if (PermissionHelper.hasPermissions(MainActivity.this, 1)) {
				// Both drawers are closed, so the new list is visible whichever panel was open.
				drawerLayout.closeDrawer(mainPanel);
				drawerLayout.closeDrawer(drawerPanel);
				setToolbarTitle(getString(R.string.downloaded_videos));

				InfoItemsFragment fragment = new InfoItemsFragment(InfoItemsFragment.Type.DOWNLOADED_VIDEOS);
				FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
				transaction.replace(fragmentContainer.getId(), fragment);
				transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				transaction.commit();
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void showDownloadedItems() {
		// Same flow as showDownloadedVideos but with the DOWNLOADED type, and exceptions are not
		// caught here.
		if (PermissionHelper.hasPermissions(MainActivity.this, 1)) {
			drawerLayout.closeDrawer(mainPanel);
			drawerLayout.closeDrawer(drawerPanel);
			setToolbarTitle(getString(R.string.downloads));

			InfoItemsFragment fragment = new InfoItemsFragment(InfoItemsFragment.Type.DOWNLOADED);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(fragmentContainer.getId(), fragment);
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.commit();
		}
	}

	public void showAllItems() {
		if (PermissionHelper.hasPermissions(this, 1)) {
			drawerLayout.closeDrawer(mainPanel);
			drawerLayout.closeDrawer(drawerPanel);
			setToolbarTitle(getString(R.string.all_items));

			InfoItemsFragment fragment = new InfoItemsFragment(InfoItemsFragment.Type.ALL);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(fragmentContainer.getId(), fragment);
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.commit();
		}
	}

	public void showFavourites() {
		// Favourites skips the permission check that the download screens use.
		drawerLayout.closeDrawer(mainPanel);
		drawerLayout.closeDrawer(drawerPanel);
		setToolbarTitle(getString(R.string.favourites));

		InfoItemsFragment fragment = new InfoItemsFragment(InfoItemsFragment.Type.FAVOURITES);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(fragmentContainer.getId(), fragment);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		transaction.commit();
	}

	/*
	 * Titlebar
	 */
	public void setTitleResource(int resId) {
		// Masks off the alpha byte so only the 24 RGB bits are formatted: 0xFF3F51B5 becomes
		// 0x3F51B5. The title is wrapped in markup built from fixed strings and that hex value,
		// then parsed in legacy HTML mode.
		int currentAccentColor = ColorHelper.accentColor(MainActivity.this);
		String accentHex = String.format(StringDecryptor.decrypt(-1937109161235801L), (currentAccentColor & 0xffffff));
		String title = getString(resId);
		setTitle(HtmlCompat.fromHtml(StringDecryptor.decrypt(-1937134931039577L) + accentHex + StringDecryptor.decrypt(-1937225125352793L) + title + StringDecryptor.decrypt(-1937242305221977L), Html.FROM_HTML_MODE_LEGACY, null, null));
	}

	public void setToolbarTitle(String title) {
		// Same as setTitleResource, but the text is inserted into the markup as given, so
		// characters such as < in a query or category name are read by the HTML parser.
		int currentAccentColor = ColorHelper.accentColor(MainActivity.this);
		String accentHex = String.format(StringDecryptor.decrypt(-1937276664960345L), (currentAccentColor & 0xffffff));
		setTitle(HtmlCompat.fromHtml(StringDecryptor.decrypt(-1937302434764121L) + accentHex + StringDecryptor.decrypt(-1937392629077337L) + title + StringDecryptor.decrypt(-1937409808946521L), Html.FROM_HTML_MODE_LEGACY, null, null));
	}
	public void doNothingHook() {
	}

	@Override
	public void setupBanner() {
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Listeners and tint are applied to all three items before any are removed, so findItem
		// must return each of them from menu_main.
		MenuItem searchItem = null, sleepItem = null, settingItem = null;
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);

		/*
		 * Find the search item, set its query listener
		 */
		searchItem = menu.findItem(R.id.action_search);
		sleepItem = menu.findItem(R.id.action_sleep);
		settingItem = menu.findItem(R.id.action_settings);
		sleepItem.setOnMenuItemClickListener(new SleepItemClickListener(MainActivity.this));
		settingItem.setOnMenuItemClickListener(new SettingsItemClickListener(MainActivity.this));
		MenuTinter.apply(MainActivity.this, this.toolbar, menu, ToolbarColors.getIconColor(this.toolbar));

		// Demo mode removes search, sleep and settings; mode 0 removes only search; any other mode
		// sets up the search view.
		if (AppRegistry.instance().isDemo) {
			menu.removeItem(searchItem.getItemId());
			menu.removeItem(sleepItem.getItemId());
			menu.removeItem(settingItem.getItemId());
		}
		else if (AppRegistry.instance().data.mode == 0) {
			menu.removeItem(searchItem.getItemId());
		}
		else {
			// Associate searchable configuration with the SearchView
			SearchManager searchManager =
					(SearchManager) getSystemService(StringDecryptor.decrypt(-1936366131893593L));

			/**
			 * We add a listener to the menu item, we report clicks through
			 * the analytics engine
			 */
			if (searchItem != null) {
				searchView =
						(SearchView) searchItem.getActionView();

				// MAX_VALUE lets the expanded search view take the full toolbar width.
				searchView.setMaxWidth(Integer.MAX_VALUE);
				searchView.setQueryHint(getString(R.string.search_hint));

				searchItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem menuItem) {
						try {
							AppState.analytics.logEvent(StringDecryptor.decrypt(-1934665324844377L));
						}
						catch (Exception ex) {
							ex.printStackTrace();
						}
						// Returns false so the default handling, expanding the action view, still
						// runs after the analytics event.
						return false;
					}
				});
			}

			if (searchView != null) {
				if (searchManager != null) {
					// Links the view to this activity's searchable configuration, so submitted
					// queries are delivered to it as intents.
					searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));
				}

				searchView.setIconified(true);
				searchView.setSuggestionsAdapter(suggestionsAdapter);
				searchView.setOnSuggestionListener(new MainActivity.SuggestionClickListener());
				searchView.setOnQueryTextListener(new MainActivity.SearchQueryListener());
			}

		}

		return true;
	}

	@Override
	public Intent getPlayerIntent() {
		return new Intent(this, com.easy.app.PlayerService.class);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Disposes the main subscription if still live, and unregisters the events listener added
		// in onCreate.
		if (this.subscription != null && !this.subscription.isDisposed()) {
			this.subscription.dispose();
		}
		AppEvents.unregister();
	}

	/**
	 * Callback for checkConsentStatus: it opens the consent form only when the status is UNKNOWN
	 * and logs any failure.
	 */
	class ConsentStatusLogger implements ConsentInfoUpdateListener {

		@Override
		public void onConsentInfoUpdated(ConsentStatus consentStatus) {
			// User's consent status successfully updated.
			Log.d(StringDecryptor.decrypt(-1934957382620505L), StringDecryptor.decrypt(-1935017512162649L) + consentStatus.name());
			if (consentStatus == ConsentStatus.UNKNOWN) {
				MainActivity.this.showConsentForm();
			}
		}

		@Override
		public void onFailedToUpdateConsentInfo(String errorDescription) {
			// User's consent status failed to update.
			Log.d(StringDecryptor.decrypt(-1935116296410457L), StringDecryptor.decrypt(-1935176425952601L) + errorDescription);
		}
	}

	public void showConsentForm() {
		URL privacyUrl = null;
		try {
			// A malformed privacy URL is printed and leaves privacyUrl null, and the builder is
			// still called with it.
			privacyUrl = new URL(AppRegistry.instance().data.menu.privacyUrl);
		}
		catch (MalformedURLException ex) {
			ex.printStackTrace();
		}

		ConsentForm.Builder builder = new ConsentForm.Builder(MainActivity.this, privacyUrl);
		builder.withListener(new ConsentFormCallback());
		ConsentForm consentForm = builder.withPersonalizedAdsOption().withNonPersonalizedAdsOption().withAdFreeOption().build();
		// Stored in the field before load, so ConsentFormCallback can show it once loading
		// finishes. The form offers personalised, non-personalised and ad-free options.
		this.consentForm = consentForm;
		consentForm.load();
	}

	class ConsentFormCallback extends ConsentFormListener
	{

		@Override
		public void onConsentFormLoaded() {
			// Shows whatever form the field holds when loading completes, so a later
			// showConsentForm call replaces the one shown.
			MainActivity.this.consentForm.show();
		}

		@Override
		public void onConsentFormError(String errorDescription) {
			Log.e(StringDecryptor.decrypt(-1935386879350105L), errorDescription);
		}
	}

	/**
	 * Callback for requestConsentInfoUpdate: it opens the form for any status and logs any
	 * failure.
	 */
	class ConsentStatusListener implements ConsentInfoUpdateListener {
		@Override
		public void onConsentInfoUpdated(ConsentStatus consentStatus) {
			MainActivity.this.showConsentForm();
		}

		@Override
		public void onFailedToUpdateConsentInfo(String errorDescription) {
			Log.e(StringDecryptor.decrypt(-1935305274971481L), errorDescription);
		}
	}


	@Override
	protected void onNewIntent(Intent intent) {
		// When the action equals a fixed string, results are shown for a string extra. The query
		// is then reset to a fixed string without submitting, and the view collapses. searchView
		// is set in onCreateOptionsMenu only when data mode is neither demo nor 0.
		if (StringDecryptor.decrypt(-1936396196664665L).equals(intent.getAction())) {
			showSearchQuery(intent.getStringExtra(StringDecryptor.decrypt(-1936520750716249L)));
			searchView.setQuery(StringDecryptor.decrypt(-1936546520520025L), false);
			searchView.setIconified(true);
		}

		super.onNewIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Preloads an interstitial on each resume unless a remote config value equals a fixed
		// string.
		if (syncManager != null && !CryptoUtil.getConfigValue(StringDecryptor.decrypt(-1936550815487321L), StringDecryptor.decrypt(-1936572290323801L)).equals(StringDecryptor.decrypt(-1936580880258393L))) {
			syncManager.tryLoadAd();
		}
	}

	/**
	 * User interface
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		return super.onContextItemSelected(item);
	}

	public void onMenuItemAction(DrawerItem item, int depth) {
		try {
			// An analytics event named by a prefix plus the id is logged first, then the id is
			// dispatched. Ids 98, 1 and 4 are not added to the drawer by onCreate, and 99 does
			// nothing. Any exception is printed and swallowed.
			int actionId = item.actionId;
			try {
				AppState.analytics.logEvent(StringDecryptor.decrypt(-1937444168684889L) + actionId);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			if (actionId == 98) {
				requestConsentInfoUpdate();
			}
			else if (actionId == 99) {

			}
			else if (actionId == -1) {
				// Home opens the first menu category; with an empty list the screen does not
				// change.
				if (AppRegistry.instance().data.menu.items.size() > 0) {
					showFilteredItems(
						AppRegistry.instance().data.menu.items.get(0).title,
						AppRegistry.instance().data.menu.items.get(0).urlPattern
					);
				}
			}
			else if (actionId == 0) {
				showListsFragment();
			}
			else if (actionId == 1) {
				startActivity(new Intent(MainActivity.this, PrivacyActivity.class));
			}
			else if (actionId == 4) {
				InfoDialog dialog = new InfoDialog(MainActivity.this);
				dialog.show();
			}
			else if (actionId == 2) {
				showDownloadedItems();
			}
			else if (actionId == 3) {
				showRatingPrompt(true);
			}
			else if (actionId == 5) {
				showAllItems();
			}
			else if (actionId == 151) {
				showFavourites();
			}
			else if (actionId == 152) {
				showDownloadedVideos();
			}
			else if (actionId == 153) {
				try {
					// Shares a text built from a format string with the app name and package name,
					// through a chooser with no title. Failures to start it are printed.
					Intent i = new Intent();
					i.setAction(StringDecryptor.decrypt(-1937517183128921L));
					i.putExtra(StringDecryptor.decrypt(-1937633147245913L), String.format(StringDecryptor.decrypt(-1937744816395609L), getString(R.string.app_name), getPackageName()));
					i.setType(StringDecryptor.decrypt(-1937968154695001L));
					startActivity(Intent.createChooser(i, null));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

		}
		catch(Exception e) {
			e.printStackTrace();
		}

	}

	public void handleItemLink(PromoItem item) {
		// Dispatches on item.type against four fixed strings; the fourth type and any unknown type
		// open nothing.
		if (item.type.equals(StringDecryptor.decrypt(-1938582335018329L))) {
			openSocialLink(item.url);
		}
		else if (item.type.equals(StringDecryptor.decrypt(-1938599514887513L))) {
			openLinkInSpecificApp(item.url);
		}
		else if (item.type.equals(StringDecryptor.decrypt(-1938616694756697L))) {
			openLinkViaApp(item.url);
		}
		else if (item.type.equals(StringDecryptor.decrypt(-1938663939396953L))) {
			// Nothing is opened for this type
		}
	}

	@Override
	public void onBackPressed() {
		// If drawer open, first exit from the drawer
		if (drawerLayout.isDrawerOpen(drawerPanel)) {
			drawerLayout.closeDrawer(drawerPanel);
		}
		else if (drawerLayout.isDrawerOpen(mainPanel)) {
			drawerLayout.closeDrawer(mainPanel);
		}
		// We reached the beginning, exit the activity
		else {
			this.finish();
		}
	}

	public boolean onDrawerMenuClick(MenuItem item) {
		// Returns true to consume the menu click.
		drawerLayout.openDrawer(drawerPanel);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	public void onDownloadsClick(View view) {
		showDownloadedItems();
	}

	public void onLinkClick(View view) {
		// Opens the link from the settings, trying one specific package first.
		openLinkInSpecificApp(AppRegistry.instance().data.settings.linkUrl);
	}


	public void showFilteredItems(String title, String urlPattern) {
		// Dismiss the seach bar
		if (searchView != null) {
			searchView.clearFocus();
		}

		if (this.suggestionsSubscription != null && !this.suggestionsSubscription.isDisposed()) {
			this.suggestionsSubscription.dispose();
		}

		// Only mainPanel is closed here; drawer item clicks go through this method too.
		drawerLayout.closeDrawer(mainPanel);
		setToolbarTitle(title);

		InfoItemsFragment fragment = new InfoItemsFragment(
			urlPattern,
			title
		);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(fragmentContainer.getId(), fragment);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		transaction.commit();
	}

	public void showSearchQuery(String query) {
		if (this.searchView != null) {
			this.searchView.clearFocus();
		}

		if (suggestionsSubscription != null && !suggestionsSubscription.isDisposed()) {
			suggestionsSubscription.dispose();
		}

		drawerLayout.closeDrawer(mainPanel);
		setToolbarTitle(query);

		FragmentTransaction transaction;
		// Uses the query-only constructor, unlike showFilteredItems, which passes a URL pattern
		// and title.
		InfoItemsFragment fragment = new InfoItemsFragment(
			query
		);

		transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(fragmentContainer.getId(), fragment);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		transaction.commit();
	}

	@Override
	public void onDrawerRequested() {
		drawerLayout.openDrawer(drawerPanel);
	}

	public void returnToEntry() {
		// Starts the splash activity and finishes this one, so Back does not return here.
		startActivity(new Intent(this, com.evmevel.android.StoreSplashActivity.class));
		finish();
	}

	@Override
	public void onSearchQuery(String query) {
		showSearchQuery(query);
	}

	@Override
	public void attachPlayer() {
		// playerController may be null, so attach and detach are skipped when no controller
		// exists.
		if (this.playerController != null) {
			playerController.attach(this);
		}
	}

	@Override
	public void detachPlayer() {
		if (this.playerController != null) {
			playerController.detach(this);
		}
	}

	@Override
	public void onCategorySelected(String name, String urlPattern) {
		showFilteredItems(name, urlPattern);
	}

	/**
	 * onSuggestionSelect returns true, so moving over a row with the keyboard does not change the
	 * query. onSuggestionClick reads the clicked row's text column from the adapter's current
	 * cursor and submits it as the query.
	 */
	class SuggestionClickListener implements SearchView.OnSuggestionListener {

		@Override
		public boolean onSuggestionSelect(int position) {
			return true;
		}

		@Override
		public boolean onSuggestionClick(int position) {
			Cursor c = searchView.getSuggestionsAdapter().getCursor();
			c.moveToPosition(position);
			searchView.setQuery(c.getString(c.getColumnIndex(StringDecryptor.decrypt(-1935468483728729L))), true);

			try {
				AppState.analytics.logEvent(StringDecryptor.decrypt(-1935494253532505L));
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}

			return true;
		}
	}

	public class SearchQueryListener implements SearchView.OnQueryTextListener {

		// Fetch suggestions for the current text
		@Override
		public boolean onQueryTextChange(String query) {
			// The previous fetch is disposed first, so only the latest text's results can arrive.
			if (suggestionsSubscription != null && !suggestionsSubscription.isDisposed()) {
				suggestionsSubscription.dispose();
			}

			// Fetches only for text longer than three characters: "rock" (4) starts a fetch, while
			// "pop" (3) resets the dropdown to emptySuggestions.
			if (query.length() > 3) {
				// SuggestionsConsumer is given this listener, and errors go to
				// ErrorConsumer.INSTANCE. Returning false keeps SearchView's default handling.
				suggestionsSubscription = SuggestionsRepository.fetch(query, MainActivity.this.getString(R.string.search_language)).subscribe(new SuggestionsConsumer(this), ErrorConsumer.INSTANCE);
			}
			else {
				suggestionsAdapter.changeCursor(emptySuggestions);
			}
			return false;
		}

		@Override
		public boolean onQueryTextSubmit(String query) {
			// Returning false lets SearchView run its default submit, which sends the query as a
			// search intent to the activity.
			return false;
		}

		public void populateSuggestions(ArrayList sugg) {
			// Row ids are the list positions 0 to n-1, and the second column holds each suggestion
			// object as given.
			MatrixCursor cursor = new MatrixCursor(new String[]{StringDecryptor.decrypt(-1935567267976537L), StringDecryptor.decrypt(-1935584447845721L)});

			for (int i = 0; i < sugg.size(); i++) {
				cursor.addRow(new Object[] {i, sugg.get(i)});
			}

			suggestionsAdapter.changeCursor(cursor);
		}
	}

	public void onPanelStateChanged(boolean visible){
	}

	@Override
	public void onRequestPermissionsResult(
		int requestCode,
		String permissions[],
		int[] grantResults
	) {
		switch (requestCode) {
			case 1: {
				// Granted only if every result is PERMISSION_GRANTED. An empty results array
				// leaves bGranted true.
				boolean bGranted = true;
				for (int grantResult : grantResults) {
					if (grantResult != PackageManager.PERMISSION_GRANTED) {
						bGranted = false;
						break;
					}
				}

				if (bGranted) {
					if (AppRegistry.instance().pendingPermissionRequest != null) {
						// The pending request is resumed and then cleared, so it runs once. On
						// denial it stays in the registry and a toast is shown.
						PendingRequests.resume(AppRegistry.instance().pendingPermissionRequest, this);
						AppRegistry.instance().pendingPermissionRequest = null;
					}
				}
				else {
					// Permission denied
					Toast.makeText(this, getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
				}
			}
			// Only request code 1 is handled; other codes fall out of the switch without calling
			// super.
			return;
		}
	}

}
