package app.feed2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.AppComponent;

import com.easy.app.App;
import com.easy.app.MainActivity;
import com.easy.app.MediaItem3;
import com.easy.app.R;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** A feed opened in the home view after another feed's later tab was shown, and its pages. */
@RunWith(RobolectricTestRunner.class)
public class FeedViewTest {

    private MainActivity holder;
    private AppComponent component;
    private FeedView view;

    @Before
    public void showThirdTabOfAFeed() {
        holder = MainActivity.controllerHolder;
        component = App.appComponent;
        // The app component cannot be built here (README, "Hidden text"); the feed pages only keep it.
        App.appComponent = (AppComponent) Proxy.newProxyInstance(AppComponent.class.getClassLoader(),
                new Class[]{AppComponent.class}, (proxy, method, args) -> null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        activity.playerPanel = new FrameLayout(activity);
        activity.binding = new MainActivity.Binding(new FrameLayout(activity),
                new MainActivity.Binding.Content(new FrameLayout(activity), new View(activity)), new View(activity));
        MainActivity.controllerHolder = activity;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        view = new FeedView(activity, null);
        // The feed shown before was left on its third tab.
        view.selectedTab = 2;
    }

    @After
    public void restoreHolder() {
        MainActivity.controllerHolder = holder;
        App.appComponent = component;
    }

    /** The page of the new feed asks for more, as it does when scrolled to its end. */
    private void requestMoreOfFirstPage() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((FeedView2) view.pages.get(0)).listener.onPageRequested(1, 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCategoryReloadsIntoItsFirstPage() {
        view.openCategory(0);
        requestMoreOfFirstPage();
        assertNotNull(view.pages.get(0));
    }

    @Test
    public void aSourceReloadsIntoItsFirstPage() {
        view.openSource(new MediaItem3("t", "a", "/feed", Long.valueOf(0), 0));
        requestMoreOfFirstPage();
        assertNotNull(view.pages.get(0));
    }

    @Test
    public void aPulledPageWithoutAPageListenerStopsItsSpinner() throws Exception {
        FeedView2 page = new FeedView2(MainActivity.controllerHolder, null, 0, 6, null);
        SwipeRefreshLayout swipe = page.findViewById(R.id.swiperefresh2);
        swipe.setRefreshing(true);
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(swipe)).onRefresh();
        assertFalse(swipe.isRefreshing());
    }
}
