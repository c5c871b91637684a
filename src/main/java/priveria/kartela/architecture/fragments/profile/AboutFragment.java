/*
 * Builds an about screen whose two text blocks start out shortened, each ending in a bold suffix,
 * and expand to their full wording when tapped. onCreateView inflates the layout and stores the
 * binding. onViewCreated, which runs after it, reads that binding to fill both text views, set the
 * toolbar and attach click listeners. Every read of the binding throws an uninitialized-property
 * exception if onCreateView has not stored it yet.
 */
package priveria.kartela.architecture.fragments.profile;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import priveria.kartela.R;
import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.databinding.ToolbarScreenBinding;
import priveria.kartela.utilities.helpers.CustomTypefaceSpan;

public final class AboutFragment extends Fragment {
    /**
     * Map emptied by clearViewCache when the view is torn down; nothing here fills it, so the
     * clear is guarded against null.
     */
    private HashMap viewCache;
    /**
     * Holds the inflated layout binding from onCreateView until the fragment is discarded;
     * onViewCreated and both click listeners read it.
     */
    private ToolbarScreenBinding binding;
    /**
     * Reused for both shortened texts, so after onViewCreated it holds the second one; the text
     * views keep their own reference, so overwriting it does not change what the first view shows.
     */
    private Spannable spannedText;

