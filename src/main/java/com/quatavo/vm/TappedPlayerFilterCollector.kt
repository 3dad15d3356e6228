/*
 * Passes TappedPlayerResult values downstream in upstream order and silently discards values of
 * any other type.
 */
package com.quatavo.vm

import com.quatavo.models.TappedPlayerResult
import kotlinx.coroutines.flow.FlowCollector

class TappedPlayerFilterCollector(
    private val downstream: FlowCollector<TappedPlayerResult>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is TappedPlayerResult) {
            downstream.emit(value)
        }
    }
}
