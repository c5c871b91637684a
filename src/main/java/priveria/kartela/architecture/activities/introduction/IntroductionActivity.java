/*
 * Welcome screen that either sends the user elsewhere or shows a five-page swipeable introduction.
 * onCreate first sends users who have already seen the intro to the main screen. For a logged-in
 * account it then reads the launching intent: a deep-link query or a push-notification extra
 * becomes a Store or Brochure, which is serialized with Gson and handed to the card navigation
 * screen along with a destination name. It then wires up the pager, the tab indicator and the
 * buttons; leaving the last page or pressing skip records that the intro was opened and opens the
 * main screen. Views are looked up through a small cache keyed by view id.
 */
package priveria.kartela.architecture.activities.introduction;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.text.StringsKt;
import priveria.kartela.R;
import priveria.kartela.ViewIds;
import priveria.kartela.architecture.activities.auth.MainActivity;
import priveria.kartela.architecture.activities.card.CardNavigationActivity;
import priveria.kartela.architecture.adapters.viewpager.IntroPagerAdapter;
import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.IntroScreen;
import priveria.kartela.architecture.models.Store;
import priveria.kartela.activity.BaseActivity;
import priveria.kartela.h.f.AccountManager;
import priveria.kartela.ui.animation.RotatePageTransformer;
import priveria.kartela.utilities.views.ExtensionsKt;
import priveria.kartela.settings.AppSettings;
import priveria.kartela.settings.Destination;
import priveria.kartela.databinding.ViewPagerBinding;
import priveria.kartela.utilities.helpers.AppKeys;

/**
 * Welcome Screen
 **/

public final class IntroductionActivity extends BaseActivity {

    /**
     * Assigned from outside through IntroductionAccountInjector; it must be set before onCreate
     * runs, because onCreate calls isLoggedIn on it without a null check.
     */
    public AccountManager baseAccountManager;
    /**
     * Data-binding object created in onCreate; hideNavigationControls and the tab listener reach
     * the pager, texts and buttons through it.
     */
    private ViewPagerBinding binding;
    /**
     * Index the next button compares against the screen count; it can reach screens.size(), one
     * past the last page, which is the signal to leave the intro.
     */
    private int currentPage;/** Current page displayed on the slide **/

