/*
 * A FrameLayout that shows one of three child sections, loading, failed or normal, according to a
 * LoadState; GONE hides the whole view. After the first call, a repeat call with the same mode is
 * skipped. The failed and normal sections both forward their clicks to a caller-supplied Provider.
 */
package com.common.helper.ext;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.media2.LoadState;
import app.media2.ModelClickListener;
import app.media2.ModelClickListener2;
import app.media2.Provider;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AllModelsView extends FrameLayout {
    public boolean initialized;
    public Map viewCache = new LinkedHashMap();
    public LoadState viewMode;

    public AllModelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewMode = LoadState.NORMAL;
    }

    /**
     * The clicked view is ignored, and only the listener is invoked.
     */
    public static final void onFailedClick(Provider listener, View view) {
        listener.invoke();
    }

    public static final void onShowAllClick(Provider listener, View view) {
        listener.invoke();
    }

    public final void setChooseFormatAllFormatsViewMode(LoadState mode) {
        // The first call always applies, even when the mode equals the NORMAL default set in the
        // constructor.
        if (initialized && mode == viewMode) return;
        viewMode = mode;
        initialized = true;
        if (mode == LoadState.GONE) {
            setVisibility(View.GONE);
            return;
        }
        View loading = findViewById(R.id.loading_spinner);
        View error = findViewById(R.id.channel_item_image);
        View normal = findViewById(R.id.formats_recycler_wrapper);
        // FAILED still reaches its own case even though default is written before it. Default
        // covers every other mode that is not GONE, such as NORMAL.
        switch (mode) {
            case LOADING:
                loading.setVisibility(View.VISIBLE);
                error.setVisibility(View.GONE);
                normal.setVisibility(View.GONE);
                break;
            default:
                loading.setVisibility(View.GONE);
                error.setVisibility(View.GONE);
                normal.setVisibility(View.VISIBLE);
                TextView text = normal.findViewById(R.id.preview_section_1);
                Paint p = text.getPaint();
                // setFlags replaces all paint flags with 9, which is anti-alias (1) plus underline
                // (8).
                if (p != null) p.setFlags(9);
                text.setText(R.string.show_all_reports);
                break;
            case FAILED:
                loading.setVisibility(View.GONE);
                error.setVisibility(View.VISIBLE);
                normal.setVisibility(View.GONE);
                break;
        }
        setVisibility(View.VISIBLE);
    }

    /**
     * The failed section and the normal wrapper both send clicks to the same listener, through two
     * different wrapper types.
     */
    public final void setOnClickLoadListener(Provider listener) {
        findViewById(R.id.channel_item_image).setOnClickListener(new ModelClickListener2(listener));
        findViewById(R.id.formats_recycler_wrapper).setOnClickListener(new ModelClickListener(listener));
    }
}
