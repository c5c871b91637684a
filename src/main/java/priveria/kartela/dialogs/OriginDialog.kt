/*
 * Builds the whole dialog in code in onCreate. A vertical LinearLayout on a white rounded
 * GradientDrawable holds three centred black TextViews for flag, title and description, sized 48,
 * 20 and 16 sp. Below them sits a borderless OK button that dismisses the dialog.
 */
package priveria.kartela.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import priveria.kartela.utilities.views.dpToPx

/**
 * The answer to a scanned barcode on a white card (the caller makes the window transparent): a
 * flag, the country (title) and, when given, a description.
 */
class OriginDialog(context: Context, val title: String, val flag: String, val description: String?) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to come before setContentView, which is called last.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val card = LinearLayout(context)
        card.orientation = LinearLayout.VERTICAL
        card.setPadding(24.dpToPx(), 20.dpToPx(), 24.dpToPx(), 8.dpToPx())
        val background = GradientDrawable()
        background.setColor(Color.WHITE)
        background.cornerRadius = 12.dpToPx().toFloat()
        card.background = background
        // A null description becomes an empty string, so the third TextView is still added, blank
        // but with its 12 dp bottom padding.
        for ((text, size) in listOf(flag to 48f, title to 20f, (description ?: "") to 16f)) {
            val view = TextView(context)
            view.text = text
            view.textSize = size
            view.setTextColor(Color.BLACK)
            view.gravity = Gravity.CENTER_HORIZONTAL
            view.setPadding(0, 0, 0, 12.dpToPx())
            // Bold is picked by comparing text, so any row whose text equals title is also bold.
            if (text == title) view.setTypeface(view.typeface, Typeface.BOLD)
            card.addView(view)
        }
        val button = Button(context, null, android.R.attr.borderlessButtonStyle)
        button.text = "OK"
        button.setOnClickListener { dismiss() }
        card.addView(button)
        setContentView(card)
    }
}
