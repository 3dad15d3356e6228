/*
 * Each collect wraps the caller in an OnNewPageSettledFilterCollector, so only
 * OnNewPageSettledResult values arrive from the mixed upstream.
 */
package com.quatavo.vm

import com.quatavo.models.OnNewPageSettledResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnNewPageSettledFilterFlow(
    private val upstream: Flow<Any>
) : Flow<OnNewPageSettledResult> {
    override suspend fun collect(collector: FlowCollector<OnNewPageSettledResult>) {
        upstream.collect(OnNewPageSettledFilterCollector(collector))
    }
}
