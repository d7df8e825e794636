/*
 * Builds the picker in code: a 6 by 3 grid of swatches above a hex field, inside an AlertDialog. A
 * swatch tap delivers its colour at once; OK delivers the typed hex only if it parses. deliver
 * posts the result to the parent fragment manager and dismisses, so the listener must be
 * registered there under REQUEST_KEY.
 */
package colorpicker

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.EditText
import android.widget.GridLayout
import android.widget.LinearLayout
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.dialog.ClickDispatcher

/**
 * Picks a colour from a palette of hues or as typed hex. The choice is delivered as a fragment
 * result under REQUEST_KEY, hex without '#' (e.g. "5E17EB") under RESULT_COLOR.
 */
class ColorPickerDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val density = resources.displayMetrics.density
        val hexInput = EditText(context).apply {
            hint = "RRGGBB"
            setSingleLine()
        }
        val palette = GridLayout(context).apply {
            columnCount = PALETTE_COLUMNS
        }
        // Each swatch is 36 dp in pixels, e.g. 108 px at density 3.
        val size = (36 * density).toInt()
        for (i in 0 until PALETTE_COLUMNS * PALETTE_ROWS) {
            // Hue steps across the columns: with 6 columns, column 2 gets 120 degrees.
            val hue = 360f * (i % PALETTE_COLUMNS) / PALETTE_COLUMNS
            // Integer division gives the row, and brightness drops a quarter per row: row 0 is
            // 1.0, row 2 is 0.5.
            val value = 1f - 0.25f * (i / PALETTE_COLUMNS)
            val color = Color.HSVToColor(floatArrayOf(hue, 0.8f, value))
            palette.addView(View(context).apply {
                setBackgroundColor(color)
                setOnClickListener { deliver(color) }
            }, GridLayout.LayoutParams().apply {
                width = size
                height = size
                setMargins(4, 4, 4, 4)
            })
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val padding = (16 * density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(palette)
            addView(hexInput)
        }
        return AlertDialog.Builder(context)
            .setView(content)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val hex = hexInput.text.toString().trim().removePrefix("#")
                // Text that parseColor rejects throws; runCatching turns that into null, so
                // nothing is delivered.
                runCatching { Color.parseColor("#$hex") }.getOrNull()?.let { deliver(it) }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    /**
     * getButton only finds the buttons once the dialog is shown, so the Cancel listener is
     * replaced here, not in onCreateDialog.
     */
    override fun onStart() {
        super.onStart()
        // Cancel closes the picker and logs the close
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(ClickDispatcher(this, 3))
    }

    private fun deliver(color: Int) {
        // Masking drops the alpha byte, so 0xFF5E17EB becomes "5E17EB"; any alpha typed as eight
        // digits is lost.
        val hex = String.format("%06X", 0xFFFFFF and color)
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(RESULT_COLOR to hex))
        dismiss()
    }

    companion object {
        const val REQUEST_KEY = "color_picker"
        const val RESULT_COLOR = "color"
        const val DEFAULT_FLAG = 0
        private const val PALETTE_COLUMNS = 6
        private const val PALETTE_ROWS = 3
    }
}
