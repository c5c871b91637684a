/*
 * Supplies ViewPager pages for an intro sequence, one per IntroScreen in the list given to the
 * constructor. Each page inflates intro_item_layout, shows that screen's image, and is added to
 * the container. The inflated view itself serves as the page key, which isViewFromObject compares
 * by equality and destroyItem removes.
 */
package priveria.kartela.architecture.adapters.viewpager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import priveria.kartela.R
import priveria.kartela.architecture.models.IntroScreen

class IntroPagerAdapter(private val context: Context, mListItem: List<IntroScreen>) : PagerAdapter() {
    private lateinit var imageView: ImageView
    /**
     * Assigned once in init from the constructor list, so the non-null assertions below hold after
     * construction.
     */
    private val screens: List<IntroScreen>?


    init {
        this.screens = mListItem
    }

    override fun getCount(): Int {
        return screens!!.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView: View = layoutInflater.inflate(R.layout.intro_item_layout, null);

        imageView = itemView.findViewById<ImageView>(R.id.iv_intro)!!


        imageView.setImageResource(screens!![position].screenImg)

        container.addView(itemView)

        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
