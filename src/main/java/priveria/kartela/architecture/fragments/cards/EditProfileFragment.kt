/*
 * Lets the signed-in user edit or complete their profile (name, personal id, phone, city, a
 * profile photo, and email and password for guests) and save it. The mode comes from the hosting
 * activity's intent extra "type"; it sets the button label, which fields are visible and the
 * toolbar title. Saving validates the fields for the user's type, copies them into the User,
 * uploads any new photo first and then calls viewModel.updateProfile. The view model's user
 * LiveData reports success, which persists the user, broadcasts it on EventBus and leaves the
 * screen. Camera and gallery access go through EasyPermissions, whose @AfterPermissionGranted
 * methods run again once access is granted.
 */
package priveria.kartela.architecture.fragments.cards

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode
import com.google.gson.Gson
import com.irozon.alertview.AlertActionStyle
import com.irozon.alertview.AlertStyle
import com.irozon.alertview.AlertView
import com.irozon.alertview.objects.AlertAction
import com.tapadoo.alerter.Alerter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import priveria.kartela.R
import priveria.kartela.activity.BaseActivity
import priveria.kartela.architecture.fragments.base.BaseFragment
import priveria.kartela.architecture.models.AFMedia
import priveria.kartela.architecture.models.Resource
import priveria.kartela.architecture.models.User
import priveria.kartela.architecture.models.toolbar.BackToolbar
import priveria.kartela.features.dialogs.cities.CitiesSheet
import priveria.kartela.databinding.AbstractEditProfileBinding
import priveria.kartela.h.f.AccountManager
import priveria.kartela.offers2.EditProfileViewModel
import priveria.kartela.settings.UiUtils
import priveria.kartela.utilities.helpers.ActivityUtils
import priveria.kartela.utilities.helpers.AppKeys
import priveria.kartela.utilities.helpers.CameraHelper
import priveria.kartela.utilities.views.containsLetters
import priveria.kartela.utilities.views.isEmail
import priveria.kartela.utilities.views.isNotNull
import priveria.kartela.utilities.views.loadUrl
import priveria.kartela.viewmodel.ViewModelFactory
import priveria.kartela.viewmodel.filter.SortViewModel

class EditProfileFragment : BaseFragment(), EasyPermissions.PermissionCallbacks {


    /**
     * Inflated in onCreateView; every field value read on save comes from this binding.
     */
    private lateinit var binding: AbstractEditProfileBinding

    /**
     * Scoped to the activity and handed to CitiesSheet through setViewModel, so the sheet and this
     * fragment share one instance and the sheet's chosen city arrives here through viewModel.city.
     */
    private lateinit var viewModel: EditProfileViewModel

    /**
     * Activity-scoped SortViewModel: a query emission triggers a save, and
     * setSelectedIndex(R.id.cardsFragment) is called after a successful update.
     */
    private lateinit var sharedViewModel: SortViewModel

    /**
     * Created anew on each showCityPicker call; the city observer checks isInitialized before
     * dismissing, because a city can be emitted before any sheet was shown.
     */
    private lateinit var cityFragment: CitiesSheet

    /**
     * Assigned from baseAccountManager.user in onViewCreated and onStart; if the account manager
     * has no user it stays unset and the first access throws UninitializedPropertyAccessException.
     */
    private lateinit var user: User

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var baseAccountManager: AccountManager

    /**
     * Set by launchCamera before the capture starts and read back in onActivityResult to locate
     * the taken photo.
     */
    private var photoUri: Uri? = null

    /**
     * Non-null once a photo was captured or picked, which means save must upload it before
     * updating the profile.
     */
    private var media: AFMedia? = null

    /**
     * Empty until onActivityCreated; if the intent's type matches neither key it stays empty, and
     * updateProfileViews and onInjectTeardown then change nothing.
     */
    private var  profileType: String = ""

    /**
     * Captured photos and picked images return through the same onActivityResult, and this code
     * and pickRequestCode tell them apart.
     */
    private var captureRequestCode = 1001

    private var pickRequestCode = 1002

    private val galleryPermissionRequestCode = 1003

    private val cameraPermissionRequestCode = 1004

