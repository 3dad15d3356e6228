/*
 * Shows the files of the download folder as a list under a toolbar, with the folder path in a
 * label above it. onCreate applies the theme before the content view is set, then decorates the
 * window, marks it secure, locks the orientation and fills a RecyclerView through FilesAdapter
 * with files from DownloadStorage. The toolbar's up button goes back and finishes the activity,
 * and the options menu is tinted but returned as not shown.
 */
package com.melvirix.lib.download;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirix.lib.adapters.LinearLayoutManagerIMPL;
import com.evmevel.android.R;

import common.DownloadStorage;
import common.Strings;
import filelist.FilesAdapter;
import prefs.AppSettings;
import theme.ThemeHelper;
import tint.MenuTinter;
import ui.ActivityDecor;
import ui.ThemeColors;
import views.ViewColors;

import java.io.File;
import java.util.ArrayList;

public class FilesActivity extends androidx.appcompat.app.AppCompatActivity {
    Toolbar toolbar;

    /**
     * Picks the base theme first, then may override it. Night mode is set process-wide through
     * AppCompatDelegate, and the alternate style, set last, wins over the first setTheme.
     */
    void applyTheme() {
        setTheme(ThemeHelper.getThemeResId(this));
        AppSettings settings = AppSettings.INSTANCE;
        if (settings.isNightModeEnabled()) {
            AppCompatDelegate.setDefaultNightMode(ThemeHelper.getNightMode(this));
        }
        if (settings.isAlternateThemeEnabled()) {
            setTheme(R.style.AlternateTheme);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be in place before setContentView so the inflated views pick up its
        // attributes.
        applyTheme();
        ActivityDecor.applyBeforeContent(this);
        setContentView(R.layout.activity_files);
        ActivityDecor.applyAfterContent(this);
        ActivityDecor.applyStatusBar(this, true);
        ActivityDecor.applyNavigationBar(this, true);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays; any exception
        // while setting it is ignored.
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception ignored) {
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        toolbar = findViewById(R.id.files_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().s(true);
        }
        TextView tx = findViewById(R.id.files_location);
        tx.setText(Strings.format(R.string.files_location_format, DownloadStorage.path));
        ArrayList<File> files = DownloadStorage.listFiles();
        RecyclerView recyclerView = findViewById(R.id.files_list);
        recyclerView.setLayoutManager(new LinearLayoutManagerIMPL(this));
        RecyclerView.Adapter<FilesAdapter.ViewHolder> adapter = new FilesAdapter(this,files);
        recyclerView.setAdapter(adapter);
        // The adapter holds this same ArrayList, so the list is refilled in place and
        // notifyDataSetChanged makes the adapter rebind to the new contents.
        files.clear();
        files.addAll(DownloadStorage.listFiles());
        adapter.notifyDataSetChanged();

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ThemeColors.getStatusBarColor(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuTinter.tint(this, toolbar, menu, ViewColors.getToolbarColor(toolbar));
        // Returning false keeps the menu from being displayed, even though it was tinted above.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish is called as well, so the activity ends after the back handling has run.
            onBackPressed();
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
