/*
 * Folder picker built on a file-picker activity. createIntent packs the start path and the picker
 * options into extras, and createFilePickerFragment builds a CustomFilePickerFragment that the
 * activity keeps for back handling. Back walks up one level until the fragment reports it is at
 * its root, and only then leaves the activity. The fragment also adjusts which files are accepted,
 * the item text size and the confirm step when nothing is selected, while isOwnProvider lets
 * callers check a returned Uri's authority.
 */
package com.melvirix.lib.download;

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

import com.nononsenseapps.filepicker.AbstractFilePickerFragment;
import com.nononsenseapps.filepicker.FilePickerFragment;
import com.evmevel.android.R;

import common.Strings;
import loading.DataLoader;
import picker.FilePickerBaseActivity;

import java.io.File;

import strings.StringDecryptor;

public class FolderChooseActivity extends FilePickerBaseActivity {
    private CustomFilePickerFragment filePickerFragment;

    /**
     * A Uri with no authority gives false. Otherwise this is a prefix match, so any authority that
     * begins with the package name, including one with a suffix after it, counts as this app's
     * own.
     */
    public static boolean isOwnProvider(Context context, Uri uri) {
        final String authority = uri.getAuthority();
        if (authority == null) return false;

        return authority.startsWith(context.getPackageName());
    }

    @Override
    protected AbstractFilePickerFragment<File> createFilePickerFragment(String startPath, int mode, boolean allowMultiple, boolean allowDirCreate, boolean allowExistingFile, boolean singleClick) {
        CustomFilePickerFragment fragment = new CustomFilePickerFragment();
        // A null startPath falls back to the external storage root.
        fragment.y0(startPath == null ? Environment.getExternalStorageDirectory().getPath() : startPath,
                mode,
                allowMultiple,
                allowDirCreate,
                allowExistingFile,
                singleClick);
        // Kept so that onBackPressed can query the same fragment; it stays null until the picker
        // asks for a fragment.
        filePickerFragment = fragment;
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // If the fragment has not been created yet, or any call here throws, the exception is
        // swallowed and back does nothing.
        try {
            if (filePickerFragment.isAtRoot()) {
                super.onBackPressed();
            } else {
                filePickerFragment.i0();
            }
        } catch (Exception ignoredIfOnline) {
        }
    }

    public static Intent createIntent(Context context, String startPath) {
        // Each extra key comes from StringDecryptor at run time. Three boolean options, the start
        // path and the int 3 are passed, and startPath may be null.
        return new Intent(context, FolderChooseActivity.class)
                .putExtra(StringDecryptor.decrypt(-2009603914224985L), false)
                .putExtra(StringDecryptor.decrypt(-2009758533047641L), true)
                .putExtra(StringDecryptor.decrypt(-2009908856903001L), true)
                .putExtra(StringDecryptor.decrypt(-2010084950562137L), startPath)
                .putExtra(StringDecryptor.decrypt(-2010209504613721L), 3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.FolderChooserTheme);
        super.onCreate(savedInstanceState);
    }

    public static class CustomFilePickerFragment extends FilePickerFragment {

        @Override
        protected boolean L0(File file) {
            // Hidden directories get true here without reaching the base check; every other file
            // takes the base result.
            if (file.isDirectory() && file.isHidden()) return true;
            return super.L0(file);
        }

        /**
         * At root when either comparison returns 0: one against getStartPath and one against a
         * fixed path decoded at run time.
         */
        public boolean isAtRoot() {
            return C0(this.d, getStartPath()) == 0 || C0(this.d, new File(StringDecryptor.decrypt(-2009058453378393L))) == 0;
        }

        public File getStartPath() {
            // Without arguments, the root is the external storage directory. The same holds when
            // the stored path contains the storage path, so a start folder such as
            // <storage>/Music/x still lets back climb to the storage root.
            if (getArguments() == null) {
                return Environment.getExternalStorageDirectory();
            }

            String path = getArguments().getString(StringDecryptor.decrypt(-2008985438934361L), StringDecryptor.decrypt(-2009049863443801L));
            if (path.contains(Environment.getExternalStorageDirectory().getPath()))
                return Environment.getExternalStorageDirectory();

            return J(path);
        }

        @Override
        public void t0(View view) {
            // When c is 3 and g0 is empty, a short toast is shown instead of calling the base t0.
            // Any earlier toast is cancelled first so repeated taps don't stack them up.
            if (c == 3 && g0().isEmpty()) {
                if (o != null) o.cancel();
                o = Toast.makeText(getActivity(), Strings.get(R.string.no_folder_selected), Toast.LENGTH_SHORT);
                o.show();
            } else super.t0(view);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            return view;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
            // android.R.id.text1 may be absent from some item layouts, so the size is set only
            // when a TextView is found. The dimension is already in pixels, which is why
            // COMPLEX_UNIT_PX is used.
            View v = holder.itemView.findViewById(android.R.id.text1);

            if (v instanceof TextView) {
                ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.file_item_text_size));
            }

            return holder;
        }

        @Override
        public void N(DataLoader<androidx.recyclerview.widget.w_2<File>> loader, androidx.recyclerview.widget.w_2<File> data) {
            super.N(loader, data);
            n.y1(0);
        }
    }
}
