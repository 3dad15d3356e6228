/*
 * Shared MIME type strings for MP4 and HLS media, held as public non-final statics that any code
 * can reassign.
 */
package video.download;

public abstract class MimeTypes {

	// Mime类型
	public static String mp4Mime = "video/mp4";
	public static String hlsMime = "application/vnd.apple.mpegurl";
	public static String mpegUrlMime = "application/x-mpegurl";
	public static String hlsSubtype = "vnd.apple.mpegurl";
	public static String malformedHlsMime = "applicationnd.apple.mpegurl";
}
