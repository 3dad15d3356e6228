package com.easy.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YChsActivityTest {

    @Test
    public void eachLightBarRequestSetsOnlyItsOwnBar() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        YChsActivity.HELPER.setLightStatusBar(window, true);
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, window.getDecorView().getSystemUiVisibility());
        YChsActivity.HELPER.setLightNavigationBar(window, true);
        YChsActivity.HELPER.setLightStatusBar(window, false);
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, window.getDecorView().getSystemUiVisibility());
    }
}
