// Stand-in for androidx.paging.PagingData (Paging 3 is not served here), under the name the picker
// imports: a list of items read a page at a time. loadPage(offset, limit) returns at most limit
// items from offset; a shorter page is the last one.
package paging

class PagedData<T : Any>(
    val pageSize: Int,
    val loadPage: suspend (offset: Int, limit: Int) -> List<T>
)
