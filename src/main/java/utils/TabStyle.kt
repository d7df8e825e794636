package utils

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

// Sets the tab title's typeface style (Typeface.NORMAL, BOLD, ...).
fun TabLayout.Tab.applyTabStyle(style: Int) {
    val tabView = view
    for (i in 0 until tabView.childCount) {
        (tabView.getChildAt(i) as? TextView)?.setTypeface(null, style)
    }
}
