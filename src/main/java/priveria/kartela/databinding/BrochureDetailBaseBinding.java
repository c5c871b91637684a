/*
 * Holds the Brochure variable and the few views of a brochure detail layout that subclasses bind.
 * The constructor receives every view of the layout but keeps only five: the header, store and
 * details layouts and the store name and description labels. The rest are accepted and dropped.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.architecture.models.Brochure;

public abstract class BrochureDetailBaseBinding extends ViewDataBinding {

 @Bindable
 protected Brochure mBrochure;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView descriptionLabel;
    @NonNull
    public final ConstraintLayout storeLayout;
    @NonNull
    public final ConstraintLayout detailsLayout;
    @NonNull
    public final TextView storeNameLabel;
 protected BrochureDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ConstraintLayout headerLayout
    , View brochuresRecyclerView
    , ImageButton btnCall
    , ImageButton btnFacebook
    , TextView btnFletushka
    , TextView btnInformata
    , ImageButton btnInstragram
    , TextView btnLokacioni
    , TextView btnOferta
    , LinearLayout buttonsForServices
    , ConstraintLayout storeLayout
    , ConstraintLayout constraintTjera
    , ConstraintLayout constraintValiditeti
    , ConstraintLayout constraintWithAnImageviewInside
    , ConstraintLayout constrantInfo
    , ConstraintLayout detailsLayout
    , ImageView ivInfo
    , ImageView ivValiditeti
    , LinearLayout linearDetailsOfShop
    , View locationsRecyclerView
    , View offersRecyclerView
    , View separateLine
    , TextView storeNameLabel
    , TextView titleInfo
    , TextView titleTjera
    , TextView titleValiditeti
    , TextView descriptionLabel
    , TextView tvValiditeti
     ) {
    // Arguments are matched by position, and descriptionLabel is second to last, after
    // titleValiditeti. A subclass that reorders them would store the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.storeLayout = storeLayout;
    this.detailsLayout = detailsLayout;
    this.storeNameLabel = storeNameLabel;
    this.descriptionLabel = descriptionLabel;
 }
}
