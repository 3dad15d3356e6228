package app.web;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Static readers over an argument Bundle. Each one accepts a null Bundle and a missing or wrongly
 * typed value.
 */
public abstract class ArgumentsReader {

    public static final List getUrls(Bundle bundle) {
        return bundle != null ? bundle.getStringArrayList("urls") : null;
    }

    /**
     * Reads the flag from the task-info extras. Anything but a stored Boolean, including a null
     * Bundle, gives FALSE, never null.
     */
    public static final Boolean getBooleanFlag(Bundle bundle) {
        Map taskInfoExtras = getTaskInfoExtras(bundle);
        if (taskInfoExtras != null) {
            Object opt = taskInfoExtras.get(ExtrasKeys.flagKey);
            if (opt instanceof Boolean) {
                return (Boolean) opt;
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Defaults to true both for a null Bundle and for an absent key.
     */
    public static final boolean isExtractByNative(Bundle bundle) {
        if (bundle != null) {
            return bundle.getBoolean("extract_by_native", true);
        }
        return true;
    }

    /**
     * Returns null only for a null Bundle. An absent key in a present Bundle reads as false.
     */
    public static final Boolean isCloseOnStop(Bundle bundle) {
        if (bundle != null) {
            return bundle.getBoolean("close_on_stop");
        }
        return null;
    }

    public static final List getVideoCoverList(Bundle bundle) {
        Map logicExtras = getLogicExtras(bundle);
        if (logicExtras == null) {
            return null;
        }
        Object obj = logicExtras.get("video_cover_list");
        if (obj instanceof List) {
            return (List) obj;
        }
        return null;
    }

    public static final Long getVideoDuration(Bundle bundle) {
        Map logicExtras = getLogicExtras(bundle);
        if (logicExtras == null) {
            return null;
        }
        Object obj = logicExtras.get("video_duration_second");
        // Only a boxed Long matches, so an Integer stored under this key returns null.
        if (obj instanceof Long) {
            return (Long) obj;
        }
        return null;
    }

    /**
     * The extras are stored as a Serializable. A value that is not a Map counts as absent.
     */
    public static final Map getTaskInfoExtras(Bundle bundle) {
        Object obj = null;
        if (bundle != null) {
            obj = bundle.getSerializable("taskinfo_extras");
        }
        if (obj instanceof Map) {
            return (Map) obj;
        }
        return null;
    }

    public static final List getVideoTitleList(Bundle bundle) {
        Map logicExtras = getLogicExtras(bundle);
        if (logicExtras == null) {
            return null;
        }
        Object obj = logicExtras.get("video_title_list");
        if (obj instanceof List) {
            return (List) obj;
        }
        return null;
    }

    public static final Map getLogicExtras(Bundle bundle) {
        Object obj = null;
        if (bundle != null) {
            obj = bundle.getSerializable("logic_extras");
        }
        if (obj instanceof Map) {
            return (Map) obj;
        }
        return null;
    }
}
