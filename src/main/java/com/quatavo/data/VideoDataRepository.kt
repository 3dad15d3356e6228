package com.quatavo.data

import com.player.models.VideoData
import kotlinx.coroutines.flow.Flow

/**
 * Source of the videos the shorts pager shows; each collection of the flow loads them anew.
 */
interface VideoDataRepository {
    fun videoData(): Flow<List<VideoData>>
}
