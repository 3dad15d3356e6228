package com.fast.browser.social.app;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evmevel.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The boarding screen shows its steps in a pager and its window takes the colours of the step
 * shown, also after paging on.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardingActivityTest {

    @Test
    public void windowFollowsTheStepShown() {
        BoardingActivity activity = Robolectric.buildActivity(BoardingActivity.class).setup().get();
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.boarding_view)).getChildAt(0);
        int first = ContextCompat.getColor(activity, R.color.boarding_watch);

        assertEquals("Watch videos", ((TextView) pager.getChildAt(0)).getText().toString());
        assertEquals(first, activity.getWindow().getStatusBarColor());
        assertEquals(first, ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());

        pager.setCurrentItem(1);

        int second = ContextCompat.getColor(activity, R.color.boarding_background);
        assertEquals(second, activity.getWindow().getStatusBarColor());
        assertEquals(second, activity.getWindow().getNavigationBarColor());
    }

    @Test
    public void aClosedScreenNoLongerFollowsTheSteps() {
        ActivityController<BoardingActivity> closed = Robolectric.buildActivity(BoardingActivity.class).setup();
        int shown = closed.get().getWindow().getStatusBarColor();
        closed.pause().stop().destroy();

        BoardingActivity activity = Robolectric.buildActivity(BoardingActivity.class).setup().get();
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.boarding_view)).getChildAt(0);
        int step = pager.getCurrentItem();
        pager.setCurrentItem((step + 1) % 3);
        int after = closed.get().getWindow().getStatusBarColor();
        pager.setCurrentItem(step);

        assertEquals(shown, after);
    }
}
