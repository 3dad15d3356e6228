/*
 * Loads one page of search results and posts it as a SearchPage to the injector's resultLiveData.
 * For SERVER0 it either starts a SearchTask whose callback, handleResults, stores or appends the
 * result in injector.currentResult and posts songs, or it reuses the cached currentResult without
 * a new request and advances injector.pageIndex. Any other filter is answered directly by
 * injector.eventBus.search. currentResult and pageIndex live on the injector and are shared by
 * load and handleResults, so the cache state left by one call decides which branch the next load
 * takes.
 */
package app.musicplayer.ui

import app.musicplayer.ui.WebViewInjector.SearchPage
import app.search.SearchFilter
import app.ui.SearchResult
import app.util.LifecycleObserver
import code.yance.app.musicplayer.fragments.search.SearchFragment
import code.yance.app.musicplayer.model.Song
import com.easy.app.App
import com.easy.app.MediaItem2
import com.easy.app.SearchManagerImpl
import com.easy.app.SourceItem

/**
 * page is only echoed into the posted SearchPage; force and pageIncrement choose a network fetch
 * over the cache.
 */
class SearchLoader(
    private val filter: SearchFilter,
    private val injector: WebViewInjector,
    private val force: Boolean,
    private val page: Int,
    private val pageIncrement: Boolean,
    private val query: String,
) {
    suspend fun load() {
        if (filter == SearchFilter.SERVER0) {
            // A fetch happens when forced, when paging further, or when nothing is cached and
            // pageIndex is a multiple of 4; e.g. pageIndex 0 with no cache fetches, while
            // pageIndex 3 with no cache posts an empty page.
            if (force || (injector.currentResult == null && injector.pageIndex % 4 == 0) || pageIncrement) {
                // The caller's page is not sent: paging further always requests page 2, anything
                // else page 1.
                val pageNumber = if (pageIncrement) 2 else 1
                SearchFragment.recordQuery(query)
                var searchTask = SearchManagerImpl.SearchTask(
                    App.componentHolder.get().searchPreferences() as SearchManagerImpl,
                    query,
                    pageNumber,
                    true,
                    SearchManagerImpl.ResultCallback {
                        // handleResults uses this page number to decide between replacing and
                        // appending to the cache.
                        handleResults(pageNumber, injector, it)
                    }
                )
                searchTask.execute()
            } else {
                // Counts cache reuses since the last fetch; handleResults resets it to 1.
                injector.pageIndex++
                var songList = ArrayList<Song>()
                var mediaList: List<SourceItem>? = injector.currentResult?.contents
                if (injector.currentResult != null) {
                    val size = mediaList?.size ?: 0
                    if (size > 0) {
                        for (i in 0 until size) {
                            // Items without a mediaSource are skipped, so trackNumber keeps the
                            // list index and can have gaps.
                            val mediaItem2: MediaItem2 = mediaList?.get(i)?.mediaSource ?: continue
                            val mediaIdHash: Long
                            try {
                                // 31-based hash of the video id, seeded with 7
                                var hash = 7L
                                // A null videoId throws and the item is skipped. For example, "ab"
                                // gives 7*31+97 = 314, then 314*31+98 = 9832; long ids wrap around
                                // silently, as Long arithmetic does.
                                for (ch in mediaItem2.videoId!!.toCharArray()) {
                                    hash = hash * 31 + ch.code
                                }
                                mediaIdHash = hash
                            } catch (e: Exception) {
                                e.printStackTrace()
                                continue
                            }
                            try {
                                // 单曲名增加去除括号内容
                                val position = mediaItem2.name.indexOf("(")
                                // Cuts the title at the first "(" only when it is not the first
                                // character, so "Song (Live)" becomes "Song " with the trailing
                                // space kept; the change is written back into the cached item.
                                if (position > 0) {
                                    mediaItem2.name = mediaItem2.name.substring(0, position)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            songList.add(
                                Song(
                                    id = mediaIdHash,
                                    title = mediaItem2.name,
                                    trackNumber = i,
                                    year = 0,
                                    duration = LifecycleObserver.parseDuration(mediaItem2.coverUrl),
                                    path = mediaItem2.videoId,
                                    dateModified = 0L,
                                    albumId = 0L,
                                    albumName = "",
                                    artistId = i,
                                    artistName = mediaItem2.uplname,
                                    composer = "",
                                    genre = mediaItem2.uplname,
                                    ext = "1"
                                )
                            )
                        }
                    }
                    // After a fetch pageIndex is 1, so the first reuse makes it 2 and clears the
                    // cache. Later non-forced loads then post empty pages until pageIndex reaches
                    // 4, which triggers a fetch.
                    if (injector.pageIndex % 2 == 0) {
                        injector.currentResult = null
                    }
                    injector.resultLiveData.postValue(SearchPage(songList, page))
                } else {
                    // With nothing cached, an empty list is still posted so observers get an
                    // answer for this page.
                    injector.resultLiveData.postValue(SearchPage(emptyList(), page))
                }
            }
        } else {
            // Other filters never touch currentResult or pageIndex.
            val searchResult = injector.eventBus.search(query, filter)
            injector.resultLiveData.postValue(SearchPage(searchResult, page))
        }
    }

    companion object {
        /**
         * Stores the fetched result, replacing the cache for page 1 or when nothing is cached and
         * appending its contents otherwise. It then resets pageIndex to 1 and converts the items
         * into Songs the same way the cache branch does.
         */
        private fun handleResults(
            page: Int,
            injector: WebViewInjector,
            searchResult: SearchResult,
        ) {
            if (page <= 1 || injector.currentResult == null) {
                injector.currentResult = searchResult
            } else {
                injector.currentResult?.contents?.addAll(searchResult.contents)
            }
            injector.pageIndex = 1
            if (injector.currentResult != null) {
                var songList = ArrayList<Song>()
                var mediaList: List<SourceItem>? = injector.currentResult!!.contents
                // For later pages only the newly fetched items are posted, not the accumulated
                // list, so trackNumber and artistId restart at 0.
                if(page > 1) mediaList = searchResult.contents
                val size = mediaList?.size ?: 0
                if (size > 0) {
                    for (i in 0 until size) {
                        val mediaItem2: MediaItem2? = mediaList?.get(i)?.mediaSource
                        val mediaIdHash: Long
                        try {
                            // 31-based hash of the video id, seeded with 7
                            var hash = 7L
                            // A null item or null videoId throws here, and that item is skipped.
                            for (ch in mediaItem2?.videoId!!.toCharArray()) {
                                hash = hash * 31 + ch.code
                            }
                            mediaIdHash = hash
                        } catch (e: Exception) {
                            e.printStackTrace()
                            continue
                        }
                        try {
                            // 单曲名增加去除括号内容
                            val position = mediaItem2.name.indexOf("(")
                            if (position > 0) {
                                mediaItem2.name = mediaItem2.name.substring(0, position)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        songList.add(
                            Song(
                                id = mediaIdHash,
                                title = mediaItem2.name,
                                trackNumber = i,
                                year = 0,
                                duration = LifecycleObserver.parseDuration(mediaItem2.coverUrl),
                                path = mediaItem2.videoId,
                                dateModified = 0L,
                                albumId = 0L,
                                albumName = "",
                                artistId = i,
                                artistName = mediaItem2.uplname,
                                composer = "",
                                genre = mediaItem2.uplname,
                                ext = "1"
                            )
                        )
                    }
                }
                // Runs from the search callback; postValue delivers the value to observers on the
                // main thread.
                injector.resultLiveData.postValue(SearchPage(songList, page))
            } else {
                injector.resultLiveData.postValue(SearchPage(emptyList(), page))
            }
        }
    }

}
