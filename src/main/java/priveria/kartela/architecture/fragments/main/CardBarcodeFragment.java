/*
 * Shows one user card in a data-bound layout. onActivityCreated decodes the card from a JSON
 * string held in the fragment arguments using Gson. It then checks that an activity-scoped
 * StoreErrorViewModel can be obtained through the injected factory and calls injectAll().
 * onInjectPause pushes the decoded card into the binding, and onInjectTeardown sets the toolbar
 * model. The binding comes from onCreateView and the card from onActivityCreated; the hook
 * overrides throw UninitializedPropertyAccessException if either is still null.
 */
package priveria.kartela.architecture.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.GsonBuilder;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import priveria.kartela.R;
import priveria.kartela.architecture.models.UserCard;
import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.architecture.fragments.base.BaseFragment;
import priveria.kartela.viewmodel.ViewModelFactory;
import priveria.kartela.databinding.UserCardToolbarBinding;
import priveria.kartela.architecture.viewmodels.StoreErrorViewModel;

public final class CardBarcodeFragment extends BaseFragment {
    /**
     * Must be assigned before onActivityCreated runs, or that method throws
     * UninitializedPropertyAccessException naming this field.
     */
    public ViewModelFactory viewModelFactory;

    private UserCardToolbarBinding binding;
    /**
     * Stays null when the fragment has no arguments, which makes onInjectPause throw.
     */
    private UserCard userCard;
    private HashMap viewCache;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            // fromBundle reads the card argument from the fragment's arguments bundle; Gson then
            // turns its JSON text into a UserCard.
            CardBarcodeFragmentArgs userCardFragmentArgs = CardBarcodeFragmentArgs.fromBundle(bundle2);

            this.userCard = new GsonBuilder().create().fromJson(userCardFragmentArgs.getUserCard()
                    , UserCard.class);
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ViewModelFactory viewModelFactory = this.viewModelFactory;
            if (viewModelFactory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            }
            // Scoped to the activity, so this returns the same instance that other fragments of
            // that activity get for this class; the result is only checked for null and is not
            // kept.
            StoreErrorViewModel viewModel = (StoreErrorViewModel) new ViewModelProvider(activity, viewModelFactory)
                    .get(StoreErrorViewModel.class);
            if (viewModel != null) {
                injectAll();
                return;
            }
        }
        // Reached when there is no activity or no view model. sneakyThrow lets the checked
        // Exception escape without a throws clause, and the outer throw satisfies the compiler
        // because sneakyThrow never returns.
        throw sneakyThrow(new Exception("Invalid Activity"));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The fragment_card_barcode layout is cast to UserCardToolbarBinding; the cast fails if
        // that layout generates a different binding class.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_card_barcode, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "DataBindingUtil.inflate(\u2026arcode, container, false)");
        this.binding = (UserCardToolbarBinding) inflate;
        UserCardToolbarBinding userCardToolbarBinding = this.binding;
        ViewDataBinding viewDataBinding = null;
        if (userCardToolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        userCardToolbarBinding.setLifecycleOwner(this);
        ViewDataBinding viewDataBinding2 = this.binding;
        if (viewDataBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            viewDataBinding = viewDataBinding2;
        }
        return viewDataBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }


    @Override
    public void onInjectPause() {
        UserCardToolbarBinding userCardToolbarBinding = this.binding;
        if (userCardToolbarBinding != null) {
            UserCard userCard = this.userCard;
            if (userCard != null) {
                // Puts the card decoded in onActivityCreated into the layout's variable.
                userCardToolbarBinding.setUserCard(userCard);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("userCard");
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
    }


    @Override
    public void onInjectTeardown() {
        UserCardToolbarBinding userCardToolbarBinding = this.binding;
        if (userCardToolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Replaces the toolbar model each time this hook runs, passing an empty first string and
        // the remaining arguments as shown.
        userCardToolbarBinding.setBackToolbar(new BackToolbar("", null, null, null, null, null, null, 126, null));
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
