/*
 * Forwards only OnNewPageSettledResult values to the downstream collector, smart-cast by the
 * check, and silently drops all other values.
 */
package com.quatavo.vm

import com.quatavo.models.OnNewPageSettledResult
import kotlinx.coroutines.flow.FlowCollector

class OnNewPageSettledFilterCollector(
    private val downstream: FlowCollector<OnNewPageSettledResult>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is OnNewPageSettledResult) {
            downstream.emit(value)
        }
    }
}
