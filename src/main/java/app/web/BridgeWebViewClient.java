/*
 * A WebViewClient that forwards page events to a WebViewEventListener delegate and decides which
 * URLs the WebView loads. shouldOverrideUrlLoading sends URLs with either of two prefixes to the
 * delegate, splitting media URLs from all others. Other URLs it consumes itself: some prefixes are
 * swallowed, one opens an external Intent, and two are parsed by launchIntentWithExtras or
 * launchIntentWithExtra into an Intent carrying query-string values as extras. onRenderProcessGone
 * reports to Crashlytics.
 */
package app.web;

import static app.strings.StringDecoder.decode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.mime.MimeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BridgeWebViewClient extends BasePageWebViewClient {

    public WebViewConfigurator.WebViewEventListener delegate;

    public BridgeWebViewClient(WebViewConfigurator.WebViewEventListener delegate) {
        this.delegate = delegate;
    }

    /**
     * replaceFirst reads its first argument as a regex. The query is the text after the first '?',
     * or the whole URL when there is none: for "ab?cd", idx is 2 and the query is "cd". Each pair
     * is split again, and two named parameters fill method and search. A later duplicate
     * overwrites an earlier one.
     */
    public static void launchIntentWithExtras(View v, String url) throws UnsupportedEncodingException {
        String method, search;

        url = url.replaceFirst(decode(-803403145809528L),
                decode(-803437505547896L));

        int idx = url.indexOf('?');
        String query = (idx != -1) ?
                url.substring(idx + 1) :
                url;

        search = (method = null);
        String[] params = query.split(decode(-803441800515192L));

        for (String pair : params) {
            String[] nvp = pair.split(decode(-803450390449784L));
            // A pair with no separator, or with more than one, splits into a length other than 2
            // and is skipped. So is a pair with an empty value, because String.split drops
            // trailing empty pieces.
            if (nvp.length == 2) {
                // URLDecoder.decode throws UnsupportedEncodingException if the named charset is
                // unknown; the method declares it, and its caller catches it.
                String name = nvp[0], value = URLDecoder.decode(nvp[1], decode(-803458980384376L));
                if (name.equals(decode(-803484750188152L)))
                    method = value;
                else if (name.equals(decode(-803519109926520L)))
                    search = value;
            }
        }

        Intent intent = new Intent(decode(-803540584763000L));
        intent.setData(Uri.parse(decode(-803665138814584L)));

        if (method != null)
            intent.putExtra(decode(-803699498552952L), method);

        if (search != null)
            intent.putExtra(decode(-803824052604536L), search);

        // When no activity can handle the intent, resolveActivity returns null and nothing starts,
        // with no error. NEW_TASK is needed because a View's context need not be an Activity.
        if (intent.resolveActivity(v.getContext().getPackageManager()) != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
        }
    }

    /**
     * Parses the query string the same way but keeps only one parameter.
     */
    public static void launchIntentWithExtra(View v, String url)
            throws UnsupportedEncodingException {
        String search = null;
        url = url.replaceFirst(decode(-803935721754232L),
                decode(-803957196590712L));

        int idx = url.indexOf('?');
        String query = (idx != -1) ?
                url.substring(idx + 1) :
                url;

        for (String pair : query.split(
                decode(-803961491558008L))) {
            String[] nvp = pair.split(
                    decode(-803970081492600L));

            if (nvp.length == 2) {
                String name = nvp[0],
                        value = URLDecoder.decode(
                                nvp[1], decode(-803978671427192L));

                if (name.equals(decode(-804004441230968L)))
                    search = value;
            }
        }

        // Without that parameter no intent is built. launchIntentWithExtras, by contrast, starts
        // its intent even with no extras.
        if (search != null) {

            Intent intent = new Intent(
                    decode(-804025916067448L));

            intent.setData(Uri.parse(decode(-804150470119032L)));

            intent.putExtra(decode(-804180534890104L), search);

            if (intent.resolveActivity(v.getContext().getPackageManager()) != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(intent);
            }
        }
    }

    public boolean shouldBypassSsl() {
        return Preferences.isNetworkCheckOn();
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        delegate.onHistoryUpdated(view, url, isReload);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        delegate.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        delegate.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        delegate.onPageStarted(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        delegate.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        delegate.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // The message ends with didCrash(), so a report shows whether the renderer crashed or was
        // killed. Returning false leaves the platform's default handling, which ends the app
        // process.
        FirebaseCrashlytics.getInstance().recordException(
                new RuntimeException(decode(-804549902077560L) +
                detail.didCrash()));
        return false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Only this String-URL overload is overridden, and the delegate's response, null included,
        // goes straight back to the WebView.
        return delegate.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView not to load the URL, so a null URL is dropped.
        if(url == null){
            return true;
        }
        // Only URLs with these two prefixes reach the delegate; every other URL ends in return
        // true, whichever branch it takes.
        if(!url.startsWith(decode(-804219189595768L)) &&
                !url.startsWith(decode(-804253549334136L))){

            if(url.startsWith(decode(-804292204039800L))){
                return true;
            }

            // Opens the URL through an external Intent. Any failure, such as no activity handling
            // it, is printed, and the URL is still consumed.
            if(url.startsWith(decode(-804335153712760L))) {

                try {
                    Intent intent = new Intent(decode(-804378103385720L), Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // the link was already handled by us
                return true;
            }

            if(url.startsWith(decode(-804494067502712L))) {

                try {
                    launchIntentWithExtras(view, url);

                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // the link was already handled by us
                return true;
            }

            // Unlike the branches above, this one falls through to the final return true after its
            // try.
            if(url.startsWith(decode(-804528427241080L))) {
                try {
                    launchIntentWithExtra(view, url);

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        // VIDEO and AUDIO types, as MimeUtils classifies them, go to shouldOverrideMediaUrl and
        // all others to shouldOverrideUrl; the delegate's boolean is returned unchanged.
        MimeUtils.MediaType type = MimeUtils.getType(url);
        if(type == MimeUtils.MediaType.VIDEO || type == MimeUtils.MediaType.AUDIO){
            return delegate.shouldOverrideMediaUrl(view, url);
        }
        return delegate.shouldOverrideUrl(view, url);
    }

    /**
     * The older four-argument callback is forwarded too, so the delegate hears errors through
     * whichever overload the WebView calls.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        delegate.onReceivedError(view, errorCode, description, failingUrl);
    }
}
