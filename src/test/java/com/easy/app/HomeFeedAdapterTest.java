package com.easy.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The home feed's paging (FeedView2.updateQueue, VideoPlayerView2.appendItems): the next page is
 * appended to the adapter's own list and only the appended rows are announced as inserted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFeedAdapterTest {

    @After
    public void clearActivity() {
        HelpActivity.instance = null;
    }

    @Test
    public void anAppendedPageIsAnnouncedAsTheAddedRowsOnly() {
        HelpActivity.instance = Robolectric.buildActivity(HelpActivity.class).get();
        HomeFeedAdapter adapter = new HomeFeedAdapter(null, null);
        List<String> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) {
                inserted.add(start + "+" + count);
            }
        });
        HomeFeedAdapter.submit(adapter, new ArrayList<>(List.of("a", "b")), 0, 2, null);
        shadowOf(Looper.getMainLooper()).idle();

        List current = adapter.currentItems();
        int originalCount = current.size();
        current.add("c");
        HomeFeedAdapter.submitWithRange(adapter, current, 0, 2, null, true, originalCount);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("2+1"), inserted);
    }
}
