/*
 * Shows one brochure or offer as a swipeable pager of resource pages, with a toolbar for back,
 * share, favorite, store info and store navigation. onActivityCreated reads a JSON Brochure from
 * the host Intent's details extra, asks the activity-scoped BrochureViewModel to load it and sizes
 * the pager. The observers registered in onInjectPause replace the brochure field on each emission
 * and rebuild the pager adapter and toolbar icons. The fields brochure, type and source are shared
 * by the click handlers, the page listener and onStop, which posts EventBus events.
 * onBrochureClicked and onBrochureClicked2 open a new screen through CardNavigationActivity with a
 * serialized Brochure.
 */
package priveria.kartela.architecture.fragments.cards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.text.StringsKt;
import priveria.kartela.R;
import priveria.kartela.architecture.activities.card.CardNavigationActivity;
import priveria.kartela.architecture.adapters.viewpager.HackyViewPager;
import priveria.kartela.architecture.adapters.viewpager.ResourcePagerAdapter;
import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.Resource;
import priveria.kartela.architecture.models.Store;
import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.utilities.views.ExtensionsKt;
import priveria.kartela.settings.Destination;
import priveria.kartela.settings.UiUtils;
import priveria.kartela.architecture.fragments.base.BaseFragment;
import priveria.kartela.viewmodel.ViewModelFactory;
import priveria.kartela.databinding.AbstractStoreDetailsBinding;
import priveria.kartela.adapters.BrochureAdapter;
import priveria.kartela.adapters.BrochureAdapter2;
import priveria.kartela.presentation.dialogs.store.StoreDetailsDialog;
import priveria.kartela.architecture.viewmodels.BrochureViewModel;
import priveria.kartela.utilities.helpers.AppKeys;
import priveria.kartela.utilities.helpers.CalendarHelper;
import priveria.kartela.utilities.helpers.ScreenSize;
import priveria.kartela.utilities.helpers.WebViewConfigurator;
import priveria.kartela.utilities.helpers.ZoomPageTransformer;

