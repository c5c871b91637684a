package priveria.kartela.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.widget.Button
import priveria.kartela.ui.dialogs.dialogCard
import priveria.kartela.ui.dialogs.dialogText

/** The answer to a scanned barcode: a flag, the country (title) and, when given, a description. */
class OriginDialog(context: Context, val title: String, val flag: String, val description: String?) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val flagView = dialogText(context, flag, 48f, false)
        val titleView = dialogText(context, title, 20f, true)
        val descriptionView = dialogText(context, description ?: "", 16f, false)
        val button = Button(context, null, android.R.attr.borderlessButtonStyle)
        button.text = "OK"
        button.setOnClickListener { dismiss() }
        for (view in listOf(flagView, titleView, descriptionView)) view.gravity = Gravity.CENTER_HORIZONTAL
        setContentView(dialogCard(context, flagView, titleView, descriptionView, button))
    }
}
