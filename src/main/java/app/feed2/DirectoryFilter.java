/*
 * Collects the names of subdirectories into the list passed in. Every entry is rejected, so a
 * listFiles call with this filter returns an empty array and the list holds the result.
 */
package app.feed2;

import com.evmevel.android.FolderPickerActivity;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

public class DirectoryFilter implements FileFilter {
    public final ArrayList folderNames;

    public DirectoryFilter(FolderPickerActivity folderPickerActivity, final ArrayList folderNames) {
        this.folderNames = folderNames;
    }

    @Override
    public boolean accept(final File file) {
        if (file.isDirectory()) {
            folderNames.add(file.getName());
        }
        return false;
    }
}
