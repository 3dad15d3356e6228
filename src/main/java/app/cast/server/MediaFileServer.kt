package app.cast.server

import android.content.Context
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoHTTPD.IHTTPSession
import fi.iki.elonen.NanoHTTPD.Response
import app.strings.StringDecoder
import app.util.MediaUris
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

/**
 * HTTP server that serves local music files in response to Cast device requests.
 */
class MediaFileServer(private val context: Context) : NanoHTTPD(9090) {

    /**
     * Requests are routed by a substring match on the URI, songs first; a null session or no match
     * gets NOT_FOUND.
     */
    public override fun serve(session: IHTTPSession?): Response {
        if (session != null && session.uri?.contains(StringDecoder.decode(-85245959212664L)) == true) {

            // Only the first value of the id parameter is used; a missing parameter gets a 500
            // response.
            val songId = session.parameters?.get(StringDecoder.decode(-85284613918328L))?.get(0)
                ?: return this.internalError()
            // A non-numeric id makes toLong throw; only FileNotFoundException is caught below.
            val songUri = MediaUris.getSongUri(songId.toLong())

            // A media entry that cannot be opened gets a 500 response instead of an exception.
            val stream = try {
                context.contentResolver.openInputStream(songUri)
            } catch (ex: FileNotFoundException) {
                return this.internalError()
            }

            // Songs are sent chunked from the content stream, so a Range header has no effect on
            // them.
            return newChunkedResponse(
                Response.Status.OK,
                StringDecoder.decode(-85297498820216L),
                stream
            )
        }

        if (session != null && session.uri?.contains(StringDecoder.decode(-85443527708280L)) == true) {
            val albumId = session.parameters?.get(StringDecoder.decode(-85465002544760L))?.get(0)
                ?: return internalError()
            val albumArtUri = MediaUris.getAlbumArtUri(java.lang.Long.parseLong(albumId))
            val albumArtPath = MediaUris.getFilePath(context, albumArtUri)

            // Album art goes through serveFile, so unlike songs it honors the Range header.
            return serveFile(session.headers!!, File(albumArtPath), StringDecoder.decode(-85477887446648L))
        }

        return newFixedLengthResponse(
            Response.Status.NOT_FOUND,
            StringDecoder.decode(-85520837119608L),
            StringDecoder.decode(-85568081759864L)
        )
    }

    /**
     * Construct server error response
     */
    private fun internalError(msg: String? = StringDecoder.decode(-87268888809080L)): Response {
        return newFixedLengthResponse(
            Response.Status.INTERNAL_ERROR,
            StringDecoder.decode(-87101385084536L),
            msg
        )
    }

