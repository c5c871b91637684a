/*
 * Scans a barcode with the ZXing camera view for a card passed in as JSON, and opens the save
 * screen only when the scanned format matches that card's barcode type. onActivityCreated decodes
 * the card argument, fills userCard and looks up the camera id and flash support. onViewCreated
 * checks the camera and storage permissions through EasyPermissions and starts the scanner once
 * they are granted, either at once or through the permission callbacks. handleResult maps the
 * format to a CardType and either navigates on or shows a toast and resumes scanning. The camera
 * is stopped in onPause and started again in onResume.
 */
package priveria.kartela.architecture.fragments.main

import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import priveria.kartela.R
import priveria.kartela.architecture.models.Card
import priveria.kartela.architecture.models.CardType
import priveria.kartela.architecture.models.UserCard
import priveria.kartela.architecture.models.toolbar.BackToolbar
import priveria.kartela.architecture.fragments.base.BaseFragment
import priveria.kartela.viewmodel.ViewModelFactory
import priveria.kartela.databinding.ScannerBaseBinding
import priveria.kartela.h.f.AccountManager

class CameraFragment : BaseFragment(), ZXingScannerView.ResultHandler, EasyPermissions.PermissionCallbacks {
    private lateinit var binding: ScannerBaseBinding
    /**
     * Stays empty until onActivityCreated reads the first entry of cameraIdList, and the torch
     * calls pass it to setTorchMode.
     */
    private var cameraId: String = ""
    private lateinit var cameraManager: CameraManager
    private lateinit var card: Card
    private var flashAvailable = false
    private val permissionRequestCode = 1004
    lateinit var preferenceStore: ViewModelFactory
    /**
     * The toggle treats any value other than false, null included, as on.
     */
    private var torchEnabled: Boolean? = false
    /**
     * Collects the scanned id, the card and the owner name before it is handed to the save screen
     * as a string.
     */
    private var userCard = UserCard()
    lateinit var baseAccountManager: AccountManager

    /**
     * The code 1004 matches permissionRequestCode, so EasyPermissions calls this method again once
     * every requested permission is granted.
     */
    @AfterPermissionGranted(1004)
    fun checkForPermissionsCamera() {
        // The scanner starts only if both permissions are already held; otherwise a request with a
        // rationale is shown.
        val perms = arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
        if (EasyPermissions.hasPermissions(requireContext(), *perms)) {
            this.initScanner()
        } else {
            EasyPermissions.requestPermissions(this, "Kartela kërkon qasje në kamerë për të skanuar barkodin!", this.permissionRequestCode, *perms)
        }
    }

    private fun initScanner() {
        this.binding.scannerView.setResultHandler(this)
        val zXingScannerView = this.binding.scannerView
        zXingScannerView.setAspectTolerance(0.5f)
        zXingScannerView.startCamera()
    }

    fun turnTorchOff() {
        try {
            // setTorchMode exists only from API 23, so older devices skip the call. Failures are
            // only logged, so the caller's torchEnabled flag still flips.
            if (Build.VERSION.SDK_INT >= 23) {
                this.cameraManager.setTorchMode(this.cameraId, false)
            }
        } catch (e: Exception) {
            Log.e("Camera Error", e.localizedMessage)
        }
    }

