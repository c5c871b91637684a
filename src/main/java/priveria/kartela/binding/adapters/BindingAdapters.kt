/*
 * Binds custom layout attributes to view behaviour for data binding, each adapter being a static
 * method that generated binding code calls whenever the bound value changes. The tab and pager
 * adapters work as a pair: the tab strip follows swipes, and a tapped tab moves the pager. The
 * barcode and password adapters build or switch view content in place, and the RecyclerView
 * adapters hand decoration and data to whatever adapter is already attached. The object holds no
 * state of its own.
 */
package priveria.kartela.binding.adapters

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import priveria.kartela.R
import priveria.kartela.application.AFApplication
import priveria.kartela.architecture.models.CardType
import priveria.kartela.base.abstractactivity.BindableAdapter
import priveria.kartela.utilities.views.dpToPx
import priveria.kartela.utilities.helpers.GridSpacingItemDecoration
import priveria.kartela.utilities.helpers.ScreenSize
import priveria.kartela.utilities.views.isNotNull
import priveria.kartela.utilities.views.loadUrl

object BindingAdapters {

    @BindingAdapter("app:addTab")
    @JvmStatic
    fun addTab(tabLayout: TabLayout, tabs: ArrayList<String>) {
        // Tabs are appended after any already present, so a rebind with the same list adds them
        // again.
        tabs.forEach { string->
            tabLayout.addTab(tabLayout.newTab().setText(string))
        }
    }

    @BindingAdapter("app:imageUrl")
    @JvmStatic
    fun loadImageUrl(imageView: ImageView, url: String?) {
        // When isNotNull is false the view keeps whatever image it already shows rather than being
        // cleared.
        if (url.isNotNull())
            imageView.loadUrl(url!!)
    }

    @BindingAdapter("app:onBackClick")
    @JvmStatic
    fun setOnBackClick(view: View, click: Boolean) {
        val context = view.context
        view.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // With click false the listener is still installed but does nothing, so the view
                // takes taps without navigating.
                if (click) {
                    // popBackStack returns false when the navigation back stack has nothing left
                    // to pop, and only then is the hosting screen finished, which needs the view's
                    // context to be an Activity.
                    if(!view!!.findNavController().popBackStack())
                        (context as Activity).finish()
                }
            }
        })
    }

    @BindingAdapter("app:onPageChangeListener")
    @JvmStatic
    fun onPageChangeListener(viewPager: ViewPager, tabLayout: TabLayout) {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Passing the offset makes the indicator slide with the drag instead of jumping,
                // and the last argument also updates which tab's text shows as selected.
                tabLayout.setScrollPosition(position, positionOffset, true)
            }
            override fun onPageSelected(position: Int) {
            }
        })
    }

    @BindingAdapter("app:onTabSelected")
    @JvmStatic
    fun onTabSelected(tabLayout: TabLayout, viewPager: ViewPager) {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Selecting a tab scrolls the pager smoothly to the same index, so tab order must
                // match page order.
                tab?.let { viewPager.setCurrentItem(it.position, true) }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    @BindingAdapter(value = ["app:setBarcodeResource", "app:setBarcodeType" ], requireAll = false)
    @JvmStatic
    fun setBarcode( imageView: ImageView, source: String?, type: String?) {
        // With requireAll false a missing attribute arrives as null, and nothing is drawn until
        // both are set.
        if (source != null && type != null) {
            // Any type string matching none of the branches below falls back to CODE_39, while
            // NONE is drawn as CODE_128.
            var codeFormat: BarcodeFormat = BarcodeFormat.CODE_39

            if (type == CardType.NONE.toString() || type == CardType.CODE_128.toString())
                codeFormat = BarcodeFormat.CODE_128
            else if (type == CardType.CODE_39.toString())
                codeFormat = BarcodeFormat.CODE_39
            else if (type == CardType.DATA_MATRIX.toString())
                codeFormat = BarcodeFormat.DATA_MATRIX
            else if (type == CardType.EAN_13.toString())
                codeFormat = BarcodeFormat.EAN_13
            else if (type == CardType.EAN_8.toString())
                codeFormat = BarcodeFormat.EAN_8
            else if (type == CardType.ITF.toString())
                codeFormat = BarcodeFormat.ITF
            else if (type == CardType.PDF_417.toString())
                codeFormat = BarcodeFormat.PDF_417
            else if (type == CardType.QR_CODE.toString())
                codeFormat = BarcodeFormat.QR_CODE
            else if (type == CardType.UPC_E.toString())
                codeFormat = BarcodeFormat.UPC_E
            else if (type == CardType.AZTEC.toString())
                codeFormat = BarcodeFormat.AZTEC


            val writer = MultiFormatWriter()
            // The width is the screen width less 32dp. For example, if 32.dpToPx() yields 96 on a
            // 1080-pixel screen, the matrix is 984 pixels wide. The height is fixed at 80dp.
            val width = (ScreenSize.INSTANCE.screenWidth - 32.dpToPx())
            val height = (80.dpToPx())
            // Encoding throws for content the format cannot hold, such as letters in an EAN_13
            // code; both exception types are printed and the view keeps its earlier image.
            try {
                val bitMatrix = writer.encode(
                    source,
                    codeFormat,
                    width, height
                )
                val barcodeEncoder = BarcodeEncoder()
                val bitmap = barcodeEncoder.createBitmap(bitMatrix)
                imageView.setImageBitmap(bitmap)
            } catch (e: WriterException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    @BindingAdapter("app:itemDecoration")
    @JvmStatic
    fun setItemDecoration(
        recyclerView: RecyclerView,
        equalSpacingItemDecoration: GridSpacingItemDecoration
    ) {
        // Each call adds another decoration instead of replacing one, so spacing builds up if the
        // attribute is bound more than once.
        recyclerView.addItemDecoration(equalSpacingItemDecoration)
    }

    @BindingAdapter("app:data")
    @JvmStatic
    fun <T> setData(recyclerView: RecyclerView, data: T){
        // The check only sees the raw adapter type, so the cast to BindableAdapter<T> is
        // unchecked, and a null or different adapter silently drops the data.
        if (recyclerView.adapter is BindableAdapter<*>) {
            (recyclerView.adapter as BindableAdapter<T>).setData(data)
        }
    }

    @BindingAdapter("app:onShowButton")
    @JvmStatic
    fun setOnShowButton(button: ImageButton, editText: EditText){
        button.setOnClickListener { v->
            val inputType: Int
            // Any input type other than 144, a plain text field included, counts as hidden, so the
            // tap reveals the text and shows the closed-eye icon; only 144 switches back to 129.
            if (editText.inputType == 144) {
                inputType = 129 // text password
                button.setBackgroundResource(R.drawable.ic_eye)
            } else {
                inputType = 144 // visible password variation
                button.setBackgroundResource(R.drawable.ic_eye_closed)
            }
            editText.inputType = inputType
            // Changing the input type can replace the typeface and move the cursor, so the app
            // font is reapplied and the cursor is placed at the end of the text.
            val typeface = ResourcesCompat.getFont(AFApplication.instance.appContext(), R.font.markpro)
            editText.setTypeface(typeface)
            editText.setSelection(editText.text.length)
        }
    }

    @BindingAdapter("visibleGone")
    @JvmStatic
    fun setVisibleGone( view: View, isVisible: Boolean){
        // Unlike INVISIBLE, GONE also drops the view from layout, so neighbouring views take its
        // space.
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

}
