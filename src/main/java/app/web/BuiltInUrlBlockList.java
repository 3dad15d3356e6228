package app.web;

import android.content.Context;

import app.strings.StringDecoder;

import java.io.IOException;
import java.util.Arrays;

import app.core.AppContext;

public class BuiltInUrlBlockList extends UrlBlockList {

    public abstract static class InstanceHolder {
        public static UiHandler INSTANCE = new BuiltInUrlBlockList();
    }

    public static UiHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void initialize() {
        try {
            if (false) {
                throw (IOException) null;
            }
            loadDomains(AppContext.getContext());
        } catch (IOException e) {
        }
    }

    public final void loadDomains(Context context) {
        this.blockedHosts.addAll(Arrays.asList(UrlListCache.domainList.split(StringDecoder.decode(-689410418806392L))));
    }
}