    /**
     * Navigates the track in accord to the HTTP Range header. Doesn't support multiple ranges at
     * the same time.
     *
     * @param header header Attributes of the HTTP request
     * @param file File that will be sent
     * @param mime Mime type of the file
     */
    private fun serveFile(
        header: Map<String, String>,
        file: File,
        mime: String
    ): Response {
        var response: Response
        try {
            var rangeStart: Long = 0L
            var rangeEnd: Long = -1L

            // Parse the range header if available; the end is only read when the start is valid
            val rangeHeader = header[StringDecoder.decode(-85731290517112L)]
            if (rangeHeader != null && rangeHeader.startsWith(StringDecoder.decode(-85757060320888L))) {
                // substring(6) drops the first six characters, so the prefix checked above must be
                // exactly that long.
                val range = rangeHeader.substring(6)
                val i = range.indexOf('-')
                // i > 0 needs at least one start digit. A suffix range such as "-500" is not
                // parsed: start stays 0 and end -1, which serves the whole file as a 206.
                if (i > 0) {
                    val start = range.substring(0, i).toLongOrNull()
                    if (start != null) {
                        rangeStart = start
                        // An open end such as "100-" leaves rangeEnd at -1, which later means the
                        // last byte.
                        rangeEnd = range.substring(i + 1).toLongOrNull() ?: -1L
                    }
                }
            }

            val trackSize = file.length()

            if (rangeHeader != null && rangeStart >= 0) {
                // Check if requested range can be provided
                if (rangeStart >= trackSize) {
                    response = newFixedLengthResponse(
                        Response.Status.RANGE_NOT_SATISFIABLE, StringDecoder.decode(-85980398620280L),
                        StringDecoder.decode(-86027643260536L)
                    ).apply {
                        addHeader(
                            StringDecoder.decode(-86152197312120L),
                            "${StringDecoder.decode(-86212326854264L)}$trackSize"
                        )
                    }
                } else {
                    // Stop value from range header, defaults to the end of the file
                    if (rangeEnd < 0) rangeEnd = trackSize - 1
                    // Example: size 1000 and "200-" gives end 999 and length 800. An end before
                    // the start gives length 0.
                    val contentLength = (rangeEnd - rangeStart + 1).takeIf { it >= 0 } ?: 0L

                    val stream = RangedFileInputStream(file, contentLength)
                    // skip is not overridden, so it moves the file position without using up the
                    // capped length.
                    stream.skip(rangeStart)

                    response = newChunkedResponse(Response.Status.PARTIAL_CONTENT, mime, stream).apply {
                        addHeader(
                            StringDecoder.decode(-86362650709624L),
                            "${StringDecoder.decode(-86427075219064L)}$contentLength"
                        )
                        addHeader(
                            StringDecoder.decode(-86431370186360L),
                            "${StringDecoder.decode(-86491499728504L)}$rangeStart-$rangeEnd/$trackSize"
                        )
                    }
                }
            } else {
                // Without a Range header, a plain 200 is sent with the whole file and its exact
                // length.
                response = newFixedLengthResponse(Response.Status.OK, mime, FileInputStream(file), file.length()).apply {
                    addHeader(StringDecoder.decode(-86641823583864L), StringDecoder.decode(-86701953126008L))
                    addHeader(
                        StringDecoder.decode(-86727722929784L),
                        "${StringDecoder.decode(-86792147439224L)}$trackSize"
                    )
                }
            }
        } catch (e: IOException) {
            // Any IOException while opening or skipping, including a missing file, gets 403.
            response = newFixedLengthResponse(
                Response.Status.FORBIDDEN,
                StringDecoder.decode(-86796442406520L),
                StringDecoder.decode(-86843687046776L)
            )
        }
        return response
    }

    /**
     * Caps the total bytes read at length and returns -1 after that, whatever remains in the file.
     */
    private class RangedFileInputStream(
        file: File,
        private val length: Long
    ) : FileInputStream(file) {
        private var remaining: Long = length

        override fun available(): Int {
            // Reports the full range length, not the bytes still unread.
            return length.toInt()
        }

        override fun read(): Int {
            if (remaining <= 0) return -1
            val b = super.read()
            // Only a byte actually read counts against the cap; end of file leaves it unchanged.
            if (b >= 0) remaining--
            return b
        }

        override fun read(b: ByteArray): Int {
            return read(b, 0, b.size)
        }

        override fun read(b: ByteArray, off: Int, len: Int): Int {
            if (remaining <= 0) return -1
            // Example: with 10 bytes remaining and len 4096, at most 10 bytes are requested.
            val n = super.read(b, off, minOf(len.toLong(), remaining).toInt())
            if (n > 0) remaining -= n
            return n
        }
    }

    companion object {

        @JvmField
        val LOCATION_SONG_ID: String = StringDecoder.decode(-87333313318520L)

        @JvmField
        val LOCATION_ALBUM_ID: String = StringDecoder.decode(-87376262991480L)

        @JvmField
        val MIME_JPEG: String = StringDecoder.decode(-87419212664440L)

        @JvmField
        val MIME_PNG: String = StringDecoder.decode(-87457867370104L)

        @JvmField
        val MIME_PLAINTEXT: String = StringDecoder.decode(-87479342206584L)
    }
}
