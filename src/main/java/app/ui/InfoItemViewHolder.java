package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.stream.InfoItem;

public abstract class InfoItemViewHolder extends RecyclerView.ViewHolder {

    public final ContextHolder contextWrapper;

    public InfoItemViewHolder(final ContextHolder contextWrapper, @LayoutRes final int layoutId, final ViewGroup parentView) {
        // attachToRoot is false because RecyclerView attaches the view itself; parentView only
        // supplies the layout params.
        super(LayoutInflater.from(contextWrapper.getContext()).inflate(layoutId, parentView, false));
        this.contextWrapper = contextWrapper;
    }

    /**
     * @param infoItem the item to show
     * @param payload optional extra data for the binding
     */
    public abstract void bindItem(final InfoItem infoItem, @Nullable final Object payload);
}
