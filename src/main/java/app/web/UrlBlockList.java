package app.web;

import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import rx.schedulers.Schedulers;

import rx.functions.Action1;

public abstract class UrlBlockList implements UiHandler {
    public final Set blockedHosts = Collections.synchronizedSet(new HashSet());

    public class ErrorSubscriber implements Action1 {
        public void handle(Throwable e) {
        }

        @Override
        public void call(Object o) {
            handle((Throwable) o);
        }
    }

    public class InitSubscriber implements Action1 {
        public void handle(Boolean value) {
            UrlBlockList.this.initialize();
        }

        @Override
        public void call(Object o) {
            handle((Boolean) o);
        }
    }

    public static WebResourceResponse emptyResponse() {
        String mimeType = "text/plain";
        String encoding = "utf-8";
        return new WebResourceResponse(mimeType, encoding, new ByteArrayInputStream("".getBytes()));
    }

    @Override
    public boolean contains(String url) {
        prepare();
        try {
            return this.blockedHosts.contains(UrlHostUtils.extractHost(url).toLowerCase(UrlHostUtils.locale));
        } catch (URISyntaxException e) {
            return false;
        }
    }

    public void prepare() {
    }

    public abstract void initialize();

    public UrlBlockList() {
        rx.Observable.just(Boolean.TRUE).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new InitSubscriber(), new ErrorSubscriber());
    }
}
