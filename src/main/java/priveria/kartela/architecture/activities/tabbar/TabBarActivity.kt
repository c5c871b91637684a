/*
 * Hosts a bottom navigation bar that swaps five tab fragments inside contentLayout, along with a
 * web view, a back button and two timed reminder notifications. The cards fragment is added in
 * onCreate and the others are created on first selection; after that, switching only hides the
 * current fragment and shows the chosen one. The chosen item id is kept in SharedPreferences and
 * reselected on the next onCreate. onPause and onResume both build notifications from random
 * entries of messages and pass them to AlarmManager through scheduleNotifications, and onResume
 * then cancels those alarms.
 */
package priveria.kartela.architecture.activities.tabbar

import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import priveria.kartela.R
import priveria.kartela.activity.BaseActivity
import priveria.kartela.allstores.AllStoresFragment
import priveria.kartela.architecture.activities.card.CardNavigationActivity
import priveria.kartela.architecture.activities.introduction.IntroductionActivity
import priveria.kartela.architecture.fragments.cards.BrochuresFragment
import priveria.kartela.architecture.fragments.cards.CardsFragment
import priveria.kartela.architecture.fragments.cards.MyProfileFragment
import priveria.kartela.architecture.fragments.cards.OffersFragment
import priveria.kartela.architecture.models.User
import priveria.kartela.databinding.WebNavigationBinding
import priveria.kartela.h.f.AccountManager
import priveria.kartela.architecture.viewmodels.TabBarViewModel
import priveria.kartela.settings.AppSettings
import priveria.kartela.settings.Destination
import priveria.kartela.utilities.helpers.AlarmScheduler
import priveria.kartela.utilities.helpers.AppKeys
import priveria.kartela.utilities.helpers.MyNotificationPublisher
import priveria.kartela.utilities.helpers.ReminderService
import priveria.kartela.utilities.helpers.WebViewConfigurator
import priveria.kartela.utilities.views.codePointToString
import priveria.kartela.utilities.views.isNotNull

class TabBarActivity : BaseActivity() {

    private lateinit var binding: WebNavigationBinding
    private lateinit var viewModel: TabBarViewModel

    @Inject
    lateinit var baseAccountManager: AccountManager
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * All tab transactions go through this manager; fragments are hidden and shown rather than
     * replaced, so each keeps its view and state while off screen.
     */
    private val fragmentManager = supportFragmentManager
    /**
     * Built during construction, before the fields below are initialized; the returned object only
     * reads them when a tab is selected, so their later values are seen.
     */
    private val navigationListener = createNavigationListener()

    private val cardsFragment = CardsFragment()

    /**
     * Always the fragment on screen; each tab branch hides it before showing the next one, so it
     * must be reassigned after every switch.
     */
    private var currentFragment: Fragment = cardsFragment
    /**
     * Null until its tab is first chosen; the listener then creates and adds it once, as for the
     * other nullable tab fragments below.
     */
    private var magazinesFragment: Fragment? = null
    private var allStoresFragment: Fragment? = null
    private var profileFragment: Fragment? = null
    private var offersFragment: Fragment? = null
    private var preferences: SharedPreferences? = null
    /**
     * Holds a menu item id such as R.id.cardsFragment, not a tab index.
     */
    private var selectedTab = 0
    private var alarmManager: AlarmManager? = null
    private var secondAlarmManager: AlarmManager? = null
    private val messages = ArrayList<String>()
    /**
     * 2 days is 172,800,000 ms and 12 days is 1,036,800,000 ms; both fit in the Int that
     * scheduleNotifications takes, since Int tops out at 2,147,483,647 ms, about 24.8 days.
     */
    private val reminderIntervalMillis = TimeUnit.MILLISECONDS.convert(2, TimeUnit.DAYS)
    private val reminderSecondIntervalMillis = TimeUnit.MILLISECONDS.convert(12, TimeUnit.DAYS)

    private var firstIntent: Intent? = null
    private var secondIntent: Intent? = null
    /**
     * Used as request codes so the two broadcast PendingIntents stay distinct from each other.
     */
    private val firstNotificationID = 798
    private val secondNotificationID = 6967

    private var firstPendingIntent: PendingIntent? = null
    private var secondPendingIntent: PendingIntent? = null
    private var userName = ""

