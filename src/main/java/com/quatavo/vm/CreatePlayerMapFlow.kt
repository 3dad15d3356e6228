/*
 * Nothing runs until collect is called, which wraps the caller's collector in a new
 * CreatePlayerMapCollector and collects upstream through it.
 */
package com.quatavo.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// ===========================
// FLOW COLLECTION HELPERS
// ===========================

class CreatePlayerMapFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(CreatePlayerMapCollector(collector))
    }
}
