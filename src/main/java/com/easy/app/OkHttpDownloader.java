/*
 * Downloads a URL into a file with a blocking OkHttp GET and can also fetch a URL's body as a
 * string. download works in three phases: it runs the request and prepares an empty target file,
 * then opens the body stream, then copies the stream in 4096-byte chunks. While copying it reports
 * throttled progress, retries socket errors and checks for cancellation. Each phase reports
 * failure through the DownloadListener2 and returns early. The shared static Closer closes any mix
 * of streams, bodies and responses while ignoring their errors, and both download's cancel path
 * and executeToString use it.
 */
package com.easy.app;

import android.content.Context;
import android.widget.Toast;

import app.strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.Random;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpDownloader implements BaseExtractor {
    /**
     * Closer holds no state, so one shared instance serves every downloader.
     */
    public static final Closer closer = new Closer();
    public final OkHttpClient client;

    static {
        // Parsed once at class load; the result is not kept.
        MediaType.parse(StringDecoder.decode(-1336326982864504L));
    }

    public OkHttpDownloader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public boolean download(String url, File target, DownloadListener2 listener,
                            Context context) {
        // onStart fires before any network work, so the listener sees a start even when the
        // request fails at once.
        listener.onStart();
        Response response;
        try {
            response = client.newCall(new Request.Builder()
                    .url(url)
                    .get()
                    .build()).execute();
            // Only 200 and 201 count as success; a 206 or 304, for example, ends with
            // onFinished(false, null).
            int code = response.code();
            if (code != 200 && code != 201) {
                listener.onFinished(false, null);
                return false;
            }
            // Any earlier file is removed and an empty one is created, with missing parent
            // directories made first; getParentFile() needs a target path that has a parent
            // directory.
            if (target.exists()) {
                target.delete();
            }
            if (!target.getParentFile().exists()) {
                target.getParentFile().mkdirs();
            }
            target.createNewFile();
        } catch (IOException error) {
            error.printStackTrace();
            listener.onFinished(false, error);
            return false;
        }

        ResponseBody body;
        InputStream stream;
        try {
            body = response.body();
            // A missing body is reported as a failure with no exception attached.
            if (body == null) {
                listener.onFinished(false, null);
                return false;
            }
            stream = body.byteStream();
        } catch (Exception streamError) {
            streamError.printStackTrace();
            listener.onFinished(false, (IOException) streamError);
            return false;
        }

        try {
            byte[] buffer = new byte[4096];
            // OkHttp reports -1 when the length is unknown, and that value is passed on unchanged
            // as the total to every onProgress call.
            long total = body.contentLength();
            FileOutputStream output = new FileOutputStream(target);
            long written = 0L;
            listener.onProgress(0L, total);
            // Starting at -1 makes the first chunk's time difference about the current epoch time,
            // so progress is always reported after the first chunk.
            long lastProgressTime = -1L;
            // The counter is never reset after a good read, so five scattered failures use up the
            // allowance just as five consecutive ones do.
            int socketErrors = 0;

            while (true) {
                int count;
                try {
                    count = stream.read(buffer);
                } catch (SocketTimeoutException | SocketException e) {
                    // Timeouts and socket errors are retried up to five times in total.
                    socketErrors++;
                    e.printStackTrace();
                    if (socketErrors <= 5) {
                        continue;
                    }
                    try {
                        // Toast.makeText throws on a thread without a Looper; that failure is
                        // swallowed so the IOException below still ends the download.
                        Toast.makeText(context,
                                StringDecoder.decode(-1336017745219192L), Toast.LENGTH_LONG).show();
                    } catch (Exception ignored) {
                    }
                    // This IOException leaves the loop and is handled by the outer IOException
                    // handler, which reports it and closes the stream.
                    throw new IOException(StringDecoder.decode(-1336296918093432L));
                }
                if (count != -1) {
                    output.write(buffer, 0, count);
                    written += count;
                    long now = System.currentTimeMillis();
                    // abs keeps the check working if the wall clock moves backwards.
                    long diff = Math.abs(lastProgressTime - now);
                    int randomOffset = new Random().nextInt(7);
                    // Progress is reported only after 10 to 16 ms have passed.
                    if (diff > randomOffset + 10L) {
                        // An Exception thrown by onProgress aborts the download as a failure,
                        // while other Throwables such as Errors are only logged and copying
                        // continues.
                        try {
                            listener.onProgress(written, total);
                            lastProgressTime = now;
                        } catch (Exception error) {
                            error.printStackTrace();
                            listener.onFinished(false, (IOException) error);
                            stream.close();
                            return false;
                        } catch (Throwable progressError) {
                            progressError.printStackTrace();
                        }
                    }
                    // Cancellation is checked only after each chunk; it closes the streams and
                    // response and returns without calling onFinished.
                    if (listener.isCancelled()) {
                        closer.closeQuietly(output, stream, response);
                        return false;
                    }
                    continue;
                }
                // A read of -1 means end of stream: onFinished(true, null) runs before the output
                // is closed, and this path also returns false, so callers learn of success only
                // through the listener.
                try {
                    listener.onFinished(true, null);
                    output.close();
                    return false;
                } catch (Exception completionError) {
                    // If onFinished or the close throws, the same error is passed to onFinished as
                    // a failure, so the listener can see both a success and a failure.
                    try {
                        listener.onFinished(false, (IOException) completionError);
                        stream.close();
                        return false;
                    } catch (Throwable closeError) {
                        closeError.printStackTrace();
                        stream.close();
                        throw closeError;
                    }
                } catch (Throwable completionError) {
                    completionError.printStackTrace();
                    stream.close();
                }
            }
        } catch (IOException ioError) {
            try {
                ioError.printStackTrace();
                listener.onFinished(false, ioError);
                if (stream != null) {
                    stream.close();
                }
                return false;
            } catch (Exception closeError) {
                try {
                    closeError.printStackTrace();
                    listener.onFinished(false, (IOException) closeError);
                    if (stream != null) {
                        stream.close();
                    }
                    return false;
                } catch (IOException secondError) {
                    secondError.printStackTrace();
                    listener.onFinished(false, secondError);
                    return false;
                }
            }
        } catch (Throwable error) {
            try {
                error.printStackTrace();
                if (stream != null) {
                    stream.close();
                }
                return false;
            } catch (Exception closeError) {
                try {
                    closeError.printStackTrace();
                    listener.onFinished(false, (IOException) closeError);
                    if (stream != null) {
                        stream.close();
                    }
                    return false;
                } catch (IOException secondError) {
                    secondError.printStackTrace();
                    listener.onFinished(false, secondError);
                    return false;
                }
            }
        }
    }

    @Override
    public String resolve(String url, Map<String, String> headers) {
        // Errors while building the request happen outside executeToString's handlers and reach
        // the caller.
        Request request = new Request.Builder()
                .url(url)
                .headers(Headers.of(headers))
                .build();
        return executeToString(request);
    }

    /**
     * Returns the body text, or null on any failure; a null body raises a NullPointerException
     * that the outermost handler turns into null.
     */
    public final String executeToString(Request request) {
        try {
            Response response = client.newCall(request).execute();
            try {
                ResponseBody body = response.body();
                if (body == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                try {
                    String s = body.string();
                    closer.closeQuietly(body, response);
                    return s;
                } catch (IOException ioException) {
                    closer.closeQuietly(body, response);
                    return null;
                } catch (Throwable error) {
                    closer.closeQuietly(body, response);
                    throw error;
                }
            } catch (Throwable error) {
                // The response is closed before the error is rethrown to the outer handlers, which
                // return null.
                closer.closeQuietly(null, response);
                throw error;
            }
        } catch (IOException ignored) {
            closer.closeQuietly(null, null);
            return null;
        } catch (Throwable ignored) {
            closer.closeQuietly(null, null);
            return null;
        }
    }

    /**
     * Closes each non-null argument in order and swallows every Throwable, so one failing close
     * never stops the rest.
     */
    public static final class Closer {
        public final void closeQuietly(Closeable... closeables) {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }
}
