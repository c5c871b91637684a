/*
 * Drives the first authentication screen. Navigation events from the activity-scoped
 * SignInViewModel either open the login or register destinations or start the Facebook SDK login.
 * The Facebook result returns through onActivityResult to a callback that passes the access token
 * to the view model. A resulting Account is stored through AccountManager before TabBarActivity
 * replaces the host activity.
 */
package priveria.kartela.architecture.fragments.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.HashMap;

import priveria.kartela.R;
import priveria.kartela.ViewIds;
import priveria.kartela.architecture.activities.tabbar.TabBarActivity;
import priveria.kartela.architecture.models.Account;
import priveria.kartela.architecture.fragments.base.BaseFragment;
import priveria.kartela.viewmodel.ViewModelFactory;
import priveria.kartela.databinding.OfferButtonsBaseBinding;
import priveria.kartela.h.f.AccountManager;
import priveria.kartela.offers.SignInViewModel;
import priveria.kartela.utilities.helpers.DialogHelper;

public final class StartFragment extends BaseFragment {
    /**
     * Public so they can be assigned from outside; viewModelFactory is read in onActivityCreated
     * and baseAccountManager when an Account arrives.
     */
    public ViewModelFactory viewModelFactory;
    public AccountManager baseAccountManager;
    private SignInViewModel viewModel;
    private OfferButtonsBaseBinding binding;
    /**
     * True from the start of a Facebook login until the next onActivityResult, so only that result
     * is forwarded to the Facebook callback manager.
     */
    private boolean awaitingFacebookResult;
    /**
     * Created anew by each requestFacebookLogin call, and always non-null while
     * awaitingFacebookResult is true.
     */
    private CallbackManager facebookCallbackManager;
    private HashMap viewCache;

    /**
     * Logs out of any previous Facebook session, requests the public_profile and email read
     * permissions, then registers the callback. The result only reaches the callback through
     * onActivityResult, after this method returns, so registering after starting the login still
     * catches it.
     */
    private final void requestFacebookLogin()
    {
        this.facebookCallbackManager = CallbackManager.Factory.create();
        LoginManager loginManager = LoginManager.getInstance();
        loginManager.logOut();
        loginManager.logInWithReadPermissions(this, Arrays.asList(new String[] {"public_profile", "email"}));

        loginManager.registerCallback(this.facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                AccessToken accessToken = result.getAccessToken();
                StartFragment.this.viewModel.logInWithFacebook(accessToken.getToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Context context = StartFragment.this.getContext();
                if (context != null) {
                    DialogHelper.INSTANCE.showErrorDialog(context.getApplicationContext(), error.getLocalizedMessage());
                }

            }
        });
    }

    public final AccountManager getBaseAccountManager()
    {
        return this.baseAccountManager;
    }

    @Override
    public void onInjectSetup()
    {
        this.viewModel.getError().observe(this, new Observer<Exception>() {
            @Override
            public final void onChanged(Exception exception) {
                if (exception != null) {
                    Toast.makeText(StartFragment.this.getContext(), exception.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // Scoped to the activity so that its fragments share one SignInViewModel. Without an
            // activity, the checked Exception escapes unchecked through sneakyThrow.
            this.viewModel = new ViewModelProvider(activity, this.viewModelFactory).get(SignInViewModel.class);
            this.injectAll();
        } else {
            throw sneakyThrow(new Exception("Invalid Activity"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive while no Facebook login is pending are ignored, and clearing the
        // flag keeps later results away from this manager.
        if (this.awaitingFacebookResult) {
            this.facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
            this.awaitingFacebookResult = false;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_start, container, false);
        this.binding.setLifecycleOwner(this);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ((Button) this.findCachedView(ViewIds.startButton)).setOnClickListener(NoOpClickListener.INSTANCE);
    }

    @Override
    public void onInjectResume()
    {
        this.viewModel.getNavigation().observe(this, new Observer<SignInViewModel.SignInEvent>() {
            @Override
            public final void onChanged(SignInViewModel.SignInEvent event) {
                if (event != null) {
                    NavDirections directions;
                    // LOG_IN and REGISTER choose directions that are navigated to below. FACEBOOK
                    // sets the flag before starting the login and returns without navigating, as
                    // does any other event.
                    switch (event) {
                        case LOG_IN:
                            directions = AuthNavigation.toLoginFragment();
                            break;
                        case REGISTER:
                            directions = AuthNavigation.toRegisterFragment();
                            break;
                        case FACEBOOK:
                            StartFragment.this.awaitingFacebookResult = true;
                            StartFragment.this.requestFacebookLogin();
                            return;
                        default:
                            return;
                    }

                    NavHostFragment.findNavController(StartFragment.this).navigate(directions);
                }

            }
        });
    }

    @Override
    public void onInjectPause()
    {
        this.binding.setOffer(this.viewModel);
        // Observed with the view lifecycle, so this observer is removed when the view is
        // destroyed, unlike the fragment-scoped error and navigation observers.
        this.viewModel.getAccount().observe(getViewLifecycleOwner(), new Observer<Account>() {
            @Override
            public final void onChanged(Account account) {
                if (account != null) {
                    // The user and token are stored on the account manager before TabBarActivity
                    // starts. Finishing the host activity afterwards means back navigation does
                    // not return to these screens.
                    StartFragment.this.getBaseAccountManager().setUser(account.getUser());
                    StartFragment.this.getBaseAccountManager().setToken(account.getToken());
                    StartFragment.this.getBaseAccountManager().createAccount(account.getUser(), account.getToken());
                    StartFragment.this.startActivity(new Intent(StartFragment.this.getContext(), TabBarActivity.class));
                    Activity activity = StartFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }

            }
        });
    }

    @Override
    public void clearViewCache()
    {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Fills viewCache lazily: on a miss it searches the current root view and caches what
     * findViewById returns. Before the view exists, or after it is destroyed, the method returns
     * null without caching. A cached null reads as a miss, so the next call searches again.
     */
    public View findCachedView(int id)
    {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
