package app.cast.server

import android.net.Uri
import app.strings.StringDecoder
import app.util.ServerConfig
import code.yance.app.musicplayer.model.Song
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import java.net.MalformedURLException
import java.net.URL

internal object MediaInfoFactory {

    @JvmField
    val STREAM_PATH: String = StringDecoder.decode(-84859412156024L)

    @JvmField
    val ART_PATH: String = StringDecoder.decode(-84910951763576L)

    @JvmField
    val LOG_TAG: String = StringDecoder.decode(-84988261174904L)

    /**
     * Create the metadata for sending the mediastream information.
     */
    fun buildMediaInfo(song: Song): MediaInfo? {
        // The base URL uses this device's host and port 9090, the port MediaFileServer listens on.
        // If the URL cannot be built, no MediaInfo is returned.
        val ipAddress = try {
            URL(
                StringDecoder.decode(-83759900528248L),
                ServerConfig.getHost(true),
                9090,
                StringDecoder.decode(-83781375364728L)
            ).toString()
        } catch (e: MalformedURLException) {
            return null
        }

        // The ids are appended to the path strings. MediaFileServer matches the URI by substring
        // and reads the id from a request parameter.
        val streamPath = "$ipAddress${StringDecoder.decode(-83785670332024L)}${song.id}"
        val albumArtPath = "$ipAddress${StringDecoder.decode(-83828620004984L)}${song.albumId}"

        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK).apply {
            // toInt keeps only the low 32 bits of a Long id, so larger ids change here.
            putInt(StringDecoder.decode(-83888749547128L), song.id.toInt())
            putInt(StringDecoder.decode(-83940289154680L), song.albumId.toInt())
            putString(StringDecoder.decode(-84017598566008L), song.title)
            putString(StringDecoder.decode(-84202282159736L), song.artistName)
            putString(StringDecoder.decode(-84391260720760L), song.albumName)
            putInt(StringDecoder.decode(-84601714118264L), song.trackNumber)
            addImage(WebImage(Uri.parse(albumArtPath)))

        }

        return MediaInfo.Builder(streamPath).run {
            // The server returns a finished file rather than a live feed, so the stream is
            // buffered.
            setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            setContentType(StringDecoder.decode(-84816462483064L))
            setMetadata(movieMetadata)
            setStreamDuration(song.duration)
            build()
        }
    }

}
