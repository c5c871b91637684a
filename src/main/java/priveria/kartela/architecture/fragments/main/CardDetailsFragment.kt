/*
 * Shows one stored card, draws its barcode, and routes edit, delete and barcode actions.
 * onActivityCreated gets the activity-scoped CardDetailViewModel and FilterViewModel, builds the
 * problems sheet, sizes the card view and calls injectAll. A selected index from FilterViewModel
 * makes the view model load a card. Each loaded card fills the binding and the barcode image, and
 * is kept in userCard for the click listeners, the menu and the dialog callback. Deleting needs a
 * positive answer in ConfirmDialog; the view model then reports DELETE through actions, and the
 * fragment closes its activity.
 */
package priveria.kartela.architecture.fragments.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import priveria.kartela.R
import priveria.kartela.architecture.models.CardType
import priveria.kartela.architecture.models.UserCard
import priveria.kartela.architecture.models.toolbar.BackToolbar
import priveria.kartela.architecture.fragments.base.BaseFragment
import priveria.kartela.viewmodel.ViewModelFactory
import priveria.kartela.databinding.CardDetailBinding
import priveria.kartela.utilities.views.dpToPx
import priveria.kartela.utilities.views.gone
import priveria.kartela.ui.dialogs.ConfirmDialog
import priveria.kartela.ui.sheets.problems.ProblemsSheet
import priveria.kartela.architecture.viewmodels.CardDetailViewModel
import priveria.kartela.viewmodel.filter.FilterViewModel
import priveria.kartela.utilities.helpers.ScreenSize

class CardDetailsFragment : BaseFragment(), PopupMenu.OnMenuItemClickListener, ConfirmDialog.ConfirmListener {
    /**
     * Does nothing until a card has loaded; the title argument is ignored. Success comes back
     * later as the DELETE action, not as a return value.
     */
    override fun onPositiveClick(title : String) {
        userCard?.let { viewModel.deleteUserCard(it) }
    }

    override fun onNegativeClick(title : String) {
    }

    override fun onInjectSetup() {
        viewModel.errors.observe(this, Observer {
            Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
        })
    }

    override fun onInjectResume() {
        // SHOW_BARCODE and DELETE are handled; any other action is ignored.
        viewModel.actions.observe(this, Observer {
            when (it) {
                CardDetailViewModel.CardDetailAction.SHOW_BARCODE -> {
                    // The card is passed to the barcode screen as its toString text, because the
                    // navigation argument is a String.
                    val action = CardDetailsFragmentDirections.actionCardDetailsFragmentToCardBarcodeFragment(userCard.toString())
                    findNavController().navigate(action)
                }
                CardDetailViewModel.CardDetailAction.DELETE -> {
                    Toast.makeText(context, "Kartela  \u00ebsht\u00eb fshir\u00eb me sukses", Toast.LENGTH_SHORT).show()
                    // This finishes the whole host activity rather than only leaving this
                    // fragment.
                    activity?.finish()
                }
                else -> {

                }
            }
        })

        binding.problemsLayout.setOnClickListener {
            activity?.let {
                scannerProblemsFragment.show(it.supportFragmentManager, "")
            }
        }

        // The button and the edit menu item navigate the same way: the card as text plus state 1,
        // and only once a card has loaded.
        binding.editButton.setOnClickListener {
            userCard?.let { _ ->
                val action = CardDetailsFragmentDirections.actionCardDetailsFragmentToSaveCardFragment()
                action.userCard = userCard.toString()
                action.state = 1
                findNavController().navigate(action)
            }
        }

        binding.deleteButton.setOnClickListener {
            showDeleteDialog()
        }

    }

    override fun onInjectTeardown() {
        binding.apply {
            // Only sets the toolbar title for the back toolbar.
            backToolbar = BackToolbar("Kartela")
        }
    }

    override fun onInjectPause() {
        binding.apply {
            actions = viewModel
        }
        // A null selection is skipped; each non-null index asks the view model to load that card,
        // which arrives through userCardLiveData.
        shareViewModel.selectedIndex.observe(this, Observer {
            it?.let {
                viewModel.getCard(it)
            }
        })
        // Each new card replaces the field first, because the listeners and the delete callback
        // read userCard rather than the binding.
        viewModel.userCardLiveData.observe(this, Observer {
            it?.let {
                userCard = it
                binding.userCard = it
                // setBarcode catches only WriterException, so any other encoding exception lands
                // here and the image view is hidden instead of crashing.
                try {
                    binding.barcodeImageView.setBarcode(
                        userCard?.userCardId,
                        userCard?.card?.barcodeType
                    )
                }catch (e : Exception){
                    binding.barcodeImageView.gone()
                }
            }
        })
    }

