/*
 * Lets the user create or update a saved card: it reads the card as JSON plus a create/update flag
 * from the navigation arguments, shows the owner name and a barcode drawn from the card's id and
 * barcode type, and sends the edited card to SaveCardViewModel. The view binding comes from
 * onCreateView and the view model from onActivityCreated, and the onInject hooks read both, so
 * they have to run after those two. On save, a bottom dialog is shown; it is dismissed either by
 * the error observer, which shows a toast, or by the action observer, which then finishes the
 * activity.
 */
package priveria.kartela.architecture.fragments.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.GsonBuilder
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import priveria.kartela.R
import priveria.kartela.activity.BaseActivity
import priveria.kartela.architecture.fragments.base.BaseFragment
import priveria.kartela.architecture.models.CardType
import priveria.kartela.architecture.models.UserCard
import priveria.kartela.architecture.models.toolbar.BackToolbar
import priveria.kartela.architecture.viewmodels.SaveCardViewModel
import priveria.kartela.architecture.viewmodels.SaveCardViewModel.SaveOperation
import priveria.kartela.databinding.FragmentSaveCardBinding
import priveria.kartela.settings.UiUtils
import priveria.kartela.utilities.helpers.ScreenSize
import priveria.kartela.utilities.views.gone
import priveria.kartela.viewmodel.ViewModelFactory

class SaveCardFragment : BaseFragment() {

    private lateinit var binding: FragmentSaveCardBinding
    private lateinit var viewModel: SaveCardViewModel

    /**
     * Must be assigned before onActivityCreated runs, because reading an unset lateinit property
     * there throws.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Parsed from the userCard navigation argument; stays null when the fragment has no arguments.
     */
    private var userCard: UserCard? = null

    /**
     * Defaults to CREATE, so a missing or unknown state argument behaves as creation.
     */
    private var mode: SaveOperation = SaveOperation.CREATE

