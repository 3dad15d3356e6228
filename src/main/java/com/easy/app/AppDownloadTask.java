/*
 * Wraps another DownloadJob and adds app-level checks around it. Most calls pass straight to the
 * delegate. getState reports DOWNLOADED when the delegate is idle and an installed file exists.
 * start either runs the delegate's download or, for a package that isDownloadable accepts, opens
 * that package in another app through an Intent. The package name comes from the PlaybackState
 * title, and the file lookup needs both the ConnectivityChecker grant and the SettingsStore
 * install directory.
 */
package com.easy.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

import app.ui.ConnectivityChecker;
import kotlin.jvm.internal.Intrinsics;
import common.SettingsStore;
import app.strings.StringDecoder;

public final class AppDownloadTask implements DownloadJob {
    public final Object requestKey;
    public final Object requestId;
    public final SettingsStore storage;
    public final ConnectivityChecker permissions;
    public final StateSource networkMonitor;
    public final PlaybackState connectivity;
    public final DownloadJob delegate;

    public AppDownloadTask(final Object requestKey, final Object requestId, final SettingsStore storageChecker, final ConnectivityChecker settings, final StateSource stateChecker, final PlaybackState compatChecker, final DownloadJob jobDecorator) {
        this.requestKey = requestKey;
        this.requestId = requestId;
        this.storage = storageChecker;
        this.permissions = settings;
        this.networkMonitor = stateChecker;
        this.connectivity = compatChecker;
        this.delegate = jobDecorator;
    }

    /**
     * Builds an Intent whose action and URI prefix come from StringDecoder.a, with packageName
     * appended to the URI. Only a non-Activity context gets the new-task flags, since starting an
     * activity from outside an Activity needs FLAG_ACTIVITY_NEW_TASK. If no app handles the
     * Intent, the ActivityNotFoundException is swallowed and nothing happens.
     */
    public static final void openInExternalApp(Context context, String packageName) {
        Intent intent = new Intent(StringDecoder.a(-1549645123554936L));
        intent.setData(Uri.parse(StringDecoder.a(-1549761087671928L) + packageName));
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * A NameNotFoundException from the application's PackageManager means not installed; a lookup
     * that returns normally counts as installed.
     */
    public static boolean isPackageInstalled(String packageName) {
        try {
            App.getApplication().getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public State getState() {
        State state = this.delegate.getState();
        // Only IDLE is upgraded. For example, an IDLE delegate plus an existing file yields
        // DOWNLOADED, while DOWNLOADING stays DOWNLOADING even if the file exists.
        return (state == State.IDLE) && (getInstalledFile() != null) ? State.DOWNLOADED : state;
    }

    @Override
    public String getFileName() {
        return this.delegate.getFileName();
    }

    @Override
    public void addListener(Listener listener) {
        this.delegate.addListener(listener);
    }

    @Override
    public void start(Context context) {
        // When the PlaybackState reports a stall, start does nothing at all: neither the delegate
        // nor the external app is used.
        if (this.isDownloadAllowed()) {
            String packageName = getPackageName();
            // isDownloadable already returns false for null, so this null check only keeps
            // openInExternalApp from getting null. A package that is not downloadable falls back
            // to the delegate's own download.
            if (!isDownloadable(packageName) || packageName == null) {
                this.delegate.start(context);
            } else {
                // Uses App.baseContext rather than the passed context, so the new-task flags are
                // added unless that context is an Activity.
                openInExternalApp(App.baseContext, packageName);
            }
        }
    }

    @Override
    public void removeListener(Listener listener) {
        this.delegate.removeListener(listener);
    }

    @Override
    public Long getDownloadedBytes() {
        return this.delegate.getDownloadedBytes();
    }

    @Override
    public Long getTotalBytes() {
        return this.delegate.getTotalBytes();
    }

    public final String getPackageName() {
        return connectivity.getTitle();
    }

    /**
     * Returns null in three cases: the permission check fails, the install directory is not a
     * directory, or no file named getFileName() plus a StringDecoder suffix exists there.
     */
    public final File getInstalledFile() {
        if (!permissions.isGranted()) {
            return null;
        }

        File apkDir = this.storage.getInstallDir();
        if (!apkDir.isDirectory()) {
            return null;
        }
        File apkFile = new File(apkDir, this.getFileName() + StringDecoder.a(-1549619353751160L));
        if (apkFile.exists()) {
            return apkFile;
        }
        return null;
    }

    public final boolean isDownloadAllowed() {
        return !(this.connectivity.isStalled());
    }

    public final boolean isDownloadable(String packageName) {
        // True only when the StateSource is not ready, the name is non-null, the name differs from
        // one fixed value, and the package is not installed. For example, an already installed
        // package gives false, so start uses the delegate.
        return !networkMonitor.isReady()
                && packageName != null
                && !(Intrinsics.areEqual(packageName, StringDecoder.a(-1549640828587640L)))
                && !(isPackageInstalled(packageName));
    }
}
