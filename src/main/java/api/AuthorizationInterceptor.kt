package api

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the device on every backend request: "Authorization: Device <ANDROID_ID>". The server
 * keys its editing sessions by it.
 */
class AuthorizationInterceptor(private val context: Context) : Interceptor {

    @SuppressLint("HardwareIds")
    override fun intercept(chain: Interceptor.Chain): Response {
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"
        val request = chain.request().newBuilder()
            .header("Authorization", "Device $deviceId")
            .build()
        return chain.proceed(request)
    }
}
