/*
 * Supplies short videos as a Flow of VideoData lists. videoData fetches stream items from
 * MainView.getShorts in a GlobalScope coroutine and stores them in the shared cache and the
 * instance property. It then filters them and emits one list. The index counter gives each kept
 * item a running identifier and is never reset on an instance.
 */
package app.ui

import app.results.ResultList
import app.stream.StreamType
import app.strings.StringDecoder
import com.easy.app.MainView
import com.player.models.VideoData
import com.quatavo.data.VideoDataRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import media.StreamItem

class VideoRepository : VideoDataRepository {

    var index = 0
    companion object {
        var sharedState: ResultList? = null
        /**
         * Shared by all instances and replaced on each successful fetch.
         */
        lateinit var cachedVideos: List<StreamItem>
    }
    lateinit var videos: List<StreamItem>

    override fun videoData(): Flow<List<VideoData>> {
        return flow {

            try {
                // If getShorts throws, the previous cache is returned. With no earlier value, the
                // lateinit read throws, the outer catch prints it, and nothing is emitted.
                val result = GlobalScope.async {
                    try {
                        cachedVideos = MainView.getShorts()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    cachedVideos
                }

                cachedVideos = result.await()
                videos = cachedVideos
                val list = ArrayList<VideoData>()
                cachedVideos.forEach {
                    // Only items with a duration up to 60 that are not live streams are kept.
                    if (it.duration <= 60 && it.kind != StreamType.LIVE_STREAM) {
                        // The identifier is the current counter followed by a decoded suffix, and
                        // the counter then advances.
                        val local = index++.toString() + StringDecoder.decode(-306703062929016L)
                        // One decoded substring of the URL is replaced by another.
                        var url = it.url.replace(StringDecoder.decode(-306724537765496L), StringDecoder.decode(-306741717634680L))
                        // 0.5625 is the 9:16 aspect ratio
                        list.add(VideoData(local, url, it.coverUrl, 0.5625F))
                    }
                }
                // One extra increment per batch leaves a gap between the identifiers of successive
                // calls.
                index++
                emit(list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
