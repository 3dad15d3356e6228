package com.easy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.ui.AppDatabase;

import core.DelayedRunnerBuilder;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Search history: newest first, no repeats, removable, and handed out as a copy. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchHistoryTest {

    private SearchHistory newHistory() {
        Context context = RuntimeEnvironment.getApplication();
        return new SearchHistory(new AppDatabase() {}, new DelayedRunnerBuilder().build(),
                new PermissionCheckerFactory(context).createChecker(),
                context.getSharedPreferences("search-history-test", 0));
    }

    @Test
    public void searchingAgainMovesTheQueryToTheFront() {
        SearchHistory history = newHistory();
        history.add("cats");
        history.add("dogs");
        history.add("cats");
        history.add("cats");
        assertEquals(Arrays.asList("cats", "dogs"), history.get());
    }

    @Test
    public void removeAndClearForgetQueriesAndGetHandsOutACopy() {
        SearchHistory history = newHistory();
        history.add("cats");
        history.add("dogs");
        List copy = history.get();
        copy.clear();
        assertTrue(history.contains("dogs"));
        history.remove("dogs");
        assertFalse(history.contains("dogs"));
        assertEquals(Arrays.asList("cats"), history.get());
        history.clear();
        assertTrue(history.get().isEmpty());
    }
}
