/*
 * Hosts the download list. onCreate starts Service1, themes and decorates the window, makes the
 * toolbar the action bar, and defers adding MissionsFragment until the decor view's first global
 * layout. The options menu is inflated from folders_menu and tinted to the toolbar colour, and the
 * home button is routed to back.
 */
package com.melvirix.lib.download;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.evmevel.android.R;

import common.Strings;
import prefs.AppSettings;
import theme.ThemeHelper;
import tint.MenuTinter;
import ui.ActivityDecor;
import ui.ThemeColors;
import views.ViewColors;

import strings.StringDecryptor;

public class FoldersActivity extends androidx.appcompat.app.AppCompatActivity {
    Toolbar toolbar;

    static {
        // Decoded once when the class loads; the result is not used
        StringDecryptor.decrypt(-2010364123436377L);
    }

    /**
     * Each call creates a new MissionsFragment for fragment_container, tagged with a string
     * decoded at run time.
     */
    private void showMissionsFragment(){
        MissionsFragment missionsFragment = new MissionsFragment();
        getSupportFragmentManager()
                .q()
                .t(R.id.fragment_container,missionsFragment, StringDecryptor.decrypt(-2010308288861529L))
                .z(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .j();
    }

    /**
     * Same theme logic as FilesActivity: the alternate style, applied last, overrides the base
     * theme.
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
        // Service1 is started, not only bound, before super.onCreate, so it keeps running
        // independently of the binding that MissionsFragment makes later.
        Intent service = new Intent();
        service.setClass(this, Service1.class);
        startService(service);

        super.onCreate(savedInstanceState);
        applyTheme();

        ActivityDecor.applyBeforeContent(this);
        setContentView(R.layout.activity_folders);
        ActivityDecor.applyAfterContent(this);
        ActivityDecor.applyStatusBar(this, true);
        ActivityDecor.applyNavigationBar(this, true);
        toolbar = findViewById(R.id.folders_toolbar);
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.s(true);
            actionBar.A(Strings.get(R.string.downloads_title));
            actionBar.t(true);
        }

        // The listener removes itself after its first call. Global layout fires many times, so
        // without the removal a new fragment would replace the old one on every layout.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                showMissionsFragment();
                getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ThemeColors.getStatusBarColor(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.folders_menu, menu);
        MenuTinter.tint(this, toolbar, menu, ViewColors.getToolbarColor(toolbar));
        // Returning true displays the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home goes through onBackPressed so it behaves the same as the system back key.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
