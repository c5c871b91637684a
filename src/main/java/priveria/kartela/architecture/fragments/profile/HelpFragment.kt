/*
 * Shows a help form whose text, once checked as non-empty, is sent through UserMessageViewModel,
 * then leaves the screen when sending succeeds. onCreateView inflates the binding,
 * onActivityCreated fetches both view models scoped to the host activity and then calls injectAll,
 * and the onInject hooks attach observers and listeners to those fields. A send can start from the
 * button, from a non-null SortViewModel.query value, or from Enter or Done in the text field.
 * View-model errors appear as toasts, while validation failures and success appear as Alerter
 * banners.
 */
package priveria.kartela.architecture.fragments.profile

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tapadoo.alerter.Alerter
import javax.inject.Inject
import priveria.kartela.R
import priveria.kartela.architecture.models.toolbar.BackToolbar
import priveria.kartela.activity.BaseActivity
import priveria.kartela.architecture.fragments.base.BaseFragment
import priveria.kartela.viewmodel.ViewModelFactory
import priveria.kartela.databinding.BackToolbarScreenBinding
import priveria.kartela.viewmodel.filter.SortViewModel
import priveria.kartela.offers2.UserMessageViewModel
import priveria.kartela.utilities.helpers.ActivityUtils

class HelpFragment: BaseFragment()
{
    /**
     * Shared with the activity's other fragments: its query triggers a send, and its selected
     * index is set on success.
     */
    private lateinit var sharedViewModel   : SortViewModel
    private lateinit var viewModel        : UserMessageViewModel
    private lateinit var binding          : BackToolbarScreenBinding
    @Inject lateinit     var viewModelFactory: ViewModelFactory

    override fun onInjectSetup() {
        viewModel.errors.observe(this, Observer {
            if (it != null) Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()})}

    override fun onInjectTeardown() {
        binding.toolbar = BackToolbar("Ndihma")}

    /**
     * Returns true only when the help field has text; otherwise it returns false and shows a
     * warning banner, but only when both activity and context exist.
     */
    private fun validateHelpField(): Boolean
    {
        var errorMessage = ""
        if (binding.helpField.text.isEmpty()) errorMessage = "Shkruani problemin që keni."
        else if (binding.helpField.text.toString() == "") errorMessage = "Shkruani problemin që keni."

        if (errorMessage.isNotEmpty())
        {
            val ctx = activity ?: return false
            ctx.let { a ->
                context?.let { c ->
                    a.let { act ->
                        val drawable = ContextCompat.getDrawable(c, R.color.purple)
                        if (drawable != null) {
                            val alert = Alerter.create(act)
                            alert.setBackgroundDrawable(drawable)
                            alert.setIcon(R.drawable.warningicon)
                            alert.setText(errorMessage)
                            alert.show()}}}}
            return false}

        // by the time we reach here, we are good to go
        return true}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both lookups are scoped to the activity, so they outlive this fragment's view; with no
        // activity they throw.
        sharedViewModel = ViewModelProvider(activity
            ?: throw Exception("Invalid Activity")).get(SortViewModel::class.java)

        viewModel      = ViewModelProvider(activity
            ?: throw Exception("Invalid Activity"), viewModelFactory).get(UserMessageViewModel::class.java)

        // Runs after both lateinit view models are assigned, since the hooks read them and reading
        // an unassigned lateinit throws.
        injectAll()}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help, container, false)
        binding.lifecycleOwner = this
        return binding.root}

    override fun onDestroyView()
    {    super.onDestroyView()}

    override fun onInjectResume()
    {
        binding.sendButton.setOnClickListener {
            if (validateHelpField()) {
                viewModel.sendMessage(binding.helpField.text.toString())}}

        // A non-null query sends the current text after the same validation as the button.
        sharedViewModel.query.observe(this, Observer {
            if (it != null) if (validateHelpField()) { viewModel.sendMessage(binding.helpField.text.toString()) }})

        binding.helpField.setOnEditorActionListener { _, actionId, event ->
            if ((event!= null && (event.keyCode ==  KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE)
            {
                // Assumes the host is a BaseActivity; its bottom dialog closes before the send.
                if (validateHelpField()) {

                    (activity as BaseActivity).fragmentLoader.dismissBottomDialog()

                    if (validateHelpField()) { viewModel.sendMessage(binding.helpField.text.toString()) }}}
            // Returning false leaves the action unconsumed, so the field's default editor handling
            // still runs.
            false}}

    override fun onInjectPause()
    {
        // A true value moves the shared index to the cards screen, hides the keyboard, shows a
        // confirmation banner and navigates back.
        viewModel.success.observe(this, Observer {
            if (it != null) if (it) {

                activity?.let { a ->
                    context?.let { c ->
                        sharedViewModel.setSelectedIndex(R.id.cardsFragment)

                        view?.let { v -> ActivityUtils.hideKeyboard(a, v) }

                        val drawable = ContextCompat.getDrawable(c, R.color.purple)
                        if (drawable != null) {
                            val alert = Alerter.create(a)
                            alert.setBackgroundDrawable(drawable)
                            alert.setIcon(R.drawable.warningicon)
                            alert.setText("Problemi është raportuar")
                            alert.show()}



                        a.onBackPressed()
                    }
                }
            }
        })
    }
}
