/*
 * A list view for videos: it inflates a layout that holds a RecyclerView, an empty-state text and
 * a loading indicator, and sends items to a VideosAdapter. Two paths fill the list: showTracks
 * sets visibility and updates the adapter directly, and setTracks hands items to a lazily created
 * UserAction. The UserAction drives ViewCallbacks and is attached and detached together with the
 * view's window. In the layout editor a no-op UserAction replaces the real one.
 */
package com.fast.browser.social.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evmevel.android.R;

import java.util.List;

public final class VideosView extends FrameLayout {

	/**
	 * Lets the UserAction control this view's widgets without holding direct references to them.
	 */
	public static final class ViewCallbacks implements VideosViewContract {
		final VideosView activity;

		@Override
		public void showItems(List<ListItem> list) {
			VideosAdapter.updateItems(activity.adapter, list, 0, 2, null);
		}

		ViewCallbacks(VideosView videosView) {
			this.activity = videosView;
		}

		@Override
		public void setEmptyVisible(boolean z) {
			activity.emptyText.setVisibility(VisibilityMapper.INSTANCE.toVisibility(z));
		}

		@Override
		public void setListVisible(boolean z) {
			activity.recyclerView.setVisibility(VisibilityMapper.INSTANCE.toVisibility(z));
		}

		@Override
		public void setTextPrimaryColorRes(int i) {
			VideosView videosView = activity;
			videosView.emptyText.setTextColor(androidx.core.content.ContextCompat.getColor(videosView.getContext(), i));
		}
	}

	/**
	 * Used in edit mode so the layout preview never needs the theme repository.
	 */
	public static final class NoopUserAction implements UserAction {
		NoopUserAction() {
		}

		@Override
		public void detach() {
		}

		@Override
		public void attach() {
		}

		@Override
		public void onItems(List<ListItem> list) {
		}
	}

	private View rootView;
	private View loadingView;
	public final RecyclerView recyclerView;
	public final TextView emptyText;
	public final VideosAdapter adapter;
	private final UserActionHolder userActionHolder;

	/**
	 * rootView is this view itself, because View.inflate with a non-null root attaches the layout
	 * and returns that root.
	 */
	private final <T extends View> T findView(int id) {
		return rootView.findViewById(id);
	}

	private final ViewCallbacks createViewCallbacks() {
		return new ViewCallbacks(this);
	}

	private final UserAction getUserAction() {
		return userActionHolder.get();
	}

	public final UserAction createUserAction() {
		return isInEditMode() ? new NoopUserAction() : new DefaultUserAction(createViewCallbacks(), AppConfig.INSTANCE.getThemeRepo());
	}

	/**
	 * Posts to the UI thread, so the context must be an Activity or the cast throws.
	 */
	public final void hideLoading() {
		((Activity) getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadingView.setVisibility(View.GONE);
			}
		});
	}

	public final void hideContent() {
		recyclerView.setVisibility(View.GONE);
		emptyText.setVisibility(View.GONE);
	}

	public final void setTracks(List<ListItem> list) {
		getUserAction().onItems(list);
	}

	public final void showLoading() {
		((Activity) getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadingView.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * An empty list hides the RecyclerView and shows the empty text; a non-empty list does the
	 * opposite. The RecyclerView change is posted through the Activity, and if posting throws (for
	 * example when the context is not an Activity) it is applied directly. The empty text is
	 * always set on the calling thread.
	 */
	public final void showTracks(final List<Video> list) {
		if (list.isEmpty()) {
			try {
				((Activity) getContext()).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						recyclerView.setVisibility(View.GONE);
					}
				});
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);
				try {
					recyclerView.setVisibility(View.GONE);
				} catch (Exception ex) {
					FirebaseCrashlytics.getInstance().recordException(ex);
				}
			}
			emptyText.setVisibility(View.VISIBLE);
		} else {
			try {
				((Activity) getContext()).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						recyclerView.setVisibility(View.VISIBLE);
					}
				});
			} catch (Exception e) {
				try {
					recyclerView.setVisibility(View.VISIBLE);
				} catch (Exception ex) {
					FirebaseCrashlytics.getInstance().recordException(ex);
				}
				FirebaseCrashlytics.getInstance().recordException(e);
			}
			emptyText.setVisibility(View.GONE);
		}
		VideosAdapter.updateItems(adapter, list, 0, 2, null);
	}

	public final void enableFastScroll() {
		FastScrollHelper.INSTANCE.enable(recyclerView, 50);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Attach after super and detach before super, so the UserAction is only active while the
		// view is in a window.
		getUserAction().attach();
	}

	@Override
	protected void onDetachedFromWindow() {
		getUserAction().detach();
		super.onDetachedFromWindow();
	}

	public final void setPlaylistId(String str) {
		adapter.setPlaylistId(str);
	}

	public VideosView(Context context, AttributeSet attributeSet) {
		// Flag 4 makes the defaulting constructor use style 0 and keep the given attributes.
		this(context, attributeSet, 0, 4, null);
	}

	public VideosView(Context context, AttributeSet attributeSet, int i) {
		super(context, attributeSet, i);
		rootView = View.inflate(context, R.layout.qg, this);
		recyclerView = findView(R.id.ax9);
		emptyText = findView(R.id.ax7);
		loadingView = findView(R.id.ax8);
		adapter = new VideosAdapter(null, 1, recyclerView);
		userActionHolder = new UserActionHolder(this);
		recyclerView.setLayoutManager(new LinearLayoutManagerIMPL(context));
		recyclerView.setAdapter(adapter);
	}

	static final class UserActionHolder {
		final VideosView activity;

		UserActionHolder(VideosView videosView) {
			this.activity = videosView;
		}

		private UserAction userAction;

		public final UserAction get() {
			if (userAction == null) {
				userAction = activity.createUserAction();
			}
			return userAction;
		}
	}

	/**
	 * Each set bit in i2 replaces an argument with its default: bit 2 uses a null attribute set
	 * and bit 4 uses style 0. For example, i2 = 4 keeps the attributes and uses style 0. The
	 * marker is ignored.
	 */
	public VideosView(Context context, AttributeSet attributeSet, int i, int i2, Object marker) {
		this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
	}
}
