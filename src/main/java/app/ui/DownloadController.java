/*
 * Takes a media link, normalizes it and loads its details either through a UrlRequest or through
 * StreamLoader, as chosen by a remote config value. A StreamLoader result is added to playback
 * history if it is new, stored in the static currentTrack and passed to downloadTo, which opens a
 * format picker. The picked format is then resolved against currentTrack's streams and queued with
 * Service1 into the download directory. A blocking progress dialog is shown when loading starts
 * and is dismissed when a track loads, on a load error, or when a UrlRequest fails. Because
 * currentTrack is static, every instance shares the last loaded track.
 */
package app.ui;

import com.easy.app.R;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import base.BaseActivity;
import app.cache.ContentStorage;
import app.download.Quality;
import app.download.StorageDirs;
import app.download.StreamEntry;
import app.download.StreamLoader;
import app.format.MediaFormat;
import app.media.UrlParams;
import app.media.UrlRequest;
import app.media2.BaseDownloadTask;
import app.media2.IntentExtras;
import app.media2.SectionListener;
import app.model.MediaInfo;
import app.stream.AudioStream;
import app.stream.MediaStream;
import app.stream.PlaybackEvent;
import app.stream.StreamType;
import app.stream.VideoStream;
import app.strings.StringDecoder;

import com.common.helper.ext.AllViewsLauncher;
import com.easy.app.App;
import com.easy.app.MainActivity;
import com.easy.app.MediaItem2;
import com.easy.app.ui.Service1;
import com.evmevel.android.FolderPickerActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DownloadController {
    /**
     * Set in onTrackLoaded and read by findTrack and by the picker callback in downloadTo. It is
     * static, so all instances share it, and findTrack needs it to be non-null.
     */
    public static PlaybackEvent currentTrack;
    /**
     * Sanitizes a file name. It ignores start, end and the destination arguments, appends a
     * decoded suffix to the whole source and swaps each listed character for an underscore, so
     * downloadTo can call it with zeros and a null Spanned.
     */
    public static InputFilter FILENAME_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned spanned, int dStart, int dEnd) {
            // Path separators, wildcard and quoting characters, plus the char with code 127. The
            // loop bound of 10 must match this array's length.
            char[] invalidChars = {'|', '\\', '?', '*', '<', '\"', ':', '>', '/', 127};
            String name = source + StringDecoder.decode(-1415350086143608L);
            for (int i = 0; i < 10; i++) {
                name = name.replace(invalidChars[i], '_');
            }
            // Falls back to a decoded default name when the result is empty.
            if (name.isEmpty()) {
                name = StringDecoder.decode(-1415354381110904L);
            }
            return name;
        }
    };
    public BaseActivity activity;
    public ProgressDialog progressDialog;
    public Quality quality = Quality.FULL;
    /**
     * Incremented each time saveTrack completes, whether or not the track was new to history.
     */
    public int savedCount;
    public String url;

    /**
     * The latest UrlRequest from loadUrl. The failure listener reads its lastResponse, so a newer
     * loadUrl call changes which response that listener sees.
     */
    public UrlRequest loader;

    /**
     * Builds a spinner-style, indeterminate dialog that neither a back press nor an outside touch
     * can dismiss, so it stays up until code dismisses it.
     */
    public DownloadController(BaseActivity activity) {
        this.activity = activity;
        ProgressDialog progressDialog = new ProgressDialog(activity);
        this.progressDialog = progressDialog;
        progressDialog.setProgressStyle(0);
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setMessage(activity.getString(R.string.loading_formats));
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setCancelable(false);
    }

    /**
     * Returns the stream of currentTrack whose id equals str. It tries video streams that are not
     * video-only first and then audio streams, and gives null when none matches. For example, an
     * id shared by such a video stream and an audio stream resolves to the video.
     */
    public static MediaStream findTrack(String str) {
        List videoStreams = currentTrack.getVideoStreams();
        List audioStreams = currentTrack.getAudioStreams();
        new ArrayList();
        Iterator videoIterator = videoStreams.iterator();
        while (videoIterator.hasNext()) {
            VideoStream videoStream = (VideoStream) videoIterator.next();
            if (!videoStream.isVideoOnly() && videoStream.getId().equals(str)) {
                return videoStream;
            }
        }
        Iterator audioIterator = audioStreams.iterator();
        while (audioIterator.hasNext()) {
            AudioStream audioStream = (AudioStream) audioIterator.next();
            if (audioStream.getId().equals(str)) {
                return audioStream;
            }
        }
        return null;
    }

    /**
     * Returns true as soon as any element has MediaFormat.MP3, and false for an empty list. Every
     * element must be an AudioStream or the cast throws.
     */
    public static boolean hasMp3(List list) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if (((AudioStream) iterator.next()).mediaFormat == MediaFormat.MP3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Normalizes url, shows the progress dialog, then loads through loadUrl when a remote config
     * value equals a decoded constant, or through StreamLoader otherwise.
     */
    public void startDownload(final String url) {
        App.showTutorial();
        // Normalizes the link before it is loaded
        String requestUrl;
        // When url holds the first marker and also the second, the piece after the first
        // occurrence of a separator is rebuilt onto a fixed prefix, and it is cut at another
        // separator if it contains a further marker. When url holds a third marker, only the text
        // before its separator is kept. split takes a regex, and split(...)[1] requires its
        // separator to occur in url.
        if (url.contains(StringDecoder.decode(-1415380150914680L))) {
            if (url.contains(StringDecoder.decode(-1415405920718456L))) {
                String str = url.split(StringDecoder.decode(-1415423100587640L))[1];
                if (str.contains(StringDecoder.decode(-1415440280456824L))) {
                    requestUrl = StringDecoder.decode(-1415448870391416L) + str.split(StringDecoder.decode(-1415582014377592L))[0];
                } else {
                    requestUrl = StringDecoder.decode(-1415590604312184L) + str;
                }
            } else {
                requestUrl = url;
            }
        } else if (url.contains(StringDecoder.decode(-1415723748298360L))) {
            requestUrl = url.split(StringDecoder.decode(-1415740928167544L))[0];
        } else {
            requestUrl = url;
        }
        // Shown before either load starts. Each failure path and onTrackLoaded dismiss it.
        this.progressDialog.show();
        if (ClientConfig.get(StringDecoder.decode(-1415749518102136L), StringDecoder.decode(-1415775287905912L)).equals(StringDecoder.decode(-1415783877840504L))) {
            loadUrl(requestUrl, new UrlRequest.Listener() {
                @Override
                public void onDone() {
                }

                @Override
                public void onFailed() {
                    DownloadController.this.progressDialog.dismiss();
                    // On failure the last response still goes to downloadTo, and downloadTo
                    // returns early if it is null. This path sets no currentTrack, so the picked
                    // format goes to the application handler with the response itself.
                    DownloadController.this.downloadTo(DownloadController.this.loader.lastResponse, false);
                }
            });
        } else {
            // Loads on the io scheduler and delivers on the main thread, so saveTrack and
            // handleError touch the dialog and views there. The success path passes the original
            // url rather than requestUrl, so history is keyed by the link as given.
            StreamLoader.load(0, requestUrl, false, true, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public final void accept(Object t) {
                    // Exceptions from saveTrack are only printed and never reach handleError.
                    try {
                        DownloadController.this.saveTrack((PlaybackEvent) t, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Consumer() {
                @Override
                public final void accept(Object t) {
                    // Recording and handling are wrapped separately, so a failure while recording
                    // still lets handleError dismiss the dialog and show the toast.
                    try {
                        ClientConfig.recordException(new Exception((Throwable) t));
                    } catch (Exception ignored) {
                    }
                    try {
                        DownloadController.this.handleError((Throwable) t);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Reruns the request through App.runRequest only when its remote config value matches a
     * decoded constant; otherwise it does nothing.
     */
    public void onRetry(String str) {
        if (ClientConfig.get(StringDecoder.decode(-1415848302349944L), StringDecoder.decode(-1415886957055608L)).equals(StringDecoder.decode(-1415891252022904L))) {
            App.runRequest(false, str, this.activity, false);
        }
    }

    /**
     * Stores track as currentTrack first, since findTrack and the picker callback read it. The
     * dialog is dismissed only while the activity is alive and the dialog is showing, and passing
     * true to downloadTo selects the queueing branch.
     */
    public void onTrackLoaded(PlaybackEvent track) {
        currentTrack = track;
        if (!this.activity.isDestroyed() && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        downloadTo(MediaInfo.from(track), true);
    }

    public final void loadUrl(String str, UrlRequest.Listener listener) {
        // Unsupported links start nothing, so loader keeps its earlier value and the progress
        // dialog is dismissed.
        if (UrlParams.isSupportedUrl(str)) {
            // Each supported link replaces loader. The listener is attached before execute so it
            // is in place when the request reports back.
            this.loader = new UrlRequest(App.getAnalyticsTracker(), str);
            this.loader.setListener(listener);
            this.loader.execute();
        } else if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Adds a history entry only when none exists for url, then hands the track on and counts the
     * save. An item already in history is left unchanged.
     */
    public void saveTrack(PlaybackEvent track, String url) {
        this.activity.getSharedPreferences(StringDecoder.decode(-1415895546990200L), 0).getInt(StringDecoder.decode(-1415938496663160L), 0);
        if (App.appComponent.getPlaybackState().findByName(url) == null) {
            // A missing category becomes a decoded default name, and the live flag is true only
            // for LIVE_STREAM. The stream type is also stored as its enum ordinal, so reordering
            // StreamType changes what stored values mean.
            MediaItem2 mediaItem2 = new MediaItem2(url, track.getName(), track.getUploaderName(), TimeFormatter.formatDuration(track.getDuration()), track.getThumbnailUrl(), track.getViewCount(), track.getCategory() == null ? StringDecoder.decode(-1415968561434232L) : track.getCategory().getName(), track.getStreamType() == StreamType.LIVE_STREAM, track.getUploadDate(), track.getLikeCount(), track.getDescription(), track.getStreamType().ordinal());
            App.appComponent.getPlaybackState().insert(mediaItem2);
        }
        // onTrackLoaded runs before the count rises, so if it throws the count stays the same.
        onTrackLoaded(track);
        this.savedCount++;
    }

    /**
     * Dismisses a showing dialog and shows the error toast. The log call that follows is best
     * effort, and a failure there is ignored.
     */
    public void handleError(Throwable th) {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        Toast.makeText(this.activity, ResourceText.getString2(R.string.error_loading_formats), Toast.LENGTH_SHORT).show();
        try {
            ClientConfig.log(StringDecoder.decode(-1415972856401528L) + th.getMessage());
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens a format picker for trackEvent and returns at once when trackEvent is null. z decides
     * what happens to the picked format: true resolves it to a stream of currentTrack and queues a
     * download, and false passes it to App.handleIncomingMessage with the bound MediaInfo.
     */
    public final void downloadTo(final MediaInfo trackEvent, final boolean z) {
        if (trackEvent == null) {
            return;
        }
        new AllViewsLauncher().setExtras(new IntentExtras().withKey(this.url).withValue(StringDecoder.decode(-1415788172807800L))).setConfig(new SectionListener() {
            @Override
            public void onItemBound(BaseDownloadTask process, MediaInfo trackEvent2) {
                if (z) {
                    // findTrack can return null, and then nothing is queued.
                    MediaStream stream = DownloadController.findTrack(process.format.getTag());
                    if (stream == null) {
                        return;
                    }
                    String baseName = DownloadController.currentTrack.getName().concat(StringDecoder.decode(-1415105273007736L));
                    boolean isAudio = stream instanceof AudioStream;
                    // Audio and video streams are both written under the download directory.
                    File file = isAudio ? new File(StorageDirs.getDownloadDir().getAbsolutePath()) : new File(StorageDirs.getDownloadDir().getAbsolutePath());
                    // The name is the track name plus a decoded suffix and the format's extension.
                    // It is then sanitized by FILENAME_FILTER and given one more decoded suffix,
                    // so for example ':' or '/' in a title become underscores.
                    String str = isAudio ? baseName + stream.getFormat().suffix : baseName + stream.getFormat().suffix;
                    try {
                        String str2 = DownloadController.FILENAME_FILTER.filter(str, 0, 0, null, 0, 0) + StringDecoder.decode(-1415113862942328L);
                        File file2 = new File(file.getAbsolutePath(), str2);
                        // ContentStorage gets the directory and file URIs and a decoded type
                        // string that differs between audio and video.
                        ContentStorage target = new ContentStorage(DownloadController.this.activity, Uri.fromFile(file), Uri.fromFile(file2), isAudio ? StringDecoder.decode(-1415118157909624L) : StringDecoder.decode(-1415143927713400L));
                        try {
                            // If the file cannot be created, the exception is recorded and a
                            // folder picker is launched on the UI thread with request code 1111.
                            // Execution still continues to the enqueue below.
                            file2.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                            ClientConfig.recordException(e);
                            DownloadController.this.activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(DownloadController.this.activity, (Class<?>) FolderPickerActivity.class);
                                    intent.putExtra(StringDecoder.decode(-1415079503203960L), StringDecoder.decode(-1415096683073144L));
                                    DownloadController.this.activity.startActivityForResult(intent, 1111);
                                }
                            });
                        }
                        String str3 = null;
                        // c stays 'r' except for MP3 audio, where it becomes 'i'. str3 stays null
                        // except for M4A and WEBMA_OPUS audio, which each get their own decoded
                        // value.
                        char c = 'r';
                        // 'a' marks an audio download, 'v' a video download
                        char c2 = 'v';
                        // Every audio stream ends with c2 'a', whatever its format, so the
                        // branches differ only in str3 and c. For example, MP3 gives 'a', 'i' and
                        // a null str3, while a video stream keeps 'v', 'r' and null.
                        if (isAudio) {
                            if (stream.getFormat() == MediaFormat.M4A) {
                                str3 = StringDecoder.decode(-1415169697517176L);
                                c2 = 'a';
                            } else if (stream.getFormat() == MediaFormat.WEBMA_OPUS) {
                                str3 = StringDecoder.decode(-1415208352222840L);
                                c2 = 'a';
                            } else if (stream.getFormat() == MediaFormat.MP3) {
                                c2 = 'a';
                                c = 'i';
                            } else {
                                c2 = 'a';
                            }
                        }
                        // One url and one StreamEntry are sent, both built from the same stream.
                        String[] urls = {stream.getUrl()};
                        StreamEntry[] entries = {new StreamEntry(stream)};
                        // Queues the download with currentTrack's original link and id, together
                        // with the target and the flags chosen above.
                        Service1.enqueue(DownloadController.this.activity, urls, target, c2, 3, DownloadController.currentTrack.getOriginalUrl(), DownloadController.currentTrack.getId(), str3, null, 0L, entries, c);
                        // Activities other than MainActivity are closed once the download is
                        // queued; the other branch does the same after handing the format off.
                        if (!(DownloadController.this.activity instanceof MainActivity)) {
                            DownloadController.this.activity.finish();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    // Here no stream lookup happens, so this branch does not read currentTrack.
                    App.handleIncomingMessage(process.format, trackEvent2);
                    if (!(DownloadController.this.activity instanceof MainActivity)) {
                        DownloadController.this.activity.finish();
                    }
                }
            }

            @Override
            public void onItemCleared(BaseDownloadTask task) {
            }
        }).trackEvent(trackEvent).showFragment(Collections.singletonList(trackEvent.getUrl()), true, this.activity);
    }
}
