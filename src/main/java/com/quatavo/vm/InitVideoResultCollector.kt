/*
 * Emits one DoNothingResult downstream for every upstream value, whatever the list contains,
 * including an empty list.
 */
package com.quatavo.vm

import com.quatavo.models.DoNothingResult
import com.quatavo.models.ViewResult
import kotlinx.coroutines.flow.FlowCollector

// ===========================
// RESULT HANDLERS
// ===========================

class InitVideoResultCollector<T>(
    private val downstream: FlowCollector<ViewResult>,
    private val viewModel: VideoPagerViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream values must still be lists, because any other value throws here before anything
        // is emitted.
        val videoData = value as List<VideoModel>
        val currentState = viewModel.states.value
        val player = currentState.appPlayer

        val result: ViewResult = DoNothingResult
        downstream.emit(result)
    }
}
