package priveria.kartela.application;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

import priveria.kartela.activity.BaseActivity;
import priveria.kartela.activity.InjectorSetters;
import priveria.kartela.architecture.activities.auth.MainActivity;
import priveria.kartela.architecture.activities.auth.MainActivityInjector;
import priveria.kartela.architecture.activities.introduction.IntroductionAccountInjector;
import priveria.kartela.architecture.activities.introduction.IntroductionActivity;
import priveria.kartela.architecture.fragments.auth.ForgotPasswordFragment;
import priveria.kartela.architecture.fragments.auth.ForgotPasswordFragmentInjector;
import priveria.kartela.architecture.fragments.auth.IntroductionFragment;
import priveria.kartela.architecture.fragments.auth.IntroductionFragmentInjector;
import priveria.kartela.architecture.fragments.auth.LoginFragment;
import priveria.kartela.architecture.fragments.auth.LoginFragmentInjector;
import priveria.kartela.architecture.fragments.auth.RegisterFragment;
import priveria.kartela.architecture.fragments.auth.RegisterFragmentBindings;
import priveria.kartela.architecture.fragments.auth.StartFragment;
import priveria.kartela.architecture.fragments.auth.StartFragmentBindings;
import priveria.kartela.architecture.viewmodels.OffersRestFactory;
import priveria.kartela.architecture.viewmodels.ProfileViewModelFactory;
import priveria.kartela.architecture.viewmodels.StoreErrorViewModelFactory;
import priveria.kartela.architecture.viewmodels.UserViewModelFactory;
import priveria.kartela.architecture.viewmodels.store.StoreActionsViewModelFactory;
import priveria.kartela.architecture.viewmodels.store.StoreLookupViewModelFactory;
import priveria.kartela.favorites.FavoriteBrochuresViewModelFactory;
import priveria.kartela.favorites.FavoriteStoresViewModelFactory;
import priveria.kartela.favorites.OffersFavoritesViewModelFactory;
import priveria.kartela.h.f.AccountManager;
import priveria.kartela.network.AccountRepository;
import priveria.kartela.network.BrochureApi;
import priveria.kartela.network.BrochureApiFactory;
import priveria.kartela.network.CardApi;
import priveria.kartela.network.CardApiFactory;
import priveria.kartela.network.OffersApi;
import priveria.kartela.network.OffersApiFactory;
import priveria.kartela.network.SearchApi;
import priveria.kartela.network.SearchApiFactory;
import priveria.kartela.network.StoresApi;
import priveria.kartela.network.StoresApiFactory;
import priveria.kartela.network.UserApiService;
import priveria.kartela.network.UserApiServiceFactory;
import priveria.kartela.offers.AccountViewModelFactory;
import priveria.kartela.offers.ForgotPasswordViewModelFactory;
import priveria.kartela.offers.LoginViewModelFactory;
import priveria.kartela.offers.RegisterViewModelFactory;
import priveria.kartela.offers.SignInViewModelFactory;
import priveria.kartela.offers2.BrochureListPagerViewModelFactory;
import priveria.kartela.offers2.PasswordViewModelFactory;
import priveria.kartela.offers2.PasswordViewModelFactory2;
import priveria.kartela.offers2.UserMessageViewModelFactory;
import priveria.kartela.offers2.UserMessageViewModelFactory2;
import priveria.kartela.offers2.UserViewModelFactory2;
import priveria.kartela.registration.viewmodel.AccountLiveDataViewModelFactory;
import priveria.kartela.registration.viewmodel.RegisterScreenViewModelFactory;
import priveria.kartela.search.SearchViewModelFactory;
import priveria.kartela.utilities.helpers.NetworkChecker;
import priveria.kartela.viewmodel.ViewModelFactory;
import priveria.kartela.viewmodel.ViewModelFactoryProvider;

/**
 * The application: holds the one object graph (account manager, network, view-model factory) and
 * hands it to activities, fragments and services through their injector classes.
 */
