/*
 * Acts as a process-wide front end for a bound music playback service. It binds the service, keeps
 * the bound instance in one shared field that the connection callback sets, and forwards queue,
 * transport and query calls to it. Each of those calls is a no-op or returns a default until the
 * service has connected. It also resolves a content or file uri to songs through the repository,
 * trying an id lookup first and then a file path. A lyrics or song-info request goes through the
 * app settings, and its callback fetches a JSON page and caches the first matching entry.
 */
package app.playback

import app.common.showToast
import app.common.showToastRes
import app.common.showToastText
import app.data.SongRepository
import app.extractor.ExtractorState
import app.json.JsonMap
import app.net.PageResult
import app.parser.JsonParsing
import app.player.PlayerListener
import app.strings.StringDecoder.decode
import app.ui.AppSettings
import app.ui.ConfigStore
import app.ui.DownloadSink
import app.ui.SongInfoCache
import app.util.AppLog
import app.util.StorageDirs
import code.yance.app.musicplayer.model.Song
import code.yance.app.musicplayer.service.MusicService
import com.easy.app.MainActivity
import com.easy.app.R
import com.easy.app.VideoPlayerView2
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.database.Cursor
import android.net.Uri
import android.os.IBinder
import android.provider.DocumentsContract
import android.widget.Toast
import androidx.core.content.ContextCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File
import java.util.Random
import java.util.WeakHashMap

object PlaybackManager : KoinComponent {

    /**
     * Set by PlayerServiceConnection when the service connects and cleared when it disconnects or
     * when the last binding is unbound. Every forwarding method below checks it and falls back to
     * its default (false, -1, 0, an empty list or Song.emptySong) while it is null.
     */
    private var service: MusicService? = null
    /**
     * Maps each bound wrapper to its connection so unbindService can find it and can tell when no
     * bindings remain. The keys are held weakly, so an entry can disappear once its wrapper is no
     * longer referenced elsewhere.
     */
    private val connections = WeakHashMap<ContextWrapper, PlayerServiceConnection>()
    private val TAG = PlaybackManager::class.java.simpleName

    private val repository: SongRepository by inject()

    /**
     * Bind to the playback service.
     */
    fun bindService(context: Context, connection: ServiceConnection): ServiceBinding? {
        // Precondition: the context must be an Activity, or this cast throws. An embedded activity
        // binds through its parent, so the binding follows the outer activity.
        val wrapper =
            ContextWrapper((context as Activity).parent ?: context)
        val intent = Intent(wrapper, MusicService::class.java)
        // The service is started as well as bound so it can outlive the binding. If startService
        // throws IllegalStateException, a foreground start is tried instead, and any failure there
        // is swallowed by runCatching.
        try {
            wrapper.startService(intent)
        } catch (e: IllegalStateException) {
            runCatching {
                ContextCompat.startForegroundService(context, intent)
            }
        }
        // The caller's connection is wrapped so the shared service field is updated around its
        // callbacks.
        val playerConnection = PlayerServiceConnection(connection)
        return if (wrapper.bindService(
                Intent().setClass(wrapper, MusicService::class.java),
                playerConnection, Context.BIND_AUTO_CREATE
            )
        ) {
            // Recorded only when binding succeeds. A failed bind returns null, and unbindService
            // treats null as a no-op.
            connections[wrapper] = playerConnection
            ServiceBinding(wrapper)
        } else {
            null
        }
    }

