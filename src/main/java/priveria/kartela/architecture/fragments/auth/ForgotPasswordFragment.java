/*
 * Runs the password reset screen: the layout is inflated through data binding, the view model
 * comes from the host activity, and the onInject hooks attach the binding and the LiveData
 * observers. A SEND_EMAIL event validates the email field and, if it passes, requests a reset
 * through the view model. A BACK event shows a confirmation alert and pops the navigation back
 * stack. Validation and view model errors appear as purple Alerter banners titled KARTELA.
 */
package priveria.kartela.architecture.fragments.auth;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;

import java.util.HashMap;

import com.tapadoo.alerter.Alerter;
import priveria.kartela.R;
import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.architecture.fragments.base.BaseFragment;
import priveria.kartela.viewmodel.ViewModelFactory;
import priveria.kartela.databinding.LoginFormBinding;
import priveria.kartela.utilities.views.StringExtensionsKt;
import priveria.kartela.offers.ForgotPasswordViewModel;

public final class ForgotPasswordFragment extends BaseFragment {
    /**
     * Assigned from outside by ForgotPasswordFragmentInjector, and must be set before
     * onActivityCreated passes it to ViewModelProvider.
     */
    public ViewModelFactory viewModelFactory;
    private LoginFormBinding binding;
    private ForgotPasswordViewModel viewModel;
    private HashMap viewCache;

    /**
     * Checks the email field in order: an empty field selects one message, text that
     * StringExtensionsKt.isEmail rejects selects another, and anything else gives an empty string,
     * which means valid. An empty field therefore returns false with the first message. The alert
     * is skipped when there is no context or no drawable, but the method still returns false.
     */
    private final boolean validateEmail() {
        String errorText;
        if (this.binding.forgetpasswordEmailField.getText().length() == 0) {
            errorText = "Ju lutemi të shkruani email adresen!";
        } else if (!StringExtensionsKt.isEmail(this.binding.forgetpasswordEmailField.getText().toString())) {
            errorText = "Ju lutemi të jepni email adresen valide!";
        } else {
            errorText = "";
        }

        if (errorText.length() > 0) {
            Context context = this.getContext();
            if (context != null) {
                // Resolving a color resource through getDrawable gives a solid fill, which is used
                // as the alert background.
                Drawable drawable = ContextCompat.getDrawable(context, R.color.purple);
                if (drawable != null) {
                    Alerter alert = Alerter.create(this.getActivity());
                    alert.setTitle("KARTELA");
                    alert.setBackgroundDrawable(drawable);
                    alert.setIcon(R.drawable.warningicon);
                    alert.setText(errorText);
                    alert.show();
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onInjectSetup() {
        // Observed with the fragment as lifecycle owner. A null error is ignored, and each
        // non-null one raises a swipe-dismissable alert with its localized message.
        this.viewModel.getError().observe(this, new Observer<Exception>() {
            @Override
            public final void onChanged(Exception error) {
                if (error != null) {
                    Context context = ForgotPasswordFragment.this.getContext();
                    if (context != null) {
                        Drawable drawable = ContextCompat.getDrawable(context, R.color.purple);
                        if (drawable != null) {
                            Alerter alert = Alerter.create(ForgotPasswordFragment.this.getActivity());
                            alert.setTitle("KARTELA");
                            alert.setBackgroundDrawable(drawable);
                            alert.setIcon(R.drawable.warningicon);
                            alert.setText(error.getLocalizedMessage());
                            alert.enableSwipeToDismiss();
                            alert.show();
                        }
                    }

                }
            }
        });
    }

    @Override
    public void onInjectTeardown() {
        // 126 marks every argument after the title as left at its default value
        this.binding.setToolbar(new BackToolbar("Rivendosja e fjalëkalimit", null, null, null, null, null, null, 126, null));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to the activity, so fragments of the same activity share one
        // instance. Without an activity, the checked Exception is thrown unchecked through
        // sneakyThrow. The onInject methods dereference viewModel, so they need it to be assigned
        // here before injectAll.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            this.viewModel = new ViewModelProvider(activity, this.viewModelFactory).get(ForgotPasswordViewModel.class);
            this.injectAll();
        } else {
            throw sneakyThrow(new Exception("Invalid Activity"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false);
        // The lifecycle owner lets LiveData bound in the layout update the views.
        this.binding.setLifecycleOwner(this);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache so views from a destroyed layout are not reused.
        this.clearViewCache();
    }

    @Override
    public void onInjectResume() {
        this.viewModel.getNavigation().observe(this, new Observer<ForgotPasswordViewModel.ForgotPasswordEvent>() {
            @Override
            public final void onChanged(ForgotPasswordViewModel.ForgotPasswordEvent event) {
                if (event != null) {
                  switch (event) {
                      case BACK:
                          Context context = ForgotPasswordFragment.this.getContext();

                          // The alert is created before popBackStack, while the fragment still has
                          // its activity. With no context, neither the alert nor the navigation
                          // happens.
                          if (context != null) {
                              Drawable drawable = ContextCompat.getDrawable(context, R.color.purple);
                              if (drawable != null) {
                                  Alerter alert = Alerter.create(ForgotPasswordFragment.this.getActivity());
                                  alert.setTitle("KARTELA");
                                  alert.setBackgroundDrawable(drawable);
                                  alert.setIcon(R.drawable.warningicon);
                                  alert.setText("Emaili është dërguar , Në email keni instruksionet për ndërrim..");
                                  alert.show();
                              }

                              FragmentKt.findNavController(ForgotPasswordFragment.this).popBackStack();
                          }

                          break;
                      case SEND_EMAIL:
                          // The reset is requested only when validateEmail passes, using the
                          // field's raw text. On failure, the alert from validateEmail is the only
                          // feedback.
                          if (ForgotPasswordFragment.this.validateEmail()) {
                              String email = ForgotPasswordFragment.this.binding.forgetpasswordEmailField.getText().toString();
                              ForgotPasswordFragment.this.viewModel.sendPasswordReset(email);
                          }
                          break;
                      default:
                          break;
                  }
                }

            }
        });
    }

    @Override
    public void onInjectPause() {
        // Hands the view model to the binding as its form view model, so layout expressions can
        // read it.
        this.binding.setFormViewModel(this.viewModel);
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
