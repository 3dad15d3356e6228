/*
 * Each collect wraps the caller in a new TappedPlayerFilterCollector, so collecting yields only
 * the upstream's TappedPlayerResult values.
 */
package com.quatavo.vm

import com.quatavo.models.TappedPlayerResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TappedPlayerFilterFlow(
    private val upstream: Flow<Any>
) : Flow<TappedPlayerResult> {
    override suspend fun collect(collector: FlowCollector<TappedPlayerResult>) {
        upstream.collect(TappedPlayerFilterCollector(collector))
    }
}
