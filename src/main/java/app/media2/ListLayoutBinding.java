/*
 * View binding for the list layout: inflate creates the layout and bind looks up nine child views
 * by id, failing fast if any is absent. The binding holds the root FrameLayout and its children as
 * final fields; constructor order maps list_mock to emptyView, number to subtitleText and size to
 * timeText.
 */
package app.media2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.app.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

public final class ListLayoutBinding {
    /**
     * Root of the inflated layout; bind casts it, so the layout root must be a FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final View emptyView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    /**
     * Stores views already resolved by bind; no lookup or null check happens here.
     */
    public ListLayoutBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout container,
                             @NonNull View divider, @NonNull RecyclerView recyclerView,
                             @NonNull AppCompatImageView icon, @NonNull View emptyView,
                             @NonNull TextView titleText, @NonNull TextView subtitleText,
                             @NonNull TextView timeText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.icon = icon;
        this.emptyView = emptyView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    /**
     * Returns the root FrameLayout, the same object as the rootView field.
     */
    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the layout root's params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent; it
        // is added by hand when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the view being looked up, so after a failed lookup it names the first
        // missing view.
        id = R.id.container;
        RelativeLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
        if (container != null) {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider != null) {
                id = R.id.list;
                RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
                if (list != null) {
                    id = R.id.list_icon;
                    AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.list_icon);
                    if (icon != null) {
                        id = R.id.list_mock;
                        View mock = ViewBindings.findChildViewById(rootView, R.id.list_mock);
                        if (mock != null) {
                            id = R.id.list_title;
                            TextView title = ViewBindings.findChildViewById(rootView, R.id.list_title);
                            if (title != null) {
                                id = R.id.number;
                                TextView number = ViewBindings.findChildViewById(rootView, R.id.number);
                                if (number != null) {
                                    id = R.id.size;
                                    TextView size = ViewBindings.findChildViewById(rootView, R.id.size);
                                    if (size != null) {
                                        id = R.id.status;
                                        TextView status = ViewBindings.findChildViewById(rootView, R.id.status);
                                        if (status != null) {
                                            // Reached only when all nine children were found; the
                                            // cast fails if the layout root is not a FrameLayout.
                                            return new ListLayoutBinding((FrameLayout) rootView, container,
                                                    divider, list, icon, mock, title, number, size, status);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message ends with the resource name of the missing id, taken from the root view's
        // resources.
        throw new NullPointerException(StringDecoder.decode(-470341316906616L)
                .concat(rootView.getResources().getResourceName(id)));
    }
}