    /**
     * Keeps the service reference in sync and forwards connection events.
     */
    class PlayerServiceConnection(private val connection: ServiceConnection?) :
        ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // The field is set before the caller is notified, so the caller's onServiceConnected
            // can already use this manager.
            setService((binder as MusicService.LocalBinder).getService())
            connection?.onServiceConnected(name, binder)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // The caller is notified first, while the service reference is still available, and
            // the field is cleared afterwards.
            connection?.onServiceDisconnected(name)
            setService(null)
        }
    }

    /**
     * Simple structure to wrap a [android.content.ContextWrapper] that is bound to the service.
     */
    class ServiceBinding(private var wrapper: ContextWrapper) {
        val contextWrapper: ContextWrapper
            get() = wrapper
    }

    /**
     * Unbinds only if the wrapper is still registered. Unbinding the same binding a second time
     * finds no entry and does nothing.
     */
    fun unbindService(binding: ServiceBinding?) {
        binding ?: return
        val wrapper = binding.contextWrapper
        val connection = connections.remove(wrapper)
        if (connection != null) {
            wrapper.unbindService(connection)
            if (connections.isEmpty()) {
                // The last connection has been removed; drop the service reference.
                service = null
            }
        }
    }

    /**
     * Play the list from a random position.
     */
    @JvmStatic
    fun shuffleAll(songs: List<Song>, play: Boolean) {
        // Picks a start index in [0, size). For example, 5 songs give a value from 0 to 4; an
        // empty list gives 0.
        val startPosition: Int = if (songs.isNotEmpty()) {
            Random().nextInt(songs.size)
        } else {
            0
        }
        // If the list is already the queue, tryReuseQueue handles the start position. Otherwise
        // the whole list is queued at the random start and playback is skipped there.
        if (!tryReuseQueue(songs, startPosition, play) && service != null) {
            repeatAll(songs, startPosition, play)
            // After the random start is queued, playback is moved to that start position.
            skipTo(startPosition)
        }
    }

    /**
     * Play the list from the given position, reusing the current queue if it is the same list.
     */
    @JvmStatic
    fun repeatAll(songs: List<Song>, startPosition: Int, play: Boolean) {
        // Reuse is checked by list identity. A separate list with equal contents is queued again.
        if (tryReuseQueue(songs, startPosition, play)) {
            return
        }
        service?.run {
            playQueue(songs, startPosition, play)
        }
    }

    /**
     * Play the songs that the given uri points to.
     */
    @JvmStatic
    fun play(context: Context, uri: Uri) {
        // Does nothing unless the service is bound, not even the error toast.
        service ?: return
        var songs: List<Song>?
        songs = if (uri.scheme != null && uri.authority != null && uri.scheme == decode(-218097887612536L)) {
            val storageId: String? = if (uri.authority == decode(-218132247350904L)) {
                getStorageId(uri)
            } else if (uri.authority == decode(-218295456108152L)) {
                uri.lastPathSegment
            } else {
                null
            }
            storageId?.let { repository.getSongsById(it) }
        } else {
            null
        }
        // The file fallbacks are tried in order, and the first non-null file wins. First, for one
        // authority, the path after its first separator is taken relative to the storage root.
        // Next comes the content resolver's path column, and last the raw uri path.
        if (songs.isNullOrEmpty()) {
            // Fall back to resolving the uri to a file
            var file: File? = null
            if (uri.authority != null && uri.authority == decode(-218321225911928L)) {
                file = uri.path?.split(decode(-218484434669176L).toRegex(), limit = 2)?.get(1)
                    ?.let { File(StorageDirs.getRootDir(), it) }
            }
            if (file == null) {
                file = getPathFromUri(context, uri)?.let { File(it) }
            }
            if (file == null) {
                file = uri.path?.let { File(it) }
            }
            if (file != null) {
                songs = repository.getSongsByPath(file.absolutePath, true)
            }
        }
        // Songs found by either route are played from index 0. If no songs are found, a toast is
        // shown, and a failure to show it is only logged.
        if (!songs.isNullOrEmpty()) {
            repeatAll(songs, 0, true)
        } else {
            try {
                context.showToastRes(R.string.invalid_request)
            } catch (e: Exception) {
                AppLog.e(PlaybackManager, decode(-218583218916984L))
            }
        }
    }

    fun getCurrentSong(): Song {
        return service?.getCurrentSong() ?: Song.emptySong
    }

    @JvmStatic
    fun isPlaying(): Boolean {
        return service != null && service!!.isPlaying()
    }

    @JvmStatic
    fun getQueue(): List<Song> {
        return if (service != null) service?.queue as List<Song> else emptyList()
    }

    fun getQueueSize(): Int {
        return service?.getQueueSize() ?: 0
    }

    fun resume(): Boolean {
        service?.run { resume(); return true }
        return false
    }

    fun pause() {
        service?.run { pause() }
    }

    fun pauseIfPlaying(): Boolean {
        service?.run { pauseIfPlaying(); return true }
        return false
    }

    fun stop() {
        service?.run { stop() }
    }

    fun release() {
        service?.release(true)
    }

    fun playNext() {
        service?.run { playNext() }
    }

    fun setIndex(position: Int) {
        service?.run { index = position }
    }

    fun getPlayingIndex(): Int {
        return service?.indexOfUri() ?: -1
    }

    fun moveSong(from: Int, to: Int): Boolean {
        // Both indices must fall inside the current queue. For example, a queue of 3 accepts 0
        // through 2 for each; anything else returns false without calling the service.
        if (service != null && from >= 0 && to >= 0 && from < getQueue().size && to < getQueue().size) {
            service?.moveSong(from, to)
        } else {
            return false
        }
        return true
    }

    fun getPlayMode(): Int {
        return if (service != null) service?.getPlayMode()!! else -1
    }

    fun isCurrentSong(song: Song): Boolean {
        // True only while playback is running and the ids match. A paused current song gives
        // false.
        return isPlaying() && song.id == getCurrentSong().id
    }

    fun getIndexOf(id: Int): Int {
        return service?.getIndexOf(id) ?: -1
    }

    fun getItemId(index: Int): Long {
        return service?.getItemId(index) ?: -1L
    }

    fun enqueueSong(song: Song): Boolean {
        if (service == null) {
            return false
        }

        // With a non-empty queue the song goes right after the current index; for example, index 2
        // inserts at 3. With an empty queue the song becomes the whole queue at index 0 without
        // starting playback.
        if (getQueue().isNotEmpty()) {
            service?.enqueue(getIndex() + 1, song)
        } else {
            repeatAll(arrayListOf(song), 0, false)
        }
        service?.run {
            showToastRes(R.string.song_added_to_queue)
        }
        return true
    }

    fun enqueueList(songs: List<Song>): Boolean {
        if (service == null) {
            return false
        }
        if (getQueue().isNotEmpty()) {
            service?.enqueueAll(getIndex() + 1, songs)
        } else {
            repeatAll(songs, 0, false)
        }
        // Uses the singular string for one song and the count-formatted string otherwise. The
        // service itself serves as the context for resources and the toast.
        val message =
            if (songs.size == 1) service!!.resources.getString(R.string.song_added_to_queue) else service!!.resources.getString(R.string.songs_added_to_queue, songs.size)
        service?.run {
            showToast(message, Toast.LENGTH_SHORT)
        }
        return true
    }

    fun getCurrentPosition(): Int {
        return service?.getCurrentPosition() ?: -1
    }

    fun insertNextSong(song: Song): Boolean {
        if (service == null) {
            return false
        }
        // The service chooses the insert position here, unlike enqueueSong, which passes
        // getIndex() + 1 explicitly.
        if (getQueue().isNotEmpty()) {
            service?.insertNext(song)
        } else {
            repeatAll(arrayListOf(song), 0, false)
        }
        service?.run {
            showToastRes(R.string.song_added_to_queue)
        }
        return true
    }

    fun insertNextList(songs: List<Song>): Boolean {
        if (service == null) {
            return false
        }
        if (getQueue().isNotEmpty()) {
            service?.insertNextAll(songs)
        } else {
            repeatAll(songs, 0, false)
        }
        val message =
            if (songs.size == 1) service!!.resources.getString(R.string.song_added_to_queue) else service!!.resources.getString(R.string.songs_added_to_queue, songs.size)
        service?.run {
            showToastText(message)
        }
        return true
    }

    fun getService(): MusicService? {
        return service
    }

    fun setService(musicService: MusicService?) {
        service = musicService
    }

    fun getSongOrEmpty(): Song? {
        return if (service != null) service?.getSongOrEmpty() else Song.emptySong
    }

    fun skipTo(position: Int): Boolean {
        service?.run {
            skipTo(position)
            return true
        }
        return false
    }

    fun getIndex(): Int {
        return service?.index ?: -1
    }

    @JvmStatic
    fun getBufferedPercent(): Int {
        return service?.bufferedPercent ?: 0
    }

    fun removeCurrentSong(): Boolean {
        if (service == null) {
            return false
        }
        service?.removeCurrentSong()
        return true
    }

    fun fetchLyrics(song: Song?) {
        // A null song means the current one, which is Song.emptySong when unbound.
        val target = song ?: getCurrentSong()
        val defaultValue = decode(-217831599640184L)
        // The default for the config lookup depends on the song's type. The stored value is
        // compared with a fixed string, and the resulting boolean is passed to request along with
        // a callback for this song.
        val configDefault =
            if (decode(-217835894607480L).equals(target.type)) decode(-217844484542072L) else defaultValue
        AppSettings.getInstance().request(
            decode(-217861664411256L) == ConfigStore.getString(decode(-217878844280440L), configDefault),
            SongInfoCallback(target)
        )
    }

    fun setPlayerListener(listener: PlayerListener) {
        service?.setPlayerListener(listener)
    }

    fun enableRepeatMode() {
        service?.enableRepeatMode(true)
    }

    fun enableShuffleMode() {
        service?.enableShuffleMode(true)
    }

    fun setRepeatMode(repeatMode: Int) {
        service?.setRepeatMode(repeatMode)
    }

    fun playAt(pos: Int): Boolean {
        service?.run {
            if (pos >= 0 && pos < getQueue().size) {
                playSongAt(pos)
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun playSong(song: Song): Boolean {
        return service?.run {
            playSong(song)
            true
        } ?: false
    }

    @JvmStatic
    fun playSongs(songs: List<Song>): Boolean {
        return service?.run {
            playSongs(songs)
            true
        } ?: false
    }

    class SongInfoCallback(val song: Song) : DownloadSink {
        override fun onResult(isNetworkRequest: Boolean) {
            // Acts only for one song type. It starts an asynchronous JSON fetch of song.data,
            // whose result goes to parseSongInfo, and posts a message that includes song.data to
            // the controller holder.
            if (decode(-215091410505336L) == song.type) {
                VideoPlayerView2.JsonFetchTask(song.data) { parseSongInfo(song, it) }.execute()
                MainActivity.controllerHolder.handleMessage(decode(-215100000439928L) + song.data)
            }
        }

        companion object {
            /**
             * Reads the fetched page and caches the first matching entry for the song.
             */
            @JvmStatic
            fun parseSongInfo(song: Song, result: Any?) {
                // Parsing happens only when a config value matches a fixed string. Otherwise the
                // fetched result is ignored.
                if (ConfigStore.getString(decode(-215233144426104L), decode(-215263209197176L)) == decode(-215267504164472L)) {
                    try {
                        val root = JsonParsing.parseObject((result as PageResult).body().toString())
                        try {
                            // The extractor state is set before parsing and overwritten in the
                            // inner catch if any lookup or cast throws.
                            ExtractorState.resultState = decode(-215572446842488L)
                            ExtractorState.resultDetail = decode(-215576741809784L)
                            val sections = root.getList(decode(-215581036777080L))
                            val sectionCount = sections.size
                            var section: JsonMap? = null
                            // Stops at the first section whose nested three-level map is non-empty
                            // and descends into it. Because the variable is reassigned on every
                            // pass, a search with no match leaves it holding the last section. It
                            // stays null only when there are no sections.
                            for (i in 0 until sectionCount) {
                                section = sections.getMap(i)
                                if (!section.getMap(decode(-215654051221112L)).getMap(decode(-215804375076472L))
                                        .getMap(decode(-215838734814840L)).isEmpty()
                                ) {
                                    section = section.getMap(decode(-215997648604792L)).getMap(decode(-216147972460152L))
                                        .getMap(decode(-216182332198520L))
                                    break
                                }
                            }
                            if (section != null) {
                                val items = section.getList(decode(-216341245988472L))
                                val itemCount = items.size
                                // The first item with a non-empty nested details map produces an
                                // entry. The entry is stored under song.data, replacing any
                                // earlier entry for that key, and parsing stops. If no item
                                // matches, nothing is cached.
                                for (i in 0 until itemCount) {
                                    val item = items.getMap(i)
                                    if (!item.getMap(decode(-216367015792248L)).getList(decode(-216482979909240L)).getMap(0)
                                            .getMap(decode(-216508749713016L)).isEmpty()
                                    ) {
                                        val details = item.getMap(decode(-216611828928120L)).getList(decode(-216727793045112L)).getMap(0)
                                            .getMap(decode(-216753562848888L))
                                        val entry = SongInfoCache.Entry()
                                        entry.title = details.getString(decode(-216856642063992L))
                                        entry.subtitle = details.getString(decode(-216882411867768L))
                                        entry.detail = details.getMap(decode(-216921066573432L)).getList(decode(-216946836377208L)).getMap(0)
                                            .getString(decode(-216981196115576L))
                                        SongInfoCache.entries.put(song.data, entry)
                                        return
                                    }
                                }
                                return
                            }
                            return
                        } catch (e: Exception) {
                            ExtractorState.resultState = decode(-216998375984760L)
                            ExtractorState.resultDetail = decode(-217002670952056L)
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun getStorageId(uri: Uri?): String? {
        // With limit 0 trailing empty parts are kept, so the loop trims them and returns the
        // second part. For example, parts [x, y, "", ""] are trimmed to [x, y] and give y.
        val split =
            DocumentsContract.getDocumentId(uri).split(decode(-218845211922040L).toRegex(), limit = 0)
        // Drop trailing empty parts before taking the second one
        for (i in split.indices.reversed()) {
            val str = split[i]
            if (str.isNotEmpty()) {
                return split.take(i + 1).toTypedArray()[1]
            }
        }
        return emptyList<String>().toTypedArray()[1]
    }

    /**
     * Queries one column for the uri's first row. The result is null when the cursor is null, has
     * no rows, or any step throws (the exception is logged). The finally block closes the cursor
     * on every path.
     */
    fun getPathFromUri(context: Context, uri: Uri): String? {
        var cursor: Cursor? = null
        val column = decode(-217754290228856L)
        val projection = arrayOf(column)

        try {
            cursor = context.contentResolver.query(uri, projection, null, null, null)
            if (cursor == null || !cursor.moveToFirst()) {
                return null
            }
            val columnIndex = cursor.getColumnIndexOrThrow(column)
            val path = cursor.getString(columnIndex)
            return path
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * If the list is the current queue, only moves playback to the position.
     */
    fun tryReuseQueue(queue: List<Song>, startPosition: Int, play: Boolean): Boolean {
        // Compares by identity, so only the exact list object returned by getQueue counts as the
        // current queue. In that case nothing is requeued and true is returned.
        return (getQueue() === queue).run {
            if (this) {
                if (play) {
                    // With play set, the song at the start position is played; otherwise it
                    // becomes the queue index.
                    playAt(startPosition)
                } else {
                    setIndex(startPosition)
                }
                true
            } else false
        }
    }
}