    /**
     * Checks run in order and only the first failure is reported, as a short toast. For example,
     * an empty name with no scanned id reports only the name message.
     */
    private fun validateForm(): Boolean {
        var errorMessage = ""

        if (binding.nameField.text.isEmpty()) {
            errorMessage = "Ju lutem shenoni emrin dhe mbiemrin!"
        } else if (binding.nameField.text.toString() == "") {
            errorMessage = "Ju lutem shenoni emrin dhe mbiemrin!"
        } else if (userCard?.userCardId == null) {
            errorMessage = "Ju lutem skanoni barkodin"
        } else if (userCard?.userCardId == "") {
            errorMessage = "Ju lutem skanoni barkodin"
        }

        if (errorMessage.isNotEmpty()){
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    /**
     * Returns without drawing when contents or type is null. The type string is compared with
     * CardType names: NONE and CODE_128 both map to CODE_128, and a type that matches no branch
     * keeps the CODE_39 default.
     */
    fun renderBarcode(imageView: ImageView, contents: String?, sType: String?  ) {
        var format = BarcodeFormat.CODE_39
        var mContents = contents ?: return
        var type = sType ?: return

        if (type == CardType.NONE.toString() || type == CardType.CODE_128.toString()) {
            format = BarcodeFormat.CODE_128
        } else if (type == CardType.CODE_39.toString()) {
            format = BarcodeFormat.CODE_39
        } else if (type == CardType.DATA_MATRIX.toString()) {
            format = BarcodeFormat.DATA_MATRIX
        } else if (type == CardType.EAN_13.toString()) {
            format = BarcodeFormat.EAN_13
        } else if (type == CardType.EAN_8.toString()) {
            format = BarcodeFormat.EAN_8
        } else if (type == CardType.ITF.toString()) {
            format = BarcodeFormat.ITF
        } else if (type == CardType.PDF_417.toString()) {
            format = BarcodeFormat.PDF_417
        } else if (type == CardType.QR_CODE.toString()) {
            format = BarcodeFormat.QR_CODE
        } else if (type == CardType.UPC_E.toString()) {
            format = BarcodeFormat.UPC_E
        } else if (type == CardType.AZTEC.toString()) {
            format = BarcodeFormat.AZTEC
        }

        val multiFormatWriter = MultiFormatWriter()
        // Spans the screen width minus 32 dp. For example, with a 1080 px screen and dpToPx(32)
        // returning 88, the barcode is 992 px wide and 80 dp tall.
        val width = ScreenSize.INSTANCE.getScreenWidth() - UiUtils.dpToPx(32)
        val height = UiUtils.dpToPx(80)
        try {
            val bitMatrix = multiFormatWriter.encode(mContents, format, width, height)
            val barcodeEncoder = BarcodeEncoder()
            val bitmap = barcodeEncoder.createBitmap(bitMatrix)
            imageView.setImageBitmap(bitmap)
        } catch (ignored: WriterException) {
            ignored.printStackTrace()
        }
    }

    override fun onInjectSetup() {
        // Bound to this fragment's lifecycle; the bottom dialog shown on save is closed here when
        // the save fails.
        viewModel.errorLiveData.observe(this, object : Observer<Exception> {
            override fun onChanged(error: Exception?) {
                if (error != null) {
                    (activity as BaseActivity).getFragmentLoader().dismissBottomDialog()
                    Toast.makeText(context, error.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    override fun onInjectTeardown() {

        // Picks the toolbar title and the button label from mode. Update mode also swaps the
        // toolbar back icon for a close icon and clears its background.
        val title = when(mode) {
            SaveOperation.UPDATE -> {
                binding.ruaj.text = "Përditëso"
                binding.saveCard.backButton.setImageResource(R.drawable.x)
                binding.saveCard.backButton.background = null
                "Përditëso kartelën"
            }
            SaveOperation.CREATE -> {
                binding.ruaj.text = "Ruaj"
                "Ruaj kartelën"
            }
        }

        binding.toolbar = BackToolbar(title)
        binding.ruaj.setOnClickListener {
            // The name is copied into the card only after validation passes, so a rejected form
            // leaves the card unchanged.
            if(validateForm() && userCard != null){
                (activity as BaseActivity).getFragmentLoader().showBottomDialog()

                userCard?.let {
                    it.ownerName = binding.nameField.text.toString()
                }

                when(mode) {
                    SaveOperation.UPDATE -> {
                        // The non-null assertion holds because the if condition has just checked
                        // that userCard is not null.
                        viewModel.updateUserCard(userCard!!)
                    }
                    SaveOperation.CREATE -> {
                        viewModel.createUserCard(userCard!!)
                    }
                }
            }
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // The state argument is 0 for create and 1 for update; any other value leaves mode
        // unchanged.
        arguments?.let { safeArgs ->
            val args = SaveCardFragmentArgs.fromBundle(safeArgs)
            var gsonBuilder = GsonBuilder()

            userCard = gsonBuilder.create().fromJson(args.userCard, UserCard::class.java)

            when(args.state) {
                0 -> {
                    mode = SaveOperation.CREATE
                }
                1 -> {
                    mode = SaveOperation.UPDATE
                }
            }
        }

        activity?.let {
            // The view model is scoped to the activity, so fragments in the same activity share
            // one instance.
            viewModel = ViewModelProvider(it, viewModelFactory).get(SaveCardViewModel::class.java)
            injectAll()
        } ?: throw Exception("Invalid Activity")


    }

    /**
     * This is where binding is set; every later use of binding depends on this having run first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_save_card, container, false)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onInjectResume() {
        // Both outcomes close the activity after dismissing the dialog, so the user returns to the
        // previous screen once the save succeeds.
        viewModel.actionLiveData.observe(this, object : Observer<SaveCardViewModel.SaveAction> {
            override fun onChanged(action: SaveCardViewModel.SaveAction?) {
                action?.let {
                    when(it) {
                        SaveCardViewModel.SaveAction.CREATE -> {
                            (activity as BaseActivity).getFragmentLoader().dismissBottomDialog()
                            activity?.finish()
                        }
                        SaveCardViewModel.SaveAction.UPDATE -> {
                            (activity as BaseActivity).getFragmentLoader().dismissBottomDialog()
                            activity?.finish()
                        }
                    }
                }
            }
        })
    }

    override fun onInjectPause() {
        binding.user = userCard
        try {
            // Any exception thrown outside renderBarcode's own WriterException handling hides both
            // the barcode label and the image, so no empty barcode area is shown.
            renderBarcode(binding.barcodeImageView, userCard?.userCardId, userCard?.card?.barcodeType)
        } catch (e: Exception) {
            binding.textView8.gone()
            binding.barcodeImageView.gone()
        }
    }
}
