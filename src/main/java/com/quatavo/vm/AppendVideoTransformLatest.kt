/*
 * For each append event, it forwards every value of the repository's videoData flow to the given
 * collector and suspends until that flow completes.
 */
package com.quatavo.vm

import com.quatavo.models.AppendVideoDataEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class AppendVideoTransformLatest(private val viewModel: VideoPagerViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any>, event: AppendVideoDataEvent) {
        collector.emitAll(viewModel.repository.videoData())
    }
}
