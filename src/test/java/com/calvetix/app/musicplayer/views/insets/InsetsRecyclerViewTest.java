package com.calvetix.app.musicplayer.views.insets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.ui.binding.ContentListBinding;

import code.yance.app.musicplayer.R;
import code.yance.app.musicplayer.util.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The music player's inset-aware list: it pads itself for the navigation bar (top and bottom), and
 * leaves the insets alone when the settings say to skip them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InsetsRecyclerViewTest {

    @After
    public void resetSetting() {
        PreferenceUtil.INSTANCE.skipInsets = false;
    }

    private static InsetsRecyclerView attachedList(Activity activity) {
        View root = LayoutInflater.from(new ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light))
                .inflate(R.layout.content_list, null);
        activity.setContentView(root);
        return ContentListBinding.bind(root).list;
    }

    private static void dispatchInsets(View view) {
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48))
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 24, 0, 0))
                .build();
        ViewCompat.dispatchApplyWindowInsets(view, insets);
    }

    @Test
    public void listIsPaddedForTheNavigationBarUnlessInsetsAreSkipped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InsetsRecyclerView list = attachedList(activity);
        dispatchInsets(list);
        assertEquals(48, list.getPaddingBottom());
        assertEquals(0, list.getPaddingTop());

        PreferenceUtil.INSTANCE.skipInsets = true;
        InsetsRecyclerView plain = attachedList(activity);
        dispatchInsets(plain);
        assertEquals(0, plain.getPaddingBottom());
    }
}
