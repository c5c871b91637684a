/*
 * Builds the app's single object graph by hand when the process starts and hands it out on
 * request. onCreate wires one AccountRepository over a NetworkChecker and the AccountManager, and
 * creates each network API from it once. It then registers a provider for each view-model class in
 * a map that becomes the ViewModelFactory. Activities and services get this::inject as their
 * injector, and BaseActivity targets also get it as their fragment injector, so fragments come
 * back to the same method. inject matches the target's class and writes accountManager and
 * viewModelFactory through that class's injector helpers, so it depends on onCreate having run.
 */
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
import priveria.kartela.allstores.AllStoresFragment;
import priveria.kartela.allstores.AllStoresFragmentInjector;
import priveria.kartela.architecture.activities.auth.MainActivity;
import priveria.kartela.architecture.activities.auth.MainActivityInjector;
import priveria.kartela.architecture.activities.card.CardNavigationActivity;
import priveria.kartela.architecture.activities.card.CardNavigationActivityInjector;
import priveria.kartela.architecture.activities.introduction.IntroductionAccountInjector;
import priveria.kartela.architecture.activities.introduction.IntroductionActivity;
import priveria.kartela.architecture.activities.search.SearchActivity;
import priveria.kartela.architecture.activities.tabbar.TabBarActivity;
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
import priveria.kartela.architecture.fragments.cards.BrochurePageFragment;
import priveria.kartela.architecture.fragments.cards.BrochurePageFragmentBindings;
import priveria.kartela.architecture.fragments.cards.BrochuresFragment;
import priveria.kartela.architecture.fragments.cards.BrochuresFragmentInjector;
import priveria.kartela.architecture.fragments.cards.CardsFragment;
import priveria.kartela.architecture.fragments.cards.CardsFragmentInjector;
import priveria.kartela.architecture.fragments.cards.EditProfileFragment;
import priveria.kartela.architecture.fragments.cards.EditProfileFragmentBinder;
import priveria.kartela.architecture.fragments.cards.EditProfileFragmentInjector;
import priveria.kartela.architecture.fragments.cards.MyProfileFragment;
import priveria.kartela.architecture.fragments.cards.OffersFragment;
import priveria.kartela.architecture.fragments.cards.OffersFragmentInjector;
import priveria.kartela.architecture.fragments.cards.PreferencesFragment;
import priveria.kartela.architecture.fragments.cards.PreferencesFragmentInjector;
import priveria.kartela.architecture.fragments.cards.PreviewFragment;
import priveria.kartela.architecture.fragments.cards.PreviewFragmentInjector;
import priveria.kartela.architecture.fragments.cards.SearchCardsFragment;
import priveria.kartela.architecture.fragments.cards.SearchCardsFragmentInjector;
import priveria.kartela.architecture.fragments.main.CameraFragment;
import priveria.kartela.architecture.fragments.main.CameraFragmentInjector;
import priveria.kartela.architecture.fragments.main.CardBarcodeFragment;
import priveria.kartela.architecture.fragments.main.CardBarcodeFragmentInjector;
import priveria.kartela.architecture.fragments.main.CardDetailsFragment;
import priveria.kartela.architecture.fragments.main.CardDetailsFragmentInjector;
import priveria.kartela.architecture.fragments.main.ChooseCardFragment;
import priveria.kartela.architecture.fragments.main.ChooseCardFragmentInjector;
import priveria.kartela.architecture.fragments.main.SaveCardFragment;
import priveria.kartela.architecture.fragments.main.SaveCardFragmentInjector;
import priveria.kartela.architecture.fragments.main.SaveCardManuallyFragment;
import priveria.kartela.architecture.fragments.main.SaveCardManuallyFragmentInjector;
import priveria.kartela.architecture.fragments.profile.ChangePasswordFragment;
import priveria.kartela.architecture.fragments.profile.ChangePasswordFragmentInjector;
import priveria.kartela.architecture.fragments.profile.FavoriteBrochuresFragment;
import priveria.kartela.architecture.fragments.profile.FavoriteBrochuresFragmentInjector;
import priveria.kartela.architecture.fragments.profile.FavoriteOffersFragment;
import priveria.kartela.architecture.fragments.profile.FavoriteOffersFragmentInjector;
import priveria.kartela.architecture.fragments.profile.HelpFragment;
import priveria.kartela.architecture.fragments.profile.HelpFragmentInjector;
import priveria.kartela.architecture.fragments.profile.SubscribedStoresFragment;
import priveria.kartela.architecture.fragments.profile.SubscribedStoresFragmentInjector;
import priveria.kartela.architecture.fragments.store.StoreFragment2;
import priveria.kartela.architecture.fragments.store.StoreFragment;
import priveria.kartela.architecture.fragments.store.StoreFragmentFieldInjector;
import priveria.kartela.architecture.fragments.store.StoreFragmentInjector;
import priveria.kartela.architecture.fragments.store.StoreInformationFragment;
import priveria.kartela.architecture.fragments.store.StoreInformationFragmentInjector;
import priveria.kartela.architecture.fragments.store.StoreLocationsFragment;
import priveria.kartela.architecture.fragments.store.StoreLocationsFragmentInjector;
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
import priveria.kartela.offers2.PasswordViewModelFactory2;
import priveria.kartela.offers2.PasswordViewModelFactory;
import priveria.kartela.offers2.UserMessageViewModelFactory2;
import priveria.kartela.offers2.UserMessageViewModelFactory;
import priveria.kartela.offers2.UserViewModelFactory2;
import priveria.kartela.registration.viewmodel.AccountLiveDataViewModelFactory;
import priveria.kartela.registration.viewmodel.RegisterScreenViewModelFactory;
import priveria.kartela.search.SearchViewModelFactory;
import priveria.kartela.search.fragments.SearchBrochuresFragment;
import priveria.kartela.search.fragments.SearchBrochuresFragmentInjector;
import priveria.kartela.search.fragments.SearchOffersFragment;
import priveria.kartela.search.fragments.SearchOffersFragmentInjector;
import priveria.kartela.search.fragments.SearchStoresFragment;
import priveria.kartela.search.fragments.SearchStoresFragmentInjector;
import priveria.kartela.services.MyFirebaseMessagingService;
import priveria.kartela.services.ServiceFieldInjector;
import priveria.kartela.utilities.helpers.NetworkChecker;
import priveria.kartela.viewmodel.ViewModelFactory;
import priveria.kartela.viewmodel.ViewModelFactoryProvider;

