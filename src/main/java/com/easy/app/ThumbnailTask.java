/*
 * Prepares one download entry for display off the main thread. It computes the progress percentage
 * and looks up the stream's cached PlaybackEvent for the thumbnail URL and name. It then shows the
 * entry through MainActivity as pending, completed or active. A cached bitmap is used directly;
 * otherwise Glide loads it and ThumbnailTarget finishes the same choice.
 */
package com.easy.app;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.easy.app.ui.InfoCache2;

import video.download.VideoTaskItem;
import com.bumptech.glide.Glide;
import app.stream.PlaybackEvent;
import app.strings.StringDecoder;
import app.cache.DownloadTask;

import app.stream.InfoItem;

public class ThumbnailTask extends AsyncTask {
    public final MainActivity activity;
    public final int mode;
    public final String playlist;
    public final DownloadTask task;

    public ThumbnailTask(MainActivity activity, DownloadTask task, String playlist, int mode) {
        this.activity = activity;
        this.task = task;
        this.playlist = playlist;
        this.mode = mode;
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        try {
            // Bytes done over total length as a percentage, so 512 of 1024 gives 50.0. With a
            // length of 0 the float division gives NaN when done is 0, which ends up active, or
            // infinity otherwise, which ends up completed.
            float percent = (((float) this.task.done) / ((float) this.task.length)) * 100.0f;
            // The key joins a decoded prefix with the task id and uses the STREAM type, so it
            // finds the entry cached for this download's stream.
            String key = InfoCache2.keyOf(0, StringDecoder.decode(-1278843140574840L) + this.task.id, InfoItem.InfoType.STREAM);
            InfoCache2.getInstance();
            // When nothing is cached the event is null and the next line throws; the catch prints
            // the exception and no entry is shown.
            PlaybackEvent event = (PlaybackEvent) InfoCache2.lookup(key, false);
            VideoTaskItem item = new VideoTaskItem(this.playlist, event.getThumbnailUrl(), event.getName(), StringDecoder.decode(-1278976284561016L), StringDecoder.decode(-1278980579528312L));
            item.setTotalSize(this.task.length);
            item.setDownloadSize(this.task.done);
            item.setPlaylist(this.playlist);
            item.setPercent(percent);
            Bitmap bitmap = (Bitmap) MainActivity.thumbnailCache.get(item.getCoverUrl());
            if (bitmap == null) {
                // On a cache miss this task returns at once; ThumbnailTarget caches the bitmap and
                // shows the entry when Glide finishes.
                Glide.with(this.activity).asBitmap().load(item.getCoverUrl()).into(new ThumbnailTarget(this, item, percent));
                return null;
            } else if (this.mode == 5) {
                MainActivity.showPendingDownload(item, bitmap, this.activity);
                return null;
            } else if (percent > 99.0f) {
                MainActivity.showCompletedDownload(item, bitmap, this.activity);
                return null;
            } else {
                MainActivity.showActiveDownload(item, bitmap, this.activity);
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
