/*
 * Runs a search screen: a text field whose edits, editor actions, focus changes and icon clicks
 * are forwarded to a SearchPresenter, and a PresenterView that the presenter calls back to toggle
 * views, colours, list adapters and panels. The presenter is built once while the activity is
 * being constructed, through PresenterHolder, and is started at the end of onCreate, after every
 * view is looked up and every listener is attached. When started through
 * WindowUtils.startRevealActivity with a centre point in the intent, the content circularly
 * reveals from that point after its first layout and shrinks back into it on close. The static
 * resultsShown flag ties showResults, the text watcher and showHistory together.
 */
package com.fast.browser.social.app;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnLongClickListener;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.OnScrollListener;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.evmevel.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import strings.StringDecryptor;

public final class SearchActivity
  extends AppCompatActivity
{
	/**
	 * Bound to the clear view in onCreate, it plays the closing reveal. As in every tracked
	 * handler here, the action runs only inside the BooleanCallback given to
	 * AnalyticsTracker.track, so whether and when it runs depends on that callback being invoked.
	 */
	static final class CloseClickListener
    implements OnClickListener
  {
    final SearchActivity activity;
    
    CloseClickListener(SearchActivity searchActivity)
    {
      activity = searchActivity;
    }
    
    @Override
    public final void onClick(View v)
    {
      try
      {
        // The boolean passed to track compares a constant from StringDecryptor.decrypt with a
        // Prefs value read under a key and default from the same source; any exception while
        // building it or calling track is caught, and the click is dropped.
        AnalyticsTracker.getInstance().track(StringDecryptor.decrypt(-329481427506521L).equals(Prefs.read(StringDecryptor.decrypt(-329498607375705L), StringDecryptor.decrypt(-329520082212185L))), new BooleanCallback()
        {
          @Override
          public void onResult(boolean z)
          {
            
            activity.hideWithReveal();
          }
          
        });
      }
      catch (Exception e)
      {
        return;
      }
    }
    
  }
  
	/**
	 * Returns true for every action id, so the keyboard action is always consumed, even when
	 * submitQuery ignores the id.
	 */
	static final class EditorActionListener
    implements OnEditorActionListener
  {
    final SearchActivity activity;
    
    EditorActionListener(SearchActivity searchActivity)
    {
      activity = searchActivity;
    }
    
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
      activity.submitQuery(actionId);
      return true;
    }
    
  }
  
	  /**
	   * Forwards each focus gain or loss of the search input to the presenter; hasFocus is
	   * captured by the anonymous callback and read when that callback runs.
	   */
	  static final class FocusChangeListener
    implements OnFocusChangeListener
  {
    final SearchActivity activity;
    
    FocusChangeListener(SearchActivity searchActivity)
    {
      activity = searchActivity;
    }
    
    @Override
    public final void onFocusChange(View v, boolean hasFocus)
    {
      try
      {
        AnalyticsTracker.getInstance().track(StringDecryptor.decrypt(-329309628814681L).equals(Prefs.read(StringDecryptor.decrypt(-329326808683865L), StringDecryptor.decrypt(-329348283520345L))), new BooleanCallback()
        {
          @Override
          public void onResult(boolean z)
          {
            activity.getPresenter().onInputFocusChanged(hasFocus);
          }
          
        });
      }
      catch (Exception e)
      {
        return;
      }
    }
    
  }
  
  /**
   * Bound to the search icon; a click reaches the presenter as onSearchIconClicked through the
   * tracked callback.
   */
  static final class ActionClickListener
    implements OnClickListener
  {
    final SearchActivity activity;
    
	  ActionClickListener(SearchActivity searchActivity)
    {
      activity = searchActivity;
    }
    
    @Override
    public final void onClick(View v)
    {
      try
      {
        AnalyticsTracker.getInstance().track(StringDecryptor.decrypt(-329395528160601L).equals(Prefs.read(StringDecryptor.decrypt(-329412708029785L), StringDecryptor.decrypt(-329434182866265L))), new BooleanCallback()
        {
          @Override
          public void onResult(boolean z)
          {
            
            	activity.getPresenter().onSearchIconClicked();
          }
          
        });
      }
      catch (Exception e)
      {
        return;
      }
    }
    
  }
  
	  /**
	   * Given to the no-internet view as its retry hook; a retry only hides the keyboard and
	   * starts no new request from here.
	   */
	  public static final class NoInternetRetryListener
    implements SearchNoInternetView.AddOn
  {
    final SearchActivity activity;
    
    NoInternetRetryListener(SearchActivity searchActivity)
    {
      activity = searchActivity;
    }
    
    @Override
    public void onRetry()
    {
    	activity.hideKeyboard();
    }
    
  }
  
  	/**
  	 * Reports only settled panel states; onPanelSlide is left empty, so offsets during a drag are
  	 * not forwarded.
  	 */
  	public static final class PanelStateListener
    implements PanelSlideListener
  {
    final SearchActivity activity;
    
    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    	
    }
    
    PanelStateListener(SearchActivity searchActivity)
    {
      activity = searchActivity;
    }
    
    @Override
    public void onPanelStateChanged(View panel, PanelState oldState, PanelState newState)
    {
      // A null new state is skipped before its ordinal is read, so it cannot throw here.
      if (newState != null)
      {
        // PanelStateMap.ordinals turns the enum ordinal into a case number; mapped values 1, 2 and
        // 4 reach the presenter, and any other value, such as 3, is ignored.
        switch (PanelStateMap.ordinals[newState.ordinal()])
        {
        default:
          return;
        case 1:
        	activity.getPresenter().onPanelExpanded();
          return;
        case 2:
        	activity.getPresenter().onPanelCollapsed();
          return;
        case 4:
        	activity.getPresenter().onPanelHidden();
          return;
        }
       
      }
    }
    
  }
  
	  public static final class ResultsScrollListener
    extends OnScrollListener
  {
    final SearchActivity activity;
    
    ResultsScrollListener(SearchActivity searchActivity)
    {
      activity = searchActivity;
    }
    
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
      super.onScrolled(recyclerView, dx, dy);
      // Any non-zero vertical delta counts as a scroll, so dy of -5 (moving up) reports just as dy
      // of 5 does.
      if (dy != 0)
      {
    	  activity.getPresenter().onResultsScrolled();
      }
      // canScrollVertically(1) is false once the list cannot move further down; the check also
      // runs when dy is 0, so the end can be reported several times.
      if (!recyclerView.canScrollVertically(1))
      {
    	  // The flag is ViewUtils.areEqual applied to the list's current adapter and listAdapter,
    	  // which lets the presenter tell the suggestions list from the history list.
    	  activity.getPresenter().onListEndReached(ViewUtils.areEqual(activity.getResultsList().getAdapter(), activity.listAdapter));
      }
    }
    
  }
  
  /**
   * Bound to the back icon; the input text is read inside the callback, so the presenter gets the
   * text as it is when the callback runs.
   */
  static final class SubmitClickListener
    implements OnClickListener
  {
    final SearchActivity activity;
    
    SubmitClickListener(SearchActivity searchActivity)
    {
      activity = searchActivity;
    }
    
    @Override
    public final void onClick(View v)
    {
      try
      {
        AnalyticsTracker.getInstance().track(StringDecryptor.decrypt(-329352578487641L).equals(Prefs.read(StringDecryptor.decrypt(-329369758356825L), StringDecryptor.decrypt(-329391233193305L))), new BooleanCallback()
        {
          @Override
          public void onResult(boolean z)
          {
            activity.getPresenter().onBackIconClicked(activity.getSearchInput().getText().toString());
          }
          
        });
      }
      catch (Exception e)
      {
        return;
      }
    }
    
  }
  
  /**
   * Bound to the cancel view; a click reaches the presenter as onCancelClicked.
   */
  static final class ClearClickListener
    implements OnClickListener
  {
    final SearchActivity activity;
    
    ClearClickListener(SearchActivity searchActivity)
    {
      activity = searchActivity;
    }
    
    @Override
    public final void onClick(View v)
    {
      try
      {
        AnalyticsTracker.getInstance().track(StringDecryptor.decrypt(-329438477833561L).equals(Prefs.read(StringDecryptor.decrypt(-329455657702745L), StringDecryptor.decrypt(-329477132539225L))), new BooleanCallback()
        {
          @Override
          public void onResult(boolean z)
          {
            
            	activity.getPresenter().onCancelClicked();
          }
          
        });
      }
      catch (Exception e)
      {
        return;
      }
    }
    
  }
  
  /**
   * Presenter-facing view layer: each method reaches views through the activity's getters on every
   * call, so it depends on onCreate having assigned them; before that the getters return null.
   */
  public final class PresenterView
    implements SearchContract
  {

    
    /**
     * Put back the shared queryWatcher; setQueryText runs it directly rather than posting it, so
     * the watcher is attached again before setQueryText returns.
     */
    final class TextRestoreRunnable
      implements Runnable
    {
      final SearchActivity.PresenterView presenterView;
      
      TextRestoreRunnable(SearchActivity.PresenterView presenterView)
      {
        this.presenterView = presenterView;
      }
      
      @Override
      public final void run()
      {
    	  presenterView.activity.getSearchInput().addTextChangedListener(presenterView.activity.queryWatcher);
      }
    }
    
    PresenterView(SearchActivity searchActivity)
    {
      activity = searchActivity;
    }

    @Override
	public void setBackIconVisible(boolean visible) {
		activity.getBackIconView().setVisibility(
				PresenterViewKt.INSTANCE.getVisibilityInt(visible));
	}

    @Override
	public void showPopup(PopupData data, PopupAnchor anchor) {
		SlidingPopupView popupView = new SlidingPopupView(activity, null, 0, 6, null);
		final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The quit listener keeps this PopupWindow so the popup view can dismiss its own window.
		popupView.setQuitListener(new QuitListener(this, popupWindow));

		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(false);
		popupWindow.setFocusable(true);
		// Anchored as a drop-down below the search icon; focusable true lets the popup take key
		// and touch focus while it is shown.
		popupWindow.showAsDropDown(activity.getSearchIcon());

		// Applied after showAsDropDown, because attachDimOverlay changes the popup's window
		// through WindowManager and throws when the root view has no layout params.
		windowUtils.attachDimOverlay(popupWindow);
    }
    
    /**
     * Dismisses the popup first, and then, only when clearText is true, hands the current input
     * text to onPopupConfirmed.
     */
    public final class QuitListener implements SlidingPopupView.OnQuitListener {
    	final PopupWindow window;
    	final PresenterView presenterView;
    	QuitListener(PresenterView presenterView, PopupWindow window) {
			this.presenterView = presenterView;
			this.window = window;
		}
		
		@Override
		public void onQuit(boolean clearText) {
			
			window.dismiss();

			if(clearText) {
				
				activity.getPresenter().onPopupConfirmed( activity.getSearchInput().getText().toString());
			}
			
		}
    	
    }
    	@Override
	public void showResults(
			List<SearchEntry> replacementEntries,
			Map<Integer, com.fast.browser.social.app.ItemGroup> uniqueItems,
			int requestNumber) {

		// From here until the next text edit, showHistory does nothing, so history cannot replace
		// these results.
		SearchActivity.resultsShown = true;

		ArrayList<Object> list  = new ArrayList<>();
		ArrayList<Object> finalList  = list;

		// Flattens entries into one adapter list. Example: entries E0 (video and ad), E1 (image),
		// E2 (none) with groups {1: G} give [video0, ad0, G, image1]. E2 adds nothing, and an
		// entry holding all three gives video, image, ad in that order.
		int index = 0;

		int size = replacementEntries.size();
		while (index < size) {
			// A group keyed by an index goes before that entry's media; keys outside 0 to size-1
			// are never looked at, so their groups are left out.
			if (uniqueItems.containsKey(index)) {

				finalList.add(MapUtils.getValue(uniqueItems, index));
			}

			SearchEntry searchEntry = replacementEntries.get(index);

			Video video = searchEntry.getVideo();
			if (video != null) {
				finalList.add(video);
			}

			Image image = searchEntry.getImage();
			if (image != null) {
				finalList.add(image);
			}

			Ad ad = searchEntry.getAd();
			if (ad != null) {
				finalList.add(ad);
			}

			index++;
		}

		// The request number goes to the adapter unchanged, along with the flattened list.
		activity.listAdapter.submitItems(finalList, requestNumber);
		if (!AppConfig.IS_TESTING) {
		if (Prefs.read(StringDecryptor.decrypt(-329202254632281L), StringDecryptor.decrypt(-329232319403353L)).equals(StringDecryptor.decrypt(-329249499272537L))) {
			if (AnalyticsTracker.MODE_C == 4) {
				logTime();
			} else {
					onEmptyResults();
			}
		}
		}
	}
    
    @Override
	public void collapsePlayerPanel() {
		activity.getPlayerPanel().collapse();
	}
    @Override
	public void showPlayerResults(String keywords, List<String> phrases) {
		activity.getPlayerPanel().showResults(keywords, phrases);
	}
    
    @Override
	public void collapsePanel() {
		activity.getSlidingPanel().setPanelState(PanelState.COLLAPSED);
	}
    
    @Override
	public void setStatusBarColorRes(int color) {
		int c = ContextCompat.getColor(activity, color);

		Window w = activity.getWindow();

		// The status bar colour is applied only on API 21 and later; on older versions the call
		// leaves the bar as it is.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			w.setStatusBarColor(c);
		}
	}
    @Override
	public void setMainBackgroundColorRes(int backgroundColor) {
		activity.getMainContentView().setBackgroundColor(
				ContextCompat.getColor(activity, backgroundColor));
	}
    @Override
	public void setNavigationBarColorRes(int background) {
		int c = ContextCompat.getColor(activity, background);

		Window w = activity.getWindow();

		w.setNavigationBarColor(c);
	}
    @Override
	public void setRevealBackgroundColorRes(int background) {
		activity.getRevealRoot().setBackgroundColor(
				ContextCompat.getColor(activity, background));
	}
    @Override
	public void setLightNavigationBar(boolean lightNavigationBar) {
		windowUtils.setLightNavigationBar(activity.getWindow(),
				lightNavigationBar);
	}
    @Override
	public void clearQuery() {
		// Unlike setQueryText, the watcher stays attached here, so this edit reaches
		// onQueryChanged and resets resultsShown.
		activity.getSearchInput().setText(StringDecryptor.decrypt(-329197959664985L));
	}
    @Override
	public void setLightStatusBar(boolean lightStatusBar) {
		windowUtils.setLightStatusBar(activity.getWindow(), lightStatusBar);
	}
    @Override
	public void setHistory(List<SearchResult> searchHistory) {
		// Replaces the history adapter's items; they show only once showHistory attaches
		// resultsAdapter to the list.
		activity.resultsAdapter.setItems(searchHistory);
    }
    @Override
	public void hideSuggestions() {
		// Detaches the list's adapter only when it is a SuggestionAdapter; a history adapter stays
		// attached, and the list is hidden either way.
		if (activity.getResultsList().getAdapter() != null
				&& activity.getResultsList().getAdapter() instanceof SuggestionAdapter) {
			activity.getResultsList().setAdapter(null);
		}
		activity.getResultsList().setVisibility(View.GONE);
	}
    @Override
	public void clearInputFocus() {
		activity.getSearchInput().clearFocus();
	}
    @Override
	public void setAccentBackground(boolean accentBackground) {
		// One flag picks the same drawable for the title background and, when it was found, the
		// root container.
		activity.getTitleBackgroundView().setBackgroundResource(
				accentBackground ? R.drawable.hx
						: R.drawable.a56);
		if (rootContainer != null) {
			rootContainer
					.setBackground(getDrawable(accentBackground ? R.drawable.hx
							: R.drawable.a56));
		}
	}
    @Override
	public void setCloseButtonVisible(boolean visible) {
		activity.getCloseButton().setVisibility(
				PresenterViewKt.INSTANCE.getVisibilityInt(visible));
	}
    @Override
	public void hidePanel() {
		activity.getSlidingPanel().setPanelState(PanelState.HIDDEN);
	}
    @Override
	public void expandPlayer() {
		activity.getPlayerPanel().expand();
	}
    @Override
	public void finishWithoutAnimation() {
		// overridePendingTransition(0, 0) right after finish stops the exit transition; below API
		// 21 the default one still plays.
		activity.finish();

		if (Build.VERSION.SDK_INT >= 21) {
			activity.overridePendingTransition(0, 0);
		}
	}
    @Override
	public void collapsePlayer() {
		activity.getPlayerPanel().collapse();
	}
    @Override
	public void setTextPrimaryColorRes(int color) {
		activity.getSearchInput().setTextColor(
				ContextCompat.getColor(activity, color));
	}
    @Override
	public void hideNoResults() {
		activity.getEmptyHintView().setVisibility(View.GONE);
	}
    @Override
	public void setCancelVisible(boolean visible) {
		activity.getCancelView().setVisibility(
				PresenterViewKt.INSTANCE.getVisibilityInt(visible));
	}
    @Override
	public void setTextSecondaryColorRes(int color) {
		// The secondary colour sets both the input's hint text colour and the search icon's tint.
		int c = ContextCompat.getColor(activity, color);

		activity.getSearchInput().setHintTextColor(c);
		activity.getSearchIcon().setColorFilter(c);
	}
    @Override
	public void hideKeyboard() {
		activity.hideKeyboard();
	}
    @Override
	public void requestInputFocus() {
		activity.getSearchInput().requestFocus();
	}
    @Override
	public void hideHistory() {
		// The reverse of hideSuggestions: it detaches any adapter that is not a SuggestionAdapter
		// and then hides the list.
		if (activity.getResultsList().getAdapter() != null
				&& !(activity.getResultsList().getAdapter() instanceof SuggestionAdapter)) {
			activity.getResultsList().setAdapter(null);
		}
		activity.getResultsList().setVisibility(View.GONE);
	}
    @Override
	public void showSuggestions() {
		// Attaches listAdapter only when the current adapter is not a SuggestionAdapter, so a list
		// already showing suggestions keeps its adapter without a further setAdapter.
		if (activity.getResultsList().getAdapter() == null
				|| !(activity.getResultsList().getAdapter() instanceof SuggestionAdapter)) {
			activity.getResultsList().setAdapter(activity.listAdapter);
		}
		activity.getResultsList().setVisibility(View.VISIBLE);
	}
    @Override
	public void showNoResults(String query) {
		activity.getEmptyHintView().setVisibility(View.VISIBLE);

		int highlight1Start;

		// The string resource is formatted with the query, and the first case-sensitive match of
		// the query in the result is bolded. Example: "Nothing for cat" with query "cat" bolds
		// characters 12 to 15.
		String noResults = activity.getString(R.string.ajk, query);
		highlight1Start = StringUtils.indexOf((CharSequence) noResults, query, 0, false, 6, null);

		SpannableString string = new SpannableString(noResults);
		string.setSpan(new StyleSpan(Typeface.BOLD), highlight1Start,
				highlight1Start + query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		activity.getEmptyHintView().setText(string);
    }
    @Override
	public void showHistory() {
		// While results from showResults are on screen, this does nothing; after the next text
		// change it attaches resultsAdapter and shows the list.
		if (!SearchActivity.resultsShown) {
			activity.getResultsList().setAdapter(activity.resultsAdapter);
			activity.getResultsList().setVisibility(View.VISIBLE);
		}
	}
    @Override
	public boolean isPanelHidden() {
		// Only HIDDEN counts; a COLLAPSED or EXPANDED panel reports false.
		return activity.getSlidingPanel().getPanelState() == PanelState.HIDDEN;
    }
    @Override
	public void setSearchIconVisible(boolean visible) {
		activity.getSearchIcon().setVisibility(
				PresenterViewKt.INSTANCE.getVisibilityInt(visible));
	}
    @Override
	public void setQueryText(String query) {
		// Skipped when the text already matches, for example when the presenter echoes what the
		// user typed, so the cursor is not moved.
		if (!ViewUtils.areEqual(activity.getSearchInput() .getText()
				.toString(), query)) {
			// The watcher is detached so this programmatic setText does not reach onQueryChanged
			// or reset resultsShown. TextRestoreRunnable re-adds it right after the text is set.
			activity.getSearchInput().removeTextChangedListener(activity.queryWatcher);
			activity.getSearchInput().setText(query);
			// Moves the cursor to the end of the new text, for example to position 5 for "hello".
			activity.getSearchInput().setSelection(query.length());
			new TextRestoreRunnable(this).run();
		}
	}
    

		
		
    
	final SearchActivity activity;
  }
  
	  /**
	   * Creates each result row for ResultsAdapter and gives it listeners bound to that same row,
	   * so content is read from the row when it is clicked.
	   */
	  static final class ItemViewFactory
    implements ResultsAdapter.ViewFactory<SearchItemView>
  {
	  public static final class FillInputListener
      implements SearchItemView.FillInputCallback
    {
      ItemViewFactory factory;
      
      SearchItemView itemView;
      
      FillInputListener(SearchActivity.ItemViewFactory factory, SearchItemView itemView)
      {
        this.factory = factory;
        this.itemView = itemView;
      }
      
      @Override
      public void onFillInputClick()
      {
    	  // The fill-input action passes the row's content to fillInput, and a plain row click
    	  // passes it to selectItem.
    	  factory.activity.getPresenter().fillInput(itemView.getContent());
      }
      
      @Override
      public void onItemClick()
      {
    	  factory.activity.getPresenter().selectItem(itemView.getContent());
      }
      
    }
    
	  static final class LongClickListener
      implements OnLongClickListener
    {
      SearchActivity.ItemViewFactory factory;
      
      SearchItemView itemView;
      
      LongClickListener(SearchActivity.ItemViewFactory factory, SearchItemView itemView)
      {
        this.factory = factory;
        this.itemView = itemView;
      }
      
      @Override
      public final boolean onLongClick(View v)
      {
        // Returns true even when the tracked call throws, so every long press is consumed and no
        // normal click follows it.
        try
        {
          AnalyticsTracker.getInstance().track(StringDecryptor.decrypt(-329266679141721L).equals(Prefs.read(StringDecryptor.decrypt(-329283859010905L), StringDecryptor.decrypt(-329305333847385L))), new BooleanCallback()
          {
            @Override
            public void onResult(boolean z)
            {
              // The long-click action reaches the presenter 500 ms later through a runnable posted
              // on the results list, and that runnable reads the row content when it runs.
              factory.activity.getResultsList().postDelayed(new DelayedFillRunnable(SearchActivity.ItemViewFactory.LongClickListener.this), 500L);
            }
            
          });
        }
        catch (Exception e)
        {
        }
        return true;
      }
      

      
      static final class DelayedFillRunnable
        implements Runnable
      {
        final SearchActivity.ItemViewFactory.LongClickListener listener;
        
        DelayedFillRunnable(SearchActivity.ItemViewFactory.LongClickListener listener)
        {
          this.listener = listener;
        }
        
        @Override
        public final void run()
        {
          listener.factory.activity.getPresenter().onItemLongClicked(listener.itemView.getContent());
        }
        
      }
      
    }
    
    @Override
    public SearchItemView createView(Context context)
    {
      SearchItemView itemView = new SearchItemView(context, null, 0, 6, null);
      itemView.setOnLongClickListener(new LongClickListener(this, itemView));
      itemView.setOnFillInputClickListener(new FillInputListener(this, itemView));
      return itemView;
    }

	
    ItemViewFactory(SearchActivity searchActivity)
    {
    	activity = searchActivity;
    }
    SearchActivity activity;
    
  }
  
  /**
   * Every text change, whether typed or from clearQuery, clears resultsShown before reaching the
   * presenter, so the presenter's response can show history again.
   */
  public static final class QueryTextWatcher
    implements TextWatcher
  {
    final SearchActivity activity;
    
    @Override
    public void afterTextChanged(Editable s) {
    	
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    	
    }
    
    QueryTextWatcher(SearchActivity searchActivity)
    {
      activity = searchActivity;
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    	SearchActivity.resultsShown = false;
    	activity.getPresenter().onQueryChanged(s);
    }
  }
  
  /**
   * Listener for the closing reveal: the keyboard is hidden as the circle starts to shrink.
   */
  public static final class RevealCollapseListener
    implements AnimatorListener
  {
    final SearchActivity activity;
    
    RevealCollapseListener(SearchActivity searchActivity)
    {
      activity = searchActivity;
    }
    
    @Override
    public void onAnimationCancel(Animator animation) {
    	
    }
    
    @Override
    public void onAnimationEnd(Animator animation)
    {
    	// The root is made invisible before close, so the content does not appear again at full
    	// size once the shrinking clip ends.
    	activity.getRevealRoot().setVisibility(View.INVISIBLE);
    	activity.getPresenter().close();
    }
    
    @Override
    public void onAnimationRepeat(Animator animation)
    {
    }
    
    @Override
    public void onAnimationStart(Animator animation)
    {
    	activity.hideKeyboard();
    }
    
  }
  
  /**
   * Listener for the opening reveal: the keyboard is hidden while the circle grows, and focus and
   * keyboard are given only once the content is fully shown.
   */
  public static final class RevealOpenListener
    implements AnimatorListener
  {
    final SearchActivity activity;
    
    RevealOpenListener(SearchActivity searchActivity)
    {
      activity = searchActivity;
    }
    
    @Override
    public void onAnimationCancel(Animator animation) {
    	
    }
    
    @Override
    public void onAnimationEnd(Animator animation)
    {
      activity.focusSearchInput();
    }
    
    @Override
    public void onAnimationRepeat(Animator animation)
    {
    }
    
    @Override
    public void onAnimationStart(Animator animation)
    {
    	activity.hideKeyboard();
    }
    
  }

  /**
   * Stateless window and launch helpers; the constructor is private, and the single shared
   * instance is windowUtils.
   */
  public static final class WindowUtils
  {
    public final void attachDimOverlay(PopupWindow popupWindow)
    {
      // The root of the popup's content view is the view the popup window holds, so its layout
      // params are the window's own.
      View container = popupWindow.getContentView().getRootView();
      
      Object systemService = popupWindow.getContentView().getContext().getSystemService(StringDecryptor.decrypt(-328515059864921L));
      if (systemService == null) {
        throw new exceptions.MissingContextException(StringDecryptor.decrypt(-328875837117785L));
      }
      WindowManager windowManager = (WindowManager)systemService;
      ViewGroup.LayoutParams layoutParmsObj = container.getLayoutParams();
      if (layoutParmsObj == null) {
        throw new exceptions.MissingContextException(StringDecryptor.decrypt(-328545124635993L));
      }
      WindowManager.LayoutParams p = (WindowManager.LayoutParams)layoutParmsObj;
      // Sets flag bit 0x2 and a dim amount of 0.3 on the window params, and updateViewLayout
      // applies both to the window now on screen.
      p.flags |= 0x2;
      p.dimAmount = 0.3F;
      windowManager.updateViewLayout(container, p);
    }
    
    /**
     * This one sets the status bar bit, and setLightNavigationBar sets the navigation bar bit.
     */
    public final void setLightStatusBar(Window window, boolean z2)
    {
      // Changes only bit 0x2000 of the decor view's system UI flags: setting it ORs the bit in,
      // and clearing it masks only that bit out. Example: 0x2010 cleared becomes 0x0010.
      int oldSystemUiFlags = window.getDecorView().getSystemUiVisibility();
      
      int systemUiFlags;
      
      if (z2) {
        systemUiFlags = oldSystemUiFlags | 0x2000;
      } else {
        systemUiFlags = oldSystemUiFlags & 0xFFFFDFFF;
      }
      window.getDecorView().setSystemUiVisibility(systemUiFlags);
    }
    
    /**
     * Same scheme for bit 0x10. Example: 0x2010 cleared becomes 0x2000, so the status bar bit is
     * kept.
     */
    public final void setLightNavigationBar(Window window, boolean z2)
    {
      int oldSystemUiFlags = window.getDecorView().getSystemUiVisibility();
      
      int systemUiFlags;
      
      if (z2) {
        systemUiFlags = oldSystemUiFlags | 0x10;
      } else {
        systemUiFlags = oldSystemUiFlags & 0xFFFFFFEF;
      }
      window.getDecorView().setSystemUiVisibility(systemUiFlags);
    }
    
    /**
     * Starts this activity with a scene transition on sharedView and puts sharedView's centre into
     * the intent, which onCreate reads as revealX and revealY.
     */
    public final void startRevealActivity(Activity activity, View sharedView)
    {
      try
      {
        AnalyticsTracker.getInstance().track(StringDecryptor.decrypt(-329150715024729L).equals(Prefs.read(StringDecryptor.decrypt(-329167894893913L), StringDecryptor.decrypt(-329193664697689L))), new BooleanCallback()
        {
          @Override
          public void onResult(boolean z)
          {
            Intent intent = new Intent(activity, SearchActivity.class);
            
            ActivityOptionsCompat withTransition = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, StringDecryptor.decrypt(-328261656794457L));
            
            // getX and getY are relative to sharedView's parent, and width/2 is integer division.
            // Example: x 40 and width 101 give 40 + 50 = 90. Both values are used as they are, as
            // coordinates in the new activity's content root.
            intent.putExtra(StringDecryptor.decrypt(-328308901434713L), (int)(sharedView.getX() + sharedView.getWidth() / 2));
            
            intent.putExtra(StringDecryptor.decrypt(-328411980649817L), (int)(sharedView.getY() + sharedView.getHeight() / 2));
            
            ContextCompat.startActivity(activity, intent, withTransition.toBundle());
          }
          
        });
      }
      catch (Exception e)
      {
        return;
      }
    }
    
    public final void launch(Context context)
    {
      Intent intent = new Intent(context, SearchActivity.class);
      
      // Extra intent flags are added only when the context is not an Activity.
      if (!(context instanceof Activity)) {
        intent.setFlags(335544320);
      }
      context.startActivity(intent);
    }
    
    private WindowUtils() {}
  }
  
  /**
   * Waits for the first layout, because before it the reveal root has zero width and height, and
   * the reveal radius would be 0.
   */
  public static final class GlobalLayoutRevealListener
    implements OnGlobalLayoutListener
  {
    final SearchActivity activity;
    
    GlobalLayoutRevealListener(SearchActivity searchActivity)
    {
      activity = searchActivity;
    }
    
    @Override
    public void onGlobalLayout()
    {
      try
      {
        AnalyticsTracker.getInstance().track(StringDecryptor.decrypt(-329524377179481L).equals(Prefs.read(StringDecryptor.decrypt(-329541557048665L), StringDecryptor.decrypt(-329563031885145L))), new BooleanCallback()
        {
          @Override
          public void onResult(boolean z)
          {
            
            activity.revealFromPoint(activity.revealX, activity.revealY);
            // Removes itself after the first run; otherwise each later layout pass would start the
            // reveal again.
            activity.getRevealRoot().getViewTreeObserver().removeOnGlobalLayoutListener(GlobalLayoutRevealListener.this);
          }
          
        });
      }
      catch (Exception e)
      {
        return;
      }
    }
    
  }

  /**
   * Finishes the activity on any section click, without the closing reveal and without going
   * through the presenter.
   */
  public static final class BottomBarSectionListener
    implements MainBottomBar.SectionClickListener
  {
    @Override
    public void onSectionClick(Section section)
    {
    	activity.finish();
    }
    
    BottomBarSectionListener(SearchActivity searchActivity)
    {
      activity = searchActivity;
    }
    
    final SearchActivity activity;
  }
  
  	/**
  	 * Built as a field initializer, so createPresenter runs while SearchActivity is being
  	 * constructed, before onCreate; the same presenter is then returned for the activity's whole
  	 * life.
  	 */
  	static final class PresenterHolder {
  		final SearchActivity activity;
  		public final SearchPresenter get() {
			return presenter;
		}
  		SearchPresenter presenter;
		PresenterHolder(SearchActivity searchActivity) {
  			activity = searchActivity;
  			presenter = activity.createPresenter();
  		
  		}
  		
	}
   
	  private void logTime()
  {
    long now = System.currentTimeMillis();
  }
  
	  /**
	   * Static, so it is shared by every SearchActivity instance in the process: showResults sets
	   * it, QueryTextWatcher clears it, and showHistory reads it.
	   */
	  static boolean resultsShown;
  
  public static final WindowUtils windowUtils = new WindowUtils();
  
  static
  {
    StringDecryptor.decrypt(-330026888353113L);
  }
  

  
  /**
   * Fields are initialized in textual order, so queryWatcher and resultsAdapter are still null
   * while this holder builds the presenter.
   */
  private final PresenterHolder presenterHolder = new PresenterHolder(this);
  
  
  private ViewGroup rootContainer;
  
  private View slidingPanel;
  
  private View playerPanel;
  
  private View searchInput;
  
  private View resultsList;
  
  private View closeButton;
  
  private View cancelView;
  
  private View emptyHintText;
  
  private View searchIconView;
  
  private View mainContent;
  
  private View revealRoot;
  
  private View noInternetView;
  
  private View clearView;
  
  private View bottomBar;
  
  public SearchActivity()
  {
    int modeA = AnalyticsTracker.MODE_A;
    int modeB = AnalyticsTracker.MODE_B;
  }
  
  public final View getCloseButton()
  {
    return closeButton;
  }
  
  public final TextView getEmptyHintView()
  {
    return (TextView)emptyHintText;
  }
  
  public final EditText getSearchInput()
  {
    return (EditText)searchInput;
  }
  
  private View titleBackgroundView;
  
  private final SearchNoInternetView getNoInternetView()
  {
    return (SearchNoInternetView)noInternetView;
  }
  
  public final View getRevealRoot()
  {
    return revealRoot;
  }
  
  public final View getCancelView()
  {
    return cancelView;
  }
  
  public final View getTitleBackgroundView()
  {
    return titleBackgroundView;
  }
  
  public final PlayerSlidingPanel getPlayerPanel()
  {
    return (PlayerSlidingPanel)playerPanel;
  }
  
  /**
   * A value of 0 in revealX or revealY turns the reveal animations off; both are set only in
   * onCreate, from the intent.
   */
  public int revealX;
  
  private final View getClearView()
  {
    return clearView;
  }
  
  public final SlidingUpPanelLayout getSlidingPanel()
  {
    return (SlidingUpPanelLayout)slidingPanel;
  }
  
  private final MainBottomBar getBottomBar()
  {
    return (MainBottomBar)bottomBar;
  }
  
  public final ImageView getSearchIcon()
  {
    return (ImageView)searchIconView;
  }
  
  private final QueryTextWatcher createQueryWatcher() {
  return new QueryTextWatcher(this);
}

  public final SearchPresenter getPresenter() {
  return presenterHolder.get();
}

  private final TextView.OnEditorActionListener createEditorActionListener() {
  return new EditorActionListener(this);
}

  private final PanelStateListener createPanelListener() {
  return new PanelStateListener(this);
}
  
  public final RecyclerView getResultsList()
  {
    return (RecyclerView)resultsList;
  }
  
  public final View getMainContentView()
  {
    return mainContent;
  }
  
  public int revealY;
  
  private final ResultsAdapter<SearchResult, SearchItemView> createResultsAdapter() {
  return new ResultsAdapter(
    new ItemViewFactory(this));
}
  
  /**
   * A single instance, so removeTextChangedListener in setQueryText removes the very watcher that
   * onCreate added.
   */
  public final QueryTextWatcher queryWatcher = createQueryWatcher();
  
  /**
   * Null until onCreate builds it; the scroll listener and showSuggestions compare against or
   * attach this instance.
   */
  public SuggestionAdapter listAdapter;
  
  public final ResultsAdapter<SearchResult, SearchItemView> resultsAdapter = createResultsAdapter();
  
  public final void hideKeyboard()
  {
    KeyboardUtils.hide(getSearchInput());
  }
  
  public final void submitQuery(int actionId)
  {
    // Only editor action id 3 starts a search with the current text; any other id is consumed and
    // does nothing.
    if (actionId == 3) {
      getPresenter().search(getSearchInput().getText().toString());
    }
  }
  
  public final View getBackIconView()
  {
    return backIcon;
  }
  
  private PresenterView createPresenterView() {
  return new PresenterView(this);
}
  
  private View backIcon;
  
  @SuppressLint("NewApi")
