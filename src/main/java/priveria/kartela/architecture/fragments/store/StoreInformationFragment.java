/*
 * Shows one store's contact details and turns its social, website, email and phone buttons into
 * outgoing intents. onActivityCreated gets the activity-scoped StoreViewModel from the injected
 * factory and asks it to load the store whose id came in the arguments. It then calls injectAll.
 * The store observer keeps the store field and the layout binding in step with each non-null
 * value. Each click handler reads that field at click time, so the buttons act on the latest
 * loaded store, and loading failures reach the user as a short toast.
 */
package priveria.kartela.architecture.fragments.store;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import priveria.kartela.R;
import priveria.kartela.architecture.models.Store;
import priveria.kartela.architecture.fragments.base.BaseFragment;
import priveria.kartela.databinding.ContactFragmentBindingBase;
import priveria.kartela.utilities.views.ExtensionsKt;
import priveria.kartela.architecture.viewmodels.store.StoreViewModel;
import priveria.kartela.utilities.helpers.AppKeys;

public final class StoreInformationFragment extends BaseFragment {

    private StoreViewModel viewModel;
    private ContactFragmentBindingBase binding;
    /**
     * Holds the latest non-null store from the view model and stays null until the first one
     * arrives; the click handlers read it on each click.
     */
    private Store store;
    /**
     * Set from outside, for example by StoreInformationFragmentInjector, and must be assigned
     * before onActivityCreated builds the ViewModelProvider.
     */
    public ViewModelProvider.Factory viewModelFactory;
    private HashMap viewCache;

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        /**
         * Stores the id under the AppKeys store-id key, the same key that onActivityCreated reads
         * back.
         */
        public final StoreInformationFragment newInstance(int storeId) {
            StoreInformationFragment fragment = new StoreInformationFragment();
            Bundle args = new Bundle();
            args.putInt(AppKeys.INSTANCE.getStoreId(), (int) storeId);
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }

        /**
         * Takes an ignored marker and delegates to the private constructor; the static Companion
         * field is created through it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * Stays null when the fragment has no arguments, which skips loading; if there are arguments
     * but no id key, Bundle.getInt yields 0 and store 0 is loaded.
     */
    private Integer storeId;

    @Nullable
    public final Store getStore() {
        return this.store;
    }

    public final void setStore(@Nullable Store store) {
        this.store = store;
    }

