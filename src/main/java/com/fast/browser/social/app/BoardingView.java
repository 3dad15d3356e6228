package com.fast.browser.social.app;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.easy.app.AppContainer2;

import java.util.List;

/**
 * The boarding pager: one page per boarding step, its title on the step's colour. Paging moves the
 * boarding's current step; a swipe past the last page runs the close action.
 */
public final class BoardingView extends FrameLayout {

    /**
     * A close action that does something when the user leaves the boarding.
     */
    public interface CloseListener extends BoardingActions.CloseCallback {
        @Override
        void onClose();
    }

    private final BoardingPages pages = AppContainer2.services.getBoardingPages();
    private final BoardingViewPager pager;
    private BoardingActions.CloseCallback closeOnBoardingAction;

    public BoardingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new BoardingViewPager(context, null);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PageAdapter(pages.getPages()));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pages.setCurrent(position);
            }
        });
        pager.setSwipeOutAtEndListener(() -> {
            if (closeOnBoardingAction != null) {
                closeOnBoardingAction.onClose();
            }
        });
    }

    /**
     * The view keeps one close action; setting another replaces it.
     */
    public void setCloseOnBoardingAction(BoardingActions.CloseCallback action) {
        this.closeOnBoardingAction = action;
    }

    /**
     * Shows the step the boarding is at.
     */
    public void resume() {
        pager.setCurrentItem(pages.getCurrentIndex(), false);
    }

    static final class PageAdapter extends PagerAdapter {
        private final List<BoardingPages.Page> pages;

        PageAdapter(List<BoardingPages.Page> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BoardingPages.Page page = pages.get(position);
            TextView title = new TextView(container.getContext());
            title.setGravity(Gravity.CENTER);
            title.setTextSize(24);
            title.setTextColor(Color.WHITE);
            title.setText(page.titleRes);
            title.setBackgroundColor(ContextCompat.getColor(container.getContext(), page.colorRes));
            container.addView(title);
            return title;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
