/*
 * Shows a themed list screen with a fixed orientation. Its title is formatted with
 * ServiceLocator's app name, and its rows come from ServiceLocator's items through ItemAdapter.
 * The theme is set after super.onCreate but before setContentView. The window is marked secure,
 * and the toolbar's up button closes the screen.
 */
package com.easy.app.ui;

import systembars.WindowUtil;
import helpers.ColorHelper;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cache.ItemAdapter;
import cache.ServiceLocator;
import app.ui.ResourceText;

import code.yance.app.musicplayer.util.PreferenceUtil;

import com.easy.app.LinearLayoutManagerIMPL;
import com.easy.app.R;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import colors.ToolbarColors;
import themes.ThemeUtils;
import tint.MenuTinter;

public class ThemedListActivity extends AppCompatActivity {
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTheme();

        WindowUtil.prepareWindow(this);
        setContentView(R.layout.activity_themed_list);
        WindowUtil.applyInsets(this);
        WindowUtil.setStatusBarLight(this, true);
        WindowUtil.setNavBarLight(this, true);

        try {
            // FLAG_SECURE blocks screenshots and hides the content in the recent-apps preview; a
            // failure to set it is ignored.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception ignored) {
        }

        // SCREEN_ORIENTATION_LOCKED keeps whatever orientation the device is in when this line
        // runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        TextView title = findViewById(R.id.title);
        title.setText(ResourceText.getFormatted(R.string.more_apps_title, ServiceLocator.appName));

        ArrayList items = ServiceLocator.getItems();

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManagerIMPL(this));
        // The adapter holds the items list object itself, so refilling that list in place and then
        // notifying the adapter updates what is shown.
        ItemAdapter adapter = new ItemAdapter(this, items);
        recyclerView.setAdapter(adapter);

        items.clear();
        items.addAll(ServiceLocator.getItems());
        adapter.notifyDataSetChanged();

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ColorHelper.statusBarColor(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The toolbar's menu icons are tinted; returning false tells the framework not to display
        // the options menu.
        MenuTinter.apply(this, toolbar, menu, ToolbarColors.getIconColor(toolbar));
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                // finish is called after onBackPressed, so the activity ends even when the back
                // handling does not finish it.
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public void applyTheme() {
        // The same sequence as MissionsActivity.setupLayout: the base theme, then optional night
        // mode, then the optional font overlay on top.
        setTheme(ThemeUtils.getThemeRes(this));
        PreferenceUtil preferenceUtil = PreferenceUtil.INSTANCE;

        if (preferenceUtil.shouldApplyDisplayTheme()) {
            AppCompatDelegate.setDefaultNightMode(ThemeUtils.getThemeMode(this));
        }
        if (preferenceUtil.useAlternateTheme()) {
            setTheme(R.style.FontThemeOverlay);
        }
    }
}