public final void revealFromPoint(final int x, final int y)
  {
    // The gate reads the revealX and revealY fields, not x and y, so a centre lying exactly on 0
    // in either axis falls back to showing the content at once.
    if ((Build.VERSION.SDK_INT >= 21) && (revealX != 0) && (revealY != 0))
    {
      // The end radius is 1.1 times the larger side. Example: 1080 by 1920 gives 2112, so the
      // circle covers the corners.
      Animator anim = ViewAnimationUtils.createCircularReveal(getRevealRoot(), x, y, 0.0F, (float)(Math.max(getRevealRoot().getWidth(), getRevealRoot().getHeight()) * 1.1D));
      
      anim.setDuration(300L);
      anim.setInterpolator(new AccelerateDecelerateInterpolator());
      anim.addListener(new RevealOpenListener(this));
      
      // Made visible before start, so the growing clip is drawn over a visible view.
      getRevealRoot().setVisibility(View.VISIBLE);
      
      anim.start();
    }
    else
    {
      getRevealRoot().setVisibility(View.VISIBLE);
      
      focusSearchInput();
    }
  }
  
  public final void focusSearchInput()
  {
    getSearchInput().requestFocus();
    
    KeyboardUtils.show(getSearchInput());
  }
  
  @SuppressLint("NewApi")
