/*
 * A RecyclerView adapter for a list of TrackItems that supports swiping and dragging, built on
 * AdapterBase with two delegates. ItemDelegate renders TrackItem rows as TrackRowViews, while
 * EmptyDelegate matches no item and builds SwitchPanel holders. Moves, removals, list replacement
 * and refreshes each take the same lock object. updateItems compares the new list with the current
 * one and, when exactly two positions differ, refreshes only those rows. Removing a row passes the
 * removed TrackItem to the RemoveCallback.
 */
package com.easy.app;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.strings.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.SwipeableAdapter;
import app.ui.TrackItem;
import adapter.AdapterBase;
import adapter.DelegateBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.TypeCastException;

public final class PlaylistAdapter2 extends AdapterBase implements SwipeableAdapter {
    public final RemoveCallback listener;
    /**
     * Shared by moveItem, setItems, updateItems and removeItem, so list changes and their notify
     * calls do not interleave.
     */
    public final Object lock = new Object();

    /**
     * Most recent SwitchPanel built by any EmptyDelegate; as a static field, it is shared by all
     * adapter instances.
     */
    public static SwitchPanel lastPanel;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final RecyclerView.LayoutParams createLayoutParams() {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so each row fills the
            // list's width.
            return new RecyclerView.LayoutParams(-1, -2);
        }
    }

    public interface RemoveCallback {
        void onRemove(TrackItem item);
    }

    public PlaylistAdapter2(RemoveCallback listener) {
        this.listener = listener;
        // ItemDelegate is registered first; EmptyDelegate's isForItem always returns false, so it
        // never claims an item.
        this.delegates.add(new ItemDelegate(listener));
        this.delegates.add(new EmptyDelegate(null));
    }

    @Override
    public boolean isSwipeable(int position) {
        ((List) items).get(position);
        // Every existing row can be swiped; the preceding get throws IndexOutOfBoundsException for
        // a position outside the list.
        return true;
    }

    @Override
    public boolean moveItem(int eventType, int x) {
        ((List) items).get(eventType);
        ((List) items).get(x);
        // Swaps the two entries rather than shifting the rows between them; for example, positions
        // 0 and 3 in [a,b,c,d] give [d,b,c,a].
        synchronized (this.lock) {
            Collections.swap((List) items, eventType, x);
            notifyItemMoved(eventType, x);
            return true;
        }
    }

    public void setItems(List mutableList) {
        // A null list is ignored and leaves the adapter unchanged.
        if (mutableList == null) {
            return;
        }
        try {
            synchronized (this.lock) {
                // When a current list exists, the given tracks are appended to it, and the
                // combined list is applied again.
                if (items != null) {
                    try {
                        ((List) items).size();
                        ((List) items).addAll((List<? extends TrackItem>) mutableList);
                        applyItems((List) items);
                        notifyDataSetChanged();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {
                    try {
                        // With no current list, a fresh ArrayList is filled from the given tracks
                        // and applied.
                        List arrayList = new ArrayList();
                        arrayList.addAll((List<? extends TrackItem>) mutableList);
                        applyItems(arrayList);
                        notifyDataSetChanged();
                    } catch (Exception exception2) {
                        exception2.printStackTrace();
                    }
                }
            }
        } catch (Exception exception3) {
            // Exceptions at any level are printed and swallowed, so a failed update leaves
            // whatever state was reached.
            exception3.printStackTrace();
        }
    }

    /**
     * Returns the first two positions whose toString differs, or a one-element array when there
     * are none, more than two, or the only difference is at index 0. It assumes other is no longer
     * than the current list.
     */
    public int[] diffPositions(List other) {
        int[] rangeStarts = new int[2];
        int discrepancyCount = -1;
        for (int i = 0; i < other.size(); i++) {
            if (!other.get(i).toString().equals(((List) items).get(i).toString())) {
                other.get(i);
                // discrepancyCount goes -1, 0, 1: the first mismatch fills slot 0, and the second
                // fills slot 1.
                if (discrepancyCount == -1) {
                    rangeStarts[0] = i;
                } else if (discrepancyCount == 0) {
                    rangeStarts[1] = i;
                }
                discrepancyCount++;
            }
            // A third mismatch pushes the count to 2 and ends the scan with a one-element result.
            if (discrepancyCount > 1) {
                return new int[1];
            }
        }
        // For example, [a,b,c] against [a,c,b] gives {1,2}. A single mismatch at index 3 gives
        // {3,0}, and one at index 0 leaves {0,0}, which collapses to the one-element array.
        return rangeStarts[0] == 0 && rangeStarts[1] == 0 ? new int[1] : rangeStarts;
    }

    public void updateItems(List list, boolean force) {
        try {
            synchronized (this.lock) {
                // A forced update, a null list on either side, or a size change skips the diff and
                // redraws every row.
                if (!force && items != null && list != null
                        && ((List) items).size() == list.size()) {
                    int[] diffpositions = diffPositions(list);
                    // A one-element result means there is no usable pair, so the whole list is
                    // redrawn.
                    if (diffpositions.length == 1) {
                        try {
                            applyItems(list);
                            notifyDataSetChanged();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    } else {
                        applyItems(list);
                        // For example, swapping rows 1 and 2 refreshes only those rows; a single
                        // difference at i > 0 also refreshes row 0, because slot 1 stays 0.
                        notifyItemChanged(diffpositions[0]);
                        notifyItemChanged(diffpositions[1]);
                    }
                } else {
                    try {
                        applyItems(list);
                        notifyDataSetChanged();
                    } catch (Exception exception2) {
                        exception2.printStackTrace();
                    }
                }
            }
        } catch (Exception exception3) {
            exception3.printStackTrace();
        }
    }

    @Override
    public boolean isDraggable(int position) {
        ((List) items).get(position);
        return true;
    }

    @Override
    public void removeItem(int screenId) {
        // items is read before taking the lock; a null list throws TypeCastException.
        List array = (List) items;
        if (array == null) {
            throw new TypeCastException(StringDecoder.decode(-1360095331880568L));
        }
        synchronized (this.lock) {
            Object target = array.get(screenId);
            int itemIndex = array.indexOf(target);
            array.remove(screenId);
            if (itemIndex != -1) {
                // Notification uses screenId, the position actually removed, not itemIndex, which
                // is smaller when an equal entry appears earlier in the list.
                notifyItemRemoved(screenId);
                if (target instanceof TrackItem) {
                    // The callback runs after the row is removed and notified, still inside the
                    // lock, and only for TrackItem entries.
                    listener.onRemove((TrackItem) target);
                }
            }
        }
    }

    public static final class ItemDelegate extends DelegateBase {
        public final RemoveCallback callback;

        public ItemDelegate(RemoveCallback callback) {
            this.callback = callback;
        }

        @Override
        public boolean isForItem(Object track, List list, int position) {
            return track instanceof TrackItem;
        }

        @Override
        public void bindViewHolder(Object track, RecyclerView.ViewHolder gh, List list) {
            bindItem(track, (ItemViewHolder) gh, list);
        }

        @Override
        public ItemViewHolder createViewHolder(ViewGroup g) {
            Context context = g.getContext();
            TrackRowView layout = new TrackRowView(context, null, 0, 6, null);
            // Every row gets MATCH_PARENT width and WRAP_CONTENT height from the shared factory.
            layout.setLayoutParams(Companion.createLayoutParams());
            return new ItemViewHolder(layout, callback);
        }

        public void bindItem(Object obj, ItemViewHolder vh, List list) {
            vh.bind((TrackItem) obj);
        }
    }

    public static final class EmptyDelegate extends DelegateBase {
        public EmptyDelegate(DefaultConstructorMarker marker) {
            this();
        }

        public EmptyDelegate() {
        }

        @Override
        public boolean isForItem(Object obj, List list, int position) {
            return false;
        }

        @Override
        public void bindViewHolder(Object obj, RecyclerView.ViewHolder gh, List list) {
            bindEmpty(obj, (EmptyViewHolder) gh, list);
        }

        @Override
        public EmptyViewHolder createViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            SwitchPanel layoutView = new SwitchPanel(context, null, 0, 6, null);
            layoutView.setLayoutParams(Companion.createLayoutParams());

            // Each new empty holder overwrites the static lastPanel, so it always points at the
            // latest panel created.
            PlaylistAdapter2.lastPanel = layoutView;
            return new EmptyViewHolder(layoutView);
        }

        public void bindEmpty(Object obj, EmptyViewHolder vh, List list) {
        }
    }

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(SwitchPanel itemView) {
            super(itemView);
        }
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final RemoveCallback callback;
        public final TrackRowView itemView;
        /**
         * Holds the track last passed to bind, replaced each time the holder is recycled.
         */
        public TrackItem item;

        public ItemViewHolder(TrackRowView itemView, RemoveCallback callback) {
            super(itemView);
            this.itemView = itemView;
            this.callback = callback;
        }

        public final void bind(TrackItem track) {
            this.item = track;
            this.itemView.bindTrack((TrackItem) this.item);
        }
    }
}
