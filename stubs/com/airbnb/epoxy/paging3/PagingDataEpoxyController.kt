// Stand-in for epoxy-paging3's PagingDataEpoxyController (not served here): builds one model per
// loaded item through buildItemModel, plus one for a null item (still loading) while more pages may
// follow, hands them to addModels, and reads the next page once a model near the end is bound.
package com.airbnb.epoxy.paging3

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import kotlinx.coroutines.channels.Channel
import paging.PagedData

abstract class PagingDataEpoxyController<T : Any> : EpoxyController() {

    private val items = ArrayList<T>()
    private var hasMore = false
    private var prefetchDistance = 0
    private var loadRequests: Channel<Unit>? = null

    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    open fun addModels(models: List<EpoxyModel<*>>) {
        add(models)
    }

    final override fun buildModels() {
        val models = ArrayList<EpoxyModel<*>>(items.size + 1)
        items.forEachIndexed { index, item -> models.add(buildItemModel(index, item)) }
        if (hasMore) {
            models.add(buildItemModel(items.size, null))
        }
        addModels(models)
    }

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {
        if (hasMore && position >= adapter.itemCount - 1 - prefetchDistance) {
            loadRequests?.trySend(Unit)
        }
    }

    /**
     * Shows pagingData from its first page on; suspends while pages are read and returns after the
     * last one (or when cancelled by the next submitData's caller).
     */
    open suspend fun submitData(pagingData: PagedData<T>) {
        val requests = Channel<Unit>(Channel.CONFLATED)
        loadRequests = requests
        items.clear()
        hasMore = true
        prefetchDistance = pagingData.pageSize / 2
        requestModelBuild()
        requests.trySend(Unit)
        try {
            for (request in requests) {
                val page = pagingData.loadPage(items.size, pagingData.pageSize)
                items.addAll(page)
                hasMore = page.size >= pagingData.pageSize
                requestModelBuild()
                if (!hasMore) {
                    break
                }
            }
        } finally {
            if (loadRequests === requests) {
                loadRequests = null
            }
        }
    }
}
