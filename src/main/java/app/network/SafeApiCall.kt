package app.network

import ixvelio.app.remove.network.model.CustomResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * Runs one backend call. A 5xx answer gives 1500, no connection gives 1600, another HTTP error
 * gives its status, and an answer that cannot be read gives 1400.
 */
suspend fun <T> safeApiCall(call: suspend () -> T): CustomResult<T> =
    try {
        CustomResult.Success(call())
    } catch (e: CancellationException) {
        throw e
    } catch (e: HttpException) {
        CustomResult.Error(if (e.code() >= 500) 1500 else e.code())
    } catch (e: IOException) {
        CustomResult.Error(1600)
    } catch (e: RuntimeException) {
        CustomResult.Error(1400)
    }
