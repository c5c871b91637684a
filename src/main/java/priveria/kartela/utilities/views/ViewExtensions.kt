/*
 * Each function passes its receiver as the first argument to the ExtensionsKt method of the same
 * name, so null handling and results are whatever that method does.
 */
package priveria.kartela.utilities.views

import android.view.View
import android.widget.ImageView
import java.util.Calendar

// The receiver forms of the helpers in ExtensionsKt, as the Kotlin callers use them.

fun Int.dpToPx(): Int = ExtensionsKt.dpToPx(this)

fun Int.pxToDp(): Int = ExtensionsKt.pxToDp(this)

fun ImageView.loadUrl(url: String?) = ExtensionsKt.loadUrl(this, url)

fun Any?.isNull(): Boolean = ExtensionsKt.isNull(this)

fun Any?.isNotNull(): Boolean = ExtensionsKt.isNotNull(this)

fun View.gone() = ExtensionsKt.gone(this)

fun View.visible() = ExtensionsKt.visible(this)

fun String.toCalendar(): Calendar = ExtensionsKt.toCalendar(this)
