package com.easy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ResourceText;

import com.easy.app.ui.MissionsActivity;
import com.easy.app.ui.Service1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The downloads screen, started as Android starts it: its own toolbar is its action bar, with the
 * screen's title, and once laid out it shows the downloads list (MissionsFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class MissionsActivityTest {

    @Test
    public void downloadsScreenShowsItsToolbarAndTheDownloadsList() {
        // Android creates the download service for the list's bindService and hands on its binder.
        Service1 service = Robolectric.buildService(Service1.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), Service1.class), service.onBind(new Intent()));
        ActivityController<MissionsActivity> controller = Robolectric.buildActivity(MissionsActivity.class).setup().visible();
        MissionsActivity activity = controller.get();
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.getSupportActionBar());
        assertEquals(ResourceText.getString2(2132017579), activity.toolbar.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.downloads_list);
        assertNotNull(list);
        assertEquals(View.VISIBLE, list.getVisibility());
        View fragmentView = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        assertSame(list, fragmentView.findViewById(R.id.downloads_list));
    }
}
