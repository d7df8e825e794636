package app.remoteconfig

import com.google.gson.reflect.TypeToken
import model.PremiumPlan

/**
 * Gson type of remote config "PREMIUM_PLANS".
 */
class PremiumPlansTypeToken : TypeToken<List<PremiumPlan>>()

/**
 * Gson type of remote config "ADS_GRACE_PERIOD": ad placement to seconds.
 */
class GracePeriodTypeToken : TypeToken<Map<String, Int>>()
