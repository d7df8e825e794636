/*
 * Collecting this flow collects the upstream through a wrapping collector that checks each value
 * before forwarding it downstream, keeping order and buffering nothing.
 */
package app.remoteconfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.m0_2

// Passes on only the false values of the upstream flow
class FilterNotFlow(private val upstream: m0_2<Boolean>) : Flow<Boolean> {
    class FilterNotCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // True values are dropped, so an all-true upstream yields no emissions yet still
            // completes when upstream does.
            if(!value){
                collector.emit(value)
            }
        }
    }
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(FilterNotCollector(collector))
}
