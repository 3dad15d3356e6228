/*
 * Reports whether two permissions, named by decoded strings, are both granted, going through an
 * injected lookup so the check itself needs no Context. Below API 23 it answers true without
 * asking, because runtime permissions begin at that level.
 */
package com.easy.app;

import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Objects;

import app.strings.StringDecoder;

import app.ui.ConnectivityChecker;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 权限检查器
 */
public final class PermissionChecker implements ConnectivityChecker {

    public final PermissionProvider provider;
    public final ArrayList pendingPermissions = new ArrayList();

    public PermissionChecker(PermissionProvider provider) {
        this.provider = provider;
    }

    @Override
    public boolean isGranted() {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        // Because && short-circuits, the second permission is looked up only when the first is
        // granted.
        return provider.checkPermission(
                StringDecoder.decode(-1340166683627128L)) == PackageManager.PERMISSION_GRANTED
                && provider.checkPermission(
                StringDecoder.decode(-1340347072253560L)) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestMissing() {
        Iterator iterator = pendingPermissions.iterator();
        if (iterator.hasNext()) {
            Objects.requireNonNull(iterator.next());
            throw null;
        }
    }

    public interface PermissionProvider {
        int checkPermission(String perm);
    }
}
