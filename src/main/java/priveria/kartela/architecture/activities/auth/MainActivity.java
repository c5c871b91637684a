/*
 * Activity that, on creation, sends a user whose account manager reports a login on to
 * TabBarActivity and finishes itself. It then inflates the main layout and gets an
 * AccountLiveDataViewModel through the injected factory.
 */
package priveria.kartela.architecture.activities.auth;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import priveria.kartela.R;
import priveria.kartela.architecture.activities.tabbar.TabBarActivity;
import priveria.kartela.databinding.FragmentContainerBinding;
import priveria.kartela.h.f.AccountManager;
import priveria.kartela.registration.viewmodel.AccountLiveDataViewModel;
import priveria.kartela.viewmodel.ViewModelFactory;
import priveria.kartela.activity.BaseActivity;

public final class MainActivity extends BaseActivity {

    /**
     * Both public fields are assigned from outside by MainActivityInjector. onCreate reads them
     * straight away, so they must be set before it runs.
     */
    public ViewModelFactory viewModelFactory;
    public AccountManager baseAccountManager;
    private FragmentContainerBinding binding;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() only schedules the close, so the layout and view model setup below still run
        // for a logged-in user.
        if (baseAccountManager.isLoggedIn()) {
            startActivity(new Intent(this, TabBarActivity.class));
            finish();
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // The view model is scoped to this activity and built by the injected factory rather than
        // the default one.
        AccountLiveDataViewModel accountViewModel = new ViewModelProvider(this, viewModelFactory).get(AccountLiveDataViewModel.class);
        binding.setLifecycleOwner(this);
    }
}
