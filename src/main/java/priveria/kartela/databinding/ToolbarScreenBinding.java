/*
 * Abstract base for a screen with an included back toolbar. It keeps three of its seven view
 * parameters and a bindable BackToolbar, which AboutScreenBindingImpl.setToolbar stores and its
 * executeBindings forwards to toolbarBinding.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.architecture.models.toolbar.BackToolbar;

public abstract class ToolbarScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutAppText;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected BackToolbar mToolbar;

  /**
   * The order must match AboutScreenBindingImpl's casts: slot 6 is aboutApp, slot 2 the toolbar
   * and slot 8 tekFletushka.
   */
  protected ToolbarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutApp, ConstraintLayout constraintPseKartela, ToolbarBinding toolbar,
      TextView tekFletushka, TextView textView4, TextView textView7, TextView txtTitleSifunksionon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutAppText = aboutApp;
    this.toolbarBinding = toolbar;
    this.subtitleText = tekFletushka;
  }

  public abstract void setToolbar(@Nullable BackToolbar toolbar);
}
