/*
 * Base for site handlers that answer URL questions from two regex lists, one for hosts and one for
 * paths, and that build a JSON descriptor for a site script. Both lists are compiled once in the
 * constructor. isBlockedUrl checks the host and isFileUrl checks the path plus query, and
 * isSearchUrl requires both to pass. parseJson and isSupportedUrl depend only on the script source
 * held by the object, which buildSourceJson wraps for execution.
 */
package app.media;

import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Pattern;

import org.json.JSONObject;

import app.extraction.EventTracker;
import app.script.ScriptSource;

public abstract class BaseParser implements UrlRouter {
    public EventTracker helper = new EventTracker();
    public final ScriptSource source;
    /**
     * Null when the constructor got a null array. Matching methods then treat every URL as not
     * matching.
     */
    public final Pattern[] hostPatterns;
    public final Pattern[] pathPatterns;

    public BaseParser(ScriptSource scriptSource, String[] strArr, String[] strArr2) {
        this.source = scriptSource;
        this.hostPatterns = compilePatterns(strArr);
        this.pathPatterns = compilePatterns(strArr2);
    }

    /**
     * The script body is wrapped in a function called with `common`, with a prefix that depends on
     * the build type. The file is named sites/<name>.js. If anything throws, the stack trace is
     * printed and whatever keys were already put are returned.
     */
    public static JSONObject buildSourceJson(ScriptSource scriptSource) {
        String str;
        JSONObject jSONObject = new JSONObject();
        try {
            if (ServiceLocator.getInstance().getSettings().isDebugBuild()) {
                str = ScriptSource.DEBUG_PREFIX.getSource();
            } else {
                str = ScriptSource.RELEASE_PREFIX.getSource();
            }
            jSONObject.put("source", String.format("%s!(function(app){%s})(common)", new Object[]{str, scriptSource.getSource()}));
            jSONObject.put("file", String.format("sites/%s.js", new Object[]{scriptSource.getName()}));
            jSONObject.put("name", scriptSource.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * Gives true whenever parseJson returns a descriptor, so the result depends on the script
     * source rather than on the URL. Any exception counts as unsupported.
     */
    @Override
    public boolean isSupportedUrl(String str) {
        try {
            if (parseJson(str) != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Each pattern must match the whole host, because matches() is used rather than find(). A URL
     * without a host gives false.
     */
    @Override
    public boolean isBlockedUrl(String str) {
        String host;
        if (!(this.hostPatterns == null || (host = Uri.parse(str).getHost()) == null)) {
            for (Pattern matcher : this.hostPatterns) {
                if (matcher.matcher(host).matches()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public JSONObject parseJson(String str) {
        ScriptSource scriptSource = this.source;
        if (scriptSource == null || TextUtils.isEmpty(scriptSource.getSource())) {
            return null;
        }
        return buildSourceJson(this.source);
    }

    @Override
    public boolean isSearchUrl(String str) {
        if (!isBlockedUrl(str) || !isFileUrl(str)) {
            return false;
        }
        return true;
    }

    /**
     * Adds "?query" to the path when a query is present, so path patterns must account for it. For
     * example, "/v/1?x=2" is tested as that whole string. Like the host check, each pattern must
     * match the whole string.
     */
    @Override
    public boolean isFileUrl(String str) {
        if (this.pathPatterns == null) {
            return false;
        }
        Uri parse = Uri.parse(str);
        String path = parse.getPath();
        if (parse.getQuery() != null) {
            path = path + "?" + parse.getQuery();
        }
        for (Pattern matcher : this.pathPatterns) {
            if (matcher.matcher(path).matches()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null array gives null rather than an empty array. An invalid regex throws
     * PatternSyntaxException, which makes the constructor fail.
     */
    public final Pattern[] compilePatterns(String[] strArr) {
        if (strArr == null) {
            return null;
        }
        Pattern[] patternArr = new Pattern[strArr.length];
        for (int i = 0; i < strArr.length; i++) {
            patternArr[i] = Pattern.compile(strArr[i]);
        }
        return patternArr;
    }

    public Pattern[] getPathPatterns() {
        return this.pathPatterns;
    }
}