public final class BrochurePageFragment
  extends BaseFragment
  implements BrochureAdapter2.BrochureListener, BrochureAdapter.BrochureListener, StoreDetailsDialog.ShopDetailsListener
{
  /**
   * Must be assigned before onActivityCreated, which hands it to ViewModelProvider to build the
   * view model.
   */
  public ViewModelFactory viewModelFactory;
  /**
   * Set in onCreateView. onActivityCreated and every hook and listener below read it, so they rely
   * on onCreateView having run first.
   */
  private AbstractStoreDetailsBinding binding;
  private ViewPager viewPager;
  private ResourcePagerAdapter pagerAdapter;
  /**
   * Brochure on screen. It is first parsed from the Intent JSON and then replaced by each emission
   * of the brochures or offers streams. The toolbar handlers and onStop read it at the moment they
   * run.
   */
  private Brochure brochure;
  private StoreDetailsDialog storeDetailsDialog;
  private Calendar startTime;
  private Calendar endTime;
  /**
   * Snapshot taken only by the brochures observer. onStop compares its favorite flag with that of
   * brochure to decide whether to post a change event.
   */
  private Brochure originalBrochure;
  private BrochureViewModel viewModel;
  private HashMap cache;
  private Calendar now = Calendar.getInstance();
  private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
  /**
   * -1 means no saved page. It is overwritten from the view model in onActivityCreated, and the
   * brochures observer only moves the pager when it is not -1.
   */
  private int currentPage = -1;
  /**
   * Ends up as "brochure" or "offer" when the Intent names one of those types. Otherwise it holds
   * String.valueOf of the type, which is "null" when there is none. It selects the favorite, share
   * and onStop branches.
   */
  private String type = "";
  private String source = "";

  @Override
  public void clearViewCache()
  {
    // The null check makes clearing harmless when the map was never assigned.
    if (cache != null) {
      cache.clear();
    }
  }

  @Override
  public void onActivityCreated(Bundle bundle)
  {
    super.onActivityCreated(bundle);
    FragmentActivity activity = getActivity();
    if (activity == null) {
      // sneakyThrow lets a checked Exception escape without a throws clause. The leading throw
      // tells the compiler that this branch ends here.
      throw BrochurePageFragment.<RuntimeException>sneakyThrow(new Exception("Invalid Activity"));
    }
    viewModel = new ViewModelProvider(activity, viewModelFactory).get(BrochureViewModel.class);
    storeDetailsDialog = new StoreDetailsDialog(this);
    WebViewConfigurator.INSTANCE.configure(getActivity(), binding.webView);
    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    dateFormat.format(now.getTime());
    currentPage = viewModel.getPage();
    Activity hostActivity = getActivity();
    if (hostActivity != null) {
      Intent intent = hostActivity.getIntent();
      // The details extra holds the Brochure as Gson JSON, as written by onBrochureClicked and
      // onBrochureClicked2. A missing or blank extra leaves brochure null and type and source
      // empty.
      if (intent != null && intent.hasExtra(AppKeys.INSTANCE.getDetails())) {
        String details = intent.getStringExtra(AppKeys.INSTANCE.getDetails());
        if (details != null && !StringsKt.isBlank(details)) {
          brochure = new Gson().fromJson(details, Brochure.class);
          // requestBrochure runs only when type, source and id are all present.
          if (ExtensionsKt.isNotNull(brochure != null ? brochure.getType() : null)
              && ExtensionsKt.isNotNull(brochure != null ? brochure.getSource() : null)
              && ExtensionsKt.isNotNull(brochure != null ? Integer.valueOf(brochure.getId()) : null)) {
            viewModel.requestBrochure(brochure.getType(), brochure.getSource(), Integer.valueOf(brochure.getId()));
          }
          // String.valueOf on a null type or source stores the text "null", not null, so onStop's
          // comparisons simply fail to match.
          type = String.valueOf(brochure != null ? brochure.getType() : null);
          source = String.valueOf(brochure != null ? brochure.getSource() : null);
          // Only the two known types load details, and each sets type explicitly. Any other type
          // loads nothing more here.
          if (Objects.equals(brochure != null ? brochure.getType() : null, "brochure")) {
            type = "brochure";
            viewModel.loadBrochureDetails(Integer.valueOf(brochure.getId()));
          } else if (Objects.equals(brochure != null ? brochure.getType() : null, "offer")) {
            type = "offer";
            viewModel.loadOfferDetails(Integer.valueOf(brochure.getId()));
          }
        }
      }
    }
    if (ExtensionsKt.isNotNull(CalendarHelper.INSTANCE.getCalendar())) {
      CalendarHelper.INSTANCE.getCalendar();
    }
    String start = brochure != null ? brochure.getStartTime() : null;
    Calendar startCalendar = start != null ? ExtensionsKt.toCalendar(start) : null;
    if (ExtensionsKt.isNotNull(startCalendar)) {
      String end = brochure != null ? brochure.getEndTime() : null;
      Calendar endCalendar = end != null ? ExtensionsKt.toCalendar(end) : null;
      if (ExtensionsKt.isNotNull(endCalendar)) {
        String startAgain = brochure != null ? brochure.getStartTime() : null;
        if (startAgain != null) {
          ExtensionsKt.toCalendar(startAgain);
        }
        String endAgain = brochure != null ? brochure.getEndTime() : null;
        if (endAgain != null) {
          ExtensionsKt.toCalendar(endAgain);
        }
      }
    }
    HackyViewPager detailsPager = binding.viewpagerDetails;
    viewPager = detailsPager;
    // Pager height is the screen height minus 50 dp. For example, a 1920 px screen at density 3
    // gives 1920 - 150 = 1770 px, assuming dpToPx scales by density.
    detailsPager.getLayoutParams().height = ScreenSize.INSTANCE.getScreenHeight() - UiUtils.dpToPx(50);
    if (viewPager != null) {
      viewPager.setPageTransformer(true, new ZoomPageTransformer());
    }
    // Runs last so that viewModel, binding and viewPager are all set before the inherited
    // injection step uses them.
    injectAll();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
  {
    // attachToRoot is false because the fragment system attaches the returned root itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.brochure_page_fragment, container, false);
    // Binding to this fragment's lifecycle lets LiveData-backed expressions in the layout update
    // themselves.
    binding.setLifecycleOwner(this);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    clearViewCache();
  }

  @Override
  public void onEmptyStateChanged(boolean empty) {}

  @Override
  public void onStop()
  {
    // The id is posted as a String for the listing source and as an Integer for promotion. For id
    // 42 that is "42" and 42 respectively, so subscribers are chosen by event class. The back
    // button posts the same events.
    if (type.equals("brochure")) {
      Log.e("palidhje", "palidhje shume palidhje");
      if (Objects.equals(source, "listing")) {
        EventBus.getDefault().post(String.valueOf(brochure != null ? Integer.valueOf(brochure.getId()) : null));
      } else if (Objects.equals(source, "promotion")) {
        EventBus.getDefault().post(brochure != null ? Integer.valueOf(brochure.getId()) : null);
      }
    }
    // If both brochures are null, or both flags agree, nothing is posted. A mismatch posts
    // Boolean.TRUE.
    Boolean favorited = brochure != null ? Boolean.valueOf(brochure.is_favorited()) : null;
    Boolean originalFavorited = originalBrochure != null ? Boolean.valueOf(originalBrochure.is_favorited()) : null;
    if (!Objects.equals(favorited, originalFavorited)) {
      EventBus.getDefault().post(Boolean.TRUE);
    }
    super.onStop();
  }

  @Override
  public void onBrochureClicked(Brochure brochure)
  {
    // Mutates the clicked item before serializing, so the new screen's onActivityCreated takes the
    // "brochure" branch and reports the listing source.
    brochure.setSource("listing");
    brochure.setType("brochure");
    String json = new Gson().toJson(brochure);
    Context context = getContext();
    if (context != null)
    {
      Intent intent = new Intent(context, CardNavigationActivity.class);
      intent.putExtra(AppKeys.INSTANCE.getCardDirection(), Destination.MAGAZINE_PAGE.name());
      intent.putExtra(AppKeys.INSTANCE.getDetails(), json);
      startActivity(intent);
    }
  }

  @Override
  public void onBrochureClicked2(Brochure offer)
  {
    // Same as onBrochureClicked, except the type set is "offer", so the opened screen loads offer
    // details.
    offer.setType("offer");
    offer.setSource("listing");
    String json = new Gson().toJson(offer);
    Context context = getContext();
    if (context != null)
    {
      Intent intent = new Intent(context, CardNavigationActivity.class);
      intent.putExtra(AppKeys.INSTANCE.getCardDirection(), Destination.MAGAZINE_PAGE.name());
      intent.putExtra(AppKeys.INSTANCE.getDetails(), json);
      startActivity(intent);
    }
  }

  @Override
  public void onDetailsRequested()
  {
    openStore();
  }

  /**
   * Does nothing unless a brochure with a store and a pager are all present. The current pager
   * item is stored in the view model before navigating, so that onActivityCreated can restore it
   * when this screen is rebuilt.
   */
  private void openStore()
  {
    Brochure current = brochure;
    if (current != null) {
      Store store = current.getStore();
      if (store != null) {
        String storeJson = new Gson().toJson(store);
        ViewPager pager = viewPager;
        if (pager != null) {
          viewModel.setPage(pager.getCurrentItem());
          // Passes the store as JSON together with the current page index to the store
          // destination.
          NavDirections directions = MagazinePageDirections.actionToStore(storeJson, pager.getCurrentItem());
          FragmentKt.findNavController(this).navigate(directions);
        }
      }
    }
  }

  private void showStoreDetails()
  {
    // The brochure is refreshed on every call. show is skipped while the dialog is already added,
    // which avoids adding the same dialog instance twice.
    storeDetailsDialog.setBrochure(brochure);
    if (!storeDetailsDialog.isAdded()) {
      FragmentActivity activity = getActivity();
      if (activity != null) {
        storeDetailsDialog.show(activity.getSupportFragmentManager(), "");
      }
    }
  }

  @Override
  public void onInjectPause()
  {
    // Observing with the view lifecycle owner removes these observers when the view is destroyed,
    // so a recreated view does not receive duplicates.
    viewModel.getBrochures().observe(getViewLifecycleOwner(), new Observer<Brochure>()
    {
      @Override
      public void onChanged(Brochure loaded)
      {
        if (ExtensionsKt.isNotNull(loaded)) {
          brochure = loaded;
          // Both fields now point to the same object, so onStop sees no change until the offers
          // stream replaces brochure.
          setOriginalBrochure(loaded);
          String start = loaded != null ? loaded.getStartTime() : null;
          Calendar startCalendar = start != null ? ExtensionsKt.toCalendar(start) : null;
          if (ExtensionsKt.isNotNull(startCalendar)) {
            String end = loaded != null ? loaded.getEndTime() : null;
            Calendar endCalendar = end != null ? ExtensionsKt.toCalendar(end) : null;
            if (ExtensionsKt.isNotNull(endCalendar)) {
              String startAgain = loaded != null ? loaded.getStartTime() : null;
              // startTime and endTime are set only when both strings parse to a non-null Calendar.
              // Otherwise they keep their earlier values.
              startTime = startAgain != null ? ExtensionsKt.toCalendar(startAgain) : null;
              String endAgain = loaded.getEndTime();
              endTime = endAgain != null ? ExtensionsKt.toCalendar(endAgain) : null;
            }
          }
          List<Resource> resources = loaded != null ? loaded.getResources() : null;
          if (resources != null) {
            // Title starts at the first page, for example "1 / 5" for five resources. The page
            // listener rewrites it on later selections.
            binding.setToolbar(new BackToolbar("1 / " + resources.size(), Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, null, null, 96, null));
            Context context = getContext();
            if (context != null) {
              // Without a context the adapter from an earlier emission, or null, is the one placed
              // on the pager below.
              pagerAdapter = new ResourcePagerAdapter(context, resources);
            }
            ViewPager detailsPager = binding.viewpagerDetails;
            detailsPager.setAdapter(pagerAdapter);
            ViewPager pager = viewPager;
            // Restores the page read from the view model, for example page 3 after coming back
            // from the store screen.
            if (pager != null && getCurrentPage() != -1) {
              pager.setCurrentItem(getCurrentPage());
            }
          }
          Context context = getContext();
          if (context != null) {
            binding.includeToolbar.shareButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.share_icon));
            binding.includeToolbar.storeDetailsButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.store_details_icon));
            binding.includeToolbar.storeDetailsButton.setColorFilter(ContextCompat.getColor(context, R.color.purple));
            binding.includeToolbar.infoButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.info_icon));
            binding.includeToolbar.infoButton.setColorFilter(ContextCompat.getColor(context, R.color.purple));
            ImageView favoriteButton = binding.includeToolbar.favoriteButton;
            // Icon follows the loaded favorite flag: favorite when true, unfavorite when false.
            int icon = loaded.is_favorited() ? R.drawable.favorite : R.drawable.unfavorite;
            favoriteButton.setImageDrawable(ContextCompat.getDrawable(context, icon));
          }
        }
      }
    });
    // Replaces only brochure and not originalBrochure, so a differing favorite flag here makes
    // onStop post Boolean.TRUE.
    viewModel.getOffers().observe(getViewLifecycleOwner(), new Observer<Brochure>()
    {
      @Override
      public void onChanged(Brochure updated)
      {
        brochure = updated;
        Context context = getContext();
        if (context != null) {
          ImageView favoriteButton = binding.includeToolbar.favoriteButton;
          int icon = updated.is_favorited() ? R.drawable.favorite : R.drawable.unfavorite;
          favoriteButton.setImageDrawable(ContextCompat.getDrawable(context, icon));
        }
      }
    });
  }

  @Override
  public void onInjectResume()
  {
    // Posts the same id event as onStop for brochures from listing or promotion, then hands the
    // back press to the activity.
    binding.includeToolbar.backButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        if (Objects.equals(brochure != null ? brochure.getType() : null, "brochure")) {
          if (Objects.equals(brochure != null ? brochure.getSource() : null, "listing")) {
            EventBus.getDefault().post(String.valueOf(brochure != null ? Integer.valueOf(brochure.getId()) : null));
          } else if (Objects.equals(brochure != null ? brochure.getSource() : null, "promotion")) {
            EventBus.getDefault().post(brochure != null ? Integer.valueOf(brochure.getId()) : null);
          }
        }
        FragmentActivity activity = BrochurePageFragment.this.getActivity();
        if (activity != null) {
          activity.onBackPressed();
        }
      }
    });
    binding.includeToolbar.infoButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        showStoreDetails();
      }
    });
    binding.includeToolbar.storeDetailsButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        openStore();
      }
    });
    // Dispatch depends on the current favorite flag and on type. Favorited items call the Items
    // loaders, others call loadOffers or loadBrochure. A type other than offer or brochure does
    // nothing.
    binding.includeToolbar.favoriteButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        Brochure current = brochure;
        if (current != null) {
          if (current.is_favorited()) {
            if (Objects.equals(getType(), "offer")) {
              viewModel.loadOfferItems(current.getId());
            } else if (Objects.equals(getType(), "brochure")) {
              viewModel.loadBrochureItems(current.getId());
            }
          } else if (Objects.equals(getType(), "offer")) {
            viewModel.loadOffers(current.getId());
          } else if (Objects.equals(getType(), "brochure")) {
            viewModel.loadBrochure(current.getId());
          }
        }
      }
    });
    binding.includeToolbar.shareButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        // Plain-text share of the brochure URL. A type-specific prefix is added only when the
        // store has a name. Otherwise the text is just the URL.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        Brochure current = brochure;
        if (current != null) {
          String url = current.getUrl();
          String text = "";
          Store store = current.getStore();
          String name = store != null ? store.getName() : null;
          if (name != null) {
            if (Objects.equals(getType(), "brochure")) {
              text = "Shiko n\u00eb KARTELA fletushk\u00ebn nga " + name + " \n";
            } else if (Objects.equals(getType(), "offer")) {
              text = "Shiko n\u00eb KARTELA ofert\u00ebn nga " + name + " \n";
            }
          }
          intent.putExtra("android.intent.extra.TEXT", text + url);
          startActivity(intent);
        }
      }
    });
    if (viewPager != null) {
      // Attached only when the pager exists. For position 2 with five resources the title becomes
      // "3 / 5", and with no resources it reads "3 / 0".
      viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
      {
        @Override
        public void onPageScrollStateChanged(int state) {}

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position)
        {
          List<Resource> resources = brochure != null ? brochure.getResources() : null;
          int size = resources != null ? resources.size() : 0;
          String title = (position + 1) + " / " + size;
          binding.setToolbar(new BackToolbar(title, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, null, null, 96, null));
        }
      });
    }
  }

  /**
   * Holds the page restored in onActivityCreated and is not updated by swiping. openStore reads
   * the pager's own current item instead.
   */
  public final int getCurrentPage()
  {
    return currentPage;
  }

  public final String getType()
  {
    return type;
  }

  @Override
  public void onInjectSetup()
  {
    // Each error emitted by the view model is shown as a long toast of its localized message, but
    // only while a context is attached.
    viewModel.getErrors().observe(getViewLifecycleOwner(), new Observer<Exception>()
    {
      @Override
      public void onChanged(Exception error)
      {
        Context context = getContext();
        if (context != null) {
          Toast.makeText(context, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
      }
    });
  }

  @Override
  public void onInjectTeardown()
  {
    // Centers the title, gives the back button the x background and makes the store details and
    // info buttons visible.
    binding.includeToolbar.titleLabel.setGravity(Gravity.CENTER);
    binding.includeToolbar.titleLabel.setPadding(0, 0, 0, 0);
    binding.includeToolbar.backButton.setBackgroundResource(R.drawable.x);
    ExtensionsKt.visible(binding.includeToolbar.storeDetailsButton);
    ExtensionsKt.visible(binding.includeToolbar.infoButton);
  }

  public final void setOriginalBrochure(Brochure brochure)
  {
    originalBrochure = brochure;
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to T is unchecked and erased, so the original checked exception is thrown as is.
    // The declared return type only lets callers write throw in front of the call.
    throw (T) thrown;
  }
}