/**
 * The application: holds the one object graph (account manager, network, view-model factory) and
 * hands it to activities, fragments and services through their injector classes.
 */
public class AFApplication extends Application implements HasActivityInjector, HasServiceInjector {
    /**
     * Assigned in the first steps of onCreate and null before then. Being static, it is readable
     * from code that holds no Context.
     */
    public static AFApplication instance;
    /**
     * Holds the application context, filled by the same getApplicationContext call that getContext
     * and appContext() make.
     */
    public static Context appContext;

    /**
     * Created once in onCreate and shared: the repository, several view-model factories and many
     * injected screens all receive this same instance.
     */
    private AccountManager accountManager;
    /**
     * Built at the end of onCreate from the view-model map, and null until then.
     */
    private ViewModelFactory viewModelFactory;

    @Override
    public void onCreate() {
        super.onCreate();
        // The static references are set before any object is built, so constructors called below
        // can already read AFApplication.instance and appContext.
        instance = this;
        appContext = getApplicationContext();
        // The account manager comes first because the repository below takes it. It is started
        // before the repository and the APIs are built.
        accountManager = new AccountManager(this);
        accountManager.start();
        // A single repository serves every API. The provider lambda returns that same instance on
        // each get, so all the API factories share it.
        AccountRepository repository = new AccountRepository(new NetworkChecker(this), accountManager);
        Provider<AccountRepository> repo = () -> repository;
        // Each API is created from its factory once, here, by calling get at once. Everything
        // later reaches these objects only through the providers below, which always return the
        // same instances.
        UserApiService userApi = UserApiServiceFactory.create(repo).get();
        CardApi cardApi = CardApiFactory.create(repo).get();
        BrochureApi brochureApi = BrochureApiFactory.create(repo).get();
        OffersApi offersApi = OffersApiFactory.create(repo).get();
        StoresApi storesApi = StoresApiFactory.create(repo).get();
        SearchApi searchApi = SearchApiFactory.create(repo).get();
        // Providers that always return the single instances built above; the view-model factories
        // take these providers rather than the objects themselves.
        Provider<Application> app = () -> this;
        Provider<AccountManager> account = () -> accountManager;
        Provider<UserApiService> user = () -> userApi;
        Provider<CardApi> card = () -> cardApi;
        Provider<BrochureApi> brochure = () -> brochureApi;
        Provider<OffersApi> offers = () -> offersApi;
        Provider<StoresApi> stores = () -> storesApi;

        // Keys are view-model classes and values are the providers the ViewModelFactory builds
        // them from. Classes with the same simple name in different packages, such as the two
        // EmptyViewModel, StoreViewModel and BrochureViewModel classes, are distinct keys. Putting
        // the same class twice would keep only the later provider.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> models = new HashMap<>();
        put(models, priveria.kartela.registration.viewmodel.AccountLiveDataViewModel.class, AccountLiveDataViewModelFactory.create(user));
        // Factories with no dependencies come from getInstance rather than being built with
        // create.
        put(models, priveria.kartela.registration.viewmodel.EmptyViewModel.class, priveria.kartela.registration.viewmodel.EmptyViewModelFactory.getInstance());
        // Some factories take the application or account-manager provider as well as an API
        // provider; the argument order follows each factory's create signature.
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
        // This brochure view model is the only entry fed three APIs: brochures, offers and stores.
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
        // The search API's provider is made inline here; no other entry uses it.
        put(models, priveria.kartela.search.SearchViewModel.class, SearchViewModelFactory.create(() -> searchApi, stores));
        // The supplier hands the factory this same map object, which is complete before create is
        // called.
        viewModelFactory = ViewModelFactoryProvider.create(() -> models).get();
    }

