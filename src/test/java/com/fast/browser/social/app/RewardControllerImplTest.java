package com.fast.browser.social.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A reward comes only from the ad's reward callback: with no ad loaded the action grants nothing
 * and the screen stays; dismiss closes it, and a reward already granted closes it on load.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardControllerImplTest {

    @Test
    public void grantsNothingWithoutTheAdsReward() {
        RewardStore store = new RewardStore(RuntimeEnvironment.getApplication().getSharedPreferences("rewards", Context.MODE_PRIVATE));
        int[] closed = {0};
        RewardControllerImpl controller = new RewardControllerImpl(() -> closed[0]++, null, store);

        controller.load("r1");
        shadowOf(Looper.getMainLooper()).idle();
        controller.onAction();

        assertFalse(store.isGranted("r1"));
        assertEquals(0, closed[0]);
        controller.onDismiss();
        assertEquals(1, closed[0]);

        store.grant("r2");
        controller.load("r2");
        assertEquals(2, closed[0]);
    }
}
