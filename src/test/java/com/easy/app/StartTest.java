package com.easy.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.feed2.FeedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The program's start: the launcher's splash moves on to the main screen, which shows its tabs and bars. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherReachesMainScreenWithItsTabs() throws Exception {
        Activity reached = Screenshots.startFromLauncher(20000);
        assertTrue(reached instanceof MainActivity);
        assertSame(reached, MainActivity.controllerHolder);
        MainView mainView = (MainView) reached.findViewById(R.id.main_view);
        assertTrue(mainView.viewPager.getAdapter().getItemCount() >= 1);
        assertTrue(mainView.homeView instanceof FeedView);
        assertNotNull(mainView.topBar);
        assertTrue(reached.findViewById(R.id.main_bottom_bar) instanceof MainBottomBar);
    }
}
