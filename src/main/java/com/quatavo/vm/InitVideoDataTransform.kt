/*
 * For each init event, it forwards every value of the repository's videoData flow to the
 * collector, the same source the append transform uses.
 */
package com.quatavo.vm

import com.quatavo.models.InitVideoDataEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// ===========================
// TRANSFORM FUNCTIONS
// ===========================

class InitVideoDataTransform(private val viewModel: VideoPagerViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any>, event: InitVideoDataEvent) {
        collector.emitAll(viewModel.repository.videoData())
    }
}
