/*
 * Shows a folder and file browser built on the nononsenseapps filepicker library, launched through
 * createIntent with a start path and a set of extras. getFragment builds the nested fragment and
 * keeps it in pickerFragment. onBackPressed uses that fragment to move up one folder per press
 * until the fragment reports it is at its start, and only then falls back to the inherited back
 * handling. The nested fragment forces hidden folders to show, sets the row text size, scrolls to
 * the top after each load, and in mode 3 refuses OK while the name is empty. isLocalUri lets
 * callers pick out results whose authority begins with this app's package name.
 */
package com.easy.app.ui;

import com.easy.app.R;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import app.filepicker.FilePickerBase;
import androidx.loader.content.Loader;
import app.strings.StringDecoder;
import app.ui.ResourceText;
import app.ui.AppSettings;
import com.easy.app.SettingsFactory;
import com.nononsenseapps.filepicker.AbstractFilePickerFragment;
import com.nononsenseapps.filepicker.FilePickerFragment;

import java.io.File;

public class FilePickerActivity extends FilePickerBase {
    public CustomFilePickerFragment pickerFragment;

    /**
     * Five extras are set: one boolean false, two booleans true, the start path, and the mode
     * value 3, each under a key produced by StringDecoder.
     */
    public static Intent createIntent(Context context, String path) {
        Intent intent = new Intent(context, FilePickerActivity.class)
                .putExtra(StringDecoder.decode(-1209707052011128L), false)
                .putExtra(StringDecoder.decode(-1209861670833784L), true)
                .putExtra(StringDecoder.decode(-1210011994689144L), true)
                .putExtra(StringDecoder.decode(-1210188088348280L), path)
                .putExtra(StringDecoder.decode(-1210312642399864L), 3);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The settings are applied first, then the theme; setTheme has to run before
        // super.onCreate so the dark picker style applies to the views the base class creates.
        new SettingsFactory(this).createSettings().apply();
        setTheme(R.style.FilePickerThemeDark);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // Runs on every back press, before the code decides whether to leave the screen or go up a
        // folder.
        AppSettings.getInstance().appendSource(StringDecoder.decode(-1210411426647672L));
        // Any exception here is swallowed. If pickerFragment is still null because getFragment has not run
        // yet, a back press does nothing.
        try {
            // At the start folder the press leaves through the inherited handler; in any deeper
            // folder it only moves one level up.
            if (pickerFragment.isAtStart()) {
                super.onBackPressed();
            }
            else {
                pickerFragment.goUp();
            }
        } catch (Exception ignored) {}
    }

    @Override
    public AbstractFilePickerFragment<File> getFragment(String path, int mode, boolean allowMultiple, boolean allowAlwaysCreateNewFolder, boolean allowExistingFile, boolean singleClick) {
        CustomFilePickerFragment pickerFragment = new CustomFilePickerFragment();
        // A null path falls back to the external storage root, so the fragment always has a folder
        // to open.
        pickerFragment.setArgs(path == null ? Environment.getExternalStorageDirectory().getPath() : path,
                mode,
                allowMultiple,
                allowAlwaysCreateNewFolder,
                allowExistingFile,
                singleClick);
        // Kept so onBackPressed asks this same instance for its position; each call replaces the
        // previous reference.
        this.pickerFragment = pickerFragment;
        return pickerFragment;
    }

    public static class CustomFilePickerFragment extends FilePickerFragment {
        @Override
        public void onLoadFinished(Loader loader, SortedList data) {
            super.onLoadFinished(loader, data);
            // Back to the first row after each update
            recyclerView.scrollToPosition(0);
        }

        @Override
        public boolean isItemVisible(File file) {
            // Hidden directories are shown even where the base rule would filter them out; hidden
            // files and all other entries still follow the inherited rule.
            if (file.isDirectory() && file.isHidden()) {
                return true;
            }
            return super.isItemVisible(file);
        }

        @Override
        public void onClickOk(View button) {
            // Mode 3 with nothing selected: show a hint instead of passing the click on
            if (mode == 3 && getNewFileName().isEmpty()) {
                // Cancelling the earlier toast stops repeated taps from queueing one hint after
                // another.
                if (mToast != null) {
                    mToast.cancel();
                }
                mToast = Toast.makeText(getActivity(), ResourceText.getString2(R.string.pick_a_file), Toast.LENGTH_SHORT);
                mToast.show();
            } else {
                super.onClickOk(button);
            }
        }

        /**
         * Picks the folder that counts as the root: external storage when there are no arguments
         * or when the path argument contains the external storage path, otherwise whatever getPath
         * returns. For example, if external storage is /storage/emulated/0, the path
         * /storage/emulated/0/Music contains it, so the root itself is returned rather than Music.
         */
        public File getStartDirectory() {
            if (getArguments() == null) {
                return Environment.getExternalStorageDirectory();
            }
            else {
                String path = getArguments().getString(StringDecoder.decode(-1209088576720504L), StringDecoder.decode(-1209153001229944L));
                if (path.contains(Environment.getExternalStorageDirectory().getPath())) {
                    return Environment.getExternalStorageDirectory();
                }
                return getPath(path);
            }
        }

        /**
         * compareFiles returning 0 means the two files match; either the start directory or one
         * fixed decoded path counts as the start.
         */
        public boolean isAtStart() {
            return compareFiles(mCurrentPath, getStartDirectory()) == 0
                    || compareFiles(mCurrentPath, new File(StringDecoder.decode(-1209161591164536L))) == 0;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The inherited holder is kept. Only its text1 view, and only if it is a TextView, is
            // resized; the size is set in raw pixels because getDimension already returns pixels.
            RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
            View textView = viewHolder.itemView.findViewById(android.R.id.text1);
            if (textView instanceof TextView) {
                ((TextView) textView).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.file_picker_text_size));
            }
            return viewHolder;
        }
    }

    public static boolean isLocalUri(Context context, Uri contentTreeUri) {
        // True when the authority belongs to this app's own provider
        if (contentTreeUri.getAuthority() == null) {
            return false;
        }
        // This is a prefix test, so any authority that begins with the package name passes,
        // including authorities with a suffix after it.
        return contentTreeUri.getAuthority().startsWith(context.getPackageName());
    }

}
