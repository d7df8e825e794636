package api

import ixvelio.app.remove.network.model.CustomResult

// The backend call wrapper under the name this package's callers use; see app.network.safeApiCall
suspend fun <T> safeApiCall(call: suspend () -> T): CustomResult<T> = app.network.safeApiCall(call)
