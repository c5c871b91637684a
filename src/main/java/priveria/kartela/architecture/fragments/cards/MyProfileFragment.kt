/*
 * Shows the signed-in user's profile screen. It displays the card count, stats and scanned-product
 * count, holds the notification switch, and routes menu actions to other screens. Loads are
 * started in onActivityCreated, on swipe-refresh and when the fragment is shown again. The results
 * come back through MyProfileViewModel LiveData, which onInjectPause and onInjectSetup observe and
 * which feeds the data-bound ProfileBinding. A photo change runs from a permission check to the
 * camera or gallery picker, then through onActivityResult, an AFMedia upload and
 * viewModel.updateProfile. Between onStart and onDestroy, EventBus delivers a user JSON String, a
 * Boolean change flag or an Int scan count from elsewhere in the app.
 */
package priveria.kartela.architecture.fragments.cards

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode
import com.google.gson.Gson
import com.irozon.alertview.AlertActionStyle
import com.irozon.alertview.AlertStyle
import com.irozon.alertview.AlertView
import com.irozon.alertview.objects.AlertAction
import java.util.Calendar
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import priveria.kartela.R
import priveria.kartela.architecture.activities.auth.MainActivity
import priveria.kartela.architecture.activities.profilenavigation.ProfileNavigationActivity
import priveria.kartela.architecture.activities.tabbar.TabBarActivity
import priveria.kartela.architecture.models.AFMedia
import priveria.kartela.architecture.models.User
import priveria.kartela.architecture.models.UserStats
import priveria.kartela.architecture.models.toolbar.DrawerNavigationToolBar
import priveria.kartela.h.f.AccountManager
import priveria.kartela.settings.AppSettings
import priveria.kartela.settings.MenuItem2
import priveria.kartela.utilities.views.gone
import priveria.kartela.utilities.views.ExtensionsKt.loadUrl
import priveria.kartela.utilities.views.visible
import priveria.kartela.architecture.fragments.base.BaseFragment
import priveria.kartela.viewmodel.ViewModelFactory
import priveria.kartela.databinding.ProfileBinding
import priveria.kartela.ui.dialogs.ConfirmDialog
import priveria.kartela.offers2.MyProfileViewModel
import priveria.kartela.utilities.helpers.ActivityUtils
import priveria.kartela.utilities.helpers.AppKeys
import priveria.kartela.utilities.helpers.CameraHelper

/**
 * Implements PermissionCallbacks so EasyPermissions can report permission results here, and
 * ConfirmListener so the logout dialog's button presses come back to this fragment.
 */
class MyProfileFragment : BaseFragment(), EasyPermissions.PermissionCallbacks, ConfirmDialog.ConfirmListener {

    /**
     * Assigned in onCreateView. Every later step writes to it, so nothing may touch it before the
     * view exists.
     */
    private lateinit var binding: ProfileBinding

    /**
     * Local copy of the account manager's user. The photo flow sets resourceId on this object and
     * then passes it to viewModel.updateProfile.
     */
    private var user: User? = null
    private var sharedPreferences : SharedPreferences? = null
    /**
     * Set by launchCamera and read with !! in onActivityResult, so the camera result can only be
     * handled after launchCamera has run in this instance.
     */
    private var photoUri: Uri? = null
    /**
     * Last picked image, shared by onActivityResult, handleSelectedMedia and uploadMedia.
     */
    private var media: AFMedia? = null

    /**
     * Latest stats from statsLiveData. The favorite and subscription rows ignore clicks while it
     * is null.
     */
    private var userStats: UserStats? = null

    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var baseAccountManager: AccountManager

    private lateinit var viewModel: MyProfileViewModel

    /**
     * Activity-result codes that tell camera and gallery results apart in onActivityResult. They
     * must not equal each other.
     */
    private var cameraRequestCode: Int = 1001
    private var galleryRequestCode: Int = 1002

    private val galleryPermissionRequestCode = 1003
    private val cameraPermissionRequestCode = 1004

    private val fragmentManager = activity?.supportFragmentManager
    private val cardsFragment = CardsFragment()

