/*
 * Each collect routes the mixed upstream through a new PlayerErrorFilterCollector, giving the
 * caller a flow of only PlayerErrorResult values.
 */
package com.quatavo.vm

import com.quatavo.models.PlayerErrorResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayerErrorFilterFlow(
    private val upstream: Flow<Any>
) : Flow<PlayerErrorResult> {
    override suspend fun collect(collector: FlowCollector<PlayerErrorResult>) {
        upstream.collect(PlayerErrorFilterCollector(collector))
    }
}
