package app.ui.list

import app.cache.CacheUtils
import app.storyboard.StreamType
import app.strings.StringDecoder
import java.time.OffsetDateTime

/**
 * Skeleton implementation for [CacheResolver]
 */
abstract class AbstractCacheResolver : CacheResolver {

    protected abstract fun queryCachedId(fetcher: ScriptFetcher): Long
    protected abstract fun findCacheEntry(type: Int, url: String): CacheEntry?

    override fun resolve(fetcher: ScriptFetcher): Long {
        // -1 means not cached. Any other id is written to the fetcher and returned without
        // touching the cache.
        queryCachedId(fetcher).takeIf { it != -1L }?.let {
            fetcher.id = it
            return it
        }

        // applyCacheInfo sets fetcher.id and the copied fields before the fetcher is saved.
        applyCacheInfo(fetcher)
        saveToCache(fetcher)

        return fetcher.id
    }

    /**
     * If the media is not cached this function is called from [resolve].
     */
    private fun applyCacheInfo(fetcher: ScriptFetcher) {
        // Missing entries for this type and url are an error, not a new record.
        val entry = findCacheEntry(fetcher.type, fetcher.url)
            ?: throw IllegalStateException(StringDecoder.decode(-310620073102968L))

        fetcher.id = entry.id

        // Get external data from cached info, if not already overridden default value
        if (!CacheUtils.isLocal(fetcher.source)) {
            // Values count as overridden when cachedAt is set and override is not true. The
            // entry's expiry, path and validity are then not copied.
            val isOverriddenValues = fetcher.cachedAt != null && fetcher.override != true

            // Take expiration, path and validity from the cache entry
            if (entry.expiresAt != null && !isOverriddenValues) {
                fetcher.expiresAt = entry.expiresAt
                fetcher.path = entry.path
                fetcher.valid = entry.valid
            }

            // Size is taken only when the entry knows a positive size and the fetcher has none,
            // meaning a negative value.
            if (entry.size > 0 && fetcher.size < 0) {
                fetcher.size = entry.size
            }
        }
    }

    /**
     * Cache entry for [findCacheEntry] contains information about an entity from our cache
     */
    data class CacheEntry(
        var id: Long,
        var type: StreamType,
        var path: String?,
        var expiresAt: OffsetDateTime?,
        var valid: Boolean?,
        var size: Long
    )
}
