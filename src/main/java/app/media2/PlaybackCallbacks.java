/*
 * Two no-argument hooks, execute and onEnd, for implementers to supply.
 */
package app.media2;

public interface PlaybackCallbacks {
   void execute();

   void onEnd();
}
