/*
 * Wraps an ExoPlayer so it can serve both as an AppPlayer and as a PlayQueueHolder. setUpWith
 * takes the shared queue from PlayQueueManager, restores the saved playback state on the first
 * call only, initializes the queue, and binds a new PlayQueueManager to this holder. The holder
 * callbacks keep the player's window index in step with the queue index. sourceOf turns playback
 * events into media sources through the WebViewInjector built at construction. Player events are
 * exposed as cold flows that attach a listener per collector.
 */
package com.telrefen.players

import android.content.Context
import android.util.Log
import android.view.View
import com.easy.app.App
import com.easy.app.MainActivity
import com.telrefen.data.VideoDataUpdater
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.player.models.PlayerState
import com.player.models.VideoData
import com.player.players.AppPlayer
import datasource.DataSource2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import manager.PlayQueueHolder
import manager.PlayQueueManager
import queue.PlayQueueItem
import queue.PlayQueueItemBuilder
import queue.SourceMatcher
import resolver.WebViewInjector
import stream.MediaItem2
import stream.PlaybackEvent
import stream.VideoStream
import app.strings.StringDecoder
import util.StreamUtils

open class ExoAppPlayer(internal val player: ExoPlayer, private val updater: VideoDataUpdater) : AppPlayer,
    PlayQueueHolder {

    /**
     * Last state handed to setUpWith; it is read only during the first restore.
     */
    var playerState: PlayerState? = null

    /**
     * Rebuilt from the live player on every read, so it always reflects the current item, index,
     * position and play flag.
     */
    override val currentPlayerState: PlayerState
        get() = toPlayerState(player)

    var playQueue: SourceMatcher? = null
    /**
     * Created in init and used only by sourceOf to resolve playback events into media sources.
     */
    private var videoResolver: WebViewInjector
    var context: Context
    var playQueueManager: PlayQueueManager? = null
    var currentItem: PlayQueueItem? = null
    internal val simpleExoPlayer = player
    /**
     * Makes sure state restoration runs once, even if setUpWith is called again with a newer
     * state.
     */
    private var isPlayerSetUp: Boolean = false

    init {
        // The context is taken from MainActivity, so that holder must exist before this class is
        // constructed; both the data source and the quality resolver below use it.
        context = MainActivity.controllerHolder
        val httpDataSourceFactory: DataSource2 =
            DataSource2(context, DefaultBandwidthMeter.Builder(context).build())

        videoResolver = WebViewInjector(context, httpDataSourceFactory, getQualityResolver())
    }

    /**
     * Order matters: the state is stored, the queue is fetched, the state is restored once, then
     * the queue is initialized and the manager is rebuilt so that it binds to the new queue.
     */
    override suspend fun setUpWith(videoDatas: List<VideoData>, playerStae: PlayerState) {
        this.playerState = playerStae
        val newQueue: SourceMatcher = PlayQueueManager.getQueue()
        if (!isPlayerSetUp) {
            setUpPlayerState(this.playerState, newQueue)
            isPlayerSetUp = true
        }
        this.playQueue = newQueue
        (playQueue as SourceMatcher).initialize()
        reloadPlayQueueManager()
    }

    private fun setUpPlayerState(
        aPrevPlayerState: PlayerState?,
        newQueue: SourceMatcher
    ) {

        val currentMediaItems = player.currentMediaItems
        // The saved state is kept only if its media id is still among the player's items. For
        // example, with a saved id "b" and items [a, b, c], the state is kept and the seek goes to
        // index 1; otherwise INITIAL is used.
        val playerState: PlayerState =
            if (aPrevPlayerState != null && currentMediaItems.any { item -> item.mediaId == aPrevPlayerState.currentMediaItemId }) {
                requireNotNull(aPrevPlayerState) { StringDecoder.decode(-317676704370296L) }
            } else {
                PlayerState.INITIAL
            }

        // time to restore state
        val index =
            currentMediaItems.indexOfFirst { item -> item.mediaId == playerState.currentMediaItemId }
        // indexOfFirst returns -1 when no item matches, and in that case the player stays where it
        // is.
        if (index != -1) {
            player.seekTo(index, playerState.seekPositionMillis)
        }

        // A non-zero App.maxRetries is used as an index for both the queue and the
        // player, overriding the seek above while keeping the saved position.
        if (App.maxRetries != 0) {
            newQueue.setIndex(App.maxRetries)
            player.seekTo(
                App.maxRetries,
                playerState.seekPositionMillis
            )
        }

        // Playback resumes only if the restored state was playing.
        player.playWhenReady = playerState.isPlaying
    }

    open fun exoPlayerIsNull(): Boolean {
        return simpleExoPlayer == null
    }

    private fun toPlayerState(player: Player): PlayerState {
        return PlayerState(
            player.currentMediaItem?.mediaId,
            player.currentMediaItemIndex,
            player.currentPosition, player.playWhenReady
        )
    }

    /**
     * The media items are wrapped as queue items and appended; nothing happens while no queue is
     * set.
     */
    fun append(videoData: List<MediaItem2>) {
        playQueue?.append(PlayQueueItemBuilder.build(videoData))
    }

    override fun pause() {
        player.pause()
    }

    /**
     * Acts only when the item is a different object from currentItem. currentItem and MainActivity
     * are updated before the index checks, so even an item that is later rejected becomes current.
     */
    override fun onPlaybackSynchronize(item: PlayQueueItem, wasBlocked: Boolean) {

        if (!exoPlayerIsNull() && playQueue != null && currentItem !== item) {
            val itemIndex: Int = playQueue!!.indexOf(item)
            val currentWindowIndex: Int = simpleExoPlayer!!.currentMediaItemIndex
            val currentTimelineSize: Int =
                simpleExoPlayer.getCurrentTimeline().getWindowCount()
            if (currentItem != null
                && (currentItem!!.getItemServiceId() == item.serviceId && currentItem!!.getItemUrl() != item.url)
            ) {
                // Same service but a different URL: nothing is done here.
            }
            currentItem = item
            MainActivity.updateCurrentItem(item)

            // If the queue's own index disagrees with the item's position, the mismatch is logged
            // and no seek is done.
            if (itemIndex != playQueue!!.getIndex()) {
                Log.e(
                    StringDecoder.decode(-317857092996728L),
                    StringDecoder.decode(-317900042669688L) + itemIndex + StringDecoder.decode(-318136265870968L) + playQueue!!.getIndex() + "]"
                )
            } else if ((currentTimelineSize > 0 && itemIndex >= currentTimelineSize)
                || itemIndex < 0
            ) {
                // Out-of-range case: with 5 windows, itemIndex 5 is rejected. An empty timeline
                // skips the upper-bound check, and only negative indices are rejected then.
                Log.e(
                    StringDecoder.decode(-318209280315000L),
                    StringDecoder.decode(-318252229987960L) + itemIndex
                            + StringDecoder.decode(-318445503516280L) + currentTimelineSize + "]"
                )
            } else if ((!wasBlocked
                        && currentWindowIndex == itemIndex && isPlaying())
            ) {
                // The same item is already playing: nothing to do.
            } else {
                // Long.MIN_VALUE marks "no stored position". A stored position is used once and
                // then cleared from the queue, so later jumps start at the default position.
                if (item.getSeekPosition() != Long.Companion.MIN_VALUE) {
                    simpleExoPlayer.seekTo(itemIndex, item.getSeekPosition())
                    playQueue!!.clearSeekPosition(itemIndex)
                } else {
                    simpleExoPlayer.seekToDefaultPosition(itemIndex)
                }
            }
        }
    }

    override fun onPlaybackBlock() {
    }

    override fun onPlaybackUnblock(mediaSource: MediaSource) {
        try {
            // Hiding the progress bar may fail if the view hierarchy is not ready; the failure is
            // printed and the source is still set.
            MainActivity.controllerHolder.binding.containerMain.getProgressBarShorts().visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (exoPlayerIsNull()) {
            return
        }
        // Position is kept, so a seek done in onPlaybackSynchronize is not undone by the new
        // source.
        simpleExoPlayer.setMediaSource(mediaSource, false /* do not reset position */)
        simpleExoPlayer.prepare()


    }

    override fun onPlayQueueEdited() {
    }

    open fun isLive(): Boolean {
        // isCurrentMediaItemDynamic can throw IndexOutOfBoundsException when the timeline does not
        // contain the current index; that case counts as not live.
        return try {
            (!exoPlayerIsNull()
                    && simpleExoPlayer.isCurrentMediaItemDynamic())
        } catch (e: IndexOutOfBoundsException) {
            false
        }
    }

    open fun isPlaying(): Boolean {
        return !exoPlayerIsNull() && simpleExoPlayer.isPlaying
    }



    /**
     * Checks if the current playback is approaching playback edge, that is when the difference
     * between duration and current position is less than the given threshold.
     *
     *
     * `false` is returned if the player is missing, the content is live or it is not playing.
     */
    override fun isApproachingPlaybackEdge(timeToEndMillis: Long): Boolean {
        val timeToEnd: Long
        if (exoPlayerIsNull() || isLive() || !isPlaying()) {
            return false
        } else {
            val currentPosition = simpleExoPlayer.currentPosition
            // Example: duration 60000 and position 55000 give 5000, which is under a threshold of
            // 10000, so the result is true.
            timeToEnd = simpleExoPlayer.duration - currentPosition
        }
        return timeToEnd < timeToEndMillis
    }

    //////////////////////////////////////////////////////////////////////////
    //// Listeners
    //////////////////////////////////////////////////////////////////////////
    override fun onPlayerRendering(): Flow<Unit> = callbackFlow {
        // Each collector gets its own listener, and awaitClose removes it when collection ends.
        val listener = object : Player.Listener {
            override fun onRenderedFirstFrame() {
                // trySend does not suspend; if the channel cannot accept the value, it is dropped.
                trySend(Unit)
            }
        }
        player.addListener(listener)
        awaitClose {
            player.removeListener(listener)
        }
    }

    override fun errors(): Flow<PlaybackException> = callbackFlow {
        val listener = object : Player.Listener {
            // Errors are forwarded as they happen; the flow itself never fails or completes
            // because of them.
            override fun onPlayerError(error: PlaybackException) {
                trySend(error)
            }
        }
        player.addListener(listener)
        awaitClose {
            player.removeListener(listener)
        }
    }

    override fun play() {
        // prepare is called before play so that an idle or failed player loads its source again.
        player.prepare()
        player.play()
    }

    override fun playMediaAt(position: Int) {

        // Requests more items near the end of the queue. With 10 streams, any position of 7 or
        // more asks MainActivity for 2 more.
        if(position>=playQueue?.getStreams()?.size?.minus(3)!!){
            MainActivity.requestMoreItems(2)
        }
        // Returns early if that window is already playing.
        if (player.currentMediaItemIndex == position && player.isPlaying)return
        val oldPos: PlayQueueItem? = playQueue?.getItem(position)
        // Looks up the queue index of the item stored at this position; work continues unless the
        // lookup gives -1.
        val sourceOf : Int? = oldPos?.let { playQueue!!.indexOf(it) }
        if (sourceOf != -1){
            try {
                if (playQueue!!.getIndex() == sourceOf!!.toInt() && simpleExoPlayer!!.currentMediaItemIndex == sourceOf.toInt()) {
                    player.seekToDefaultPosition(position)
                }
                // The queue index is moved first, then the player goes to the window's default
                // position, set to play and prepared.
                playQueue!!.setIndex(position)
                player.seekToDefaultPosition(position)
                player.playWhenReady = true
                player.prepare()
            } catch (e: Exception) {
               e.printStackTrace()
            }
        }
    }

    override fun release() {
        player.release()
    }

    override fun onPlaybackShutdown() {

    }

    open fun reloadPlayQueueManager() {
        // The old manager is disposed before a new one is created, so only one is ever bound; no
        // manager is created while the queue is null.
        if (playQueueManager != null) {
            playQueueManager!!.dispose()
        }
        if (playQueue != null) {
            playQueueManager = PlayQueueManager(this, playQueue!!)
        }
    }

    open fun getQualityResolver(): WebViewInjector.QualityResolver {
        return object : WebViewInjector.QualityResolver {

            override fun getDefaultResolutionIndex(sortedVideos: List<VideoStream>) : Int{
                // Both resolution choices go to StreamUtils together with the player's context.
                return StreamUtils.getDefaultResolutionIndex(context, sortedVideos)
            }

            override  fun getOverrideResolutionIndex(sortedVideos: List<VideoStream>, playbackQuality: String?): Int {
                return StreamUtils.getOverrideResolutionIndex(
                    context,
                    sortedVideos,
                    playbackQuality
                )
            }
        }
    }

    override fun sourceOf(item: PlayQueueItem, info: PlaybackEvent): MediaSource? {
        // Resolution depends only on the event and goes through the WebViewInjector set up in
        // init.
        return videoResolver.resolve(info)
    }
}
