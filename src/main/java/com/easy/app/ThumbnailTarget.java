/*
 * Receives a Glide bitmap load for a download's cover. On success it caches the bitmap by cover
 * URL in MainActivity.thumbnailCache and shows the download the same way ThumbnailTask does. Mode
 * 5 shows it as pending, over 99 percent as completed, and anything else as active. A failed load
 * makes the same choice with a null bitmap and caches nothing.
 */
package com.easy.app;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import video.download.VideoTaskItem;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ThumbnailTarget extends CustomTarget {
    public final ThumbnailTask thumbnailTask;
    public final float percent;
    public final VideoTaskItem item;

    public ThumbnailTarget(ThumbnailTask thumbnailTask, VideoTaskItem item, float percent) {
        this.thumbnailTask = thumbnailTask;
        this.item = item;
        this.percent = percent;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    public void applyBitmap(Bitmap bitmap, Transition transition) {
        // Caching first lets a later ThumbnailTask for the same cover skip Glide and show the
        // download directly.
        MainActivity.thumbnailCache.put(this.item.getCoverUrl(), bitmap);
        if (this.thumbnailTask.mode == 5) {
            MainActivity.showPendingDownload(this.item, bitmap, this.thumbnailTask.activity);
        } else if (this.percent > 99.0f) {
            MainActivity.showCompletedDownload(this.item, bitmap, this.thumbnailTask.activity);
        } else {
            MainActivity.showActiveDownload(this.item, bitmap, this.thumbnailTask.activity);
        }
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        applyBitmap((Bitmap) resource, transition);
    }

    @Override
    public void onLoadFailed(Drawable error) {
        // A failure still shows the download, only without an image.
        if (this.thumbnailTask.mode == 5) {
            MainActivity.showPendingDownload(this.item, null, this.thumbnailTask.activity);
        } else if (this.percent > 99.0f) {
            MainActivity.showCompletedDownload(this.item, null, this.thumbnailTask.activity);
        } else {
            MainActivity.showActiveDownload(this.item, null, this.thumbnailTask.activity);
        }
    }
}
