/*
 * Maps each upstream batch of video models to one view result, appending App.currentAppend's
 * pending items to the state's player only when both exist.
 */
package com.quatavo.vm

import com.easy.app.App
import com.telrefen.players.ExoAppPlayer
import com.quatavo.models.AppendVideoDataResult
import com.quatavo.models.DoNothingResult
import com.quatavo.models.ViewResult
import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList

class AppendVideoResultCollector<T>(
    private val downstream: FlowCollector<ViewResult>,
    private val viewModel: VideoPagerViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream must emit lists, because any other value makes this cast throw before a result
        // is emitted.
        val videoData = value as List<VideoModel>
        val currentState = viewModel.states.value
        val player = currentState.appPlayer

        // Hand the pending items to the player, then start a fresh pending list
        val result: ViewResult = if (player != null && (App.currentAppend?.size ?: 0) > 0) {
            (player as ExoAppPlayer).append(App.currentAppend!!)
            App.currentAppend = ArrayList()
            AppendVideoDataResult(videoData)
        } else {
            // A null player or a null or empty pending list still produces one emitted result.
            DoNothingResult
        }
        downstream.emit(result)
    }
}
