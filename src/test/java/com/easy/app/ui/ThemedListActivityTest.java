package com.easy.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ResourceText;

import cache.ServiceLocator;

import com.easy.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The themed list screen, started as Android starts it: its toolbar is its action bar, its title
 * names the app, and its list shows the locator's rows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemedListActivityTest {

    @After
    public void tearDown() {
        ServiceLocator.items.clear();
    }

    @Test
    public void screenShowsTitleAndTheLocatorsRows() {
        ServiceLocator.items.add("First row");
        ThemedListActivity activity = Robolectric.buildActivity(ThemedListActivity.class).setup().visible().get();

        assertNotNull(activity.getSupportActionBar());
        TextView title = activity.findViewById(R.id.title);
        assertEquals(ResourceText.getFormatted(2132017566, ServiceLocator.appName), title.getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The screen empties the list its adapter holds and refills it from the locator.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView row = list.getChildAt(0).findViewById(android.R.id.text1);
        assertEquals("First row", row.getText().toString());
    }
}
