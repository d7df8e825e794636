/*
 * Reports one order to the backend. It gathers the device id, country, time, model, OS release and
 * a fixed app version, then signs them with an MD5 over the joined fields. The request is sent
 * through the repository's API service inside safeApiCall. Exceptions thrown while building or
 * sending the record are caught and logged, not rethrown.
 */
package app.remoteconfig

import android.provider.Settings
import api.safeApiCall
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import timber.log.Timber
import ixvelio.app.remove.repository.SubscriptionRepository

class SendTransactionRecord(
    private val repository: SubscriptionRepository,
    private val orderId: String
) {

    /**
     * Carries fields that are already signed and adds no checks, so the caller must pass the same
     * values it used to build the sign.
     */
    class SendTransactionRecordRequest(
        private val repository: SubscriptionRepository,
        private val androidId: String,
        private val orderId: String,
        private val country: String,
        private val epochSecond: Long,
        private val phoneName: String,
        private val os: String,
        private val appVersion: String,
        private val flag: Int,
        private val sign: String
    ) {
        suspend operator fun invoke() =
            repository.apiService.sendTransactionRecord(
                androidId,
                "android",
                orderId,
                country,
                epochSecond,
                phoneName,
                os,
                appVersion,
                flag,
                sign
            )
    }

    suspend operator fun invoke() {
        try {
            // A null ANDROID_ID enters the signed text as the four letters null.
            val androidId =
                Settings.Secure.getString(repository.context.contentResolver, Settings.Secure.ANDROID_ID)
            // A country code saved in the "snap_edit" preferences wins over the locale's country.
            val countryCode = repository.context
                .getSharedPreferences("snap_edit", 0)
                .getString("COUNTRY_CODE", null)
            val country = countryCode ?: Locale.getDefault().country
            // Seconds, not milliseconds, since the epoch; the same value is both signed and sent.
            val epochSecond = System.currentTimeMillis() / 1000
            val phoneName = android.os.Build.MODEL
            val os = android.os.Build.VERSION.RELEASE
            val key = "|"
            // For example, id abc, order 42, country US, time 1000, model M and OS 14 give
            // abc|android|42|US|1000|M|14|4.3.1 as the signed text.
            val b = listOf(
                if (androidId != null) androidId else "null",
                "android",
                orderId,
                country,
                epochSecond,
                phoneName,
                os,
                "4.3.1"
            ).joinToString(key)
            // MD5 of the joined fields as a hex string
            val sign = padStart(
                BigInteger(1, MessageDigest.getInstance("MD5").digest(b.toByteArray())).toString(16),
                32
            )
            // The request repeats the signed fields in the same order and adds flag 0, which is
            // not part of the sign.
            safeApiCall {
                SendTransactionRecordRequest(
                    repository,
                    androidId,
                    orderId,
                    country,
                    epochSecond,
                    phoneName,
                    os,
                    "4.3.1",
                    0,
                    sign
                ).invoke()
            }
        } catch (e: Exception) {
            // The exception is logged twice, once with a message and once on its own.
            val logger = Timber.Forest
            logger.tag("LogService")
            logger.e(e, "Unable to submit acknowledgePurchase")
            logger.e(e)
        }
    }

    /**
     * The MD5 hex digest with its leading zeros, always 32 characters.
     */
    private fun padStart(hex: String, length: Int): String = hex.padStart(length, '0')
}