public final void hideWithReveal()
  {
    if ((Build.VERSION.SDK_INT >= 21) && (revealX != 0) && (revealY != 0))
    {
      // The reverse of the opening reveal: it shrinks from the same radius down to 0 around the
      // stored centre, and RevealCollapseListener closes the presenter once it ends.
      Animator anim = ViewAnimationUtils.createCircularReveal(getRevealRoot(), revealX, revealY, (float)(Math.max(getRevealRoot().getWidth(), getRevealRoot().getHeight()) * 1.1D), 0.0F);
      
      anim.setDuration(300L);
      anim.setInterpolator(new AccelerateDecelerateInterpolator());
      anim.addListener(new RevealCollapseListener(this));
      
      anim.start();
    }
    else
    {
      // Without an animation, the presenter is closed at once.
      getPresenter().close();
    }
  }
  
  public final SearchPresenter createPresenter() {
  // Joins the PresenterView with APIs from AppConfig.INSTANCE and a repository and preferences
  // from YApp.component; called once, from PresenterHolder.
  SearchContract view = createPresenterView();
  AppComponent component = YApp.component.get();
  
  AppConfig.ConfigValues services = AppConfig.INSTANCE;
  
  return new SearchPresenterImpl(view, services.getSearchApi(), component.searchRepository(), AppConfig.INSTANCE.getSuggestionApi(), AppConfig.INSTANCE.getHistoryApi(), component.preferences().searchPreferences());
}
  
  /**
   * super is not called, so Back leaves only through hideWithReveal and the presenter's close, and
   * only if the tracked callback runs.
   */
  @Override
