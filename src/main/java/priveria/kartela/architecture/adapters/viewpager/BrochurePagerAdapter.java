/*
 * Supplies a ViewPager with one inflated brochure cover per list entry. instantiateItem builds,
 * fills and attaches the view and returns that view as the page key. isViewFromObject matches it
 * back by identity, and destroyItem detaches it. The list is held by reference, so the pager sees
 * later changes only after notifyDataSetChanged.
 */
package priveria.kartela.architecture.adapters.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.databinding.BrochureItemBinding;
import priveria.kartela.utilities.views.ExtensionsKt;

/**
 * The promoted brochures' pager: one cover per brochure, marked "new" until it has been seen; a tap
 * hands the brochure to the listener.
 */
public class BrochurePagerAdapter extends PagerAdapter {

    /**
     * Receives the brochure of the page that was tapped.
     */
    public interface OnBrochureClickListener {
        void onBrochureClick(Brochure brochure);
    }

    private final Context context;
    private final List<Brochure> brochures;
    private final OnBrochureClickListener listener;

    public BrochurePagerAdapter(Context context, List<Brochure> brochures, OnBrochureClickListener listener) {
        this.context = context;
        this.brochures = brochures;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The page count is read from the held list each time the pager asks.
        return brochures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view itself, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Brochure brochure = brochures.get(position);
        BrochureItemBinding binding = BrochureItemBinding.inflate(LayoutInflater.from(context), container, false);
        // With no image URL the cover keeps the layout's default look rather than loading
        // anything.
        String image = brochure.getBrochureImage();
        if (image != null) {
            ExtensionsKt.loadUrl(binding.roundedImage, image);
        }
        // Example: a brochure with is_seen false shows binding.image, and a seen one removes it
        // from layout.
        binding.image.setVisibility(brochure.is_seen() ? View.GONE : View.VISIBLE);
        // Each page's lambda captures its own brochure, so a tap reports that page's item.
        binding.getRoot().setOnClickListener(view -> listener.onBrochureClick(brochure));
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
