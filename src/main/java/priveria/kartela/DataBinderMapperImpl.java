/*
 * Maps Android layout resource ids to the data-binding classes that wrap inflated views, following
 * the androidx DataBinderMapper contract. A static table turns each R.layout id into a local id
 * from 1 to 65. getDataBinder then reads the root view's tag and splits the local id into blocks
 * of 50. It sends each block to one of two factory methods, which check the tag string and
 * construct the matching binding. getLayoutId runs the reverse path from a tag string back to the
 * resource id, convertBrIdToString names binding variable ids, and collectDependencies adds the
 * base-adapter mapper from the androidx library; the local ids, the switch cases and the tag
 * strings must stay aligned across all three tables.
 */
package priveria.kartela;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import priveria.kartela.databinding.BrochureBindingImpl;
import priveria.kartela.databinding.UserCardsBindingImpl;
import priveria.kartela.databinding.OffersBindingImpl;
import priveria.kartela.databinding.ScannerIntroBindingImpl;
import priveria.kartela.databinding.PasswordChangeBindingImpl;
import priveria.kartela.databinding.ProfileFragmentBinding;
import priveria.kartela.databinding.EmptyResultsBinding;
import priveria.kartela.databinding.IntroScreenBinding;
import priveria.kartela.databinding.NewItemBinding;
import priveria.kartela.databinding.SearchBinding;
import priveria.kartela.databinding.OffersBinding2;
import priveria.kartela.databinding.BrochuresBinding;
import priveria.kartela.databinding.AuthFragmentBinding;
import priveria.kartela.databinding.StoreDetailsBinding;
import priveria.kartela.databinding.MyProfileFragmentBindingImpl;
import priveria.kartela.databinding.OffersCategoryItemBindingImpl;
import priveria.kartela.databinding.StoreDetailBindingImpl;
import priveria.kartela.databinding.ProfileHostBindingImpl;
import priveria.kartela.databinding.BrochurePageItemBindingImpl;
import priveria.kartela.databinding.ScannerFragmentBinding2;
import priveria.kartela.databinding.ProfileFragmentBinding2;
import priveria.kartela.databinding.ContactFragmentBinding;
import priveria.kartela.databinding.SearchFragmentBinding;
import priveria.kartela.databinding.WebNavigationBindingImpl;
import priveria.kartela.databinding.DrawerActivityBindingImpl;
import priveria.kartela.databinding.ForgotPasswordBindingImpl;
import priveria.kartela.databinding.IntroPagerBindingImpl;
import priveria.kartela.databinding.AddressItemBindingImpl;
import priveria.kartela.databinding.UserCardBindingImpl;
import priveria.kartela.databinding.TitleTextBinding;
import priveria.kartela.databinding.HelpFragmentBinding;
import priveria.kartela.databinding.BrochureItemBinding2;
import priveria.kartela.databinding.HeadSectionBinding;
import priveria.kartela.databinding.CardItemBinding;
import priveria.kartela.databinding.BrochuresFragmentBinding;
import priveria.kartela.databinding.LoginBindingImpl;
import priveria.kartela.databinding.LinearLayoutBindingImpl;
import priveria.kartela.databinding.StoreDirectionsBindingImpl;
import priveria.kartela.databinding.AllStoresBindingImpl;
import priveria.kartela.databinding.FavoriteOffersBindingImpl;
import priveria.kartela.databinding.RegisterFormBindingImpl;
import priveria.kartela.databinding.SubscriptionItemBindingImpl;
import priveria.kartela.databinding.OffersListBindingImpl;
import priveria.kartela.databinding.StoreItemBindingImpl;
import priveria.kartela.databinding.AboutScreenBindingImpl;
import priveria.kartela.databinding.BarcodeCardBinding;
import priveria.kartela.databinding.CardNumberBinding;
import priveria.kartela.databinding.StoreSubscriptionBinding;
import priveria.kartela.databinding.BrochureDetailBinding;
import priveria.kartela.databinding.ScannerBinding;
import priveria.kartela.databinding.SignInBinding;
import priveria.kartela.databinding.BrochuresBinding2;
import priveria.kartela.databinding.SubscribedStoresBinding;
import priveria.kartela.databinding.BackToolbarBinding;
import priveria.kartela.databinding.CardBarcodeBinding;
import priveria.kartela.databinding.CardViewBinding;
import priveria.kartela.databinding.WebViewBinding2;
import priveria.kartela.databinding.ContainerBinding;
import priveria.kartela.databinding.DrawerToolbarBinding2;
import priveria.kartela.databinding.RecyclerScreenBinding2;
import priveria.kartela.databinding.OfferButtonsBaseBinding;
import priveria.kartela.databinding.WelcomeBinding;
import priveria.kartela.databinding.TabsSearchBinding;
import priveria.kartela.databinding.ImageBinding;
import priveria.kartela.databinding.NavigationBindingImpl;