public class AFApplication extends Application implements HasActivityInjector, HasServiceInjector {
    public static AFApplication instance;
    public static Context appContext;

    private AccountManager accountManager;
    private ViewModelFactory viewModelFactory;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        accountManager = new AccountManager(this);
        accountManager.start();
        AccountRepository repository = new AccountRepository(new NetworkChecker(this), accountManager);
        Provider<AccountRepository> repo = () -> repository;
        UserApiService userApi = UserApiServiceFactory.create(repo).get();
        CardApi cardApi = CardApiFactory.create(repo).get();
        BrochureApi brochureApi = BrochureApiFactory.create(repo).get();
        OffersApi offersApi = OffersApiFactory.create(repo).get();
        StoresApi storesApi = StoresApiFactory.create(repo).get();
        SearchApi searchApi = SearchApiFactory.create(repo).get();
        Provider<Application> app = () -> this;
        Provider<AccountManager> account = () -> accountManager;
        Provider<UserApiService> user = () -> userApi;
        Provider<CardApi> card = () -> cardApi;
        Provider<BrochureApi> brochure = () -> brochureApi;
        Provider<OffersApi> offers = () -> offersApi;
        Provider<StoresApi> stores = () -> storesApi;

        Map<Class<? extends ViewModel>, Provider<ViewModel>> models = new HashMap<>();
        put(models, priveria.kartela.registration.viewmodel.AccountLiveDataViewModel.class, AccountLiveDataViewModelFactory.create(user));
        put(models, priveria.kartela.registration.viewmodel.EmptyViewModel.class, priveria.kartela.registration.viewmodel.EmptyViewModelFactory.getInstance());
        put(models, priveria.kartela.architecture.viewmodels.TabBarViewModel.class, RegisterScreenViewModelFactory.create(user, account));
        put(models, priveria.kartela.offers.AccountViewModel.class, AccountViewModelFactory.create(user));
        put(models, priveria.kartela.offers.SignInViewModel.class, SignInViewModelFactory.create(user));
        put(models, priveria.kartela.offers.LoginViewModel.class, LoginViewModelFactory.create(user));
        put(models, priveria.kartela.offers.RegisterViewModel.class, RegisterViewModelFactory.create(user));
        put(models, priveria.kartela.offers.ForgotPasswordViewModel.class, ForgotPasswordViewModelFactory.create(user));
        put(models, priveria.kartela.offers2.BrochureListPagerViewModel.class, BrochureListPagerViewModelFactory.create(brochure));
        put(models, priveria.kartela.offers2.CardsViewModel.class, PasswordViewModelFactory.create(app, card));
        put(models, priveria.kartela.offers2.PasswordViewModel.class, PasswordViewModelFactory2.create(user));
        put(models, priveria.kartela.offers2.UserMessageViewModel.class, UserMessageViewModelFactory.create(user));
        put(models, priveria.kartela.offers2.MyProfileViewModel.class, UserMessageViewModelFactory2.create(app, user, account));
        put(models, priveria.kartela.offers2.EditProfileViewModel.class, UserViewModelFactory2.create(app, user));
        put(models, priveria.kartela.offers2.OffersViewModel.class, priveria.kartela.offers2.OffersViewModelFactory.create(offers));
        put(models, priveria.kartela.architecture.viewmodels.BrochureViewModel.class, priveria.kartela.architecture.viewmodels.BrochureViewModelFactory.create(brochure, offers, stores));
        put(models, priveria.kartela.architecture.viewmodels.CardDetailViewModel.class, priveria.kartela.architecture.viewmodels.OffersViewModelFactory.create(app, card));
        put(models, priveria.kartela.architecture.viewmodels.ChooseCardViewModel.class, priveria.kartela.architecture.viewmodels.StoreViewModelFactory.create(app, card));
        put(models, priveria.kartela.architecture.viewmodels.SaveCardViewModel.class, UserViewModelFactory.create(app, card));
        put(models, priveria.kartela.architecture.viewmodels.SaveCardManuallyViewModel.class, ProfileViewModelFactory.create(app, card));
        put(models, priveria.kartela.architecture.viewmodels.PreferencesViewModel.class, OffersRestFactory.create(user, account));
        put(models, priveria.kartela.architecture.viewmodels.EmptyViewModel.class, priveria.kartela.architecture.viewmodels.EmptyViewModelFactory.getInstance());
        put(models, priveria.kartela.architecture.viewmodels.StoreErrorViewModel.class, StoreErrorViewModelFactory.getInstance());
        put(models, priveria.kartela.architecture.viewmodels.store.StoreActionsViewModel.class, StoreActionsViewModelFactory.create(stores));
        put(models, priveria.kartela.architecture.viewmodels.store.StoreViewModel.class, priveria.kartela.architecture.viewmodels.store.StoreViewModelFactory.create(stores));
        put(models, priveria.kartela.architecture.viewmodels.store.StoreLookupViewModel.class, StoreLookupViewModelFactory.create(stores));
        put(models, priveria.kartela.architecture.viewmodels.store.BrochureViewModel.class, priveria.kartela.architecture.viewmodels.store.BrochureViewModelFactory.create(brochure));
        put(models, priveria.kartela.viewmodel.store.StoreViewModel.class, priveria.kartela.viewmodel.store.StoreViewModelFactory.create(stores));
        put(models, priveria.kartela.favorites.FavoriteBrochuresViewModel.class, FavoriteBrochuresViewModelFactory.create(brochure));
        put(models, priveria.kartela.favorites.FavoriteStoresViewModel.class, FavoriteStoresViewModelFactory.create(stores));
        put(models, priveria.kartela.favorites.OffersFavoritesViewModel.class, OffersFavoritesViewModelFactory.create(offers));
        put(models, priveria.kartela.search.SearchViewModel.class, SearchViewModelFactory.create(() -> searchApi, stores));
        viewModelFactory = ViewModelFactoryProvider.create(() -> models).get();
    }

    @SuppressWarnings("unchecked")
    private static void put(Map<Class<? extends ViewModel>, Provider<ViewModel>> models,
                            Class<? extends ViewModel> key, Provider<? extends ViewModel> factory) {
        models.put(key, (Provider<ViewModel>) factory);
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public Context appContext() {
        return getApplicationContext();
    }

    public AccountManager getAccountManager() {
        return accountManager;
    }

    public ViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return this::inject;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return this::inject;
    }

    /**
     * What a generated component would do: writes the graph's objects into the target through the
     * target's own injector class.
     */
    private void inject(Object target) {
        if (target instanceof BaseActivity) {
            InjectorSetters.setFragmentInjector((BaseActivity) target, this::inject);
        }
        // [6/9] Brochures and offers
        if (target instanceof priveria.kartela.architecture.activities.card.CardNavigationActivity) {
            priveria.kartela.architecture.activities.card.CardNavigationActivityInjector.setViewModelFactory((priveria.kartela.architecture.activities.card.CardNavigationActivity) target, viewModelFactory);
        }
        if (target instanceof priveria.kartela.architecture.fragments.cards.BrochuresFragment) {
            priveria.kartela.architecture.fragments.cards.BrochuresFragmentInjector.setViewModelFactory((priveria.kartela.architecture.fragments.cards.BrochuresFragment) target, viewModelFactory);
            priveria.kartela.architecture.fragments.cards.BrochuresFragmentInjector.setPreferences((priveria.kartela.architecture.fragments.cards.BrochuresFragment) target, accountManager);
        }
        if (target instanceof priveria.kartela.architecture.fragments.cards.BrochurePageFragment) {
            priveria.kartela.architecture.fragments.cards.BrochurePageFragmentBindings.setPageEntity((priveria.kartela.architecture.fragments.cards.BrochurePageFragment) target, viewModelFactory);
        }
        if (target instanceof priveria.kartela.architecture.fragments.cards.OffersFragment) {
            priveria.kartela.architecture.fragments.cards.OffersFragmentInjector.injectViewModelFactory((priveria.kartela.architecture.fragments.cards.OffersFragment) target, viewModelFactory);
        }
        // [7/9] Stores and search
        if (target instanceof priveria.kartela.architecture.activities.search.SearchActivity) {
            ((priveria.kartela.architecture.activities.search.SearchActivity) target).viewModelFactory = viewModelFactory;
        } else if (target instanceof priveria.kartela.allstores.AllStoresFragment) {
            priveria.kartela.allstores.AllStoresFragmentInjector.setViewModelFactory((priveria.kartela.allstores.AllStoresFragment) target, viewModelFactory);
        } else if (target instanceof priveria.kartela.architecture.fragments.store.StoreFragment) {
            priveria.kartela.architecture.fragments.store.StoreFragmentFieldInjector.injectViewModelFactory((priveria.kartela.architecture.fragments.store.StoreFragment) target, viewModelFactory);
        } else if (target instanceof priveria.kartela.architecture.fragments.store.StoreFragment2) {
            priveria.kartela.architecture.fragments.store.StoreFragmentInjector.injectViewModelFactory((priveria.kartela.architecture.fragments.store.StoreFragment2) target, viewModelFactory);
        } else if (target instanceof priveria.kartela.architecture.fragments.store.StoreLocationsFragment) {
            priveria.kartela.architecture.fragments.store.StoreLocationsFragmentInjector.setViewModelFactory((priveria.kartela.architecture.fragments.store.StoreLocationsFragment) target, viewModelFactory);
        } else if (target instanceof priveria.kartela.architecture.fragments.store.StoreInformationFragment) {
            priveria.kartela.architecture.fragments.store.StoreInformationFragmentInjector.setViewModelFactory((priveria.kartela.architecture.fragments.store.StoreInformationFragment) target, viewModelFactory);
        } else if (target instanceof priveria.kartela.search.fragments.SearchBrochuresFragment) {
            priveria.kartela.search.fragments.SearchBrochuresFragmentInjector.setViewModelFactory((priveria.kartela.search.fragments.SearchBrochuresFragment) target, viewModelFactory);
        } else if (target instanceof priveria.kartela.search.fragments.SearchOffersFragment) {
            priveria.kartela.search.fragments.SearchOffersFragmentInjector.injectViewModelFactory((priveria.kartela.search.fragments.SearchOffersFragment) target, viewModelFactory);
        } else if (target instanceof priveria.kartela.search.fragments.SearchStoresFragment) {
            priveria.kartela.search.fragments.SearchStoresFragmentInjector.injectViewModelFactory((priveria.kartela.search.fragments.SearchStoresFragment) target, viewModelFactory);
        }
        // [8/9] profile: my profile, the screens of ProfileNavigationActivity
        if (target instanceof priveria.kartela.architecture.fragments.cards.MyProfileFragment) {
            priveria.kartela.architecture.fragments.cards.MyProfileFragment fragment = (priveria.kartela.architecture.fragments.cards.MyProfileFragment) target;
            priveria.kartela.architecture.fragments.cards.EditProfileFragmentBinder.setViewModelFactory(fragment, viewModelFactory);
            priveria.kartela.architecture.fragments.cards.EditProfileFragmentBinder.setSessionManager(fragment, accountManager);
        } else if (target instanceof priveria.kartela.architecture.fragments.cards.EditProfileFragment) {
            priveria.kartela.architecture.fragments.cards.EditProfileFragment fragment = (priveria.kartela.architecture.fragments.cards.EditProfileFragment) target;
            priveria.kartela.architecture.fragments.cards.EditProfileFragmentInjector.setSessionManager(fragment, accountManager);
            priveria.kartela.architecture.fragments.cards.EditProfileFragmentInjector.setViewModelFactory(fragment, viewModelFactory);
        } else if (target instanceof priveria.kartela.architecture.fragments.cards.PreferencesFragment) {
            priveria.kartela.architecture.fragments.cards.PreferencesFragment fragment = (priveria.kartela.architecture.fragments.cards.PreferencesFragment) target;
            priveria.kartela.architecture.fragments.cards.PreferencesFragmentInjector.injectAccountManager(fragment, accountManager);
            priveria.kartela.architecture.fragments.cards.PreferencesFragmentInjector.injectViewModelFactory(fragment, viewModelFactory);
        } else if (target instanceof priveria.kartela.architecture.fragments.cards.PreviewFragment) {
            priveria.kartela.architecture.fragments.cards.PreviewFragmentInjector.injectViewModelFactory((priveria.kartela.architecture.fragments.cards.PreviewFragment) target, viewModelFactory);
        } else if (target instanceof priveria.kartela.architecture.fragments.profile.ChangePasswordFragment) {
            priveria.kartela.architecture.fragments.profile.ChangePasswordFragmentInjector.injectNavigator((priveria.kartela.architecture.fragments.profile.ChangePasswordFragment) target, viewModelFactory);
        } else if (target instanceof priveria.kartela.architecture.fragments.profile.HelpFragment) {
            priveria.kartela.architecture.fragments.profile.HelpFragmentInjector.injectNavigator((priveria.kartela.architecture.fragments.profile.HelpFragment) target, viewModelFactory);
        } else if (target instanceof priveria.kartela.architecture.fragments.profile.FavoriteBrochuresFragment) {
            priveria.kartela.architecture.fragments.profile.FavoriteBrochuresFragmentInjector.injectViewModelFactory((priveria.kartela.architecture.fragments.profile.FavoriteBrochuresFragment) target, viewModelFactory);
        } else if (target instanceof priveria.kartela.architecture.fragments.profile.FavoriteOffersFragment) {
            priveria.kartela.architecture.fragments.profile.FavoriteOffersFragmentInjector.injectViewModelFactory((priveria.kartela.architecture.fragments.profile.FavoriteOffersFragment) target, viewModelFactory);
        } else if (target instanceof priveria.kartela.architecture.fragments.profile.SubscribedStoresFragment) {
            priveria.kartela.architecture.fragments.profile.SubscribedStoresFragmentInjector.injectViewModelFactory((priveria.kartela.architecture.fragments.profile.SubscribedStoresFragment) target, viewModelFactory);
        }
        // [4/9] start and sign-in
        if (target instanceof IntroductionActivity) {
            IntroductionAccountInjector.injectAccountManagers((IntroductionActivity) target, accountManager);
        } else if (target instanceof MainActivity) {
            MainActivityInjector.setViewModelFactory((MainActivity) target, viewModelFactory);
            MainActivityInjector.setBaseAccountManager((MainActivity) target, accountManager);
        } else if (target instanceof IntroductionFragment) {
            IntroductionFragmentInjector.injectAccountManager((IntroductionFragment) target, accountManager);
            IntroductionFragmentInjector.injectViewModelFactory((IntroductionFragment) target, viewModelFactory);
        } else if (target instanceof StartFragment) {
            StartFragmentBindings.setBaseAccountManager((StartFragment) target, accountManager);
            StartFragmentBindings.setViewModelFactory((StartFragment) target, viewModelFactory);
        } else if (target instanceof LoginFragment) {
            LoginFragmentInjector.injectAccountManager((LoginFragment) target, accountManager);
            LoginFragmentInjector.injectViewModelFactory((LoginFragment) target, viewModelFactory);
        } else if (target instanceof RegisterFragment) {
            RegisterFragmentBindings.setBaseAccountManager((RegisterFragment) target, accountManager);
            RegisterFragmentBindings.setViewModelFactory((RegisterFragment) target, viewModelFactory);
        } else if (target instanceof ForgotPasswordFragment) {
            ForgotPasswordFragmentInjector.injectViewModelFactory((ForgotPasswordFragment) target, viewModelFactory);
        }
        // [5/9] tab shell and the user's cards
        if (target instanceof priveria.kartela.architecture.activities.tabbar.TabBarActivity) {
            ((priveria.kartela.architecture.activities.tabbar.TabBarActivity) target).setBaseAccountManager(accountManager);
            ((priveria.kartela.architecture.activities.tabbar.TabBarActivity) target).setViewModelFactory(viewModelFactory);
        } else if (target instanceof priveria.kartela.architecture.fragments.cards.CardsFragment) {
            priveria.kartela.architecture.fragments.cards.CardsFragmentInjector.setViewModelFactory((priveria.kartela.architecture.fragments.cards.CardsFragment) target, viewModelFactory);
        } else if (target instanceof priveria.kartela.architecture.fragments.cards.SearchCardsFragment) {
            priveria.kartela.architecture.fragments.cards.SearchCardsFragmentInjector.injectViewModelFactory((priveria.kartela.architecture.fragments.cards.SearchCardsFragment) target, viewModelFactory);
        } else if (target instanceof priveria.kartela.architecture.fragments.main.ChooseCardFragment) {
            priveria.kartela.architecture.fragments.main.ChooseCardFragmentInjector.injectViewModelFactory((priveria.kartela.architecture.fragments.main.ChooseCardFragment) target, viewModelFactory);
        } else if (target instanceof priveria.kartela.architecture.fragments.main.CameraFragment) {
            priveria.kartela.architecture.fragments.main.CameraFragmentInjector.injectPresenter((priveria.kartela.architecture.fragments.main.CameraFragment) target, accountManager);
            priveria.kartela.architecture.fragments.main.CameraFragmentInjector.injectViewModelFactory((priveria.kartela.architecture.fragments.main.CameraFragment) target, viewModelFactory);
        } else if (target instanceof priveria.kartela.architecture.fragments.main.SaveCardFragment) {
            priveria.kartela.architecture.fragments.main.SaveCardFragmentInjector.injectViewModelFactory((priveria.kartela.architecture.fragments.main.SaveCardFragment) target, viewModelFactory);
        } else if (target instanceof priveria.kartela.architecture.fragments.main.SaveCardManuallyFragment) {
            priveria.kartela.architecture.fragments.main.SaveCardManuallyFragmentInjector.injectPresenter((priveria.kartela.architecture.fragments.main.SaveCardManuallyFragment) target, accountManager);
            priveria.kartela.architecture.fragments.main.SaveCardManuallyFragmentInjector.injectViewModelFactory((priveria.kartela.architecture.fragments.main.SaveCardManuallyFragment) target, viewModelFactory);
        } else if (target instanceof priveria.kartela.architecture.fragments.main.CardDetailsFragment) {
            priveria.kartela.architecture.fragments.main.CardDetailsFragmentInjector.injectViewModelFactory((priveria.kartela.architecture.fragments.main.CardDetailsFragment) target, viewModelFactory);
        } else if (target instanceof priveria.kartela.architecture.fragments.main.CardBarcodeFragment) {
            priveria.kartela.architecture.fragments.main.CardBarcodeFragmentInjector.injectViewModelFactory((priveria.kartela.architecture.fragments.main.CardBarcodeFragment) target, viewModelFactory);
        }
        // [9/9] Reminders and push messages
        if (target instanceof priveria.kartela.services.MyFirebaseMessagingService) {
            priveria.kartela.services.ServiceFieldInjector.injectListener((priveria.kartela.services.MyFirebaseMessagingService) target, accountManager);
        }
    }
}
