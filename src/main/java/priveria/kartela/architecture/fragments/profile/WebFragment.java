/*
 * Shows a web page in a WebView, starting from a fixed default address. When the activity-scoped
 * FilterViewModel publishes a non-null query, that value becomes the new URL and the page is
 * reloaded through onInjectPause, which configures the WebView and loads the current url.
 */
package priveria.kartela.architecture.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import priveria.kartela.R;
import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.architecture.fragments.base.BaseFragment;
import priveria.kartela.databinding.WebViewBinding;
import priveria.kartela.viewmodel.filter.FilterViewModel;

public final class WebFragment extends BaseFragment {

    private WebViewBinding binding;
    private FilterViewModel shareViewModel;

    /**
     * The page to load, which is replaced by each non-null query from the shared view model.
     */
    private String url = "https://brightmart.example/";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FilterViewModel model = new ViewModelProvider(activity)
                    .get(FilterViewModel.class);
            if (model != null) {
                shareViewModel = model;
                // A non-null query replaces url and immediately reconfigures the WebView and
                // reloads it. A null query leaves the current page alone.
                shareViewModel.getQuery().observe(this, str -> {
                    if (str != null) {
                        url = str;
                        onInjectPause();
                    }
                });
            } else {
                throw sneakyThrow(new Exception("Invalid Activity"));
            }
        } else {
            throw sneakyThrow(new Exception("Invalid Activity"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // injectAll runs only after the view exists, because the hooks use the binding.
        injectAll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onInjectPause() {
        WebView webView = binding.webView;
        // JavaScript is enabled and may open windows. The SafeWebViewClient keeps navigation
        // inside this WebView and cancels pages that have certificate errors.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new SafeWebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public void onInjectTeardown() {
        binding.termsPrivacy.setBackToolbar(new BackToolbar("Brightmart"));
    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Exception escape undeclared. The method never returns;
        // its return type only allows throw sneakyThrow(...).
        throw (T) thrown;
    }


}
