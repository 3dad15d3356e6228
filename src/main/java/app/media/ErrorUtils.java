/*
 * Static helpers for the error path: one picks an exception from a list or makes a default one,
 * the other turns any exception into a ResolveException carrying two labelled values in its
 * parameter map.
 */
package app.media;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.strings.StringDecoder;
import app.web.ResolveException;

public abstract class ErrorUtils {
    /**
     * The index is the current time in milliseconds modulo the list size: for a size of 3 at time
     * 1000005, 1000005 % 3 = 0 picks the first element. Elements are cast to Exception, so other
     * element types throw ClassCastException.
     */
    public static Exception pickRandomException(List errors) {
        if (errors != null && !errors.isEmpty()) {
            return (Exception) errors.get((int) (System.currentTimeMillis() % errors.size()));
        }
        return new ResolveException(StringDecoder.decode(-1598663585304184L));
    }

    /**
     * A ResolveException is reused as is, so its existing parameters are kept; any other exception
     * is wrapped, with its simple class name as the message.
     */
    public static ResolveException wrapWithInfo(Exception exception, String firstValue, String secondValue) {
        ResolveException toReturn;
        if (exception instanceof ResolveException) {
            toReturn = (ResolveException) exception;
        } else {
            toReturn = new ResolveException(exception.getClass().getSimpleName(), exception);
        }
        ParamsHolder paramsH = toReturn.getExtractInfo();
        // The holder or its map may be missing, so a fresh LinkedHashMap is attached; it keeps the
        // two entries in insertion order.
        if (paramsH == null || paramsH.getParams() == null) {
            paramsH = new ParamsHolder();
            paramsH.setParams(new LinkedHashMap());
            toReturn.setExtractInfo(paramsH);
        }
        Map params = toReturn.getExtractInfo().getParams();
        // Both puts replace earlier values under the same keys, so repeated wrapping keeps only
        // the latest pair.
        params.put(StringDecoder.decode(-1598788139355768L), firstValue);
        params.put(StringDecoder.decode(-1598805319224952L), secondValue);
        return toReturn;
    }
}
