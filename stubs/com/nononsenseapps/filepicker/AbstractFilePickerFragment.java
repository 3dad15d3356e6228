package com.nononsenseapps.filepicker;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Stand-in for NoNonsense-FilePicker's AbstractFilePickerFragment (the library is not served here). Written
 * from the app's callers: a list of the current directory's entries with a ".." row, built in code instead
 * of the library's layouts, that walks directories, checks files and hands the pick to the activity.
 */
public abstract class AbstractFilePickerFragment<T> extends Fragment
        implements LoaderManager.LoaderCallbacks<SortedList<T>> {
    public static final int MODE_FILE = 0;
    public static final int MODE_DIR = 1;
    public static final int MODE_FILE_AND_DIR = 2;
    public static final int MODE_NEW_FILE = 3;
    public static final String KEY_START_PATH = "KEY_START_PATH";
    public static final String KEY_MODE = "KEY_MODE";
    public static final String KEY_ALLOW_DIR_CREATE = "KEY_ALLOW_DIR_CREATE";
    public static final String KEY_ALLOW_MULTIPLE = "KEY_ALLOW_MULTIPLE";
    public static final String KEY_ALLOW_EXISTING_FILE = "KEY_ALLOW_EXISTING_FILE";
    public static final String KEY_SINGLE_CLICK = "KEY_SINGLE_CLICK";
    protected static final String KEY_CURRENT_PATH = "KEY_CURRENT_PATH";
    public static final int VIEWTYPE_HEADER = 0;
    public static final int VIEWTYPE_CHECKABLE = 1;
    public static final int VIEWTYPE_DIR = 2;

    protected final HashSet<T> mCheckedItems = new HashSet<>();
    protected int mode = MODE_FILE;
    protected T mCurrentPath = null;
    protected boolean allowCreateDir = false;
    protected boolean allowMultiple = false;
    protected boolean allowExistingFile = true;
    protected boolean singleClick = false;
    protected OnFilePickedListener mListener;
    protected FileItemAdapter mAdapter = null;
    protected TextView mCurrentDirView;
    protected EditText mEditTextFileName;
    protected RecyclerView recyclerView;
    protected LinearLayoutManager layoutManager;
    protected SortedList<T> mFiles = null;
    protected Toast mToast = null;
    protected boolean isLoading = false;

    public AbstractFilePickerFragment() {
        setRetainInstance(true);
    }

    /**
     * Sets the arguments the fragment reads when it starts.
     */
    public void setArgs(@Nullable final String startPath, final int mode, final boolean allowMultiple,
            final boolean allowDirCreate, final boolean allowExistingFile, final boolean singleClick) {
        Bundle b = getArguments();
        if (b == null) {
            b = new Bundle();
        }
        if (startPath != null) {
            b.putString(KEY_START_PATH, startPath);
        }
        b.putBoolean(KEY_ALLOW_DIR_CREATE, allowDirCreate);
        b.putBoolean(KEY_ALLOW_MULTIPLE, allowMultiple);
        b.putBoolean(KEY_ALLOW_EXISTING_FILE, allowExistingFile);
        b.putBoolean(KEY_SINGLE_CLICK, singleClick);
        b.putInt(KEY_MODE, mode);
        setArguments(b);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFilePickedListener) {
            mListener = (OnFilePickedListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        mCurrentDirView = new TextView(context);
        mCurrentDirView.setPadding(24, 24, 24, 24);
        mCurrentDirView.setSingleLine(true);
        mCurrentDirView.setEllipsize(TextUtils.TruncateAt.START);
        root.addView(mCurrentDirView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new FileItemAdapter();
        recyclerView.setAdapter(mAdapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        mEditTextFileName = new EditText(context);
        mEditTextFileName.setSingleLine(true);
        mEditTextFileName.setVisibility(mode == MODE_NEW_FILE ? View.VISIBLE : View.GONE);
        root.addView(mEditTextFileName, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(this::onClickCancel);
        buttons.addView(cancel);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(this::onClickOk);
        buttons.addView(ok);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        if (mCurrentPath != null) {
            mCurrentDirView.setText(getFullPath(mCurrentPath));
        }
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mode = args.getInt(KEY_MODE, mode);
            allowCreateDir = args.getBoolean(KEY_ALLOW_DIR_CREATE, allowCreateDir);
            allowMultiple = args.getBoolean(KEY_ALLOW_MULTIPLE, allowMultiple);
            allowExistingFile = args.getBoolean(KEY_ALLOW_EXISTING_FILE, allowExistingFile);
            singleClick = args.getBoolean(KEY_SINGLE_CLICK, singleClick);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mCurrentPath == null) {
            if (savedInstanceState != null && savedInstanceState.getString(KEY_CURRENT_PATH) != null) {
                mCurrentPath = getPath(savedInstanceState.getString(KEY_CURRENT_PATH));
            } else if (getArguments() != null && getArguments().getString(KEY_START_PATH) != null) {
                mCurrentPath = getPath(getArguments().getString(KEY_START_PATH).trim());
            }
        }
        if (mCurrentPath == null) {
            mCurrentPath = getRoot();
        }
        refresh(mCurrentPath);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCurrentPath != null) {
            outState.putString(KEY_CURRENT_PATH, getFullPath(mCurrentPath));
        }
    }

    /**
     * Loads the contents of nextPath and makes it the current directory.
     */
    protected void refresh(@NonNull T nextPath) {
        mCurrentPath = nextPath;
        isLoading = true;
        LoaderManager.getInstance(this).restartLoader(0, null, this);
    }

    @NonNull
    @Override
    public Loader<SortedList<T>> onCreateLoader(int id, @Nullable Bundle args) {
        return getLoader();
    }

    @Override
    public void onLoadFinished(@NonNull Loader<SortedList<T>> loader, SortedList<T> data) {
        isLoading = false;
        mCheckedItems.clear();
        mFiles = data;
        mAdapter.setList(data);
        if (mCurrentDirView != null) {
            mCurrentDirView.setText(getFullPath(mCurrentPath));
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<SortedList<T>> loader) {
        isLoading = false;
    }

    public void goUp() {
        goToDir(getParent(mCurrentPath));
    }

    public void goToDir(@NonNull T file) {
        if (!isLoading) {
            mCheckedItems.clear();
            refresh(file);
        }
    }

    @NonNull
    protected String getNewFileName() {
        return mEditTextFileName == null ? "" : mEditTextFileName.getText().toString();
    }

    @Nullable
    public T getFirstCheckedItem() {
        for (T item : mCheckedItems) {
            return item;
        }
        return null;
    }

    @NonNull
    protected List<Uri> toUri(@NonNull Iterable<T> files) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (T file : files) {
            uris.add(toUri(file));
        }
        return uris;
    }

    public void onClickCancel(@NonNull View view) {
        if (mListener != null) {
            mListener.onCancelled();
        }
    }

    /**
     * Hands the pick to the activity, or asks for a pick first when nothing is checked.
     */
    public void onClickOk(@NonNull View view) {
        if (mListener == null) {
            return;
        }
        if ((allowMultiple || mode == MODE_FILE) && (mCheckedItems.isEmpty() || getFirstCheckedItem() == null)) {
            if (mToast == null) {
                mToast = Toast.makeText(getActivity(), "Please select something first", Toast.LENGTH_SHORT);
            }
            mToast.show();
            return;
        }
        if (mode == MODE_NEW_FILE) {
            String filename = getNewFileName();
            Uri result;
            if (filename.startsWith("/")) {
                result = toUri(getPath(filename));
            } else {
                String dir = getFullPath(mCurrentPath);
                result = toUri(getPath(dir.endsWith("/") ? dir + filename : dir + "/" + filename));
            }
            mListener.onFilePicked(result);
        } else if (allowMultiple) {
            mListener.onFilesPicked(toUri(mCheckedItems));
        } else if (mode == MODE_FILE) {
            mListener.onFilePicked(toUri(getFirstCheckedItem()));
        } else if (mode == MODE_DIR) {
            mListener.onFilePicked(toUri(mCurrentPath));
        } else if (mCheckedItems.isEmpty()) {
            mListener.onFilePicked(toUri(mCurrentPath));
        } else {
            mListener.onFilePicked(toUri(getFirstCheckedItem()));
        }
    }

    protected boolean isCheckable(@NonNull T data) {
        if (isDir(data)) {
            return (mode == MODE_DIR && allowMultiple) || (mode == MODE_FILE_AND_DIR && allowMultiple);
        }
        return mode == MODE_FILE || mode == MODE_FILE_AND_DIR || allowExistingFile;
    }

    public int getItemViewType(int position, @NonNull T data) {
        return isCheckable(data) ? VIEWTYPE_CHECKABLE : VIEWTYPE_DIR;
    }

    /**
     * Builds the row for viewType; its name shows in the TextView android.R.id.text1.
     */
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(24, 24, 24, 24);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(context);
        text.setId(android.R.id.text1);
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (viewType == VIEWTYPE_CHECKABLE) {
            CheckBox checkBox = new CheckBox(context);
            checkBox.setId(android.R.id.checkbox);
            checkBox.setClickable(false);
            checkBox.setFocusable(false);
            row.addView(checkBox);
        }
        return new RecyclerView.ViewHolder(row) {
        };
    }

    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
        ((TextView) viewHolder.itemView.findViewById(android.R.id.text1)).setText("..");
        viewHolder.itemView.setOnClickListener(v -> goUp());
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull T data) {
        View text = viewHolder.itemView.findViewById(android.R.id.text1);
        ((TextView) text).setText(isDir(data) ? getName(data) + "/" : getName(data));
        CheckBox checkBox = viewHolder.itemView.findViewById(android.R.id.checkbox);
        if (checkBox != null) {
            checkBox.setChecked(mCheckedItems.contains(data));
            checkBox.setVisibility(singleClick || mode == MODE_NEW_FILE ? View.GONE : View.VISIBLE);
        }
        viewHolder.itemView.setOnClickListener(v -> onClickItem(viewHolder, data));
    }

    /**
     * A directory opens; a checkable file is checked (or, with single click, picked at once; in new-file
     * mode its name goes into the name field).
     */
    protected void onClickItem(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull T data) {
        if (isDir(data) && !(isCheckable(data) && singleClick)) {
            goToDir(data);
            return;
        }
        if (!isCheckable(data)) {
            return;
        }
        if (mode == MODE_NEW_FILE) {
            mEditTextFileName.setText(getName(data));
            return;
        }
        if (singleClick) {
            mCheckedItems.clear();
            mCheckedItems.add(data);
            onClickOk(viewHolder.itemView);
            return;
        }
        if (mCheckedItems.contains(data)) {
            mCheckedItems.remove(data);
        } else {
            if (!allowMultiple) {
                mCheckedItems.clear();
            }
            mCheckedItems.add(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    @NonNull
    public abstract T getParent(@NonNull final T from);

    @NonNull
    public abstract T getPath(@NonNull final String path);

    @NonNull
    public abstract String getFullPath(@NonNull final T path);

    @NonNull
    public abstract String getName(@NonNull final T path);

    public abstract boolean isDir(@NonNull final T path);

    @NonNull
    public abstract Uri toUri(@NonNull final T path);

    @NonNull
    public abstract T getRoot();

    @NonNull
    public abstract Loader<SortedList<T>> getLoader();

    /**
     * Receives the result of the pick; the picker activity implements it.
     */
    public interface OnFilePickedListener {
        void onFilePicked(@NonNull Uri file);

        void onFilesPicked(@NonNull List<Uri> files);

        void onCancelled();
    }

    /**
     * The list: a ".." row, then the loaded entries.
     */
    protected class FileItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private SortedList<T> list = null;

        public void setList(@Nullable SortedList<T> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return VIEWTYPE_HEADER;
            }
            return AbstractFilePickerFragment.this.getItemViewType(position - 1, list.get(position - 1));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return AbstractFilePickerFragment.this.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                onBindHeaderViewHolder(holder);
            } else {
                AbstractFilePickerFragment.this.onBindViewHolder(holder, position - 1, list.get(position - 1));
            }
        }

        @Override
        public int getItemCount() {
            return list == null ? 1 : list.size() + 1;
        }
    }
}
