package model

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import org.joda.time.Period
import kotlin.math.roundToInt

/**
 * A Play product with the remote plan it was listed under. Periods are ISO-8601 strings as Play
 * gives them ("P1W", "P1M", "P1Y"). For a subscription with an introductory price, totalPrice is
 * that price and basePrice the regular one; otherwise both are the same.
 */
class Product(val plan: PremiumPlan?, val details: ProductDetails) {

    private val phases: List<ProductDetails.PricingPhase>
        get() = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
            ?: emptyList()

    /** The phase that repeats for as long as the subscription runs. */
    private val recurringPhase: ProductDetails.PricingPhase?
        get() = phases.lastOrNull()

    private val freePhase: ProductDetails.PricingPhase?
        get() = phases.firstOrNull { it.priceAmountMicros == 0L }

    /** A paid phase at a lower price before the regular one. */
    private val introPhase: ProductDetails.PricingPhase?
        get() = phases.dropLast(1).firstOrNull { it.priceAmountMicros > 0L }

    fun productId(): String = details.productId

    fun getId(): String = details.productId

    fun name(): String = details.name

    fun isLifetime(): Boolean = details.productType == BillingClient.ProductType.INAPP

    fun isRecurring(): Boolean = details.productType == BillingClient.ProductType.SUBS

    /**
     * "lifetime" for a one-time product, otherwise the billing period, for example "P1M".
     */
    fun subscriptionType(): String = if (isLifetime()) "lifetime" else recurringPeriod()

    /**
     * How long one purchase lasts; null for a lifetime product.
     */
    fun duration(): String? = if (isLifetime()) null else recurringPhase?.billingPeriod

    fun hasFreeTrial(): Boolean = freePhase != null

    fun freeTrialPeriod(): String = freePhase?.billingPeriod ?: ""

    fun recurringPeriod(): String = recurringPhase?.billingPeriod ?: ""

    fun basePrice(): String =
        details.oneTimePurchaseOfferDetails?.formattedPrice
            ?: recurringPhase?.formattedPrice
            ?: ""

    fun totalPrice(): String =
        details.oneTimePurchaseOfferDetails?.formattedPrice
            ?: (introPhase ?: recurringPhase)?.formattedPrice
            ?: ""

    /**
     * Length of the first paid stretch in units of periodUnit(): a "P3M" plan gives 3, an
     * introductory "P1M" price for 2 cycles gives 2.
     */
    fun periodCount(): Int {
        val phase = introPhase ?: recurringPhase ?: return 0
        val period = Period.parse(phase.billingPeriod)
        val units = maxOf(period.years, period.months, period.weeks, period.days, 1)
        val cycles = if (phase === introPhase) maxOf(phase.billingCycleCount, 1) else 1
        return units * cycles
    }

    /**
     * One unit of the first paid stretch, for example "P1M".
     */
    fun periodUnit(): String {
        val phase = introPhase ?: recurringPhase ?: return ""
        val period = Period.parse(phase.billingPeriod)
        return when {
            period.years > 0 -> "P1Y"
            period.months > 0 -> "P1M"
            period.weeks > 0 -> "P1W"
            else -> "P1D"
        }
    }

    /**
     * Saving of the introductory price against the regular one, in whole percent; 0 without one.
     */
    fun discountPercent(): Int {
        val intro = introPhase ?: return 0
        val regular = recurringPhase ?: return 0
        if (regular.priceAmountMicros <= 0L) return 0
        val ratio = intro.priceAmountMicros.toDouble() / regular.priceAmountMicros.toDouble()
        return ((1.0 - ratio) * 100).roundToInt().coerceIn(0, 100)
    }
}
