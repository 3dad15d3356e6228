/*
 * Builds a PermissionChecker whose lookups go through ContextCompat.checkSelfPermission on the
 * context given to this factory. The provider keeps a reference to the factory rather than to the
 * context, so each check reads the factory's context field.
 */
package com.easy.app;

import android.content.Context;

import app.ui.ConnectivityChecker;

import androidx.core.content.ContextCompat;

/**
 * 权限检查器工厂
 */
public final class PermissionCheckerFactory {

    public final Context context;

    public PermissionCheckerFactory(Context context) {
        this.context = context;
    }

    public final ConnectivityChecker createChecker() {
        final PermissionChecker checker = new PermissionChecker(new ContextPermissionProvider(this));
        return checker;
    }

    public static final class ContextPermissionProvider implements PermissionChecker.PermissionProvider {

        public final PermissionCheckerFactory owner;

        public ContextPermissionProvider(PermissionCheckerFactory owner) {
            this.owner = owner;
        }

        @Override
        public int checkPermission(String permission) {
            // Returns PERMISSION_GRANTED or PERMISSION_DENIED, which the checker compares against
            // PackageManager.PERMISSION_GRANTED.
            return ContextCompat.checkSelfPermission(owner.context, permission);
        }
    }
}
