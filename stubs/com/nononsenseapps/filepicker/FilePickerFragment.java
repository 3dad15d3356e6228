package com.nononsenseapps.filepicker;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.SortedList;

import java.io.File;

/**
 * Stand-in for NoNonsense-FilePicker's FilePickerFragment (the library is not served here): the picker
 * over java.io.File. Directories sort before files, by name; hidden entries are left out unless
 * showHiddenItems is set. Picked files come back as file:// URIs.
 */
public class FilePickerFragment extends AbstractFilePickerFragment<File> {
    protected boolean showHiddenItems = false;

    public void showHiddenItems(boolean showHiddenItems) {
        this.showHiddenItems = showHiddenItems;
    }

    public boolean areHiddenItemsShown() {
        return showHiddenItems;
    }

    /**
     * True when the file is listed: hidden entries only when showHiddenItems is set.
     */
    protected boolean isItemVisible(final File file) {
        return showHiddenItems || !file.isHidden();
    }

    @Override
    public boolean isDir(@NonNull final File path) {
        return path.isDirectory();
    }

    @NonNull
    @Override
    public String getName(@NonNull File path) {
        return path.getName();
    }

    @NonNull
    @Override
    public File getParent(@NonNull final File from) {
        if (from.getPath().equals(getRoot().getPath())) {
            return from;
        } else if (from.getParentFile() != null) {
            return from.getParentFile();
        } else {
            return from;
        }
    }

    @NonNull
    @Override
    public File getPath(@NonNull final String path) {
        return new File(path);
    }

    @NonNull
    @Override
    public String getFullPath(@NonNull final File file) {
        return file.getPath();
    }

    @NonNull
    @Override
    public File getRoot() {
        return new File("/");
    }

    @NonNull
    @Override
    public Uri toUri(@NonNull final File file) {
        return Uri.fromFile(file);
    }

    /**
     * Directories first, then by name, ignoring case.
     */
    protected int compareFiles(@NonNull File lhs, @NonNull File rhs) {
        if (lhs.isDirectory() && !rhs.isDirectory()) {
            return -1;
        } else if (rhs.isDirectory() && !lhs.isDirectory()) {
            return 1;
        } else {
            return lhs.getName().compareToIgnoreCase(rhs.getName());
        }
    }

    @NonNull
    @Override
    public Loader<SortedList<File>> getLoader() {
        return new AsyncTaskLoader<SortedList<File>>(requireContext()) {
            @Override
            public SortedList<File> loadInBackground() {
                File[] listFiles = mCurrentPath.listFiles();
                final int initCap = listFiles == null ? 0 : listFiles.length;
                SortedList<File> files = new SortedList<>(File.class, new SortedList.Callback<File>() {
                    @Override
                    public int compare(File lhs, File rhs) {
                        return compareFiles(lhs, rhs);
                    }

                    @Override
                    public void onInserted(int position, int count) {
                    }

                    @Override
                    public void onRemoved(int position, int count) {
                    }

                    @Override
                    public void onMoved(int fromPosition, int toPosition) {
                    }

                    @Override
                    public void onChanged(int position, int count) {
                    }

                    @Override
                    public boolean areContentsTheSame(File oldItem, File newItem) {
                        return oldItem.getAbsolutePath().equals(newItem.getAbsolutePath())
                                && (oldItem.isFile() == newItem.isFile());
                    }

                    @Override
                    public boolean areItemsTheSame(File item1, File item2) {
                        return areContentsTheSame(item1, item2);
                    }
                }, initCap);

                files.beginBatchedUpdates();
                if (listFiles != null) {
                    for (File f : listFiles) {
                        if ((mode != MODE_DIR || f.isDirectory()) && isItemVisible(f)) {
                            files.add(f);
                        }
                    }
                }
                files.endBatchedUpdates();
                return files;
            }

            @Override
            protected void onStartLoading() {
                super.onStartLoading();
                if (mCurrentPath == null || !mCurrentPath.isDirectory()) {
                    mCurrentPath = getRoot();
                }
                forceLoad();
            }
        };
    }
}
