/*
 * Receives start, progress given as a status out of a total, and finish notifications.
 */
package app.merge;

public interface ProgressCallback {
	void onStart();
	void onProgress(int status, int total);
	void onFinish();
}
