/*
 * Presents a bottom sheet of actions for a single DownloadTask. newInstance stores the task in the
 * argument bundle and sets the public activity field directly; onViewCreated reads the task back,
 * shows only the actions that fit its status and binds each layout to an action method. The action
 * methods call dismiss after their work, but openItem skips dismiss when that work throws.
 */
package com.quavelio.downloader.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quavelio.musicplayer.MainActivity;
import com.evmevel.android.R;

import org.schabi.newpipe.extractor.stream.StreamType;

import kd.DownloadTask;

import qd.DownloadManager;

import sf.StringDecryptor;

public class DownloadMenuItemListDialogFragment extends BottomSheetDialogFragment {
    public Activity activity;
    LinearLayout moveLayout;
    LinearLayout removeLayout;
    LinearLayout shareLayout;
    LinearLayout openLayout;
    TextView titleView;

    public static DownloadMenuItemListDialogFragment newInstance(DownloadTask downloadTask, Activity activity) {
        DownloadMenuItemListDialogFragment fragment = new DownloadMenuItemListDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(StringDecryptor.decrypt(-1772951216215385L), downloadTask);
        fragment.setArguments(args);
        // The activity is kept in a field rather than the bundle, and openItem and copyItem use
        // whatever was set here.
        fragment.activity = activity;
        return fragment;
    }

    public void openItem(DownloadTask downloadTask, View view) {
        if (downloadTask.item.getStreamType() == StreamType.AUDIO_STREAM) {
            try {
                ((MainActivity) activity).showDownloadedItems();
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Intent intent = new Intent(StringDecryptor.decrypt(-1773045705495897L), Uri.parse(downloadTask.file.getAbsolutePath()));
                // setDataAndType replaces the data from the constructor, giving the same file path
                // together with a type.
                intent.setDataAndType(Uri.parse(downloadTask.file.getAbsolutePath()), StringDecryptor.decrypt(-1773161669612889L));
                activity.startActivity(intent);
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void deleteItem(DownloadTask downloadTask, View view) {
        DownloadManager.deleteDownload(downloadTask.getId());
        dismiss();
    }

    public void hideItem(DownloadTask downloadTask, View view) {
        DownloadManager.removeDownload(downloadTask.getId());
        dismiss();
    }

    public void copyItem(DownloadTask downloadTask, View view) {
        // The old entry is removed by id before a fresh DownloadTask for the same item is started.
        DownloadManager.removeDownload(downloadTask.getId());
        DownloadManager.startDownload(new DownloadTask(downloadTask.item), activity);
        dismiss();
    }

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle bundle) {
        return layoutInflater.inflate(R.layout.fd, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        try {
            DownloadTask downloadTask = (DownloadTask) getArguments().getSerializable(StringDecryptor.decrypt(-1772998460855641L));
            // A null task closes the sheet at once, before any view lookup.
            if (downloadTask == null) {
                dismiss();
                return;
            }
            openLayout = view.findViewById(R.id.le);
            removeLayout = view.findViewById(R.id.lz);
            moveLayout = view.findViewById(R.id.m2);
            shareLayout = view.findViewById(R.id.m3);
            titleView = view.findViewById(R.id.text);

            // the download's status decides which actions are shown
            if (downloadTask.status == 7) {
                // Status 7 leaves remove and move visible.
                openLayout.setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);
            } else if (downloadTask.status < 0) {
                // A negative status, such as -1, leaves move and share visible.
                removeLayout.setVisibility(View.GONE);
                openLayout.setVisibility(View.GONE);
            } else {
                // Any other status, such as 0 or 3, leaves only open visible.
                removeLayout.setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);
                moveLayout.setVisibility(View.GONE);
            }
            // Listeners are bound even on hidden layouts; the move layout runs copyItem and the
            // share layout runs hideItem.
            removeLayout.setOnClickListener(v -> deleteItem(downloadTask, v));
            moveLayout.setOnClickListener(v -> copyItem(downloadTask, v));
            openLayout.setOnClickListener(v -> openItem(downloadTask, v));
            shareLayout.setOnClickListener(v -> hideItem(downloadTask, v));
            titleView.setText(downloadTask.item.getName());
        } catch (Exception e) {
            // Any failure above, such as missing arguments or a view id absent from the layout,
            // closes the sheet instead of crashing.
            dismiss();
        }
    }
}
