package common;

import android.view.View;

import com.easy.app.MediaItem2;

import java.util.List;

/**
 * What a track row asks of its presenter: the bound track, attach and detach with the view, the
 * row click, the more button and one call per menu entry.
 */
public interface DetailContract {
    MediaItem2 getItem();

    void onRenameSelected();

    void onAttached();

    void onItemClick();

    void onDetached();

    void onMoreClick(View anchor);

    void onPlaySelected();

    void onDownloadSelected();

    void onDeleteSelected();

    void onEnqueueSelected();

    void onRemoveSelected();

    void onOpenChannelSelected();

    void onCopyLinkSelected();

    void onShareSelected();

    void onPlayNextSelected();

    void onAddToPlaylistSelected();

    void playFrom(MediaItem2 item, List ids, String listId);
}
