/*
 * A RecyclerView holder that only wraps the given item view.
 */
package app.feed2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FeedViewHolder extends RecyclerView.ViewHolder
{

    public FeedViewHolder(View v)
    {
        super(v);

    }
}
