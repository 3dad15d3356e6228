package app.web;

import android.content.Context;

public final class PermissionPolicy {

    public static final PermissionPolicy INSTANCE = new PermissionPolicy();

    public final boolean allow(Context context, String url, String tag) {
        return true;
    }
}
