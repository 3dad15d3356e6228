/*
 * Two no-argument hooks, onStart and onEnd, for implementers to fill in.
 */
package app.media2;

public interface DownloadCallbacks {
   void onStart();

   void onEnd();
}