    /**
     * Both view models must exist before injectAll, because the observers and click listeners use
     * them. Both throw if the fragment has no activity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            viewModel = ViewModelProvider(it, viewModelFactory).get(CardDetailViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        activity?.let {
            shareViewModel =
                ViewModelProvider(it).get(FilterViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        scannerProblemsFragment =  ProblemsSheet.FACTORY.build()
        resizeCardView()
        injectAll()
    }

    // The card keeps a fixed ratio to the screen width
    private fun resizeCardView(){
        // The height is 65% of the screen width less 32dp. For example, a 1080 px screen at
        // density 3 gives (1080 - 96) * 0.65 = 639.6, stored as 639 px.
        val height = (ScreenSize.INSTANCE.screenWidth - 32.dpToPx()) * 0.65
        binding.cardView2.layoutParams.height = height.toInt()
    }

    private lateinit var binding: CardDetailBinding

    private var userCard : UserCard? = null

    private lateinit var viewModel : CardDetailViewModel

    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var shareViewModel : FilterViewModel

    private lateinit var scannerProblemsFragment : ProblemsSheet
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding gets this fragment as its lifecycle owner, so LiveData used in the layout
        // updates the views.
        val binding : CardDetailBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_card_details, container, false)

        this.binding = binding

        this.binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does nothing without a context. Passing this fragment as the listener sends the buttons to
     * onPositiveClick and onNegativeClick. The dialog cannot be cancelled, so only a button closes
     * it. The transparent background is set after show.
     */
    fun showDeleteDialog(){
        context?.let {
            val title = getString(R.string.info)
            val message = getString(R.string.deshironi_ta_fshini)
            // toUpperCase uses the device's default locale.
            val ok = getString(R.string.fshije).toUpperCase()
            val cancel = getString(R.string.anulo)
            val dialog =
                ConfirmDialog(
                    it,
                    this,
                    title,
                    message,
                    ok,
                    cancel
                )
            dialog.setCancelable(false)
            dialog.show()
            dialog.window?.setBackgroundDrawableResource(R.color.cl_transparent)
        }
    }

    /**
     * Returning true marks edit and delete as handled; any other item, or a null one, returns
     * false.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return when(item?.itemId){
            R.id.edit ->{
                userCard?.let {
                    val action = CardDetailsFragmentDirections.actionCardDetailsFragmentToSaveCardFragment()
                    action.userCard = userCard.toString()
                    action.state = 1
                    findNavController().navigate(action)
                }
                true
            }
            R.id.delete ->{
                showDeleteDialog()
                true
            }
            else -> false
        }
    }

    // Unknown barcode types fall back to CODE_39
    fun ImageView.setBarcode(content : String?, barcodeType: String?){
        // Draws nothing when the content or the type is null, and the view keeps its previous
        // image.
        content?.let {
            if (barcodeType != null){
                // Types are compared by enum name text. For example, "QR_CODE" gives QR_CODE, and
                // both "NONE" and "CODE_128" give CODE_128. A string matching no listed name falls
                // to CODE_39.
                val format = when {
                    barcodeType == CardType.NONE.toString() ||  barcodeType == CardType.CODE_128.toString() -> {
                        BarcodeFormat.CODE_128
                    }
                    barcodeType == CardType.CODE_39.toString() -> {
                        BarcodeFormat.CODE_39
                    }
                    barcodeType == CardType.DATA_MATRIX.toString() -> {
                        BarcodeFormat.DATA_MATRIX
                    }
                    barcodeType == CardType.EAN_13.toString() -> {
                        BarcodeFormat.EAN_13
                    }
                    barcodeType == CardType.EAN_8.toString() -> {
                        BarcodeFormat.EAN_8
                    }
                    barcodeType == CardType.ITF.toString() -> {
                        BarcodeFormat.ITF
                    }
                    barcodeType == CardType.PDF_417.toString() -> {
                        BarcodeFormat.PDF_417
                    }
                    barcodeType == CardType.QR_CODE.toString() -> {
                        BarcodeFormat.QR_CODE
                    }
                    barcodeType == CardType.UPC_E.toString() -> {
                        BarcodeFormat.UPC_E
                    }
                    barcodeType == CardType.AZTEC.toString() -> {
                        BarcodeFormat.AZTEC
                    }
                    else -> {
                        BarcodeFormat.CODE_39
                    }
                }
                val writer = MultiFormatWriter()
                // The width matches the card's base width of the screen less 32dp. The height is
                // fixed at 80dp, whatever the format, so QR and Aztec codes fit inside a wide,
                // short box.
                val width = ScreenSize.INSTANCE.screenWidth - 32.dpToPx()
                val height = 80.dpToPx()
                try {
                    val bitMatrix = writer.encode(
                        it,
                        format,
                        width,
                        height)
                    val barcodeEncoder = BarcodeEncoder()
                    val bitmap = barcodeEncoder.createBitmap(bitMatrix)
                    this.setImageBitmap(bitmap)
                } catch (e : WriterException){
                    e.printStackTrace()
                }
            }
        }
    }
}
