@file:JvmName("PlanTexts")

package app.premium

import android.content.Context
import android.content.res.Resources
import ixvelio.app.remove.R
import org.joda.time.Period

/**
 * A billing period such as "P1W" or "P3M" as words: "1 week", "3 months". An empty or unreadable
 * period gives "".
 */
fun periodText(period: String, resources: Resources): String {
    val parsed = runCatching { Period.parse(period) }.getOrNull() ?: return ""
    return when {
        parsed.years > 0 -> resources.getQuantityString(R.plurals.dialogs_period_years, parsed.years, parsed.years)
        parsed.months > 0 -> resources.getQuantityString(R.plurals.dialogs_period_months, parsed.months, parsed.months)
        parsed.weeks > 0 -> resources.getQuantityString(R.plurals.dialogs_period_weeks, parsed.weeks, parsed.weeks)
        else -> resources.getQuantityString(R.plurals.dialogs_period_days, parsed.days, parsed.days)
    }
}

/**
 * count times one period unit ("P1M", 3 gives "3 months").
 */
fun periodCountText(resources: Resources, unit: String, count: Int): String = when (unit) {
    "P1Y" -> resources.getQuantityString(R.plurals.dialogs_period_years, count, count)
    "P1M" -> resources.getQuantityString(R.plurals.dialogs_period_months, count, count)
    "P1W" -> resources.getQuantityString(R.plurals.dialogs_period_weeks, count, count)
    else -> resources.getQuantityString(R.plurals.dialogs_period_days, count, count)
}

/**
 * The app string whose resource name the remote config gives, or null when there is none.
 */
fun stringByName(context: Context, name: String?): String? {
    if (name.isNullOrEmpty()) return null
    val id = context.resources.getIdentifier(name, "string", context.packageName)
    return if (id == 0) null else context.getString(id)
}
