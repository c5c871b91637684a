package priveria.kartela.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import priveria.kartela.utilities.views.dpToPx

/**
 * A title, a message and two buttons on a white card (callers make the window itself
 * transparent). Each button closes the dialog and hands its own label to the listener.
 */
class ConfirmDialog(context: Context, private val listener: ConfirmListener, private val title: String,
                    private val message: String, private val ok: String, private val cancel: String) : Dialog(context) {

    interface ConfirmListener {
        fun onPositiveClick(title: String)
        fun onNegativeClick(title: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val buttons = LinearLayout(context)
        buttons.gravity = Gravity.END
        buttons.addView(dialogButton(cancel) { listener.onNegativeClick(cancel) })
        buttons.addView(dialogButton(ok) { listener.onPositiveClick(ok) })
        setContentView(dialogCard(context, dialogText(context, title, 18f, true), dialogText(context, message, 16f, false), buttons))
    }

    private fun dialogButton(label: String, click: () -> Unit): Button {
        val button = Button(context, null, android.R.attr.borderlessButtonStyle)
        button.text = label
        button.setOnClickListener {
            dismiss()
            click()
        }
        return button
    }
}

internal fun dialogText(context: Context, text: String, size: Float, bold: Boolean): TextView {
    val view = TextView(context)
    view.text = text
    view.textSize = size
    view.setTextColor(Color.BLACK)
    view.setPadding(0, 0, 0, 12.dpToPx())
    if (bold) view.setTypeface(view.typeface, Typeface.BOLD)
    return view
}

internal fun dialogCard(context: Context, vararg views: View): View {
    val card = LinearLayout(context)
    card.orientation = LinearLayout.VERTICAL
    card.setPadding(24.dpToPx(), 20.dpToPx(), 24.dpToPx(), 8.dpToPx())
    val background = GradientDrawable()
    background.setColor(Color.WHITE)
    background.cornerRadius = 12.dpToPx().toFloat()
    card.background = background
    views.forEach { card.addView(it) }
    return card
}
