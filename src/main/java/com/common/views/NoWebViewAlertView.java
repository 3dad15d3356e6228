/*
 * A layout-inflated alert panel that, once inflated, wires its cancel and retry children to click
 * listeners and lets callers show or hide the retry child. openInstallPage builds an intent from
 * decoded strings and asks the package manager whether any activity resolves it. If one does, it
 * starts that activity; otherwise it shows a short toast from a string resource. It needs the view
 * only for its context.
 */
package com.common.views;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.alerts.InstallClickListener;

import app.net.RequestMarker;
import app.webview3.RetryClickListener;

import app.strings.StringDecoder;

import com.easy.app.R;

import java.util.List;

/**
 * 无WebView提示视图
 */
public final class NoWebViewAlertView extends LinearLayout {
    /**
     * Set in onFinishInflate and stays null when the layout has no retry child, in which case
     * setReloadAction changes nothing.
     */
    public View retryView;
    public View dismissView;

    public NoWebViewAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final void openInstallPage(View v) {
        Intent intent = new Intent(StringDecoder.decode(-970795201203832L));
        intent.setData(Uri.parse(StringDecoder.decode(-970911165320824L)));

        // Stays null when no package manager is available, which sends control to the toast
        // branch.
        List<ResolveInfo> activityList = null;
        PackageManager pm = v.getContext().getPackageManager();
        if (pm != null) {
            activityList = pm.queryIntentActivities(intent, 0);
        }

        // The activity is started only when at least one activity resolves the intent, so
        // startActivity is not handed an intent nothing can handle, which would throw
        // ActivityNotFoundException.
        if (activityList != null && activityList.size() > 0) {
            v.getContext().startActivity(intent);
        } else {
            Toast.makeText(
                    v.getContext(),
                    R.string.web_view_not_install_jump_play_store_faild,
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    public static final void ignoreClick(NoWebViewAlertView this$0, View it) {
        // intentionally empty
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // 绑定取消按钮
        View dismiss = findViewById(R.id.cancel);
        this.dismissView = dismiss;
        // findViewById returns null when the inflated layout lacks the child, so each binding is
        // guarded.
        if (dismiss != null) {
            dismiss.setOnClickListener(InstallClickListener.INSTANCE);
        }

        // 绑定重试按钮
        View retry = findViewById(R.id.retry);
        this.retryView = retry;
        if (retry != null) {
            retry.setOnClickListener(new RetryClickListener(this));
        }
    }

    /**
     * 设置重试回调
     */
    public final void setReloadAction(RequestMarker callback) {
        // The retry child is visible only for a non-null callback. A call made before inflation
        // finishes finds no retry view and does nothing.
        View v = this.retryView;
        if (v != null) {
            v.setVisibility(callback == null ? View.GONE : View.VISIBLE);
        }
    }
}
