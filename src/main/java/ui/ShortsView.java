package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.feed2.FeedView2;
import com.easy.app.ShortsContext;

/**
 * The shorts page of the main screen: a feed list (FeedView2) of the shorts its ShortsContext
 * gives, read again whenever the page is refreshed.
 */
public final class ShortsView extends FrameLayout {
    public final ShortsContext shortsContext;
    public final FeedView2 listView;
    /**
     * The shorts player. This page lists the shorts without one, so it stays null.
     */
    public View playerView;

    public ShortsView(ShortsContext shortsContext, Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.shortsContext = shortsContext;
        listView = new FeedView2(context, null, 0, 6, null);
        addView(listView);
        onRefreshed();
    }

    public void onRefreshed() {
        listView.setItemsFromStreams(shortsContext.getItems());
    }
}
