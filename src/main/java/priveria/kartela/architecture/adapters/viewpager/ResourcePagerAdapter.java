/*
 * Feeds a ViewPager one image page per Resource in the list. Each image is loaded from the
 * resource's URL when the page is built and detached when the pager discards it. The view itself
 * serves as the page key.
 */
package priveria.kartela.architecture.adapters.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import priveria.kartela.architecture.models.Resource;
import priveria.kartela.databinding.LogoBinding;
import priveria.kartela.R;
import priveria.kartela.utilities.views.ExtensionsKt;

/** The pages of a brochure or offer: one image per resource. */
public class ResourcePagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * The wildcard lets a list of any Resource subtype be passed without copying it.
     */
    private final List<? extends Resource> resources;

    public ResourcePagerAdapter(Context context, List<? extends Resource> resources) {
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getCount() {
        return resources.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches the view returned by instantiateItem, which is its own key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, because the next lines load the image and then add the root
        // to the container themselves.
        LogoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.brochure_page_item, container, false);
        // The page shows whatever URL the resource at this position holds when the page is
        // created.
        ExtensionsKt.loadUrl(binding.logoImage, resources.get(position).getUrl());
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view is all the cleanup a page needs, since the adapter keeps no per-page
        // state.
        container.removeView((View) object);
    }
}