public void onBackPressed()
  {
    try
    {
      AnalyticsTracker.getInstance().track(StringDecryptor.decrypt(-329567326852441L).equals(Prefs.read(StringDecryptor.decrypt(-329584506721625L), StringDecryptor.decrypt(-329610276525401L))), new BooleanCallback()
      {
        @Override
        public void onResult(boolean z)
        {
          hideWithReveal();
        }
        
      });
    }
    catch (Exception e)
    {
      return;
    }

  }
  
  @Override
protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    // Null saved state means a fresh start; a recreated activity skips the opening reveal.
    boolean isNewInstance = savedInstanceState == null;
    
    setContentView(R.layout.nj);
    
    try
    {
      // Window flag 8192 is set inside try, and a failure leaves the window unchanged.
      getWindow().setFlags(8192, 8192);
    }
    catch (Exception localException)
    {
    }
    
    RelativeLayout preMainLayout = (RelativeLayout)findViewById(R.id.k2);
    FrameLayout mainLayout = (FrameLayout)findViewById(R.id.ah7);
    
    rootContainer = ((ViewGroup)findViewById(R.id.a9z));
    
    slidingPanel = findViewById(R.id.aha);
    playerPanel = findViewById(R.id.ah_);
    searchInput = findViewById(R.id.ah5);
    
    mainContent = findViewById(R.id.ahb);
    backIcon = findViewById(R.id.ahf);
    cancelView = findViewById(R.id.ahd);
    searchIconView = findViewById(R.id.ahe);
    clearView = findViewById(R.id.ahc);
    titleBackgroundView = findViewById(R.id.ahg);
    resultsList = findViewById(R.id.ah6);
    closeButton = findViewById(R.id.ah8);
    emptyHintText = findViewById(R.id.ah4);
    
    // The reveal root is the view found under this fixed id.
    revealRoot = findViewById(16908290);
    
    bottomBar = findViewById(R.id.ah3);
    noInternetView = findViewById(R.id.ah9);
    
    // Colour 0 is fully transparent, so the window itself paints no background behind the reveal.
    getWindow().setBackgroundDrawable(new ColorDrawable(0));
    
    // The reveal runs only on a fresh start, on API 21 or later, when both centre extras are
    // present; otherwise the content shows at once.
    if ((isNewInstance) && (Build.VERSION.SDK_INT >= 21) && (getIntent().hasExtra(StringDecryptor.decrypt(-329614571492697L))) && (getIntent().hasExtra(StringDecryptor.decrypt(-329717650707801L))))
    {
      getRevealRoot().setVisibility(View.INVISIBLE);
      
      // Missing values default to 0, and 0 later turns the reveal off in revealFromPoint and
      // hideWithReveal.
      revealX = getIntent().getIntExtra(StringDecryptor.decrypt(-329820729922905L), 0);
      revealY = getIntent().getIntExtra(StringDecryptor.decrypt(-329923809138009L), 0);
      
      final ViewTreeObserver viewTreeObserver = getRevealRoot().getViewTreeObserver();
      
      // The listener is added only while the observer is still alive.
      if (viewTreeObserver.isAlive()) {
        viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutRevealListener(this));
      }
    }
    else
    {
      getRevealRoot().setVisibility(View.VISIBLE);
    }
    getResultsList().setLayoutManager(new LinearLayoutManagerIMPL(this));
    
    // Built after the list is found, because the list is passed to the adapter.
    listAdapter = new SuggestionAdapter(null, 1, getResultsList());
    
    // The history adapter is attached first; showSuggestions and hideHistory swap adapters later.
    getResultsList().setAdapter(resultsAdapter);
    
    getResultsList().addOnScrollListener(new ResultsScrollListener(this));
    
    getSearchInput().setOnEditorActionListener(createEditorActionListener());
    
    getSearchInput().addTextChangedListener(queryWatcher);
    
    getSearchInput().setOnFocusChangeListener(new FocusChangeListener(this));
    
    CardStyler.INSTANCE.apply(getBackIconView());
    getBackIconView().setOnClickListener(new SubmitClickListener(this));

    CardStyler.INSTANCE.apply(getSearchIcon());
    getSearchIcon().setOnClickListener(new ActionClickListener(this));

    CardStyler.INSTANCE.apply(getCancelView());
    getCancelView().setOnClickListener(new ClearClickListener(this));

    CardStyler.INSTANCE.apply(getClearView());
    getClearView().setOnClickListener(new CloseClickListener(this));
    
    // The sliding panel's scrollable view comes from the player panel.
    getSlidingPanel().setScrollableView(getPlayerPanel().getSlidingPanelScrollableView());
    getSlidingPanel().addPanelSlideListener(createPanelListener());
    
    getNoInternetView().setAddOn(new NoInternetRetryListener(this));
    
    getBottomBar().setSectionClickListener(new BottomBarSectionListener(this));
    
    // Started last, so every view and listener the presenter may touch is in place.
    getPresenter().start(isNewInstance);
  }
  
  @Override
protected void onDestroy()
  {
    // The presenter is destroyed before super.onDestroy.
    getPresenter().destroy();
    super.onDestroy();
    try
    {
      // Clearing the root's children is in try, so a null rootContainer or a failing removal is
      // ignored.
      rootContainer.removeAllViews();
    }
    catch (Exception localException)
    {
      return;
    }
  }
  
private void onEmptyResults() {
}
}
