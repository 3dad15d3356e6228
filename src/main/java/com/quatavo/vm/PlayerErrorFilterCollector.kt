/*
 * Forwards upstream values downstream only when they are PlayerErrorResult, and drops any other
 * value without error.
 */
package com.quatavo.vm

import com.quatavo.models.PlayerErrorResult
import kotlinx.coroutines.flow.FlowCollector

class PlayerErrorFilterCollector(
    private val downstream: FlowCollector<PlayerErrorResult>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is PlayerErrorResult) {
            downstream.emit(value)
        }
    }
}
