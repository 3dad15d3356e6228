/*
 * Each collect routes every upstream value through a new AppendVideoResultCollector, so the caller
 * receives one view result per value.
 */
package com.quatavo.vm

import com.quatavo.models.ViewResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppendVideoResultFlow(
    private val upstream: Flow<Any>,
    private val viewModel: VideoPagerViewModel
) : Flow<ViewResult> {
    override suspend fun collect(collector: FlowCollector<ViewResult>) {
        upstream.collect(AppendVideoResultCollector(collector, viewModel))
    }
}