    /**
     * Requires media to be set, and the save paths only call it after checking that. The callback
     * body is posted with runOnUiThread because it touches the view model and the loading dialog.
     */
    private fun uploadMedia() {

        media!!.upload { resource,success, exp  ->

            activity?.runOnUiThread {

                // Only on success is the uploaded resource's id written over the local file path
                // in resourceId and the profile sent; on failure the loading dialog opened by save
                // is dismissed and no update happens.
                if(resource != null && success) {
                    user.resourceId = resource.id
                    viewModel.updateProfile(user)
                } else {
                    (activity as? BaseActivity)?.fragmentLoader?.dismissBottomDialog()
                }

                // The error toast is shown whenever an exception is supplied, whichever branch ran
                // above.
                exp?.let {
                    Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Validate name and personal id fields
     */
    private fun validateBasicFields(): Boolean {

        // An empty string means valid, and each failing check overwrites it, so only the last
        // failure is shown: an id "12a" has letters and length 3, so the length message wins.
        var validationErrors = ""

        if (binding.nameField.text.isEmpty() || binding.nameField.text.toString() == "") {
            validationErrors = "Ju lutem shënoni emrin dhe mbiemrin!"
        } else {
            // The personal id is optional: an empty id passes, and it is only checked when the
            // name is filled in.
            if (binding.idCardField.text.isNotEmpty()) {
                if (binding.idCardField.text.toString().trim().containsLetters()) validationErrors = "Ju lutem shënoni vetëm numra"
                if (binding.idCardField.text.toString().trim().length != 10) validationErrors = "Ju lutem shënoni 10 karaktere të numrit tuaj personal"
            }
        }

        // False is returned even when there is no context and no alert can be shown.
        if (validationErrors.isNotEmpty()) {
            context?.let {
                ContextCompat.getDrawable(it , R.color.purple  )?.let { it1 ->

                    val popup = Alerter.create(activity)
                    popup.setBackgroundDrawable(it1)
                    popup.setText(validationErrors)
                    popup.setIcon(R.drawable.warningicon)
                    popup.show()
                }
            }
            return false
        }
        return true
    }

    /**
     * Validate guest fields
     */
    private fun validateGuestFields(): Boolean {

        // Same name and id rules as validateBasicFields, plus required email and password.
        var validationErrors = ""
        if (binding.nameField.text.isEmpty() || binding.nameField.text.toString() == "") {
            validationErrors = "Ju lutem shkruani emrin dhe mbiemrin!"
        } else {
            if (binding.idCardField.text.isNotEmpty()) {
                if (binding.idCardField.text.toString().trim().containsLetters()) validationErrors = "Ju lutem shkruani vetëm numra"
                if (binding.idCardField.text.toString().trim().length != 10) validationErrors =
                    "Ju lutem shkruani 10 karaktere të numrit tuaj personal"
            }
        }

        // The email checks run whatever the name check found, so a missing email overwrites a name
        // error: empty name and empty email shows only the email message.
        if (binding.emailField.text.isEmpty() || binding.emailField.text.toString() == "") {
            validationErrors = "Kërkohet email adresa, shkruani email adresën!"
        } else {
            if (!binding.emailField.text.toString().isEmail()) {
                validationErrors = "Email adresa gabim, shkruani email adresën valide!"
            } else {

                // The password is only checked once the email is valid; a length under 6 is
                // rejected, so exactly 6 characters passes.
                if (binding.passwordField.text.isEmpty() || binding.passwordField.text.toString() == "") {
                    validationErrors = "Kërkohet fjalëkalimi, shkruani fjalëkalimin!"
                } else {
                    if (binding.passwordField.text.length < 6) {
                        validationErrors = "Fjalëkalimi jo i rregullt, Duhet të ketë më shumë se 6 karaktere."
                    }
                }
            }
        }
        if (validationErrors.isNotEmpty()) {

            context?.let {
                ContextCompat.getDrawable(it , R.color.purple  )?.let { it1 ->

                    val popup = Alerter.create(activity)
                    popup.setBackgroundDrawable(it1)
                    popup.setText(validationErrors)
                    popup.setIcon(R.drawable.warningicon)
                    popup.show()
                }
            }
            return false
        }
        return true
    }

    /**
     * Open Image Picker
     */
    private fun openImagePicker() {
        // Single image from the gallery in folder mode, with the picker's own camera tile hidden;
        // the result comes back to onActivityResult with pickRequestCode.
        val picker = ImagePicker.create(this)
        picker.returnMode(ReturnMode.ALL)
        picker.folderMode(true)
        picker.single()
        picker.showCamera(false)
        picker.imageDirectory("Camera")
        picker.imageFullDirectory( Environment.getExternalStorageDirectory().path  )
        picker.start(pickRequestCode)
    }

    /**
     * Update Profile Views
     */
    private fun updateProfileViews() {

        // In edit mode email and password rows are shown only for "guest" users; complete mode
        // always shows them.
        when (profileType) {

            AppKeys.INSTANCE.editProfile -> {

                binding.updateButton.text = "Përditëso"

                when (user.type) {
                    "guest" -> {
                        binding.constraintEmailField.visibility = View.VISIBLE
                        binding.constraintPasswordField.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.constraintEmailField.visibility = View.GONE
                        binding.constraintPasswordField.visibility = View.GONE
                    }
                }
            }

            AppKeys.INSTANCE.completeProfile -> {
                binding.updateButton.text = "Ruaj"
                binding.constraintEmailField.visibility = View.VISIBLE
                binding.constraintPasswordField.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Show city picker
     */
    private fun showCityPicker() {

        // The sheet gets the shared view model and the current city, and the choice returns
        // through viewModel.city, observed in onInjectPause.
        cityFragment = CitiesSheet.FACTORY.create()

        cityFragment.setViewModel(viewModel, user.city)

        activity?.let {
            cityFragment.show(it.supportFragmentManager, "")
        }
    }

    /**
     * Show Image Options
     */
    private fun showImageOptions() {

        // Camera and gallery both go through their permission checks; preview needs none.
        val optionsSheet = AlertView("Përditëso fotografinë", "" , AlertStyle.BOTTOM_SHEET )

        optionsSheet.addAction(AlertAction("Bëj një fotografi", AlertActionStyle.DEFAULT  ) {
            checkForPermissionsCamera()
        })

        optionsSheet.addAction(AlertAction("Zgjedh nga galeria", AlertActionStyle.DEFAULT  ) {
            checkForPermissionsGallery()
        })

        optionsSheet.addAction(AlertAction("Shfaq fotografinë", AlertActionStyle.DEFAULT  ) {
            openImagePreview()
        })

        optionsSheet.show(activity as AppCompatActivity)

    }

    /**
     * Launch Camera
     */
    private fun launchCamera() {
        // CameraHelper starts the capture and returns the target Uri, which onActivityResult turns
        // into a file path.
        photoUri = CameraHelper.capturePhoto(this, captureRequestCode)
    }

    /**
     * Open Image Preview
     */
    fun openImagePreview() {

        // Wraps the user's mediaId in a one-item Resource list and passes list.toString() as the
        // preview navigation argument.
        val list = ArrayList<Resource>()
        val resource = Resource()
        resource.url = user.mediaId.orEmpty()
        list.add(resource)

        findNavController().navigate(CardsFragmentDirections.toPreviewFragment(list.toString()))
    }

    /**
     * Errors from the view model close the loading dialog that save opened, then toast the
     * message.
     */
    override fun onInjectSetup() {

        /// Observe for errors
        viewModel.errors.observe(this, Observer {
            it?.let { exception ->

                (activity as BaseActivity).fragmentLoader.dismissBottomDialog()
                Toast.makeText(context, exception.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Handle Camera Permission Request
     */
    @AfterPermissionGranted(1004)
    fun checkForPermissionsCamera() {
        // Needs both CAMERA and WRITE_EXTERNAL_STORAGE; if either is missing both are requested
        // under code 1004, and once granted EasyPermissions calls this method again, which then
        // launches the camera.
        if (EasyPermissions.hasPermissions(
                requireContext(), Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

        ) {
          launchCamera()
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                this, "Kartela kërkon qasje në kamerë për të ndryshuar foton e profilit!",
                cameraPermissionRequestCode, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Handle Gallery Permission Request
     */
    @AfterPermissionGranted(1003)
    fun checkForPermissionsGallery() {
        // The gallery needs only storage permission; after a grant under code 1003 this method
        // reruns and opens the picker.
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
          openImagePicker()

        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                this, "Kartela kërkon qasje në galeri për të ndryshuar foton e profilit!",
                galleryPermissionRequestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanent denial leads to the app settings dialog; an ordinary denial is silent.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    /**
     * Sets the toolbar title for the current mode; an empty profileType leaves the toolbar unset.
     */
    override fun onInjectTeardown() {

        when(profileType) {

            AppKeys.INSTANCE.completeProfile -> {
                binding.toolbar = BackToolbar("Kompleto profilin")
            }

            AppKeys.INSTANCE.editProfile -> {
                binding.toolbar = BackToolbar("Përditëso profilin")
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both view models are taken from the activity so they outlive this fragment and are
        // shared with the city sheet; a detached fragment throws here.
        sharedViewModel = ViewModelProviders.of(activity ?: throw Exception("Invalid Activity")  ).get(SortViewModel::class.java)
        viewModel = ViewModelProvider(activity ?: throw Exception("Invalid Activity") , viewModelFactory).get(EditProfileViewModel::class.java)

        val bundle = arguments
        // The mode is read from the hosting activity's intent, not from this fragment's arguments.
        val type = activity?.intent?.getStringExtra("type")

        // updateProfileViews reads profileType, so it is assigned first; complete mode returns
        // early after the same two calls the fall-through path makes.
        type?.let {
            if(it == AppKeys.INSTANCE.completeProfile) {
                profileType = AppKeys.INSTANCE.completeProfile
                updateProfileViews()
                injectAll()
               return
            }
        }

        type?.let {
            if(it == AppKeys.INSTANCE.editProfile) {
                profileType = AppKeys.INSTANCE.editProfile
            }
        }

        // Reached for edit mode and for a missing or unknown type.
        updateProfileViews()
        injectAll()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The capture branch returns whatever the result code, so a cancelled capture never
        // reaches the picker branch.
        if (requestCode == captureRequestCode) {

            if (resultCode == Activity.RESULT_OK) {
                try {
                    // Any exception while resolving the path or loading the image is printed and
                    // the photo is dropped, leaving media unchanged.
                    val path = ActivityUtils.getFilePath(requireActivity(), photoUri!!)
                    this.media = AFMedia.createImage(path)
                    // resourceId holds the local path until uploadMedia replaces it with the
                    // uploaded resource id.
                    user.resourceId = path
                    binding.profileImageView.loadUrl(path)
                } catch (error: Exception) {
                    error.printStackTrace()
                }
            }
            return
        }

        // Picker results without data, including a cancelled pick, are ignored.
        if (requestCode == pickRequestCode && data != null) {
            val image = ImagePicker.getFirstImageOrNull(data)
            this.media = AFMedia.createImage(image.path)
            user.resourceId = image.path
            binding.profileImageView.loadUrl(image.path)
            return
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

      binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false)

        binding.apply {

            // A lifecycle owner lets the layout's LiveData bindings update.
            this.lifecycleOwner = this@EditProfileFragment

        }

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions routes the result to onPermissionsGranted,
        // onPermissionsDenied and the annotated check methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this )
    }

    override fun onStart() {
        super.onStart()

        // Reloads the user from the account manager each time the fragment starts, replacing the
        // in-memory instance.
        baseAccountManager.user?.let { user ->
            this.user = user
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseAccountManager.user?.let { user ->
            this.user = user
        }
    }

    override fun onInjectResume() {

        // Save branches on user.type: "user" checks the basic fields, "guest" also requires email
        // and password, and any other type does nothing.
        binding.updateButton.setOnClickListener {

            if(user.type == "user") {

                if(!validateBasicFields())
                    return@setOnClickListener

                (activity as BaseActivity).fragmentLoader.showBottomDialog()

                // The User is changed only after validation passes and the loading dialog is
                // shown.
                user.fullName = binding.nameField.text.toString()
                user.personalId = binding.idCardField.text.toString()
                user.personalId = binding.idCardField.text.toString()
                user.phoneNumber = binding.phoneField.text.toString()
                user.city = binding.cityField.text.toString()

                // A pending photo with a non-empty mediaId defers updateProfile to the upload
                // callback; without one the profile is sent at once.
                media?.let {
                    if(it.mediaId != "") {
                        user.resourceId = it.mediaId
                        uploadMedia()
                        return@setOnClickListener
                    }
                }

                viewModel.updateProfile(user)
                return@setOnClickListener
            }

            if(user.type == "guest") {

                if(!validateGuestFields())
                    return@setOnClickListener

                (activity as BaseActivity).fragmentLoader.showBottomDialog()

                user.fullName = binding.nameField.text.toString()
                user.personalId = binding.idCardField.text.toString()
                user.personalId = binding.idCardField.text.toString()
                user.phoneNumber = binding.phoneField.text.toString()
                user.city = binding.cityField.text.toString()
                // guest fields
                user.email = binding.emailField.text.toString()
                user.password = binding.passwordField.text.toString()


                media?.let {
                    if(it.mediaId != "") {
                        user.resourceId = it.mediaId
                        uploadMedia()
                        return@setOnClickListener
                    }
                }

                viewModel.updateProfile(user)
                return@setOnClickListener
            }
        }

        // A query emission from the shared view model saves with basic validation only and never
        // copies email or password, whatever the user type.
        sharedViewModel.query.observe(this, Observer {

            it?.let {

                if(validateBasicFields()) {

                    (activity as BaseActivity).fragmentLoader.showBottomDialog()

                    user.fullName = binding.nameField.text.toString()
                    user.personalId = binding.idCardField.text.toString()
                    user.personalId = binding.idCardField.text.toString()
                    user.phoneNumber = binding.phoneField.text.toString()
                    user.city = binding.cityField.text.toString()

                    media?.let {
                        if(it.mediaId != "") {
                            user.resourceId = it.mediaId
                            uploadMedia()
                            return@Observer
                        }
                    }

                    viewModel.updateProfile(user)
                    return@Observer
                }
            }
        })

        // The layout asks for pickers through pickerTarget: IMAGE opens the photo options sheet,
        // CITY the city sheet.
        viewModel.pickerTarget.observe(this, Observer {

            it?.let {

                when (it) {
                    EditProfileViewModel.PickerTarget.IMAGE -> {
                        showImageOptions()
                    }
                    EditProfileViewModel.PickerTarget.CITY -> {
                        showCityPicker()
                    }
                }
            }
        })
    }

    override fun onInjectPause() {

        binding.apply {

            // Binds this fragment's User and the view model into the layout as user and helper.
            this.user = this@EditProfileFragment.user

            this.helper = viewModel

        }

        viewModel.city.observe(this, Observer {

            it?.let {

                // The chosen city goes into both the User and the text field, and the sheet closes
                // after a 200 ms delay.
                user.city = it
                binding.cityField.setText(user.city)
                UiUtils.runDelayed(200, { if (::cityFragment.isInitialized) cityFragment.dismiss()
                })
            }
        })

        // A new user value marks a successful update: close the dialog, persist the user, select
        // the cards tab, hide the keyboard and confirm with an alert.
        viewModel.user.observe(this, Observer {

            it?.let {

                (activity as BaseActivity).fragmentLoader.dismissBottomDialog()
                baseAccountManager.saveUser(it)
                sharedViewModel.setSelectedIndex(R.id.cardsFragment)
                ActivityUtils.hideKeyboard(requireActivity(     ), requireView()   )


                context?.let {

                    ContextCompat.getDrawable(it , R.color.purple  )?.let { it1 ->

                        val popup = Alerter.create(activity)
                        popup.setTitle("KARTELA")
                        popup.setBackgroundDrawable(it1)
                        popup.setText("Profili është përditësuar")
                        popup.setIcon(R.drawable.warningicon)
                        popup.show()
                    }
                }


                // Notify Interested Fragments
                if(it.isNotNull()  ) {
                    // The user is posted as a JSON string and then a separate Boolean true, so
                    // subscribers tell the two events apart by their type.
                    val json = Gson().toJson(it)
                    EventBus.getDefault().post(json)
                    EventBus.getDefault().post(true)
                }

                // Leaves the screen once the update is saved and announced.
                activity?.onBackPressed()
                return@Observer
            }
        })
    }


}