    /**
     * The order is redirects first, then pager setup, because any redirect needs only the intent
     * and the account state, not the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is applied before super.onCreate and before setContentView, so the inflated
        // layout picks up its attributes.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_introduction);

        // AppSettings remembers whether the intro was already opened; if so the user goes straight
        // to the main screen with a fade in and fade out.
        if (AppSettings.instance.isIntroOpen(this)) {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.abc_fade_in, R.anim.abc_fade_out);
            startActivity(new Intent(this, MainActivity.class), options.toBundle());
            finish();
        }

        // Deep links and notification payloads are acted on only for a logged-in account; a
        // logged-out user always stays on the intro pages.
        if (baseAccountManager.isLoggedIn()) {
            final Intent intent = getIntent();
            // The data URI as a string; it is null when the activity was started without a data
            // URI, for example from the launcher.
            final String intentString = intent.getDataString();

            if (intentString != null && intentString.contains("type=")) {
                // Example: "...?type=store&id=12" gives intentUrl "store&id=12". If "?type=" is
                // absent, substringAfter returns the whole string as its fallback.
                final String intentUrl = StringsKt.substringAfter(intentString, "?type=", intentString);
                // Keeps the text up to the first ampersand, so "store&id=12" yields the type
                // "store"; with no ampersand the whole remainder is the type.
                final String type = StringsKt.substringBefore(intentUrl, "&", intentUrl);
                // "store&id=12" yields aux "12". Without "id=" aux falls back to the whole
                // remainder, and the integer parse below then gives null.
                final String aux = StringsKt.substringAfter(intentUrl, "id=", intentUrl);
                // toIntOrNull returns null rather than throwing on non-numeric text, so a missing
                // or malformed id leaves the model's id unset.
                final Integer id = StringsKt.toIntOrNull(aux);

                // Only the exact value "store" opens a store; every other type, including an empty
                // one, is treated as a brochure of that type.
                if (type.equals("store")) {

                    Store store = new Store();
                    if (id != null) store.setId(id);
                    // The store is passed as a JSON string extra rather than as a Parcelable, so
                    // the receiving screen has to parse it with Gson.
                    String data = new Gson().toJson(store);
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.abc_fade_in, R.anim.abc_fade_out);
                    Intent storeIntent = new Intent(this, CardNavigationActivity.class);
                    // The destination is sent as the enum constant's name, so the receiver can
                    // rebuild the enum value with Destination.valueOf.
                    storeIntent.putExtra(AppKeys.INSTANCE.getCardDirection(), Destination.STORE.name());
                    storeIntent.putExtra(AppKeys.INSTANCE.getStore(), data);
                    startActivity(storeIntent, options.toBundle());
                    finish();

                } else{

                    Brochure brochure = new Brochure();
                    if (id != null) brochure.setId(id);
                    // Marks the brochure as coming from a link, as opposed to the notification
                    // branches, which set "notification".
                    brochure.setSource("link");
                    // The raw type text from the URL is stored unchanged, so the receiving screen
                    // sees whatever value the link carried.
                    brochure.setType(type);

                    String data = new Gson().toJson(brochure);
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.abc_fade_in, R.anim.abc_fade_out);
                    Intent magazineIntent = new Intent(this, CardNavigationActivity.class);
                    magazineIntent.putExtra(AppKeys.INSTANCE.getCardDirection(), Destination.MAGAZINE_PAGE.name());
                    magazineIntent.putExtra(AppKeys.INSTANCE.getDetails(), data);
                    startActivity(magazineIntent, options.toBundle());
                    finish();
                }
            }
            // A notification_type extra selects one of three branches: "new_brochure", "new_offer"
            // or "store". Any other value falls through to the intro pages.
            if (getIntent().getExtras() != null && getIntent().hasExtra("notification_type") && ExtensionsKt.isNotNull(getIntent().getExtras().get("notification_type"))) {
                if (getIntent().getExtras().get("notification_type").equals("new_brochure")) {

                    // The payload lives in the "data" extra; it is read again from the bundle on
                    // each access instead of being stored once.
                    if (getIntent().hasExtra("data") && ExtensionsKt.isNotNull(getIntent().getExtras() != null ? getIntent().getExtras().get("data") : null)) {
                        Brochure dataFrom = new Brochure();

                        // String.valueOf turns a null into the text "null", which is not blank;
                        // the isNotNull test on the previous line is what actually screens out a
                        // missing value.
                        if (!StringsKt.isBlank(String.valueOf(getIntent().getExtras() != null ? getIntent().getExtras().get("data") : null))

                                && ExtensionsKt.isNotNull(String.valueOf(getIntent().getExtras() != null ? getIntent().getExtras().get("data") : null))) {
                            try {
                                // Gson parses the payload into a Brochure. Invalid JSON throws and
                                // lands in the catch block, so no navigation happens.
                                dataFrom = new Gson().fromJson((String.valueOf(getIntent().getExtras() != null ? getIntent().getExtras().get("data") : null)), Brochure.class);

                                // Source and type are overwritten after parsing, so any values of
                                // these fields in the payload are ignored.
                                dataFrom.setSource("notification");
                                dataFrom.setType("brochure");
                                if (getIntent() != null) {
                                    if ((getIntent().getExtras()) != null) {
                                        // Clears the bundle returned by getExtras after the
                                        // payload has been parsed.
                                        getIntent().getExtras().clear();
                                    }
                                }

                                // The parsed brochure is serialized again after its fields are
                                // set, so the receiving screen gets the payload together with the
                                // tags added here.
                                String data = new Gson().toJson(dataFrom);
                                ActivityOptions transitionAnimation = ActivityOptions.makeCustomAnimation(this, R.anim.abc_fade_in, R.anim.abc_fade_out);
                                Intent navigationIntent = new Intent(this, CardNavigationActivity.class);
                                navigationIntent.putExtra(AppKeys.INSTANCE.getCardDirection(), Destination.MAGAZINE_PAGE.name());
                                navigationIntent.putExtra(AppKeys.INSTANCE.getDetails(), data);
                                startActivity(navigationIntent, transitionAnimation.toBundle());
                                finish();
                            } catch (Exception e) {
                                // A malformed payload keeps the user on the intro screens
                            }
                        }
                    }
                } else if (getIntent().getExtras().get("notification_type").equals("new_offer")) {

                    // Same flow as the brochure branch; the only difference is that the type is
                    // tagged "offer", and it still uses the magazine-page destination.
                    if (getIntent().hasExtra("data") && ExtensionsKt.isNotNull(getIntent().getExtras() != null ? getIntent().getExtras().get("data") : null)) {
                        Brochure dataFrom = new Brochure();

                        if (!StringsKt.isBlank(String.valueOf(getIntent().getExtras() != null ? getIntent().getExtras().get("data") : null))

                                && ExtensionsKt.isNotNull(String.valueOf(getIntent().getExtras() != null ? getIntent().getExtras().get("data") : null))) {
                            try {
                                dataFrom = new Gson().fromJson((String.valueOf(getIntent().getExtras() != null ? getIntent().getExtras().get("data") : null)), Brochure.class);
                                dataFrom.setSource("notification");
                                // "offer" is the only thing that separates this branch's payload
                                // from a new-brochure notification.
                                dataFrom.setType("offer");
                                if (getIntent() != null) {
                                    if ((getIntent().getExtras()) != null) {
                                        getIntent().getExtras().clear();
                                    }
                                }
                                String data = new Gson().toJson(dataFrom);
                                ActivityOptions transitionAnimation = ActivityOptions.makeCustomAnimation(this, R.anim.abc_fade_in, R.anim.abc_fade_out);
                                Intent navigationIntent = new Intent(this, CardNavigationActivity.class);
                                navigationIntent.putExtra(AppKeys.INSTANCE.getCardDirection(), Destination.MAGAZINE_PAGE.name());
                                navigationIntent.putExtra(AppKeys.INSTANCE.getDetails(), data);
                                startActivity(navigationIntent, transitionAnimation.toBundle());
                                finish();
                            } catch (Exception e) {
                                // A malformed payload keeps the user on the intro screens
                            }
                        }
                    }

                } else if (getIntent().getExtras().get("notification_type").equals("store")) {

                    // The store branch parses into a Store and adds no source or type tags,
                    // matching the deep-link store route.
                    if (getIntent().hasExtra("data") && ExtensionsKt.isNotNull(getIntent().getExtras() != null ? getIntent().getExtras().get("data") : null)) {
                        Store dataFrom = new Store();

                        if (!StringsKt.isBlank(String.valueOf(getIntent().getExtras() != null ? getIntent().getExtras().get("data") : null))

                                && ExtensionsKt.isNotNull(String.valueOf(getIntent().getExtras() != null ? getIntent().getExtras().get("data") : null))) {
                            try {
                                // A payload that is not valid Store JSON throws here, and the
                                // catch block leaves the user on the intro pages.
                                dataFrom = new Gson().fromJson((String.valueOf(getIntent().getExtras() != null ? getIntent().getExtras().get("data") : null)), Store.class);
                                if (getIntent() != null) {
                                    if ((getIntent().getExtras()) != null) {
                                        getIntent().getExtras().clear();
                                    }
                                }

                                String data = new Gson().toJson(dataFrom);
                                ActivityOptions transitionAnimation = ActivityOptions.makeCustomAnimation(this, R.anim.abc_fade_in, R.anim.abc_fade_out);
                                Intent navigationIntent = new Intent(this, CardNavigationActivity.class);
                                // Uses the same store destination and extra key as the store deep
                                // link, so both routes reach the same screen.
                                navigationIntent.putExtra(AppKeys.INSTANCE.getCardDirection(), Destination.STORE.name());
                                navigationIntent.putExtra(AppKeys.INSTANCE.getStore(), data);
                                startActivity(navigationIntent, transitionAnimation.toBundle());
                                finish();
                            } catch (Exception e) {
                                // A malformed payload keeps the user on the intro screens
                            }
                        }
                    }
                }
            }
        }

        // The indicator is made visible before the pager is attached to it.
        ExtensionsKt.visible((TabLayout) _$_findCachedViewById(ViewIds.indicator));

        // The list order is the page order: the adapter and the tab listener both index into it by
        // position 0 to 4.
        final ArrayList<IntroScreen> screens = new ArrayList<>();
        screens.add(new IntroScreen("MIRË SE VINI", "Mbledh pikat në rrjete dyqanesh për të përfituar bonuse të ndryshme.", R.drawable.intro_photo_one));
        screens.add(new IntroScreen("KARTELA", "Digjitalizo procesin e blerjeve dhe largo të gjitha kartelat e besnikërisë nga kuleta juaj.", R.drawable.introduction_photo_two));
        screens.add(new IntroScreen("FLETUSHKA", "Shfletoni fletushkat më të reja dhe përfitoni nga aksionet brenda tyre.", R.drawable.introduction_photo_three));
        screens.add(new IntroScreen("OFERTA", "Gjeni ofertat më të reja nga shumë dyqane në shumë kategori.", R.drawable.offers_icon));
        screens.add(new IntroScreen("PROFILI", "Personalizo profilin apo rregullo njoftimet në bazë të preferencave tuaja.", R.drawable.introduction_photo_five));

        final IntroPagerAdapter adapter = new IntroPagerAdapter(this, screens);
        // false draws the pages in normal order; the transformer applies the rotation effect while
        // the user swipes.
        binding.screenPager.setPageTransformer(false, new RotatePageTransformer());
        binding.screenPager.setAdapter(adapter);
        ((TabLayout) _$_findCachedViewById(ViewIds.indicator)).setupWithViewPager((ViewPager) _$_findCachedViewById(ViewIds.screenPager));


        ((ImageView) _$_findCachedViewById(ViewIds.btnNext)).setOnClickListener(view -> {

            // Reads the pager's position rather than trusting the stored field, so swipes done by
            // hand are taken into account.
            currentPage = ((ViewPager) _$_findCachedViewById(ViewIds.screenPager)).getCurrentItem();
            // Example: on the last page getCurrentItem gives 4, which increments to 5, equal to
            // the five-screen size, and triggers the exit below.
            if (currentPage < screens.size()) {
                currentPage++;
                binding.screenPager.setCurrentItem(currentPage);
                ExtensionsKt.visible((TabLayout) _$_findCachedViewById(ViewIds.indicator));
            }
            // Reached only after a press of the next button on the last page; earlier pages only
            // move the pager forward.
            if (currentPage == screens.size()) {
                Intent intent = new Intent(IntroductionActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                // Records that the intro was opened after finish(), so the redirect at the top of
                // onCreate skips the intro on later launches.
                AppSettings.instance.setIntroOpened(IntroductionActivity.this);
            }
        });

        ((TabLayout) _$_findCachedViewById(ViewIds.indicator)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 only restores the first screen's texts, while positions 1 to 4 also
                // make the navigation controls visible.
                if (tab != null) {
                    int position = tab.getPosition();
                    if (position == 0) {
                        binding.introTitle.setText(screens.get(0).getTitle());
                        binding.introDescription.setText(screens.get(0).getDescription());
                    } else if (position > 0) {
                        hideNavigationControls();

                        switch (position) {
                            case 1:
                                binding.introTitle.setText(screens.get(1).getTitle());
                                binding.introDescription.setText(screens.get(1).getDescription());
                                break;

                            case 2:
                                binding.introTitle.setText(screens.get(2).getTitle());
                                binding.introDescription.setText(screens.get(2).getDescription());
                                break;

                            case 3:
                                binding.introTitle.setText(screens.get(3).getTitle());
                                binding.introDescription.setText(screens.get(3).getDescription());
                                break;

                            // The last page takes its texts from the final list element, which for
                            // five screens is index 4, the same as the position.
                            case 4:
                                hideNavigationControls();

                                binding.introTitle.setText(screens.get(screens.size() - 1).getTitle());
                                binding.introDescription.setText(screens.get(screens.size() - 1).getDescription());
                                break;
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ((TextView) _$_findCachedViewById(ViewIds.btnSkip)).setOnClickListener(view -> {
            // Skip has the same effect as finishing the last page: open the main screen and record
            // that the intro was opened.
            Intent intent = new Intent(IntroductionActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
            AppSettings.instance.setIntroOpened(IntroductionActivity.this);
        });

    }

    /**
     * Makes the next button, the indicator and the previous button visible through the visible
     * extension.
     */
    public final void hideNavigationControls() {
        ExtensionsKt.visible(binding.btnNext);
        ExtensionsKt.visible(binding.indicator);
        ExtensionsKt.visible(binding.btnPrevious);
    }

    /**
     * Cache from view id to view, created lazily on the first lookup.
     */
    private HashMap _$_findViewCache;

    /**
     * Returns the cached view for the id. On a miss, including a null stored earlier, it calls
     * findViewById and stores the result.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }
}
