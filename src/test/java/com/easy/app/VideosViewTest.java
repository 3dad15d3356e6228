package com.easy.app;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A videos list follows the theme while it is on screen and lets go of it when it leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class VideosViewTest {

    @Test
    public void aListTakenOffTheScreenNoLongerFollowsTheTheme() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingsStore theme = (SettingsStore) AppContainer2.services.getPlaybackHost();
        int followers = theme.listeners.size();

        VideosView view = new VideosView(activity, null);
        activity.setContentView(view);
        ((ViewGroup) view.getParent()).removeView(view);

        assertEquals(followers, theme.listeners.size());
    }
}