    /**
     * Parses the string into a URI and fires a VIEW intent; if no installed app can handle it,
     * ActivityNotFoundException is swallowed and the click does nothing.
     */
    public final void openUrl( String urls) {
        Uri uri = Uri.parse(urls);
        Intent intent = new Intent("android.intent.action.VIEW", (Uri)uri);
        try {
            this.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public void onInjectSetup() {
        // Bound to the view lifecycle owner, so the observer is dropped when the view is
        // destroyed; getViewLifecycleOwner is only valid after onCreateView has returned a view.
        viewModel.getError().observe(getViewLifecycleOwner(), new Observer<Exception>() {
            public final void onChanged(Exception it) {
                Toast.makeText(getContext(), it.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = this.getActivity();

        if (activity != null) {
            // Scoping to the activity means other fragments of the same activity get this same
            // StoreViewModel instance, and it outlives configuration changes.
            viewModel = (StoreViewModel) (new ViewModelProvider(activity, this.viewModelFactory)).get(StoreViewModel.class);

            Bundle arguments = this.getArguments();
            if (arguments != null) {
                storeId = arguments.getInt(AppKeys.INSTANCE.getStoreId());

            }

            if (storeId != null) {
                viewModel.loadStore(storeId);

            }
            // viewModel is assigned before this call because the onInject methods in this class
            // dereference it.
            injectAll();


        } else {
            // Without an activity there is no scope for the view model; rethrow raises this
            // checked Exception unchanged, and the leading throw only satisfies the compiler's
            // flow analysis.
            throw rethrow(new Exception("Invalid Activity"));
        }
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater  inflater, @Nullable ViewGroup  container, @Nullable Bundle  savedInstanceState) {

        // Inflates through data binding so that binding.setStore can later fill the layout;
        // attachToRoot is false because the fragment manager adds the view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.store_informations_fragment, container,false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onInjectResume() {
        // Each handler re-reads getStore at click time and checks it for null before every use,
        // throwing a NullPointerException through Intrinsics if it is missing; a null link leaves
        // the click with no effect.
        this.binding.facebookButton.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                if (ExtensionsKt.isNotNull(getStore())) {
                    Store store = StoreInformationFragment.this.getStore();
                    if (store == null) {
                        Intrinsics.throwNpe();
                    }

                    if (store.getFacebookLink() != null) {
                        store = StoreInformationFragment.this.getStore();
                        if (store == null) {
                            Intrinsics.throwNpe();
                        }

                        String facebookLink = store.getFacebookLink();
                        if (facebookLink != null) {
                            StoreInformationFragment.this.openUrl(facebookLink);
                        }
                    }
                }
            }
        }));
        this.binding.instagramButton.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                if (ExtensionsKt.isNotNull(getStore())) {
                    Store store = StoreInformationFragment.this.getStore();
                    if (store == null) {
                        Intrinsics.throwNpe();
                    }

                    if (store.getInstagramLink() != null) {
                        store = StoreInformationFragment.this.getStore();
                        if (store == null) {
                            Intrinsics.throwNpe();
                        }

                        String instagramLink = store.getInstagramLink();
                        if (instagramLink != null) {
                            StoreInformationFragment.this.openUrl(instagramLink);
                        }
                    }
                }
            }
        }));
        this.binding.websiteButton.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                if (ExtensionsKt.isNotNull(getStore())) {
                    Store store = StoreInformationFragment.this.getStore();
                    if (store == null) {
                        Intrinsics.throwNpe();
                    }

                    if (store.getWebsiteLink() != null) {
                        store = StoreInformationFragment.this.getStore();
                        if (store == null) {
                            Intrinsics.throwNpe();
                        }

                        String websiteLink = store.getWebsiteLink();
                        if (websiteLink != null) {
                            StoreInformationFragment.this.openUrl(websiteLink);
                        }
                    }
                }
            }
        }));
        // Builds a SENDTO intent with a bare mailto URI so only email apps match, and passes the
        // address through the recipients extra with a fixed Feedback subject.
        this.binding.emailButton.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                if (ExtensionsKt.isNotNull(getStore())) {
                    Store store = StoreInformationFragment.this.getStore();
                    if (store == null) {
                        Intrinsics.throwNpe();
                    }

                    if (ExtensionsKt.isNotNull(store.getEmail())) {
                        Intent intent = new Intent("android.intent.action.SENDTO");
                        Uri mailto = Uri.parse("mailto:");
                        intent.setData(mailto);
                        store = StoreInformationFragment.this.getStore();
                        if (store == null) {
                            Intrinsics.throwNpe();
                        }

                        String email = store.getEmail();
                        if (email == null) {
                            Intrinsics.throwNpe();
                        }

                        // the recipients extra is read as a String array
                        intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
                        intent.putExtra("android.intent.extra.SUBJECT", "Feedback");
                        // Starts the intent only when some activity resolves it, so a device with
                        // no email app neither crashes nor reacts.
                        Activity activity = StoreInformationFragment.this.getActivity();
                        if (activity != null) {
                            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                StoreInformationFragment.this.startActivity(intent);
                            }
                        }
                    }
                }
            }
        }));
        this.binding.phoneButton.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                if (ExtensionsKt.isNotNull(getStore())) {
                    Store store = StoreInformationFragment.this.getStore();
                    if (store == null) {
                        Intrinsics.throwNpe();
                    }

                    if (store.getPhoneNumber() != null) {
                        store = StoreInformationFragment.this.getStore();
                        if (store == null) {
                            Intrinsics.throwNpe();
                        }

                        String phoneNumber = store.getPhoneNumber();
                        if (phoneNumber == null) {
                            Intrinsics.throwNpe();
                        }

                        // Uri.encode percent-escapes everything outside letters, digits and a few
                        // marks, so +30 210 1234 becomes tel:%2B30%20210%201234.
                        String telUri = "tel:" + Uri.encode(phoneNumber);
                        Uri uri = Uri.parse(telUri);
                        // DIAL opens the dialer with the number filled in and places no call, so
                        // no call permission is needed.
                        Intent intent = new Intent("android.intent.action.DIAL", uri);
                        StoreInformationFragment.this.startActivity(intent);
                    }
                }
            }
        }));
    }

    @Override
    public void onInjectPause() {
        // Registers the store observer: each non-null store replaces the field and is pushed into
        // the binding, while null values are ignored and the last store stays shown.
        viewModel.getStore().observe(getViewLifecycleOwner(), new Observer<Store>() {
            public final void onChanged(Store store) {
                if (store != null) {
                    StoreInformationFragment.this.setStore(store);
                    binding.setStore(StoreInformationFragment.this.getStore());
                }

            }
        });
    }

    @Override
    public void clearViewCache() {
        // Clears viewCache only when it exists; onDestroyView calls this after the superclass
        // teardown.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes unwrapped; the
        // declared RuntimeException return lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
