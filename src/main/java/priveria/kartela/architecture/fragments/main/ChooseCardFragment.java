/*
 * Lists the user's cards in a searchable RecyclerView with pull-to-refresh. The activity-scoped
 * ChooseCardViewModel feeds it: getCards() is called from the pause hook and on refresh,
 * getAllCards delivers lists into the cards field and the CardAdapter, and getErrors raises a
 * toast. Both the list path and the error path stop the refresh spinner started in
 * onActivityCreated. The onInject* overrides wire the toolbar, the search widgets and these
 * observers, and the static accessors let the anonymous listeners reach the private fields. The
 * search button swaps the toolbar for a SearchView, and cancel swaps back and restores the list
 * sorted by name.
 */
package priveria.kartela.architecture.fragments.main;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import priveria.kartela.R;
import priveria.kartela.architecture.models.Card;
import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.architecture.fragments.base.BaseFragment;
import priveria.kartela.viewmodel.ViewModelFactory;
import priveria.kartela.databinding.SearchListBinding;
import priveria.kartela.adapters.CardAdapter;
import priveria.kartela.architecture.viewmodels.ChooseCardViewModel;
import priveria.kartela.settings.UiUtils;
import priveria.kartela.utilities.views.ExtensionsKt;
import priveria.kartela.utilities.helpers.GridSpacingItemDecoration;

