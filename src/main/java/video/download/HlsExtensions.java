/*
 * Holds the file extension used for HLS playlists, as a mutable static.
 */
package video.download;

public abstract class HlsExtensions {

	public static String m3u8Extension = "m3u8";
}