    /**
     * Tapping the notification opens IntroductionActivity with FLAG_ACTIVITY_CLEAR_TOP; request
     * code 0 with FLAG_UPDATE_CURRENT means every notification built here shares one content
     * PendingIntent.
     */
    private fun createNotification(message: String): Notification {
        val notificationIntent = Intent(this, IntroductionActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val contentIntent = PendingIntent.getActivity(
            this, 0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val builder = NotificationCompat.Builder(this, "default")
        builder.setContentText(message)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setAutoCancel(true)
        // Overrides the "default" channel given to the builder constructor, so the notification
        // goes to channel 10001.
        builder.setChannelId("10001")
        builder.setContentIntent(contentIntent)
        return builder.build()
    }

    private fun createNavigationListener(): BottomNavigationView.OnNavigationItemSelectedListener {
        return object : BottomNavigationView.OnNavigationItemSelectedListener {
            /**
             * Each tab branch returns true so the item shows as selected; ids outside the five
             * tabs fall through to false and nothing changes.
             */
            override fun onNavigationItemSelected(it: MenuItem): Boolean {
                // Null when preferences was never loaded; the switch then still happens but is not
                // remembered.
                val editor: SharedPreferences.Editor? = preferences?.edit()
                when (it.itemId) {
                    R.id.cardsFragment -> {
                        fragmentManager
                            .beginTransaction()
                            .hide(currentFragment)
                            .show(cardsFragment)
                            .commit()
                        currentFragment = cardsFragment
                        // apply writes asynchronously; the stored id is what onCreate reselects on
                        // the next creation.
                        editor?.putInt(AppKeys.INSTANCE.selectedTab, R.id.cardsFragment)
                        editor?.apply()
                        return true
                    }
                    R.id.magazinesFragment -> {
                        // The add runs in its own transaction only the first time; later
                        // selections reuse the same instance. Its tag is still null here, so the
                        // fragment is added without one.
                        if (magazinesFragment == null) {
                            magazinesFragment = BrochuresFragment()
                            fragmentManager
                                .beginTransaction()
                                .add(R.id.contentLayout, magazinesFragment!!, magazinesFragment!!.tag)
                                .commit()
                        }
                        fragmentManager
                            .beginTransaction()
                            .hide(currentFragment)
                            .show(magazinesFragment!!)
                            .commit()
                        currentFragment = magazinesFragment!!
                        editor?.putInt(AppKeys.INSTANCE.selectedTab, R.id.magazinesFragment)
                        editor?.apply()
                        return true
                    }
                    R.id.allStoresFragment -> {
                        if (allStoresFragment == null) {
                            allStoresFragment = AllStoresFragment()
                            fragmentManager
                                .beginTransaction()
                                .add(R.id.contentLayout, allStoresFragment!!, allStoresFragment!!.tag)
                                .commit()
                        }
                        fragmentManager
                            .beginTransaction()
                            .hide(currentFragment)
                            .show(allStoresFragment!!)
                            .commit()
                        currentFragment = allStoresFragment!!
                        editor?.putInt(AppKeys.INSTANCE.selectedTab, R.id.allStoresFragment)
                        editor?.apply()
                        return true
                    }
                    R.id.offersFragment -> {
                        if (offersFragment == null) {
                            offersFragment = OffersFragment()
                            fragmentManager
                                .beginTransaction()
                                .add(R.id.contentLayout, offersFragment!!, offersFragment!!.tag)
                                .commit()
                        }
                        fragmentManager
                            .beginTransaction()
                            .hide(currentFragment)
                            .show(offersFragment!!)
                            .commit()
                        currentFragment = offersFragment!!
                        editor?.putInt(AppKeys.INSTANCE.selectedTab, R.id.offersFragment)
                        editor?.apply()
                        return true
                    }
                    R.id.myProfileFragment -> {
                        if (profileFragment == null) {
                            profileFragment = MyProfileFragment()
                            fragmentManager
                                .beginTransaction()
                                .add(R.id.contentLayout, profileFragment!!, profileFragment!!.tag)
                                .commit()
                        }
                        fragmentManager
                            .beginTransaction()
                            .hide(currentFragment)
                            .show(profileFragment!!)
                            .commit()
                        currentFragment = profileFragment!!
                        editor?.putInt(AppKeys.INSTANCE.selectedTab, R.id.myProfileFragment)
                        editor?.apply()
                        return true
                    }
                }
                return false
            }

        }
    }

    /**
     * Both alarms count from elapsedRealtime with ELAPSED_REALTIME_WAKEUP, so time asleep counts
     * and the alarm can wake the device; a firstDelay of 172,800,000 fires two days after the
     * call. Each new PendingIntent matches the earlier one by request code and action, so
     * FLAG_UPDATE_CURRENT swaps in the new notification and set replaces the earlier alarm rather
     * than adding another.
     */
    private fun scheduleNotifications(firstNotification: Notification, secondNotification: Notification, firstDelay: Int, secondDelay: Int) {

        firstIntent = Intent(this, MyNotificationPublisher::class.java)
        firstIntent?.putExtra(MyNotificationPublisher.NOTIFICATION_ID_KEY, 1)
        firstIntent?.putExtra(MyNotificationPublisher.NOTIFICATION_KEY, firstNotification)
        // Distinct actions, together with distinct request codes, keep the two intents from
        // matching each other under Intent.filterEquals.
        firstIntent?.action = "FIRST"

        secondIntent = Intent(this, MyNotificationPublisher::class.java)
        secondIntent?.putExtra(MyNotificationPublisher.NOTIFICATION_ID_KEY, 1)
        secondIntent?.putExtra(MyNotificationPublisher.NOTIFICATION_KEY, secondNotification)
        secondIntent?.action = "SECOND"

        firstPendingIntent = PendingIntent.getBroadcast(this, firstNotificationID, firstIntent!!, PendingIntent.FLAG_UPDATE_CURRENT)
        secondPendingIntent = PendingIntent.getBroadcast(this, secondNotificationID, secondIntent!!, PendingIntent.FLAG_UPDATE_CURRENT)


        val futureInMillis: Long = SystemClock.elapsedRealtime() + firstDelay
        val futureSecondInMillis: Long = SystemClock.elapsedRealtime() + secondDelay

        alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        secondAlarmManager = getSystemService(ALARM_SERVICE) as AlarmManager

        if (alarmManager.isNotNull()) {
            alarmManager?.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, firstPendingIntent!!)
            secondAlarmManager?.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureSecondInMillis, secondPendingIntent!!)
        }
    }

