/*
 * Runnable that carries one key and one response from BaseCache.put to BaseCache.onPut, so that
 * step can run on an executor thread through ThreadPools rather than inside put.
 */
package app.net.request;

import app.model.ApiResponse;

public final class CachePutTask implements Runnable {
    public final String key;
    public final ApiResponse result;

    public CachePutTask(String key, ApiResponse result) {
        this.key = key;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseCache.onPut(this.key, this.result);
    }
}