    /**
     * Called first from the photo sheet and again by EasyPermissions after request 1004 succeeds.
     * The first call asks for permissions and the second opens the camera. Both camera and storage
     * permission must be held; if either is missing, both are requested together with the
     * rationale text.
     */
    @AfterPermissionGranted(1004)
    fun checkForPermissionsCamera() {
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            launchCamera()
        } else {
            EasyPermissions.requestPermissions(this, "Kartela kërkon qasje në kamerë për të ndryshuar foton e profilit!",
                    cameraPermissionRequestCode, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Same two-pass pattern as the camera check, but needs only the storage permission and uses
     * request code 1003.
     */
    @AfterPermissionGranted(1003)
    fun checkForPermissionsGallery() {
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            openGalleryPicker()
        } else {
            EasyPermissions.requestPermissions(this, "Kartela kërkon qasje në galeri për të ndryshuar foton e profilit!",
            galleryPermissionRequestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    /**
     * Only a permanent denial opens the app-settings dialog. An ordinary denial leaves the screen
     * as it was, and the user must tap the option again to retry.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * ConfirmDialog reports the title of the pressed button. Logout runs only when it equals
     * uppercase R.string.dil, the same string the LOGOUT branch passes as the confirm label, so
     * the two must stay identical.
     */
    override fun onPositiveClick(title: String) {
        val info = getString(R.string.dil).toUpperCase()
        when (title) {
            info -> {
                logoutToMain()
            }
        }
    }

    override fun onNegativeClick(title: String) {
    }

    private var version: String = "3.2"

    /**
     * The view model is scoped to the activity, so any other fragment of the same activity that
     * asks for MyProfileViewModel gets this same instance. Without an activity the fragment throws
     * instead of continuing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            val x = ViewModelProvider(it, viewModelFactory).get(MyProfileViewModel::class.java)
            x?.let {
                viewModel = x
                binding.navigationItem = viewModel
            } ?: run { throw Exception("Invalid Activity") }
        } ?: run { throw Exception("Invalid Activity") }
        injectAll()
        // Label reads "version 3.2" from the field above.
        binding.txtVersionApp.text = "version $version"
        context?.let {
            binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(it, R.color.cl_501450))
        }
        context?.let {
            val appSettings = AppSettings.instance
            sharedPreferences = appSettings.getKartelaPrefs(it)
            // Singular form only for exactly one scan: a count of 1 gives "1 produkt", while 0 or
            // 4 gives "0 produkte" or "4 produkte".
            if (appSettings.getBarcodeScanCount(it) == 1 ) {
                binding.tvFindOriginDetails.text =
                        "${(appSettings.getBarcodeScanCount(it)).toString()}" + " produkt"
            } else {
                binding.tvFindOriginDetails.text =
                        "${(appSettings.getBarcodeScanCount(it)).toString()}" + " produkte"
            }
        }
        // Starts the first loads; results reach the screen only through the observers registered
        // in onInjectPause.
        viewModel.loadNumOfCards()
        viewModel.loadStats()
        // With no stored user, binding.user stays unset and the layout shows no user data.
        baseAccountManager.user?.let {
            user = it
            binding.user = user
        }
        // Year comes from the device clock at the moment the view is set up.
        binding.textViewYear.text = "${Calendar.getInstance().get(Calendar.YEAR)}, KARTELA ©"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment machinery attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.my_profile_fragment, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * The camera branch turns photoUri into a file path, previews it and hands it to
     * handleSelectedMedia. Any exception, including the NullPointerException from a null photoUri,
     * is printed and leaves media unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == cameraRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    val path = ActivityUtils.getFilePath(requireActivity(), photoUri!!)
                    media = AFMedia.createImage(path)
                    loadUrl(binding.cardView, path)
                    handleSelectedMedia()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == galleryRequestCode) {
            // The gallery branch does not check resultCode. A null data, as on cancel, skips all
            // handling.
            data?.let {
                val pictures = ImagePicker.getFirstImageOrNull(data)
                media = AFMedia.createImage(pictures.path)
                loadUrl(binding.cardView, pictures.path)
                handleSelectedMedia()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding here is what makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and the @AfterPermissionGranted methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Configures the picker for a single image, grouped by folder and without a camera tile. The
     * choice returns to onActivityResult under galleryRequestCode.
     */
    private fun openGalleryPicker() {
        val picker = ImagePicker.create(this)
        picker.returnMode(ReturnMode.ALL)
        picker.folderMode(true)
        picker.single()
        picker.showCamera(false)
        picker.imageDirectory("Camera")
        val rootDirectory = Environment.getExternalStorageDirectory()
        picker.imageFullDirectory(rootDirectory.path)
        picker.start(galleryRequestCode)
    }

    /**
     * Wires the click listeners, the back key, the actionTarget observer and the notification
     * switch. It needs viewModel to be assigned already.
     */
    override fun onInjectResume() {

        // The refresh spinner is stopped by the numOfCards, stats or errors observer, whichever
        // emits first.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadNumOfCards()
            viewModel.loadStats()
        }

        // Opens ProfileNavigationActivity on the FIND_ORIGIN direction.
        binding.logoutLayout.setOnClickListener {
            val intent = Intent(context, ProfileNavigationActivity::class.java)
            intent.putExtra(AppKeys.INSTANCE.profileDirection, MenuItem2.FIND_ORIGIN.name)
            startActivity(intent)
        }

        binding.aboutLayout.setOnClickListener {
            // Guests are sent to EDIT_PROFILE with the completeProfile type instead of getting the
            // photo sheet. Other users get a bottom sheet whose two actions each go through their
            // permission check.
            if (baseAccountManager.user?.type == "guest") {
                val intent = Intent(context, ProfileNavigationActivity::class.java)
                intent.putExtra(
                    AppKeys.INSTANCE.profileDirection,
                    MenuItem2.EDIT_PROFILE.name
                )
                intent.putExtra("type", AppKeys.INSTANCE.completeProfile)
                startActivity(intent)
            } else {
                val builder = AlertView(
                    "Përditëso fotografinë", "", AlertStyle.BOTTOM_SHEET
                )
                builder.addAction(AlertAction("Bëj një fotografi", AlertActionStyle.DEFAULT) { _ ->
                    checkForPermissionsCamera()
                })
                builder.addAction(AlertAction("Zgjedh nga galeria", AlertActionStyle.DEFAULT) { _ ->
                    checkForPermissionsGallery()
                })
                builder.show(activity as AppCompatActivity)
            }
        }

        // Consumes both down and up events for the back key but acts only on ACTION_UP, so
        // onBackPressed fires once per press. Other keys pass through.
        view?.setOnKeyListener{ _, i, event ->
            if (i == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) activity?.onBackPressed()
                true
            } else {
                false
            }
        }

        // Navigates only after stats have loaded; before that, a tap does nothing.
        binding.constraintFavoriteBrochures.setOnClickListener {
            userStats?.let {
                binding.constraintFavoriteOffers.isEnabled = true
                val intent = Intent(context, ProfileNavigationActivity::class.java)
                intent.putExtra(AppKeys.INSTANCE.profileDirection, MenuItem2.FAVORITE_BROCHURES.name)
                startActivity(intent)
            }
        }

        binding.constraintFavoriteOffers.setOnClickListener {
            userStats?.let {
                binding.constraintFavoriteOffers.isEnabled = true
                val intent = Intent(context, ProfileNavigationActivity::class.java)
                intent.putExtra(AppKeys.INSTANCE.profileDirection, MenuItem2.FAVORITE_OFFERS.name)
                startActivity(intent)
            }
        }

        binding.constraintAbonime.setOnClickListener {
            val intent = Intent(context, ProfileNavigationActivity::class.java)
            intent.putExtra(AppKeys.INSTANCE.profileDirection, MenuItem2.SUBSCRIBED_STORES.name)
            startActivity(intent)
        }

        // Navigates to SUBSCRIBED_STORES only once userStats is non-null.
        binding.constraintAbonime.setOnClickListener {
            userStats?.let {
                val intent = Intent(context, ProfileNavigationActivity::class.java)
                intent.putExtra(AppKeys.INSTANCE.profileDirection, MenuItem2.SUBSCRIBED_STORES.name)
                startActivity(intent)
            }
        }

        binding.historyLayout.setOnClickListener {
            // The cast throws if the host activity is not a TabBarActivity. Otherwise the bottom
            // tab switches to the cards screen.
            val activity = activity as TabBarActivity
            activity.selectNavigationItem(R.id.cardsFragment)
        }

        // Each action either builds an intent, started at the end, or acts inline, as rating and
        // logout do. When intent stays null, nothing is started.
        viewModel.actionTarget.observe(this, Observer {
            it?.let {
                var intent: Intent? = null
                when(it){
                    MyProfileViewModel.ProfileAction.EDIT_PROFILE -> {
                        intent = Intent(context, ProfileNavigationActivity::class.java)
                        intent.putExtra(
                            AppKeys.INSTANCE.profileDirection,
                            MenuItem2.EDIT_PROFILE.name
                        )
                        intent.putExtra("type", AppKeys.INSTANCE.editProfile)
                    }
                    MyProfileViewModel.ProfileAction.CHANGE_PASSWORD -> {
                        intent = Intent(context, ProfileNavigationActivity::class.java)
                        intent.putExtra(
                            AppKeys.INSTANCE.profileDirection,
                            MenuItem2.CHANGE_PASSWORD.name
                        )
                    }
                    MyProfileViewModel.ProfileAction.ABOUT_APP -> {
                        intent = Intent(context, ProfileNavigationActivity::class.java)
                        intent.putExtra(
                            AppKeys.INSTANCE.profileDirection,
                            MenuItem2.ABOUT_APP.name
                        )
                    }
                    MyProfileViewModel.ProfileAction.RATEA_APP -> {
                        val context = requireContext()
                        ActivityUtils.rateApp(context)
                    }
                    // The dialog cannot be dismissed by back or an outside tap, so the user must
                    // press a button; the result arrives in onPositiveClick or onNegativeClick.
                    // The transparent background is set after show, once the dialog window exists.
                    MyProfileViewModel.ProfileAction.LOGOUT -> {
                        val context = requireContext()
                        val title = getString(R.string.info)
                        val message = getString(R.string.deshironi_te_dilni)
                        val confirm = getString(R.string.dil).toUpperCase()
                        val cancel = getString(R.string.anulo)
                        val dialog = ConfirmDialog(context, this, title, message, confirm, cancel)
                        dialog.setCancelable(false)
                        dialog.show()
                        dialog.window?.setBackgroundDrawableResource(R.color.cl_transparent)
                    }
                    MyProfileViewModel.ProfileAction.HELP -> {
                        intent = Intent(context, ProfileNavigationActivity::class.java)
                        intent.putExtra(AppKeys.INSTANCE.profileDirection, MenuItem2.HELP.name)
                    }
                    MyProfileViewModel.ProfileAction.PRIVERIA -> {
                        // Opens the fixed address in whatever app handles ACTION_VIEW for it.
                        intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("https://www.studio.example/")
                    }
                    else -> Unit
                }
                intent?.let {
                    startActivity(it)
                }
            }
        })

        // The stored preference is set before the listener is attached, so the initial state does
        // not trigger a device call. The listener compares against the stored value, so a change
        // that matches it does nothing. Turning it on registers the device; turning it off deletes
        // it by Android ID.
        binding.switchNotification.isChecked = baseAccountManager.notifyPreference()
        binding.switchNotification.setOnCheckedChangeListener { _, p1 ->
            if (p1 != baseAccountManager.notifyPreference()) {
                baseAccountManager.notifyPreference(p1)
                val context = requireContext()
                if (p1) {
                    viewModel.registerDevice(context)
                } else {
                    val deviceId = AppSettings.instance.getAndroidId(context)
                    viewModel.deleteDevice(deviceId)
                }
            }
        }
    }

    /**
     * Observers registered here keep the account manager's saved user in step with userLiveData
     * and fill the card and stats rows.
     */
    override fun onInjectPause() {
        viewModel.userLiveData.observe(this, Observer {
            baseAccountManager.saveUser(it)
        })
        viewModel.numOfCards.observe(this, Observer {
            // Singular only for exactly one card: 1 gives "1 kartelë", while 0 or 3 gives "0
            // kartela" or "3 kartela".
            binding.tvUserCardsDetails.text = when (it) {
                1 -> "$it" + " kartelë"
                else -> "$it" + " kartela"
            }
            binding.swipeRefresh.isRefreshing = false
        })
        viewModel.statsLiveData.observe(this, Observer {
            it?.let {
                userStats = it
                binding.userStats = userStats
                binding.swipeRefresh.isRefreshing = false
                // A null or nonzero count enables the row; a zero count leaves its enabled state
                // as it was.
                if (it.favoriteBrochures == null || it.favoriteBrochures != 0) {
                    binding.constraintFavoriteBrochures.isEnabled = true
                }
                if (it.subscribeStores == null || it.subscribeStores != 0) {
                    binding.constraintFavoriteOffers.isEnabled = true
                }
                if (it.subscribeStores == null || it.subscribeStores != 0) {
                    binding.constraintAbonime.isEnabled = true
                }
            }
        })
    }

    override fun onInjectSetup() {
        // Any load error shows a short toast and stops the refresh spinner, so a failed refresh
        // does not spin forever.
        viewModel.errors.observe(this, Observer {
            Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
            binding.swipeRefresh.isRefreshing = false
        })
    }

    override fun onInjectTeardown() {
        // Gives the drawer toolbar the fixed "Profili" title through data binding.
        binding.drawerToolbar = DrawerNavigationToolBar("Profili")
    }

    private fun launchCamera() {
        // CameraHelper returns the Uri for the captured photo. It is kept so onActivityResult can
        // resolve the file after the camera returns.
        photoUri = CameraHelper.capturePhoto(this, cameraRequestCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reloads cards and stats whenever the fragment is shown again through hide and show, since
     * onActivityCreated does not run again then.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.loadNumOfCards()
            viewModel.loadStats()
        }
    }

    /**
     * Unregistering here pairs with registration in onStart, so the subscribers below stay active
     * even while the fragment is stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Guest accounts hide the change-password entry and its divider. When there is no stored user,
     * both keep their current visibility.
     */
    override fun onStart() {
        super.onStart()
        baseAccountManager.user?.let {
            if (it.type == "guest") {
                binding.toChangePasswordFragment.gone()
                binding.viewChangePassword.gone()
            } else {
                binding.toChangePasswordFragment.visible()
                binding.viewChangePassword.visible()
            }
        }
        // The isRegistered check avoids registering twice when onStart runs again after a stop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    // Every posted event reaches each subscriber; only String payloads are handled here.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getData(myMessage: Any) {
        val json = myMessage as? String
        if (json != null) {
            // Gson throws if the String is not valid JSON, and the exception surfaces inside this
            // subscriber.
            val user = Gson().fromJson(json, User::class.java)
            // Photo and name update only when the parsed user has a mediaId. The user field and
            // the saved account are not changed here.
            user.mediaId?.let {
                loadUrl(binding.cardView, it)
                binding.userNameMyProfileFragment.text = user.fullName
            }
        }
    }

    /**
     * Clears the account, resets the remembered tab to the cards screen, then starts MainActivity
     * in a fresh cleared task and finishes this activity, so back cannot return to the profile.
     */
    private fun logoutToMain() {
        baseAccountManager.deleteAccount()
        sharedPreferences?.edit()?.putInt(AppKeys.INSTANCE.selectedTab, R.id.cardsFragment)?.apply()
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Only an exactly empty mediaId skips the upload and saves the profile directly. Any other id
     * goes through uploadMedia first.
     */
    private fun handleSelectedMedia() {
        if (media?.mediaId != "") {
            // Provisional id, replaced by the server resource id when the upload succeeds.
            user?.resourceId = media?.mediaId
            uploadMedia()
        } else {
            user?.let {
                viewModel.updateProfile(it)
            }
        }
    }

    private fun uploadMedia() {
        // The upload callback's UI work is posted with runOnUiThread, and it is skipped if the
        // fragment has no activity. Success with a resource swaps in the new id, previews it and
        // saves the profile. An exception shows a toast.
        media!!.upload { resource, success, exception ->
            activity?.runOnUiThread {
                if (resource != null && success) {
                    user?.resourceId = resource.id
                    user?.resourceId?.let {
                        loadUrl(binding.cardView, it)
                    }
                    user?.let { viewModel.updateProfile(it) }
                }
                if(exception != null){
                    Toast.makeText(context, exception.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Only a Boolean true matters. It reloads stats and refreshes the user from the account
     * manager, while false or any other payload is ignored. The name text is updated only for type
     * "user".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkForChanges(myMessage: Any) {
        val changed = myMessage as? Boolean
        if (changed != null) {
            if (changed) {
                viewModel.loadStats()
                baseAccountManager.user?.let {
                    user = it
                    binding.user = it
                    if (user?.type == "user") {
                        binding.userNameMyProfileFragment.text = user!!.fullName
                    }
                }
            }
        }
    }

    /**
     * Int payloads update the scan count with the same singular rule as onActivityCreated: 1 gives
     * "1 produkt" and 5 gives "5 produkte". Events of any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getHowManyTimesaProductIsScanned(myCount: Any) {
        val scanCount = myCount as? Int
        if (scanCount != null) {
            val count: Int = scanCount
            if (count == 1) {
                binding.tvFindOriginDetails.text = "$count produkt"
            } else {
                binding.tvFindOriginDetails.text = "$count produkte"
            }
        }
    }
}