    /**
     * Setting selectedItemId goes through the menu's selection path, so the registered listener
     * performs the fragment switch and stores the id.
     */
    fun selectNavigationItem(itemId: Int) {
        binding.navigationTab.selectedItemId = itemId
    }

    /**
     * Shows every non-null error from the view model as a long toast; viewModel must already be
     * set by onCreate before this runs, or the lateinit access throws.
     */
    override fun onInjectSetup() {
        viewModel.errorEvent.observe(this, Observer {
            if (it != null) {
                Toast.makeText(this, it.localizedMessage, Toast.LENGTH_LONG).show()
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tab_bar)
        viewModel = ViewModelProvider(this, viewModelFactory).get(TabBarViewModel::class.java)

        val navigationTab = binding.navigationTab
        // Treats the navigation view's first child as its menu view and forces each item icon to
        // 24dp square, for example 48 by 48 px at density 2.0.
        val v = navigationTab.getChildAt(0) as BottomNavigationMenuView
        val size = v.childCount
        for (position in 0 until size) {
            val itemView: View = v.getChildAt(position)
            val iconView = itemView.findViewById<View>(R.id.icon)!!
            val layoutParams = iconView.layoutParams
            val displayMetrics: DisplayMetrics = resources.displayMetrics
            val dp24 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, displayMetrics).toInt()
            val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, displayMetrics).toInt()
            layoutParams.height = dp24
            layoutParams.width = dp
            iconView.layoutParams = layoutParams
        }

        preferences = AppSettings.instance.getKartelaPrefs(this)

        WebViewConfigurator.INSTANCE.configure(this, binding.webView)

        val reminderService = Intent(this, ReminderService::class.java)
        startService(reminderService)
        if (AppSettings.instance.selectedDays.isNotEmpty()) {
            AlarmScheduler.cancelReminders()
        }
        val editor: SharedPreferences.Editor? = preferences?.edit()

        // Writes the cards tab only when no tab was ever stored, so a choice saved in an earlier
        // run is kept.
        if (preferences.isNotNull() && !preferences!!.contains(AppKeys.INSTANCE.selectedTab)) {
            editor?.putInt(AppKeys.INSTANCE.selectedTab, R.id.cardsFragment)
            editor?.apply()
        }
        viewModel.loadUser()
        // Registered before selectNavigationItem below, so reselecting the saved tab actually
        // swaps fragments.
        navigationTab.setOnNavigationItemSelectedListener(navigationListener)
        // Tab fragments restored from saved state are not tracked by the fields above, so they are
        // removed before fresh instances are added.
        if (savedInstanceState != null) {
            val restoredTransaction = fragmentManager.beginTransaction()
            fragmentManager.fragments
                .filter { it.id == R.id.contentLayout }
                .forEach { restoredTransaction.remove(it) }
            restoredTransaction.commit()
        }
        // Added on every creation and already held in currentFragment, so the first switch has a
        // fragment to hide.
        fragmentManager
            .beginTransaction()
            .add(R.id.contentLayout, cardsFragment, cardsFragment.tag)
            .commit()
        // The !! needs preferences to be non-null; a missing key falls back to the cards tab.
        selectedTab = preferences?.getInt(AppKeys.INSTANCE.selectedTab, R.id.cardsFragment)!!
        selectNavigationItem(selectedTab)
        injectAll()

        // Fills the pool that onPause and onResume draw from; it must be non-empty before they
        // run, because random on an empty list throws NoSuchElementException.
        messages.add("Hej! Zbritje gjithandej, shiko ofertat e fundit. " + codePointToString(0x23F0) + " ") //⏰
        messages.add("A i ke pa fletushkat e reja? " + codePointToString(0x1F6CD))
        messages.add("Shfletoni fletushkat dhe mos harro mbledhni bonuset nga dyqanet. " + codePointToString(0x1F4B8))
        messages.add("Shfletoj fletushkat, shiko oferta të shumta " + codePointToString(0x1F6D2))
        messages.add("Mos i mbaj kartelat me veti " + codePointToString(0x1F4B3) + ", qiti n’telefon " + codePointToString(0x1F4F1))
    }