    /**
     * Static accessor that the anonymous click listeners call to reach the binding with the same
     * null check as the other reads.
     */
    public static final ToolbarScreenBinding getBinding(AboutFragment fragment) {
        ToolbarScreenBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // The last argument is false so the inflater does not attach the root to the container;
        // the fragment manager adds the returned view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(\u2026_about, container, false)");
        this.binding = (ToolbarScreenBinding) binding;
        ViewDataBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Ties binding observation to this fragment, so bound values refresh only while its
        // lifecycle is active.
        binding2.setLifecycleOwner(this);
        ViewDataBinding binding3 = this.binding;
        if (binding3 != null) {
            return binding3.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache after the superclass has released the view, so no references
        // outlive it.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Activity activity = this.getActivity();
        // Loaded again on every view creation and shared by both bold spans below.
        Typeface myCustomTypeface = Typeface.createFromAsset(activity != null ? activity.getAssets() : null, "markpro_bold.otf");

        // Bold "read more" suffix on the collapsed about text
        spannedText = new SpannableString("Ky aplikacion ofron ..." + " " + "Lexo m\u00eb shum\u00eb");
        // The range must cover exactly the joining space and the suffix. The leading text is 23
        // characters (indices 0 to 22), the space sits at index 23, and the 13-character suffix
        // fills indices 24 to 36. The exclusive end of 37 is therefore the full string length.
        // Editing either piece of text means recomputing both offsets.
        spannedText.setSpan(new CustomTypefaceSpan("markpro_bold", myCustomTypeface), 23, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ToolbarScreenBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding.aboutAppText;
        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.aboutApp");
        textView.setText(spannedText);

        spannedText = new SpannableString("P\u00ebr t\u00eb ruajtur nj\u00eb kartel\u00eb t\u00eb besnik\u00ebris\u00eb n\u00eb aplikacion, klikoni tek \u201c+\u201d, dhe do t\u2019iu shfaqen dyqanet, pasi q\u00eb klikoni n\u00eb dyqanin p\u00ebrkat\u00ebs do te hapet kamera p\u00ebr skanim. Ju duhet t\u00eb pozicionin kodin e kartel\u00ebs brenda korrniz\u00ebs dhe ajo do t\u00eb ruhet n\u00eb list\u00ebn e kartelave tuaja. N\u00eb qoft\u00eb se kamera nuk lexon kodin, ju mund ta shtoni at\u00eb edhe manualisht duke shkruar ..." + " " + "Lexo m\u00eb shum\u00eb");
        // Spans 14 characters, the same space-plus-suffix width as the first text. The start of
        // 366 must track the length of the leading text, or the bold range will land on the wrong
        // characters.
        spannedText.setSpan(new CustomTypefaceSpan("markpro_bold", myCustomTypeface), 366, 380, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ToolbarScreenBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = binding2.subtitleText;
        Intrinsics.checkExpressionValueIsNotNull(textView2, "binding.tekFletushka");
        textView2.setText(spannedText);

        ToolbarScreenBinding binding3 = this.binding;
        if (binding3 != null) {
            // Gives the toolbar its title; the remaining arguments are left null.
            binding3.setToolbar(new BackToolbar("Rreth KARTELA", null, null, null, null, null, null, 126, null));
            ToolbarScreenBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Tapping expands the text to its full version
            binding4.aboutAppText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    TextView textView = AboutFragment.getBinding(AboutFragment.this).aboutAppText;
                    Intrinsics.checkExpressionValueIsNotNull(textView, "binding.aboutApp");
                    // The plain string replaces the spannable, so the bold suffix disappears along
                    // with the truncated wording. Tapping again just sets the same text.
                    textView.setText("Ky aplikacion ofron gjithashtu zbulimin e origjin\u00ebs s\u00eb produkteve nga barkodi dhe ju njoftoheni se prej cilit shtet ka prejardhjen produkti. Tani produktet vendore mund t\u2019i indentifikoni shum\u00eb m\u00eb shpejt\u00eb. S\u00eb fundmi, aplikacionit i \u00ebsht\u00eb shtuar edhe kategoria e fletushkave online. Pasi q\u00eb ligji ndalon shp\u00ebrndarjen e fletushkave n\u00eb hyrjeve t\u00eb banesave dhe tek makinat, tani fletushkat do t\u00eb mund\u00ebsohen t\u00eb shfletohen online nga aplikacioni. Kartela mund\u00ebson q\u00eb n\u00eb kategorin\u00eb e fletushkave online bizneset mund t\u00eb reklamojn\u00eb produktet si dhe t\u00eb zhvillojn\u00eb marketingun n\u00eb p\u00ebrgjith\u00ebsi n\u00eb m\u00ebnyr\u00eb m\u00eb inovative dhe me kosto shum\u00eb m\u00eb t\u00eb ul\u00ebt.\n\n \nP\u00ebr ndonj\u00eb dyqan i cili ofron kartel\u00eb t\u00eb besnik\u00ebris\u00eb por nuk \u00ebsht\u00eb n\u00eb sistemin ton\u00eb, ju lutem na d\u00ebrgoni informata q\u00eb ta vendosim edhe at\u00eb.\n\n\nFalemnderit t\u00eb gjith\u00eb p\u00ebrdoruesve. Numri vet\u00ebm po rritet dhe funksione po shtohen!\n\n\nShum\u00eb dashuri,\nEkipi Kartela!");
                }
            });
            ToolbarScreenBinding binding5 = this.binding;
            if (binding5 != null) {
                // Mirrors the first listener for the second block. The binding is read through
                // getBinding at click time instead of being captured here.
                binding5.subtitleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        TextView textView = AboutFragment.getBinding(AboutFragment.this).subtitleText;
                        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.tekFletushka");
                        // Full text for the second block, shown without any custom typeface span.
                        textView.setText("P\u00ebr t\u00eb ruajtur nj\u00eb kartel\u00eb t\u00eb besnik\u00ebris\u00eb n\u00eb aplikacion, klikoni tek \u201c+\u201d, dhe do t\u2019iu shfaqen dyqanet, pasi q\u00eb klikoni n\u00eb dyqanin p\u00ebrkat\u00ebs do te hapet kamera p\u00ebr skanim. Ju duhet t\u00eb pozicionin kodin e kartel\u00ebs brenda korrniz\u00ebs dhe ajo do t\u00eb ruhet n\u00eb list\u00ebn e kartelave tuaja. N\u00eb qoft\u00eb se kamera nuk lexon kodin, ju mund ta shtoni at\u00eb edhe manualisht duke shkruar kodin e kartel\u00ebs. \n\n\nTek \u201cFletushkat\u201d ju mund t\u00eb shikoni t\u00eb gjitha fletushkat nga dyqane t\u00eb ndryshme. Ju mund t\u00eb klikoni tek nj\u00eb fletushk\u00eb dhe t\u00eb shfletoni at\u00eb. Tek secila fletushk\u00eb n\u00eb k\u00ebndin  e djath\u00eb mund t\u00eb klikoni tek ikona e informaconit dhe t\u00eb merrni m\u00eb shum\u00eb detaje.\n\n\nNd\u00ebrsa p\u00ebr t\u00eb zbuluar origjin\u00ebn e produkteve ju duhet t\u00eb klikoni tek seksioni Profli, pastaj GJEJ ORIGJIN\u00cbN dhe juve do t\u00eb ju hapet kamera p\u00ebr skanimin e barkodit. Ju vet\u00ebm duhet t\u00eb poziciononi kodin e kartel\u00ebs brenda korrniz\u00ebs dhe juve automatikisht do t\u00eb ju shfaq\u00ebt flamuri dhe shteti prej nga ka origjin\u00ebn produkti.");
                    }
                });
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Safe to call repeatedly: it only empties the map and leaves the field set.
     */
    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
