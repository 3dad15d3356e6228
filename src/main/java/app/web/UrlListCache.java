package app.web;

import android.app.Activity;
import android.text.TextUtils;

import app.strings.StringDecoder;
import rx.functions.Action1;
import com.easy.app.App;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import rx.schedulers.Schedulers;

import androidx.core.content.ContextCompat;
import app.core.AppContext;

public class UrlListCache extends UrlBlockList {

    public OkHttpClient httpClient;
    public static String domainList = StringDecoder.decode(-491163318357624L);
    public volatile boolean updating = false;

    public abstract static class InstanceHolder {
        public static UiHandler INSTANCE = new UrlListCache();
    }

    public static UiHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static String getListUrl() {
        String url = AppContext.getContext().getSharedPreferences(StringDecoder.decode(-490781066268280L), Activity.MODE_PRIVATE).getString(StringDecoder.decode(-490866965614200L), null);
        if (TextUtils.isEmpty(url)) {
            url = Preferences.baseUrl + StringDecoder.decode(-490948569992824L);
        }
        return url;
    }

    public synchronized void saveSource(BufferedSource bufferedSource) {
        try {
            BufferedSink bufferedSink;
            bufferedSink = Okio.buffer(Okio.sink(new File(getCacheFilePath())));
            bufferedSink.writeAll(bufferedSource);
            bufferedSink.flush();
            bufferedSink.close();
        } catch (Exception e) {
            FileUtils.deletePath(getCacheFilePath());
            e.printStackTrace();
        }
    }

    public final boolean cacheExists() {
        return FileUtils.fileExists(getCacheFilePath());
    }

    public static String cachedPath;

    public static String findExternalDir() {
        for (File file : ContextCompat.getExternalFilesDirs(AppContext.getContext(), null)) {
            if (file != null && FileUtils.isWritable(file.getAbsoluteFile())) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    public static boolean isCacheMissing() {
        return TextUtils.isEmpty(cachedPath) || !FileUtils.fileExists(cachedPath);
    }

    public static String getCacheFilePath() {
        if (isCacheMissing()) {
            cachedPath = findExternalDir();
            if (isCacheMissing()) {
                return AppContext.getContext().getFilesDir() + StringDecoder.decode(-490991519665784L);
            }
        }
        return cachedPath + StringDecoder.decode(-491077419011704L);
    }

    public void loadCache() {
        BufferedSource cacheSource;
        try {
            cacheSource = Okio.buffer(Okio.source(new File(getCacheFilePath())));
            while (true) {
                String line = cacheSource.readUtf8Line();
                if (line == null) {
                    break;
                }
                this.blockedHosts.add(line);
            }
            cacheSource.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initialize() {
        if (cacheExists()) {
            loadCache();
        }
        download();
    }

    public final void download() {
        updating = true;
        if (this.httpClient == null) {
            this.httpClient = App.getHttpClient();
        }
        Call call = this.httpClient.newBuilder().followRedirects(false).build().newCall(new Request.Builder().url(getListUrl()).build());
        DownloadCallback downloadCallback = new DownloadCallback();
        FirebasePerfOkHttpClient.enqueue(call, downloadCallback);
    }

    @Override
    public void prepare() {
        if (!updating && !cacheExists()) {
            download();
        }
    }

    public class DownloadCallback implements Callback {

        public class SaveResponseSubscriber implements Action1 {
            public void handle(Response response) {
                UrlListCache.this.saveSource(response.body().source());
                UrlListCache.this.loadCache();
                UrlListCache.this.updating = false;
            }

            @Override
            public void call(Object o) {
                handle((Response) o);
            }
        }

        public class ErrorLogSubscriber implements Action1 {
            public void handle(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void call(Object o) {
                handle((Throwable) o);
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
        }

        @Override
        public void onResponse(Call call, Response response) {
            if (response.code() == 200 && (response.cacheResponse() == null || !FileUtils.fileExists(UrlListCache.getCacheFilePath()))
                    && response.body() != null) {
                rx.Observable.just(response).subscribeOn(Schedulers.io()).subscribe(new SaveResponseSubscriber(), new ErrorLogSubscriber());
            }
        }
    }
}
