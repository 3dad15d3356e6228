/*
 * Asks a subclass to load more data once a downward scroll reaches the end of a RecyclerView. Each
 * downward scroll adds the first visible position to the number of attached child views and calls
 * onLoadMore when that sum reaches the adapter's total item count.
 */
package app.feed2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public abstract void onLoadMore(RecyclerView recyclerView);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only positive dy is checked, so upward scrolls and scroll events with dy of zero never
        // request loading.
        if (dy > 0) {

            int topPos = 0;

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int itemCount = layoutManager.getChildCount();
            int visibleItemCount = layoutManager.getItemCount();

            if (layoutManager instanceof LinearLayoutManager) {
                topPos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int[] lastVisibleItems = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
                if (lastVisibleItems == null || lastVisibleItems.length <= 0) {
                    topPos = 0;
                } else {
                    topPos = lastVisibleItems[0];
                }
            }
            // Example: first visible position 40, 10 attached children and 50 items gives 50 >=
            // 50, so loading is requested, and again on each further downward scroll until the
            // count grows.
            if (itemCount + topPos >= visibleItemCount) {
                onLoadMore(recyclerView);
            }
        }
    }
}
