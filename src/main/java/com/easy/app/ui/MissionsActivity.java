/*
 * Shows the downloads screen. onCreate starts Service1, builds the themed layout and toolbar, and
 * then waits for the first global layout pass before it puts a MissionsFragment into
 * fragment_container. setupLayout applies the theme, night mode and font overlay before
 * setContentView. The toolbar's home button acts as back navigation.
 */
package com.easy.app.ui;

import systembars.WindowUtil;
import helpers.ColorHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import app.strings.StringDecoder;
import app.ui.ResourceText;

import code.yance.app.musicplayer.util.PreferenceUtil;

import com.easy.app.R;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.ActionBar;
import colors.ToolbarColors;
import themes.ThemeUtils;
import tint.MenuTinter;
import base.BaseActivity;

public class MissionsActivity extends BaseActivity {

    public static final String TAG = StringDecoder.decode(-1210501620960888L);
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The service is started before super.onCreate. A failure to start it is only logged, so
        // the screen still opens.
        Intent intent = new Intent();
        try {
            intent.setClass(this, Service1.class);
            startService(intent);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);

        setupLayout(R.layout.activity_downloads);

        toolbar = findViewById(R.id.toolbar_layout);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(ResourceText.getString2(R.string.downloads_title));
            actionBar.setHomeButtonEnabled(true);
        }

        // The fragment is added on a layout pass rather than directly in onCreate. The listener
        // removes itself only after a successful add; if adding throws, the listener stays
        // registered and tries again on the next layout pass.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    showMissionsFragment();
                    getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Drawing the system bar backgrounds and clearing translucency are both needed for
        // setStatusBarColor to take effect.
        window.setStatusBarColor(ColorHelper.statusBarColor(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_downloads, menu);
        // The inflated icons are tinted with the toolbar's icon color so they match the theme.
        MenuTinter.apply(this, toolbar, menu, ToolbarColors.getIconColor(toolbar));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Home is the up arrow enabled in onCreate, and it behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public void setupLayout(int layoutId) {
        // The base theme is set first, and the optional font overlay is layered on top of it; both
        // run before setContentView inflates the layout.
        setTheme(ThemeUtils.getThemeRes(this));

        PreferenceUtil preferenceUtil = PreferenceUtil.INSTANCE;

        if (preferenceUtil.shouldApplyDisplayTheme()) {
            AppCompatDelegate.setDefaultNightMode(ThemeUtils.getThemeMode(this));
        }
        if (preferenceUtil.useAlternateTheme()) {
            setTheme(R.style.FontThemeOverlay);
        }

        WindowUtil.prepareWindow(this);
        setContentView(layoutId);
        WindowUtil.applyInsets(this);

        WindowUtil.setStatusBarLight(this, true);
        WindowUtil.setNavBarLight(this, true);
    }

    public final void showMissionsFragment() {
        // The layout callback can run after the activity has started to close, so nothing is added
        // then. commitAllowingStateLoss avoids an exception if the state has already been saved.
        if (!isDestroyed() && !isFinishing()) {
            MissionsFragment missionsFragment = new MissionsFragment();
            // replace drops any fragment already in the container, so repeated calls leave a
            // single MissionsFragment.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, missionsFragment, StringDecoder.decode(-1210445786386040L))
                    .setTransition(4099)
                    .commitAllowingStateLoss();
        }
    }
}