    /**
     * Casts each provider to Provider<ViewModel> so that providers of specific view-model types
     * fit one map. The unchecked cast holds because a provider is only read from: get still
     * returns a ViewModel subtype, and generics are erased at run time. Nothing checks that the
     * provider builds the key's class.
     */
    @SuppressWarnings("unchecked")
    private static void put(Map<Class<? extends ViewModel>, Provider<ViewModel>> models,
                            Class<? extends ViewModel> key, Provider<? extends ViewModel> factory) {
        models.put(key, (Provider<ViewModel>) factory);
    }

    /**
     * Both context getters call getApplicationContext on each call, the same call that filled the
     * static appContext.
     */
    public Context getContext() {
        return getApplicationContext();
    }

    public Context appContext() {
        return getApplicationContext();
    }

    /**
     * Return the instances built in onCreate, which are null before it has run.
     */
    public AccountManager getAccountManager() {
        return accountManager;
    }

    public ViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    /**
     * AndroidInjector has a single inject method, so this::inject serves as the injector for every
     * activity.
     */
    @Override
    public AndroidInjector<Activity> activityInjector() {
        return this::inject;
    }

    /**
     * Services share the same inject method. Only MyFirebaseMessagingService is given anything
     * there.
     */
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
            // Every BaseActivity first gets inject as its fragment injector, so the fragments it
            // hosts are injected by this same method with the same graph. This check stands apart
            // from the chains below, so an activity can match it and one of them as well.
            InjectorSetters.setFragmentInjector((BaseActivity) target, this::inject);
        }
        // start and sign-in
        if (target instanceof IntroductionActivity) {
            // The groups below are separate if statements. Within an else-if chain only the first
            // matching class is served, but a target is tested against every group, so one class
            // can match in several.
            IntroductionAccountInjector.injectAccountManagers((IntroductionActivity) target, accountManager);
        } else if (target instanceof MainActivity) {
            MainActivityInjector.setViewModelFactory((MainActivity) target, viewModelFactory);
            MainActivityInjector.setBaseAccountManager((MainActivity) target, accountManager);
        } else if (target instanceof IntroductionFragment) {
            IntroductionFragmentInjector.injectAccountManager((IntroductionFragment) target, accountManager);
            IntroductionFragmentInjector.injectViewModelFactory((IntroductionFragment) target, viewModelFactory);
        } else if (target instanceof StartFragment) {
            // Start and register fragments use set-prefixed helper classes, while introduction and
            // login fragments use inject-prefixed ones. All of them pass the same two objects.
            StartFragmentBindings.setBaseAccountManager((StartFragment) target, accountManager);
            StartFragmentBindings.setViewModelFactory((StartFragment) target, viewModelFactory);
        } else if (target instanceof LoginFragment) {
            LoginFragmentInjector.injectAccountManager((LoginFragment) target, accountManager);
            LoginFragmentInjector.injectViewModelFactory((LoginFragment) target, viewModelFactory);
        } else if (target instanceof RegisterFragment) {
            RegisterFragmentBindings.setBaseAccountManager((RegisterFragment) target, accountManager);
            RegisterFragmentBindings.setViewModelFactory((RegisterFragment) target, viewModelFactory);
        } else if (target instanceof ForgotPasswordFragment) {
            // ForgotPasswordFragment receives only the view-model factory and no account manager.
            ForgotPasswordFragmentInjector.injectViewModelFactory((ForgotPasswordFragment) target, viewModelFactory);
        }
        // tab shell and the user's cards
        if (target instanceof TabBarActivity) {
            ((TabBarActivity) target).setBaseAccountManager(accountManager);
            ((TabBarActivity) target).setViewModelFactory(viewModelFactory);
        } else if (target instanceof CardsFragment) {
            // The card screens here receive only the view-model factory, except CameraFragment and
            // SaveCardManuallyFragment, which also get the account manager. TabBarActivity, first
            // in this chain, is written to through its own setters instead of a helper class.
            CardsFragmentInjector.setViewModelFactory((CardsFragment) target, viewModelFactory);
        } else if (target instanceof SearchCardsFragment) {
            SearchCardsFragmentInjector.injectViewModelFactory((SearchCardsFragment) target, viewModelFactory);
        } else if (target instanceof ChooseCardFragment) {
            ChooseCardFragmentInjector.injectViewModelFactory((ChooseCardFragment) target, viewModelFactory);
        } else if (target instanceof CameraFragment) {
            // injectPresenter is handed the account manager itself; which field receives it is
            // decided in CameraFragmentInjector.
            CameraFragmentInjector.injectPresenter((CameraFragment) target, accountManager);
            CameraFragmentInjector.injectViewModelFactory((CameraFragment) target, viewModelFactory);
        } else if (target instanceof SaveCardFragment) {
            SaveCardFragmentInjector.injectViewModelFactory((SaveCardFragment) target, viewModelFactory);
        } else if (target instanceof SaveCardManuallyFragment) {
            SaveCardManuallyFragmentInjector.injectPresenter((SaveCardManuallyFragment) target, accountManager);
            SaveCardManuallyFragmentInjector.injectViewModelFactory((SaveCardManuallyFragment) target, viewModelFactory);
        } else if (target instanceof CardDetailsFragment) {
            CardDetailsFragmentInjector.injectViewModelFactory((CardDetailsFragment) target, viewModelFactory);
        } else if (target instanceof CardBarcodeFragment) {
            CardBarcodeFragmentInjector.injectViewModelFactory((CardBarcodeFragment) target, viewModelFactory);
        }
        // Brochures and offers
        if (target instanceof CardNavigationActivity) {
            // Unlike the other groups, these four checks are separate ifs rather than an else-if
            // chain, so each is tested for every target.
            CardNavigationActivityInjector.setViewModelFactory((CardNavigationActivity) target, viewModelFactory);
        }
        if (target instanceof BrochuresFragment) {
            BrochuresFragmentInjector.setViewModelFactory((BrochuresFragment) target, viewModelFactory);
            // Besides the factory, BrochuresFragment gets the account manager through
            // setPreferences.
            BrochuresFragmentInjector.setPreferences((BrochuresFragment) target, accountManager);
        }
        if (target instanceof BrochurePageFragment) {
            // setPageEntity is passed the view-model factory, the only value BrochurePageFragment
            // receives.
            BrochurePageFragmentBindings.setPageEntity((BrochurePageFragment) target, viewModelFactory);
        }
        if (target instanceof OffersFragment) {
            OffersFragmentInjector.injectViewModelFactory((OffersFragment) target, viewModelFactory);
        }
        // Stores and search
        if (target instanceof SearchActivity) {
            ((SearchActivity) target).viewModelFactory = viewModelFactory;
        } else if (target instanceof AllStoresFragment) {
            // SearchActivity, first in this chain, has its viewModelFactory field assigned
            // directly. The store and search fragments take the factory through their injector
            // classes.
            AllStoresFragmentInjector.setViewModelFactory((AllStoresFragment) target, viewModelFactory);
        } else if (target instanceof StoreFragment) {
            // StoreFragment and StoreFragment2 go through different helper classes,
            // StoreFragmentFieldInjector and StoreFragmentInjector respectively.
            StoreFragmentFieldInjector.injectViewModelFactory((StoreFragment) target, viewModelFactory);
        } else if (target instanceof StoreFragment2) {
            StoreFragmentInjector.injectViewModelFactory((StoreFragment2) target, viewModelFactory);
        } else if (target instanceof StoreLocationsFragment) {
            StoreLocationsFragmentInjector.setViewModelFactory((StoreLocationsFragment) target, viewModelFactory);
        } else if (target instanceof StoreInformationFragment) {
            StoreInformationFragmentInjector.setViewModelFactory((StoreInformationFragment) target, viewModelFactory);
        } else if (target instanceof SearchBrochuresFragment) {
            SearchBrochuresFragmentInjector.setViewModelFactory((SearchBrochuresFragment) target, viewModelFactory);
        } else if (target instanceof SearchOffersFragment) {
            SearchOffersFragmentInjector.injectViewModelFactory((SearchOffersFragment) target, viewModelFactory);
        } else if (target instanceof SearchStoresFragment) {
            SearchStoresFragmentInjector.injectViewModelFactory((SearchStoresFragment) target, viewModelFactory);
        }
        // profile: my profile, the screens of ProfileNavigationActivity
        if (target instanceof MyProfileFragment) {
            MyProfileFragment fragment = (MyProfileFragment) target;
            // MyProfileFragment is served by EditProfileFragmentBinder, while EditProfileFragment
            // uses EditProfileFragmentInjector. Both receive the factory and the account manager
            // as a session manager.
            EditProfileFragmentBinder.setViewModelFactory(fragment, viewModelFactory);
            EditProfileFragmentBinder.setSessionManager(fragment, accountManager);
        } else if (target instanceof EditProfileFragment) {
            EditProfileFragment fragment = (EditProfileFragment) target;
            EditProfileFragmentInjector.setSessionManager(fragment, accountManager);
            EditProfileFragmentInjector.setViewModelFactory(fragment, viewModelFactory);
        } else if (target instanceof PreferencesFragment) {
            PreferencesFragment fragment = (PreferencesFragment) target;
            // PreferencesFragment is the only screen in this chain besides the two profile screens
            // that also gets the account manager.
            PreferencesFragmentInjector.injectAccountManager(fragment, accountManager);
            PreferencesFragmentInjector.injectViewModelFactory(fragment, viewModelFactory);
        } else if (target instanceof PreviewFragment) {
            PreviewFragmentInjector.injectViewModelFactory((PreviewFragment) target, viewModelFactory);
        } else if (target instanceof ChangePasswordFragment) {
            // injectNavigator is handed the view-model factory here and for HelpFragment; no other
            // value reaches these two screens.
            ChangePasswordFragmentInjector.injectNavigator((ChangePasswordFragment) target, viewModelFactory);
        } else if (target instanceof HelpFragment) {
            HelpFragmentInjector.injectNavigator((HelpFragment) target, viewModelFactory);
        } else if (target instanceof FavoriteBrochuresFragment) {
            // The three favourites screens, brochures, offers and subscribed stores, take only the
            // view-model factory.
            FavoriteBrochuresFragmentInjector.injectViewModelFactory((FavoriteBrochuresFragment) target, viewModelFactory);
        } else if (target instanceof FavoriteOffersFragment) {
            FavoriteOffersFragmentInjector.injectViewModelFactory((FavoriteOffersFragment) target, viewModelFactory);
        } else if (target instanceof SubscribedStoresFragment) {
            SubscribedStoresFragmentInjector.injectViewModelFactory((SubscribedStoresFragment) target, viewModelFactory);
        }
        // Reminders and push messages
        if (target instanceof MyFirebaseMessagingService) {
            // The messaging service arrives through serviceInjector. injectListener receives the
            // account manager, the only object any service is given.
            ServiceFieldInjector.injectListener((MyFirebaseMessagingService) target, accountManager);
        }
    }
}
