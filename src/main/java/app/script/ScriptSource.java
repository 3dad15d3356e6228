package app.script;

import android.content.Context;

import app.context.AppContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * The site scripts a parser hands to the script engine, and the two prefix scripts put before
 * them. Each script is read once from the assets as sites/NAME.js; a missing asset gives an empty
 * source, so its parser matches no URL.
 */
public enum ScriptSource {
    DEBUG_PREFIX,
    RELEASE_PREFIX,
    FEED,
    EMBED,
    COOKIE,
    PRIMARY,
    DEFAULT,
    name;

    public String source;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }

    public synchronized String getSource() {
        if (this.source == null) {
            Context context = AppContextHolder.getContext();
            if (context == null) {
                return "";
            }
            this.source = readAsset(context, "sites/" + getName() + ".js");
        }
        return this.source;
    }

    public static String readAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