    /**
     * Runs before super.onPause, so each time the activity leaves the foreground two fresh alarms
     * are set, at 2 and 12 days, each with an independently picked text that may be the same for
     * both.
     */
    override fun onPause() {
        scheduleNotifications(
            createNotification(messages.random()),
            createNotification(messages.random()),
            reminderIntervalMillis.toInt(),
            reminderSecondIntervalMillis.toInt()
        )
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Scheduling first assigns firstPendingIntent and secondPendingIntent, which the cancel
        // calls below need non-null; cancelling them then removes both alarms while the activity
        // is in the foreground.
        scheduleNotifications(
            createNotification(messages.random()),
            createNotification(messages.random()),
            reminderIntervalMillis.toInt(),
            reminderSecondIntervalMillis.toInt()
        )
        alarmManager?.cancel(firstPendingIntent!!)
        secondAlarmManager?.cancel(secondPendingIntent!!)
    }

    override fun onSupportNavigateUp(): Boolean {
        // findNavController throws IllegalStateException when no NavController is attached to
        // profile_host_fragment.
        val navController = this.findNavController(R.id.profile_host_fragment)
        return navController.navigateUp()
    }

    override fun onInjectPause() {
        // The session is refreshed on every call; the device is registered only for a logged-in
        // account.
        viewModel.refreshSession(applicationContext)
        if (baseAccountManager.isLoggedIn) {
            viewModel.registerDevice(applicationContext)
        }
        // Each non-null user is saved and appends a personalized text; if the same user is emitted
        // twice the text is added twice, doubling its chance in random.
        viewModel.userLiveData.observe(this, Observer<User> {
            if (it != null) {
                baseAccountManager.saveUser(it)
                userName = it.fullName
                messages.add(userName + " mos e harro telefonin kur shkon shitore " + codePointToString(0x1F4F1) + ", fito bonuse " + codePointToString(0x1F4B0) + ".")
            }

        })
    }

    override fun onInjectResume() {
        // Opens CardNavigationActivity with cardDirection set to the string name of
        // Destination.CHOOSE_CARD.
        binding.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(
                    this@TabBarActivity, CardNavigationActivity::class.java
                ).putExtra(
                    AppKeys.INSTANCE.cardDirection, Destination.CHOOSE_CARD.name
                )
                startActivity(intent)
            }
        })
    }


}