    fun turnTorchOn() {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                this.cameraManager.setTorchMode(this.cameraId, true)
            }
        } catch (e: Exception) {
            Log.e("Camera Error", e.localizedMessage)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanent denial opens the app settings dialog; any other denial leaves the
        // scanner unstarted.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        this.initScanner()
    }

    override fun handleResult(result: Result) {
        this.userCard.setUserCardId(result.text)
        // A format with no case here, for example UPC_A, becomes NONE.
        val type: CardType = when (result.barcodeFormat) {
            BarcodeFormat.AZTEC -> CardType.AZTEC
            BarcodeFormat.CODE_128 -> CardType.CODE_128
            BarcodeFormat.CODE_39 -> CardType.CODE_39
            BarcodeFormat.DATA_MATRIX -> CardType.DATA_MATRIX
            BarcodeFormat.EAN_13 -> CardType.EAN_13
            BarcodeFormat.EAN_8 -> CardType.EAN_8
            BarcodeFormat.ITF -> CardType.ITF
            BarcodeFormat.PDF_417 -> CardType.PDF_417
            BarcodeFormat.QR_CODE -> CardType.QR_CODE
            BarcodeFormat.UPC_E -> CardType.UPC_E
            else -> CardType.NONE
        }
        // Only accept a scanned code whose format matches the selected card
        if (type.toString() == this.card.barcodeType && type != CardType.NONE) {
            val action = CameraFragmentDirections.actionCameraFragmentToSaveCardFragment()
            action.setUserCard(this.userCard.toString())
            action.setState(0)
            this.findNavController().navigate(action)
        } else {
            Toast.makeText(this.context, "Kartela e pa përkrahur. Kja kartelë nuk është pronë e ${this.card.name}", Toast.LENGTH_SHORT).show()
            // ZXingScannerView stops delivering results after handleResult, so this call is needed
            // to keep scanning after a mismatch.
            this.binding.scannerView.resumeCameraPreview(this)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val arguments = this.arguments
        if (arguments != null) {
            val fromBundle = CameraFragmentArgs.fromBundle(arguments)
            // card is lateinit and is assigned only here, yet handleResult and the save button
            // both read it.
            this.card = GsonBuilder().create().fromJson(fromBundle.getCard(), Card::class.java)
            this.userCard.setCard(this.card)
            // The owner name is null when the account manager has no user.
            this.userCard.setOwnerName(this.baseAccountManager.user?.getFullName())
        }
        val context = this.context
        val applicationContext = context?.applicationContext
        // Falls back to false when there is no context.
        this.flashAvailable = applicationContext?.packageManager?.hasSystemFeature("android.hardware.camera.flash") ?: false
        val systemService = this.context?.getSystemService("camera") as CameraManager
        this.cameraManager = systemService
        try {
            // If this lookup throws, the error is only logged and cameraId stays empty.
            this.cameraId = this.cameraManager.cameraIdList[0]
        } catch (e: Exception) {
            Log.e("Camera Error", e.localizedMessage)
        }
        if (!this.flashAvailable) {
            Toast.makeText(this.context, "Flash Light is not supported!", Toast.LENGTH_LONG).show()
        }
        this.injectAll()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera, container, false)
        val scannerBaseBinding = this.binding
        // Lets bound LiveData values update the layout while this fragment is active.
        scannerBaseBinding.setLifecycleOwner(this)
        return this.binding.getRoot()
    }

    override fun onInjectResume() {
        this.binding.saveButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Serialises the card again as JSON, the form the manual-entry screen's argument
                // takes.
                val cardJson = Gson().toJson(card)
                val bundle = CameraFragmentDirections.actionCameraFragmentToSaveCardManuallyFragment(cardJson)
                this@CameraFragment.findNavController().navigate(bundle)
            }
        })
        this.binding.lightOnOff.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The flag, the torch and the icon change together. While the torch is on,
                // light_off_icon is shown as the next action.
                if (torchEnabled == false) {
                    this@CameraFragment.turnTorchOn()
                    context?.let { this@CameraFragment.binding.lightOnOff.background = ContextCompat.getDrawable(it, R.drawable.light_off_icon) }
                    torchEnabled = true
                } else {
                    this@CameraFragment.turnTorchOff()
                    context?.let { this@CameraFragment.binding.lightOnOff.background = ContextCompat.getDrawable(it, R.drawable.light_on_icon) }
                    this@CameraFragment.torchEnabled = false
                }
            }
        })
    }

    override fun onInjectTeardown() {
        binding.include6.backToolbar = BackToolbar("Skeno barkodin")
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera while the fragment is not visible. onResume starts it again.
        this.binding.scannerView.stopCamera()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        this.binding.scannerView.startCamera()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.checkForPermissionsCamera()
    }
}