/**
 * Holds no instance fields; every lookup only reads the static tables below, and nothing in this
 * class writes to them after class initialization fills them, so any number of instances behave
 * identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by R.layout resource id and valued by a local id from 1 to 65. SparseIntArray.get yields
   * 0 for an absent key, so 0 means "not a layout of this mapper" and no real entry may ever use
   * 0. The initial capacity of 65 equals the entry count; extra entries would still fit because
   * the array grows.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(65);

  static {
    // Numbers run from 1 to 65 without gaps or repeats, in ascending order of the layout names.
    // Adding a layout needs three matching edits: a fresh number here, a case with that number in
    // the factory method that covers its block of 50, and the tag entry in LayoutIds. Leaving one
    // out makes getDataBinder return null or throw for that layout.
    layoutIds.put(R.layout.activity_card_navigation, 1);
    layoutIds.put(R.layout.activity_introduction, 2);
    layoutIds.put(R.layout.activity_main, 3);
    layoutIds.put(R.layout.activity_profile_navigation, 4);
    layoutIds.put(R.layout.activity_search, 5);
    layoutIds.put(R.layout.activity_tab_bar, 6);
    layoutIds.put(R.layout.adapter_card, 7);
    layoutIds.put(R.layout.adapter_choose_card, 8);
    layoutIds.put(R.layout.all_stores_fragment, 9);
    layoutIds.put(R.layout.all_stores_item_adapter, 10);
    layoutIds.put(R.layout.article_details, 11);
    layoutIds.put(R.layout.back_toolbar, 12);
    layoutIds.put(R.layout.bottom_sheet_cities, 13);
    layoutIds.put(R.layout.bottom_sheet_shop_details, 14);
    layoutIds.put(R.layout.bottomsheet_scannerproblems, 15);
    layoutIds.put(R.layout.brochure_item, 16);
    layoutIds.put(R.layout.brochure_page_fragment, 17);
    layoutIds.put(R.layout.brochure_page_item, 18);
    layoutIds.put(R.layout.broshures_fragment, 19);
    layoutIds.put(R.layout.cities_adapter, 20);
    layoutIds.put(R.layout.favorite_brochures_fragment, 21);
    layoutIds.put(R.layout.favorite_offers_fragment, 22);
    layoutIds.put(R.layout.fragment_about, 23);
    layoutIds.put(R.layout.fragment_camera, 24);
    layoutIds.put(R.layout.fragment_card_barcode, 25);
    layoutIds.put(R.layout.fragment_card_details, 26);
    layoutIds.put(R.layout.fragment_cards, 27);
    layoutIds.put(R.layout.fragment_change_password, 28);
    layoutIds.put(R.layout.fragment_choose_card, 29);
    layoutIds.put(R.layout.fragment_edit_profile, 30);
    layoutIds.put(R.layout.fragment_find_origin_camera, 31);
    layoutIds.put(R.layout.fragment_forgot_password, 32);
    layoutIds.put(R.layout.fragment_help, 33);
    layoutIds.put(R.layout.fragment_login, 34);
    layoutIds.put(R.layout.fragment_register, 35);
    layoutIds.put(R.layout.fragment_save_card, 36);
    layoutIds.put(R.layout.fragment_start, 37);
    layoutIds.put(R.layout.fragment_web, 38);
    layoutIds.put(R.layout.introduction_fragment, 39);
    layoutIds.put(R.layout.item_offers_articles_adapter, 40);
    layoutIds.put(R.layout.my_profile_fragment, 41);
    layoutIds.put(R.layout.offers_fragment, 42);
    layoutIds.put(R.layout.offers_item_adapter, 43);
    layoutIds.put(R.layout.preferences_fragment, 44);
    layoutIds.put(R.layout.preview_fragment, 45);
    layoutIds.put(R.layout.recyclerview_brochure_page, 46);
    layoutIds.put(R.layout.recyclerview_magazine, 47);
    layoutIds.put(R.layout.recyclerview_store_item, 48);
    layoutIds.put(R.layout.save_card_manually_fragment, 49);
    layoutIds.put(R.layout.search_brochures_fragment, 50);
    layoutIds.put(R.layout.search_cards_fragment, 51);
    layoutIds.put(R.layout.search_fragment, 52);
    layoutIds.put(R.layout.search_offers_fragment, 53);
    layoutIds.put(R.layout.search_store_fragment, 54);
    layoutIds.put(R.layout.store_brochures_fragment, 55);
    layoutIds.put(R.layout.store_fragment, 56);
    layoutIds.put(R.layout.store_informations_fragment, 57);
    layoutIds.put(R.layout.store_location_inner_item, 58);
    layoutIds.put(R.layout.store_location_item, 59);
    layoutIds.put(R.layout.store_locations_fragment, 60);
    layoutIds.put(R.layout.store_offers_fragment, 61);
    layoutIds.put(R.layout.subscribed_store_item, 62);
    layoutIds.put(R.layout.subscribed_stores_fragment, 63);
    layoutIds.put(R.layout.toolbar_drawer_activity, 64);
    layoutIds.put(R.layout.viewpager_preview, 65);
  }

  /**
   * Builds bindings for local ids 1 to 50. For each id, the root view's tag must equal the single
   * string "layout/<name>_0" for that layout. On a match, the binding is constructed from the
   * component and the view. On a mismatch it throws IllegalArgumentException, so a view inflated
   * from another layout, or one whose tag was overwritten, fails at once instead of receiving the
   * wrong binding class.
   */
  private final ViewDataBinding createFirstBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch runs on the local id, not the resource id, so case labels must match the numbers
    // stored in layoutIds exactly; a label that is off by one pairs a layout with another layout's
    // tag check and binding.
    switch(localizedLayoutId) {
      // Which binding class a layout gets is fixed by its case alone, and class names need not
      // resemble layout names: activity_main yields AuthFragmentBinding here. When tracing which
      // binding a screen receives, follow the case, not the names.
      case  1:{
        // With the literal on the left, a tag that is not a String, for example an Integer, simply
        // compares unequal through String.equals. It then reaches the exception below instead of
        // causing a cast error. A null tag never gets this far because getDataBinder rejects it
        // first.
        if ("layout/activity_card_navigation_0".equals(tag)) {
          return new NavigationBindingImpl(component, view);
        }
        // The message joins the layout name with the received tag through string concatenation,
        // which uses the tag's toString. A tag from a different layout therefore shows up by name
        // in the exception text.
        throw new IllegalArgumentException("The tag for activity_card_navigation is invalid. Received: " + tag);
      }
      case  2:{
        if ("layout/activity_introduction_0".equals(tag)) {
          return new IntroScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_introduction is invalid. Received: " + tag);
      }
      case  3:{
        if ("layout/activity_main_0".equals(tag)) {
          return new AuthFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  4:{
        if ("layout/activity_profile_navigation_0".equals(tag)) {
          return new ProfileHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_navigation is invalid. Received: " + tag);
      }
      case  5:{
        if ("layout/activity_search_0".equals(tag)) {
          return new SearchFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  6:{
        if ("layout/activity_tab_bar_0".equals(tag)) {
          return new WebNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tab_bar is invalid. Received: " + tag);
      }
      case  7:{
        if ("layout/adapter_card_0".equals(tag)) {
          return new UserCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_card is invalid. Received: " + tag);
      }
      case  8:{
        if ("layout/adapter_choose_card_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_choose_card is invalid. Received: " + tag);
      }
      case  9:{
        if ("layout/all_stores_fragment_0".equals(tag)) {
          return new AllStoresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_stores_fragment is invalid. Received: " + tag);
      }
      case  10:{
        if ("layout/all_stores_item_adapter_0".equals(tag)) {
          return new StoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_stores_item_adapter is invalid. Received: " + tag);
      }
      case  11:{
        if ("layout/article_details_0".equals(tag)) {
          return new BrochureDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for article_details is invalid. Received: " + tag);
      }
      case  12:{
        if ("layout/back_toolbar_0".equals(tag)) {
          return new BackToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for back_toolbar is invalid. Received: " + tag);
      }
      case  13:{
        if ("layout/bottom_sheet_cities_0".equals(tag)) {
          return new RecyclerScreenBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_cities is invalid. Received: " + tag);
      }
      case  14:{
        if ("layout/bottom_sheet_shop_details_0".equals(tag)) {
          return new BrochureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_shop_details is invalid. Received: " + tag);
      }
      case  15:{
        if ("layout/bottomsheet_scannerproblems_0".equals(tag)) {
          return new ScannerIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_scannerproblems is invalid. Received: " + tag);
      }
      case  16:{
        if ("layout/brochure_item_0".equals(tag)) {
          return new NewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for brochure_item is invalid. Received: " + tag);
      }
      case  17:{
        if ("layout/brochure_page_fragment_0".equals(tag)) {
          return new StoreDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for brochure_page_fragment is invalid. Received: " + tag);
      }
      case  18:{
        if ("layout/brochure_page_item_0".equals(tag)) {
          return new BrochurePageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for brochure_page_item is invalid. Received: " + tag);
      }
      case  19:{
        if ("layout/broshures_fragment_0".equals(tag)) {
          return new DrawerActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for broshures_fragment is invalid. Received: " + tag);
      }
      case  20:{
        if ("layout/cities_adapter_0".equals(tag)) {
          return new TitleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cities_adapter is invalid. Received: " + tag);
      }
      case  21:{
        if ("layout/favorite_brochures_fragment_0".equals(tag)) {
          return new BrochuresFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_brochures_fragment is invalid. Received: " + tag);
      }
      case  22:{
        if ("layout/favorite_offers_fragment_0".equals(tag)) {
          return new FavoriteOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_offers_fragment is invalid. Received: " + tag);
      }
      case  23:{
        if ("layout/fragment_about_0".equals(tag)) {
          return new AboutScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  24:{
        if ("layout/fragment_camera_0".equals(tag)) {
          return new ScannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
      }
      case  25:{
        if ("layout/fragment_card_barcode_0".equals(tag)) {
          return new CardBarcodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_barcode is invalid. Received: " + tag);
      }
      case  26:{
        if ("layout/fragment_card_details_0".equals(tag)) {
          return new CardViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_details is invalid. Received: " + tag);
      }
      case  27:{
        if ("layout/fragment_cards_0".equals(tag)) {
          return new UserCardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cards is invalid. Received: " + tag);
      }
      case  28:{
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new PasswordChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  29:{
        if ("layout/fragment_choose_card_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_card is invalid. Received: " + tag);
      }
      case  30:{
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new MyProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  31:{
        if ("layout/fragment_find_origin_camera_0".equals(tag)) {
          return new ScannerFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_origin_camera is invalid. Received: " + tag);
      }
      case  32:{
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new ForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  33:{
        if ("layout/fragment_help_0".equals(tag)) {
          return new HelpFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
      }
      case  34:{
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  35:{
        if ("layout/fragment_register_0".equals(tag)) {
          return new RegisterFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  36:{
        if ("layout/fragment_save_card_0".equals(tag)) {
          return new BarcodeCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_save_card is invalid. Received: " + tag);
      }
      case  37:{
        if ("layout/fragment_start_0".equals(tag)) {
          return new SignInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
      }
      case  38:{
        if ("layout/fragment_web_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case  39:{
        if ("layout/introduction_fragment_0".equals(tag)) {
          return new WelcomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for introduction_fragment is invalid. Received: " + tag);
      }
      case  40:{
        if ("layout/item_offers_articles_adapter_0".equals(tag)) {
          // This class is spelled with its full package path because it has no import line above;
          // otherwise the case works exactly like the others.
          return new priveria.kartela.databinding.CardImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offers_articles_adapter is invalid. Received: " + tag);
      }
      case  41:{
        if ("layout/my_profile_fragment_0".equals(tag)) {
          return new ProfileFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_profile_fragment is invalid. Received: " + tag);
      }
      case  42:{
        if ("layout/offers_fragment_0".equals(tag)) {
          return new OffersBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for offers_fragment is invalid. Received: " + tag);
      }
      case  43:{
        if ("layout/offers_item_adapter_0".equals(tag)) {
          return new OffersCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offers_item_adapter is invalid. Received: " + tag);
      }
      case  44:{
        if ("layout/preferences_fragment_0".equals(tag)) {
          return new ProfileFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for preferences_fragment is invalid. Received: " + tag);
      }
      case  45:{
        if ("layout/preview_fragment_0".equals(tag)) {
          return new IntroPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preview_fragment is invalid. Received: " + tag);
      }
      case  46:{
        if ("layout/recyclerview_brochure_page_0".equals(tag)) {
          return new BrochureItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_brochure_page is invalid. Received: " + tag);
      }
      case  47:{
        if ("layout/recyclerview_magazine_0".equals(tag)) {
          return new LinearLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_magazine is invalid. Received: " + tag);
      }
      case  48:{
        if ("layout/recyclerview_store_item_0".equals(tag)) {
          return new SubscriptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_store_item is invalid. Received: " + tag);
      }
      case  49:{
        if ("layout/save_card_manually_fragment_0".equals(tag)) {
          return new CardNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for save_card_manually_fragment is invalid. Received: " + tag);
      }
      // Local id 50 is the last one this method is ever given: (50 - 1) / 50 is 0, while 51 gives
      // (51 - 1) / 50 = 1 and goes to the second method.
      case  50:{
        if ("layout/search_brochures_fragment_0".equals(tag)) {
          return new BrochuresBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for search_brochures_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above. getDataBinder sends only ids 1 to 50 here, so
    // with the current table this happens only if a block-0 id in layoutIds lacks its case.
    return null;
  }

  /**
   * Handles the block of local ids 51 to 100, of which only 51 to 65 are in use. It applies the
   * same rule as the first method: an exact tag match gives a new binding, any other tag gives
   * IllegalArgumentException naming the layout and the received tag.
   */
  private final ViewDataBinding createSecondBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // The first id of this block; 51 is where integer division by 50 of (id - 1) first reaches
      // 1.
      case  51:{
        if ("layout/search_cards_fragment_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_cards_fragment is invalid. Received: " + tag);
      }
      case  52:{
        if ("layout/search_fragment_0".equals(tag)) {
          return new TabsSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
      }
      case  53:{
        if ("layout/search_offers_fragment_0".equals(tag)) {
          return new OffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_offers_fragment is invalid. Received: " + tag);
      }
      case  54:{
        if ("layout/search_store_fragment_0".equals(tag)) {
          return new EmptyResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_store_fragment is invalid. Received: " + tag);
      }
      case  55:{
        if ("layout/store_brochures_fragment_0".equals(tag)) {
          return new BrochuresBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for store_brochures_fragment is invalid. Received: " + tag);
      }
      case  56:{
        if ("layout/store_fragment_0".equals(tag)) {
          return new StoreDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_fragment is invalid. Received: " + tag);
      }
      case  57:{
        if ("layout/store_informations_fragment_0".equals(tag)) {
          return new ContactFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for store_informations_fragment is invalid. Received: " + tag);
      }
      case  58:{
        if ("layout/store_location_inner_item_0".equals(tag)) {
          return new AddressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_location_inner_item is invalid. Received: " + tag);
      }
      case  59:{
        if ("layout/store_location_item_0".equals(tag)) {
          return new HeadSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for store_location_item is invalid. Received: " + tag);
      }
      case  60:{
        if ("layout/store_locations_fragment_0".equals(tag)) {
          return new StoreDirectionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_locations_fragment is invalid. Received: " + tag);
      }
      case  61:{
        if ("layout/store_offers_fragment_0".equals(tag)) {
          return new OffersListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_offers_fragment is invalid. Received: " + tag);
      }
      case  62:{
        if ("layout/subscribed_store_item_0".equals(tag)) {
          return new StoreSubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscribed_store_item is invalid. Received: " + tag);
      }
      case  63:{
        if ("layout/subscribed_stores_fragment_0".equals(tag)) {
          return new SubscribedStoresBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscribed_stores_fragment is invalid. Received: " + tag);
      }
      case  64:{
        if ("layout/toolbar_drawer_activity_0".equals(tag)) {
          return new DrawerToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_drawer_activity is invalid. Received: " + tag);
      }
      // 65 is the highest local id in layoutIds; (65 - 1) / 50 = 1, so it lands in this method, as
      // does every id up to 100.
      case  65:{
        if ("layout/viewpager_preview_0".equals(tag)) {
          return new ImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for viewpager_preview is invalid. Received: " + tag);
      }
    }
    // Ids 66 to 100 would be routed here and receive null until a matching case is added.
    return null;
  }

  /**
   * Main entry point for a single root view. The resource id is translated to a local id first. An
   * unknown layout returns null without touching the view. For a known layout, the root must carry
   * a non-null tag, which the factory for the id's block then compares with that layout's expected
   * string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout not listed in layoutIds, SparseIntArray.get returns its default of 0, which
    // fails the check below.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Testing the id before reading the tag lets layouts outside this table come back as null even
    // when their views carry no tag, instead of raising the exception below.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag cannot name a layout, so it is rejected with a plain RuntimeException before
      // any factory runs; a wrong non-null tag is reported by the factory with
      // IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // local ids are split into groups of 50 per factory method
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 holds local ids 1 to 50. Example: R.layout.fragment_login maps to 34, and (34 -
        // 1) / 50 = 0, so createFirstBinding gets it and checks for "layout/fragment_login_0".
        case 0:  {
          return createFirstBinding(component, view, localizedLayoutId, tag);
        }
        // Block 1 holds local ids 51 to 100. Example: R.layout.viewpager_preview maps to 65, and
        // (65 - 1) / 50 = 1, so createSecondBinding gets it.
        case 1:  {
          return createSecondBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout missing from layoutIds and for any block number above 1, which a local
    // id above 100 would produce; in both cases the caller gets null.
    return null;
  }

  /**
   * Variant for a layout whose content is given as several root views. A null or empty array
   * returns null at once. Otherwise only the first view's tag is checked for a known layout. No
   * branch here constructs a binding, so whenever it returns normally, the result is null, for
   * known layouts as well.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The length check also keeps views[0] below from going out of bounds on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0 is inspected; the tags of any further views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both paths meet here: unknown layouts and known layouts with a non-null first tag get null.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string such as "layout/fragment_login_0" into
   * R.layout.fragment_login. Null and unknown tags both give 0, the same sentinel that layoutIds
   * uses for an absent layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early avoids a map lookup with a null key and keeps the result consistent with an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // Only the "_0" spellings are stored, so "layout/fragment_login_1" finds nothing and yields 0.
    Integer tmpVal = LayoutIds.layoutIdsByTag.get(tag);
    // The null test comes before auto-unboxing. Without it, unboxing a missing entry would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name stored for a binding variable id in BrNames. Ids outside 0 to 19 return null,
   * the default of SparseArray.get for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
      // The map is only read here; the names come from the static table filled once in BrNames.
      return BrNames.idToName.get(localId);
  }

  /**
   * Lists the other mappers to consult alongside this one. The list always has exactly one
   * element: the mapper from the androidx base-adapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh mapper instance and a fresh list are built on every call; nothing here caches
    // either.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable id to variable name, used only by convertBrIdToString. Ids run
   * from 0 to 19 without gaps and are listed in ascending order of their names.
   */
  private static class BrNames {
    /**
     * The initial capacity of 20 equals the number of entries put below.
     */
    static final SparseArray<String> idToName = new SparseArray<String>(20);

    static {
      // Id 0 carries the name "_all", kept apart from the ordinary variable names that follow from
      // id 1 on.
      idToName.put(0, "_all");
      idToName.put(1, "address");
      idToName.put(2, "backToolbar");
      idToName.put(3, "brochure");
      idToName.put(4, "card");
      idToName.put(5, "city");
      idToName.put(6, "contentToolbar");
      idToName.put(7, "decoration");
      idToName.put(8, "drawerNavigationToolBar");
      idToName.put(9, "item");
      idToName.put(10, "itemDecoration");
      idToName.put(11, "store");
      idToName.put(12, "tabs");
      idToName.put(13, "user");
      idToName.put(14, "userCard");
      idToName.put(15, "userCards");
      idToName.put(16, "userStats");
      idToName.put(17, "view");
      // "viewModel" (18) and "viewmodel" (19) differ only in letter case and are separate entries.
      // A lookup returns exactly the spelling stored for the id it is given.
      idToName.put(18, "viewModel");
      idToName.put(19, "viewmodel");
    }
  }

  /**
   * Table from root tag string to R.layout id, read only by getLayoutId. Each key must equal the
   * literal that the matching factory case compares against. If the two drift apart, getLayoutId
   * can resolve a tag that getDataBinder then rejects for the same layout.
   */
  private static class LayoutIds {
    /**
     * Java's HashMap rounds the requested capacity of 65 up to a table of 128 with a resize
     * threshold of 96 at the default load factor of 0.75. All 65 entries therefore fit without
     * rehashing.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(65);

    static {
      // Every key has the form "layout/<layout name>_0", and every value is the resource id for
      // that same name. This mirrors layoutIds, keyed here by tag instead of by id.
      layoutIdsByTag.put("layout/activity_card_navigation_0", R.layout.activity_card_navigation);
      layoutIdsByTag.put("layout/activity_introduction_0", R.layout.activity_introduction);
      layoutIdsByTag.put("layout/activity_main_0", R.layout.activity_main);
      layoutIdsByTag.put("layout/activity_profile_navigation_0", R.layout.activity_profile_navigation);
      layoutIdsByTag.put("layout/activity_search_0", R.layout.activity_search);
      layoutIdsByTag.put("layout/activity_tab_bar_0", R.layout.activity_tab_bar);
      layoutIdsByTag.put("layout/adapter_card_0", R.layout.adapter_card);
      layoutIdsByTag.put("layout/adapter_choose_card_0", R.layout.adapter_choose_card);
      layoutIdsByTag.put("layout/all_stores_fragment_0", R.layout.all_stores_fragment);
      layoutIdsByTag.put("layout/all_stores_item_adapter_0", R.layout.all_stores_item_adapter);
      layoutIdsByTag.put("layout/article_details_0", R.layout.article_details);
      layoutIdsByTag.put("layout/back_toolbar_0", R.layout.back_toolbar);
      layoutIdsByTag.put("layout/bottom_sheet_cities_0", R.layout.bottom_sheet_cities);
      layoutIdsByTag.put("layout/bottom_sheet_shop_details_0", R.layout.bottom_sheet_shop_details);
      layoutIdsByTag.put("layout/bottomsheet_scannerproblems_0", R.layout.bottomsheet_scannerproblems);
      layoutIdsByTag.put("layout/brochure_item_0", R.layout.brochure_item);
      layoutIdsByTag.put("layout/brochure_page_fragment_0", R.layout.brochure_page_fragment);
      layoutIdsByTag.put("layout/brochure_page_item_0", R.layout.brochure_page_item);
      layoutIdsByTag.put("layout/broshures_fragment_0", R.layout.broshures_fragment);
      layoutIdsByTag.put("layout/cities_adapter_0", R.layout.cities_adapter);
      layoutIdsByTag.put("layout/favorite_brochures_fragment_0", R.layout.favorite_brochures_fragment);
      layoutIdsByTag.put("layout/favorite_offers_fragment_0", R.layout.favorite_offers_fragment);
      layoutIdsByTag.put("layout/fragment_about_0", R.layout.fragment_about);
      layoutIdsByTag.put("layout/fragment_camera_0", R.layout.fragment_camera);
      layoutIdsByTag.put("layout/fragment_card_barcode_0", R.layout.fragment_card_barcode);
      layoutIdsByTag.put("layout/fragment_card_details_0", R.layout.fragment_card_details);
      layoutIdsByTag.put("layout/fragment_cards_0", R.layout.fragment_cards);
      layoutIdsByTag.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      layoutIdsByTag.put("layout/fragment_choose_card_0", R.layout.fragment_choose_card);
      layoutIdsByTag.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      layoutIdsByTag.put("layout/fragment_find_origin_camera_0", R.layout.fragment_find_origin_camera);
      layoutIdsByTag.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      layoutIdsByTag.put("layout/fragment_help_0", R.layout.fragment_help);
      layoutIdsByTag.put("layout/fragment_login_0", R.layout.fragment_login);
      layoutIdsByTag.put("layout/fragment_register_0", R.layout.fragment_register);
      layoutIdsByTag.put("layout/fragment_save_card_0", R.layout.fragment_save_card);
      layoutIdsByTag.put("layout/fragment_start_0", R.layout.fragment_start);
      layoutIdsByTag.put("layout/fragment_web_0", R.layout.fragment_web);
      layoutIdsByTag.put("layout/introduction_fragment_0", R.layout.introduction_fragment);
      layoutIdsByTag.put("layout/item_offers_articles_adapter_0", R.layout.item_offers_articles_adapter);
      layoutIdsByTag.put("layout/my_profile_fragment_0", R.layout.my_profile_fragment);
      layoutIdsByTag.put("layout/offers_fragment_0", R.layout.offers_fragment);
      layoutIdsByTag.put("layout/offers_item_adapter_0", R.layout.offers_item_adapter);
      layoutIdsByTag.put("layout/preferences_fragment_0", R.layout.preferences_fragment);
      layoutIdsByTag.put("layout/preview_fragment_0", R.layout.preview_fragment);
      layoutIdsByTag.put("layout/recyclerview_brochure_page_0", R.layout.recyclerview_brochure_page);
      layoutIdsByTag.put("layout/recyclerview_magazine_0", R.layout.recyclerview_magazine);
      layoutIdsByTag.put("layout/recyclerview_store_item_0", R.layout.recyclerview_store_item);
      layoutIdsByTag.put("layout/save_card_manually_fragment_0", R.layout.save_card_manually_fragment);
      layoutIdsByTag.put("layout/search_brochures_fragment_0", R.layout.search_brochures_fragment);
      layoutIdsByTag.put("layout/search_cards_fragment_0", R.layout.search_cards_fragment);
      layoutIdsByTag.put("layout/search_fragment_0", R.layout.search_fragment);
      layoutIdsByTag.put("layout/search_offers_fragment_0", R.layout.search_offers_fragment);
      layoutIdsByTag.put("layout/search_store_fragment_0", R.layout.search_store_fragment);
      layoutIdsByTag.put("layout/store_brochures_fragment_0", R.layout.store_brochures_fragment);
      layoutIdsByTag.put("layout/store_fragment_0", R.layout.store_fragment);
      layoutIdsByTag.put("layout/store_informations_fragment_0", R.layout.store_informations_fragment);
      layoutIdsByTag.put("layout/store_location_inner_item_0", R.layout.store_location_inner_item);
      layoutIdsByTag.put("layout/store_location_item_0", R.layout.store_location_item);
      layoutIdsByTag.put("layout/store_locations_fragment_0", R.layout.store_locations_fragment);
      layoutIdsByTag.put("layout/store_offers_fragment_0", R.layout.store_offers_fragment);
      layoutIdsByTag.put("layout/subscribed_store_item_0", R.layout.subscribed_store_item);
      layoutIdsByTag.put("layout/subscribed_stores_fragment_0", R.layout.subscribed_stores_fragment);
      layoutIdsByTag.put("layout/toolbar_drawer_activity_0", R.layout.toolbar_drawer_activity);
      // The last of 65 entries, the same count as layoutIds, so each layout in that table has
      // exactly one tag here.
      layoutIdsByTag.put("layout/viewpager_preview_0", R.layout.viewpager_preview);
    }
  }
}