public final class ChooseCardFragment
        extends BaseFragment
        implements EasyPermissions.PermissionCallbacks , CardAdapter.CardListener {
    /**
     * Must be set before onActivityCreated, which throws UninitializedPropertyAccessException
     * otherwise.
     */
    public ViewModelFactory viewModelFactory;
    private ChooseCardViewModel viewModel;

    private SearchListBinding binding;

    private HashMap viewCache;

    /**
     * Created with the fragment itself, so the same adapter instance outlives each view that
     * onCreateView builds.
     */
    private CardAdapter adapter = new CardAdapter(this);

    /**
     * Holds the latest non-null list from getAllCards, unsorted. Blank-query and cancel handling
     * restore the adapter from it.
     */
    private List<Card> cards = new ArrayList<>();

    private final int permissionRequestCode = 1004;

    /**
     * Gives the anonymous listeners the binding, and throws instead of returning null once the
     * binding is unset.
     */
    public static final SearchListBinding getBinding(ChooseCardFragment fragment) {
        SearchListBinding searchListBinding = fragment.binding;
        if (searchListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return searchListBinding;
    }

    public static final List getCards(ChooseCardFragment fragment) {
        return fragment.cards;
    }

    public static final ChooseCardViewModel getViewModel(ChooseCardFragment fragment) {
        ChooseCardViewModel chooseCardViewModel = fragment.viewModel;
        if (chooseCardViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return chooseCardViewModel;
    }

    public static final void setCards(ChooseCardFragment fragment, List cards) {
        fragment.cards = cards;
    }


    private final void setupRecyclerView() {
        SearchListBinding searchListBinding = this.binding;
        if (searchListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        RecyclerView recyclerView = searchListBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        // The adapter is replaced wholesale on each list change, so the list's own size does not
        // depend on its contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SearchListBinding searchListBinding2 = this.binding;
        if (searchListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Item spacing is 16dp converted to pixels through UiUtils.dpToPx; it is handed to the
        // layout binding rather than added to the RecyclerView here.
        searchListBinding2.setItemDecoration(new GridSpacingItemDecoration(UiUtils.dpToPx(16), 1));
        // RecyclerView.Adapter.setHasStableIds throws IllegalStateException once observers are
        // registered. Because the adapter is reused across views, a second setup would throw
        // without this guard.
        if (!this.adapter.hasObservers()) {
            this.adapter.setHasStableIds(true);
        }
        recyclerView.setAdapter(this.adapter);
    }

    public static final CardAdapter getAdapter(ChooseCardFragment fragment) {
        return fragment.adapter;
    }



    /**
     * Called from CardAdapter. When empty is true, the "no result" view is shown and the list is
     * hidden; when false, the reverse happens.
     */
    @Override
    public void onEmptyStateChanged(boolean empty) {
        if (empty) {
            SearchListBinding searchListBinding = this.binding;
            if (searchListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            View view = searchListBinding.noResult;
            Intrinsics.checkNotNullExpressionValue(view, "binding.noResult");
            ExtensionsKt.visible(view);
            SearchListBinding searchListBinding2 = this.binding;
            if (searchListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            RecyclerView recyclerView = searchListBinding2.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
            ExtensionsKt.gone(recyclerView);
            return;
        }
        SearchListBinding searchListBinding3 = this.binding;
        if (searchListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        View view2 = searchListBinding3.noResult;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.noResult");
        ExtensionsKt.gone(view2);
        SearchListBinding searchListBinding4 = this.binding;
        if (searchListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        RecyclerView recyclerView2 = searchListBinding4.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recyclerView");
        ExtensionsKt.visible(recyclerView2);
    }


    @Override
    public void onInjectSetup() {
        ChooseCardViewModel chooseCardViewModel = this.viewModel;
        if (chooseCardViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");

        }
        // Bound to the view lifecycle, so toasts stop once the view is destroyed. Every error also
        // stops the spinner, even when there is no context to show the toast.
        chooseCardViewModel.getErrors().observe(getViewLifecycleOwner(), new Observer<Exception>() {


            @Override
            public final void onChanged(Exception it) {
                Context context = ChooseCardFragment.this.getContext();
                if (context != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    Toast.makeText(context, it.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                SearchListBinding currentBinding = ChooseCardFragment.getBinding(ChooseCardFragment.this);
                SwipeRefreshLayout swipeRefreshLayout = currentBinding.swipeRefresh;
                Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "binding.swipeRefresh");
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * EasyPermissions calls this method again after all permissions requested under code 1004 are
     * granted. When both permissions are already held, or there is no context, it does nothing.
     */
    @AfterPermissionGranted( 1004)
    public final void checkForPermissionsCamera() {
        Context context = getContext();
        if (context != null) {
            if (!EasyPermissions.hasPermissions(context, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                // Asks for camera and external-storage access together and shows the given text as
                // the rationale; the outcome arrives through onRequestPermissionsResult.
                EasyPermissions.requestPermissions(this, "Kartela k\u00ebrkon qasje n\u00eb kamer\u00eb p\u00ebr t\u00eb skanuar barkodin!", this.permissionRequestCode, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Intrinsics.checkNotNullParameter(perms, "perms");
        // The settings dialog appears only when the user has blocked a permission from being asked
        // again; otherwise a denial is silently ignored.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Intrinsics.checkNotNullParameter(perms, "perms");
    }


    @Override
    public void onInjectTeardown() {
        SearchListBinding searchListBinding = this.binding;
        if (searchListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Sets the toolbar title string, swaps the back button's background for the x drawable and
        // reveals the search button that onInjectResume wires up.
        searchListBinding.setBackToolbar(new BackToolbar("Zgjedh kartelën", null, null, null, null, null,  null, 126, null));
        SearchListBinding searchListBinding2 = this.binding;
        if (searchListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        searchListBinding2.include2.backButton.setBackgroundResource(R.drawable.x);
        SearchListBinding searchListBinding3 = this.binding;
        if (searchListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ImageButton imageButton = searchListBinding3.include2.searchButton;
        Intrinsics.checkNotNullExpressionValue(imageButton, "binding.include2.searchButton");
        ExtensionsKt.visible(imageButton);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // onCreateView has already set the binding at this point in the fragment lifecycle, so the
        // binding reads below succeed.
        super.onActivityCreated(bundle);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ViewModelFactory viewModelFactory = this.viewModelFactory;
            if (viewModelFactory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            }
            ChooseCardViewModel chooseCardViewModel = (ChooseCardViewModel) new ViewModelProvider(activity, viewModelFactory).get(ChooseCardViewModel.class);
            if (chooseCardViewModel != null) {
                // Stored before anything else, because the onInject* overrides and the refresh
                // listener read it through getViewModel and throw while it is unset.
                this.viewModel = chooseCardViewModel;
                SearchListBinding searchListBinding = this.binding;
                if (searchListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                SwipeRefreshLayout swipeRefreshLayout = searchListBinding.swipeRefresh;
                Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "binding.swipeRefresh");
                // The spinner starts before any data is requested; the cards observer or the error
                // observer turns it off.
                swipeRefreshLayout.setRefreshing(true);
                checkForPermissionsCamera();
                injectAll();
                Context context = getContext();
                // Stays null without a context, and then the default spinner colours are kept.
                Integer colorRes = context != null ? ContextCompat.getColor(context, R.color.cl_501450) : null;
                if (colorRes != null) {
                    SearchListBinding swipeRefresh = this.binding;
                    if (swipeRefresh == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    swipeRefresh.swipeRefresh.setColorSchemeColors(colorRes);
                }
                setupRecyclerView();
                SearchListBinding searchListBinding2 = this.binding;
                if (searchListBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                searchListBinding2.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {



                    @Override
                    public final void onRefresh() {
                        // Pull-to-refresh only calls getCards(); the resulting list reaches the
                        // screen through the getAllCards observer set in onInjectPause.
                        ChooseCardFragment.getViewModel(ChooseCardFragment.this).getCards();
                    }
                });
                return;
            }
        }
        // Reached when there is no activity or the provider gives null. sneakyThrow rethrows the
        // checked Exception unchecked, and the outer throw keeps the compiler satisfied.
        throw sneakyThrow(new Exception("Invalid Activity"));
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The fragment_choose_card layout is cast to SearchListBinding, and the lifecycle owner
        // lets LiveData in that layout update.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_card, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "DataBindingUtil.inflate(\u2026e_card, container, false)");
        this.binding = (SearchListBinding) inflate;
        SearchListBinding searchListBinding = this.binding;
        if (searchListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        searchListBinding.setLifecycleOwner(this);
        SearchListBinding searchListBinding2 = this.binding;
        if (searchListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return searchListBinding2.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and, on full success, the method annotated with code 1004.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        // Logs at error level on every resume.
        Log.e("Resume", "resume");
        super.onResume();
    }


    @Override
    public void onInjectResume() {
        SearchListBinding searchListBinding = this.binding;
        if (searchListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        searchListBinding.searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {



            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filters with the query exactly as typed. Returning false leaves SearchView's
                // default submit handling in place.
                ChooseCardFragment.getAdapter(ChooseCardFragment.this).getFilter().filter(query);
                return false;
            }



            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText != null) {
                    // For empty or whitespace-only text, such as "   ", the full cards list is put
                    // back and the list is shown before filtering. Without this step a previous
                    // "no result" state would stay on screen.
                    if (newText.length() == 0 || StringsKt.isBlank(newText)) {
                        if (ExtensionsKt.isNotNull(ChooseCardFragment.getCards(ChooseCardFragment.this))) {
                            ChooseCardFragment.getAdapter(ChooseCardFragment.this).accept(ChooseCardFragment.getCards(ChooseCardFragment.this));
                        }
                        SearchListBinding currentBinding = ChooseCardFragment.getBinding(ChooseCardFragment.this);
                        RecyclerView recyclerView = currentBinding.recyclerView;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                        ExtensionsKt.visible(recyclerView);
                        SearchListBinding binding = ChooseCardFragment.getBinding(ChooseCardFragment.this);
                        View view = binding.noResult;
                        Intrinsics.checkNotNullExpressionValue(view, "binding.noResult");
                        ExtensionsKt.gone(view);
                    }
                    // Every non-null change is filtered with surrounding whitespace removed, so "
                    // visa " filters on "visa" and "   " filters on "".
                    ChooseCardFragment.getAdapter(ChooseCardFragment.this).getFilter().filter(StringsKt.trim((CharSequence) newText).toString());
                }
                return false;
            }
        });
        SearchListBinding searchListBinding2 = this.binding;
        if (searchListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        searchListBinding2.include2.searchButton.setOnClickListener(new View.OnClickListener() {



            @Override
            public final void onClick(View view) {
                SearchListBinding currentBinding = ChooseCardFragment.getBinding(ChooseCardFragment.this);
                ViewDataBinding viewDataBinding = currentBinding.include2;
                Intrinsics.checkNotNullExpressionValue(viewDataBinding, "binding.include2");
                View root = viewDataBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "binding.include2.root");
                // Hides the toolbar include and shows the search row. setIconified(false) expands
                // the SearchView so it is ready for input.
                ExtensionsKt.gone(root);
                SearchListBinding currentBinding2 = ChooseCardFragment.getBinding(ChooseCardFragment.this);
                ConstraintLayout constraintLayout = currentBinding2.constraintSearch;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.constraintSearch");
                ExtensionsKt.visible(constraintLayout);
                SearchView searchView = ChooseCardFragment.getBinding(ChooseCardFragment.this).searchView;
                Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
                searchView.setIconified(false);
                TextView textView = ChooseCardFragment.getBinding(ChooseCardFragment.this).cancel;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.cancel");
                ExtensionsKt.visible(textView);
                SearchListBinding currentBinding3 = ChooseCardFragment.getBinding(ChooseCardFragment.this);
                SwipeRefreshLayout swipeRefreshLayout = currentBinding3.swipeRefresh;
                Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "binding.swipeRefresh");
                // Pull-to-refresh is disabled while searching, so a swipe cannot reload cards
                // under an active filter; cancel turns it back on.
                swipeRefreshLayout.setEnabled(false);
            }
        });
        SearchListBinding searchListBinding3 = this.binding;
        if (searchListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        searchListBinding3.cancel.setOnClickListener(new View.OnClickListener() {



            @Override
            public final void onClick(View view) {
                SearchListBinding currentBinding = ChooseCardFragment.getBinding(ChooseCardFragment.this);
                ViewDataBinding viewDataBinding = currentBinding.include2;
                Intrinsics.checkNotNullExpressionValue(viewDataBinding, "binding.include2");
                View root = viewDataBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "binding.include2.root");
                ExtensionsKt.visible(root);
                SearchListBinding currentBinding2 = ChooseCardFragment.getBinding(ChooseCardFragment.this);
                ConstraintLayout constraintLayout = currentBinding2.constraintSearch;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.constraintSearch");
                ExtensionsKt.gone(constraintLayout);
                TextView textView = ChooseCardFragment.getBinding(ChooseCardFragment.this).cancel;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.cancel");
                ExtensionsKt.gone(textView);
                View view2 = ChooseCardFragment.getBinding(ChooseCardFragment.this).noResult;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.noResult");
                ExtensionsKt.gone(view2);
                // sortedWith returns a new list ordered by card name, so the adapter shows the
                // sorted copy while the cards field keeps its original order.
                ChooseCardFragment.getAdapter(ChooseCardFragment.this).accept(CollectionsKt.sortedWith(ChooseCardFragment.getCards(ChooseCardFragment.this), new CardNameComparator()));
                SearchListBinding currentBinding3 = ChooseCardFragment.getBinding(ChooseCardFragment.this);
                RecyclerView recyclerView = currentBinding3.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                ExtensionsKt.visible(recyclerView);
                SearchListBinding currentBinding4 = ChooseCardFragment.getBinding(ChooseCardFragment.this);
                SwipeRefreshLayout swipeRefreshLayout = currentBinding4.swipeRefresh;
                Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "binding.swipeRefresh");
                swipeRefreshLayout.setEnabled(true);
            }
        });
        SearchListBinding searchListBinding4 = this.binding;
        if (searchListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The shared listener consumes close events, so SearchView does not clear or collapse
        // itself; the cancel button handles leaving search.
        searchListBinding4.searchView.setOnCloseListener(SearchCloseListener.INSTANCE);
    }


    @Override
    public void onInjectPause() {
        ChooseCardViewModel chooseCardViewModel = this.viewModel;
        if (chooseCardViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Calls getCards() each time this hook runs; the list it produces arrives through the
        // getAllCards observer registered below.
        chooseCardViewModel.getCards();
        ChooseCardViewModel chooseCardViewModel2 = this.viewModel;
        if (chooseCardViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Observed with the fragment as owner, not the view lifecycle owner, so delivery follows
        // the fragment's lifecycle.
        chooseCardViewModel2.getAllCards().observe(this, new Observer<List<Card>>() {


            @Override
            public final void onChanged(List<Card> list) {
                // A null list is ignored and leaves the spinner running. A non-null list replaces
                // the cards field, goes to the adapter unsorted and stops the spinner.
                if (list != null) {
                    ChooseCardFragment.setCards(ChooseCardFragment.this, list);
                    ChooseCardFragment.getAdapter(ChooseCardFragment.this).accept(ChooseCardFragment.getCards(ChooseCardFragment.this));
                    SwipeRefreshLayout swipeRefreshLayout = ChooseCardFragment.getBinding(ChooseCardFragment.this).swipeRefresh;
                    Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "binding.swipeRefresh");
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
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
