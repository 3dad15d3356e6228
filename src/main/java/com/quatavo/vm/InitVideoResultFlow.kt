/*
 * Each collect feeds every upstream value through a new InitVideoResultCollector, so the caller
 * receives one DoNothingResult per value.
 */
package com.quatavo.vm

import com.quatavo.models.ViewResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitVideoResultFlow(
    private val upstream: Flow<Any>,
    private val viewModel: VideoPagerViewModel
) : Flow<ViewResult> {
    override suspend fun collect(collector: FlowCollector<ViewResult>) {
        upstream.collect(InitVideoResultCollector(collector, viewModel))
    }
}
