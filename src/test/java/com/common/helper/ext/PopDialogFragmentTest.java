package com.common.helper.ext;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.web.BaseController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A pop-up dialog fragment shown in an activity and dismissed after the activity has saved its
 * state.
 */
@RunWith(RobolectricTestRunner.class)
public class PopDialogFragmentTest {

    public static class SimplePopDialog extends PopDialogFragment {
        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public BaseController createPresenter() {
            return new BaseController() {
            };
        }
    }

    @Test
    public void dismissAllowingStateLossAfterStateSavedRemovesTheDialog() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        SimplePopDialog dialog = new SimplePopDialog();
        dialog.show(activity.getSupportFragmentManager(), "pop");
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().saveInstanceState(new Bundle());

        dialog.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(activity.getSupportFragmentManager().findFragmentByTag("pop"));
    }
}
