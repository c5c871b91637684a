/*
 * Changes the signed-in user's password from a form with current and new password fields. A change
 * can start from the button, from Done or Enter on the new password field, or from any non-null
 * value on the shared SortViewModel's query. Each path runs isValid, shows the bottom loading
 * dialog and calls PasswordViewModel.changePassword with the current and new passwords. Errors
 * dismiss the dialog and show a toast, and any success value dismisses it as well. A true value
 * also selects the cards screen, hides the keyboard, shows a confirmation alert and goes back.
 * Both view models are scoped to the host activity, which is cast to BaseActivity for the dialog
 * calls.
 */
package priveria.kartela.architecture.fragments.profile

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tapadoo.alerter.Alerter
import javax.inject.Inject
import priveria.kartela.R
import priveria.kartela.activity.BaseActivity
import priveria.kartela.architecture.fragments.base.BaseFragment
import priveria.kartela.architecture.models.toolbar.BackToolbar
import priveria.kartela.databinding.PasswordChangeBinding
import priveria.kartela.offers2.PasswordViewModel
import priveria.kartela.utilities.helpers.ActivityUtils
import priveria.kartela.viewmodel.ViewModelFactory
import priveria.kartela.viewmodel.filter.SortViewModel

class ChangePasswordFragment: BaseFragment(){

    private lateinit var binding: PasswordChangeBinding

    private lateinit var sharedViewModel: SortViewModel

    private lateinit var viewModel: PasswordViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.run {
            // Built with the activity's default factory rather than the injected one. Sharing it
            // with the activity lets another screen trigger a submit through query.
            sharedViewModel = ViewModelProvider(this).get(SortViewModel::class.java)

        } ?: throw Exception("Invalid Activity")
        activity?.run {
            // Uses the injected factory, and the activity scope keeps its errors and success
            // LiveData alive across recreations of this fragment.
            viewModel = ViewModelProvider(this, viewModelFactory).get(PasswordViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        injectAll()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false);
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onInjectSetup() {
        viewModel.errors.observe(this, Observer {
            it?.run {
                // The ac label lets the inner context block cast the activity for the dialog while
                // using the context for the toast.
                activity?.run ac@{
                    context?.run{
                        (this@ac as BaseActivity).fragmentLoader.dismissBottomDialog()
                        Toast.makeText(this, localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

    override fun onInjectResume() {
        binding.changePasswordButton.setOnClickListener {
            if (isValid()) {
                activity?.run { (this as BaseActivity).fragmentLoader.showBottomDialog() }
                viewModel.changePassword(binding.currentPasswordField.text.toString(), binding.newPasswordField.text.toString())
            }
        }
        // Any value emitted by the shared view model submits the password change
        sharedViewModel.query.observe(this, Observer {
            it?.run {
                if (isValid()) {
                    activity?.run { (this as BaseActivity).fragmentLoader.showBottomDialog() }
                    viewModel.changePassword(binding.currentPasswordField.text.toString(), binding.newPasswordField.text.toString())
                }
            }
        })

        // The event is null for plain IME actions, hence the safe call, and either a hardware
        // Enter or the Done action submits.
        binding.newPasswordField.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if(event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId==EditorInfo.IME_ACTION_DONE) {
                if (isValid()){
                    activity?.run {
                        (this as BaseActivity).fragmentLoader.showBottomDialog()
                    }
                    if (isValid()){
                        activity?.run{
                            (this as BaseActivity).fragmentLoader.showBottomDialog()
                        }
                        viewModel.changePassword(binding.currentPasswordField.text.toString(), binding.newPasswordField.text.toString())
                    }
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // of Done still runs.
                return@OnEditorActionListener false
            }
            false
        })
    }

    override fun onInjectPause() {
        viewModel.success.observe(this, Observer {
            // The emitted value is the Boolean success flag, and the dialog is dismissed whether
            // it is true or false.
            it?.run {
                activity?.run ac@{
                    (this as BaseActivity).fragmentLoader.dismissBottomDialog()
                    if (it){
                        // Stores the cards fragment id as the selected index in the shared view
                        // model.
                        sharedViewModel.setSelectedIndex(R.id.cardsFragment)
                        // The keyboard is hidden before leaving so it does not stay open over the
                        // previous screen.
                        view?.run { ActivityUtils.hideKeyboard(this@ac, this) }
                        context?.run {
                            val drawable = ContextCompat.getDrawable(this, R.color.purple)
                            if (drawable != null) {
                                Alerter.create(this@ac).run {
                                    setTitle("KARTELA")
                                    setBackgroundDrawable(drawable)
                                    setText("Fjalëkalimi është përditësuar")
                                    setIcon(R.drawable.warningicon)
                                }.show()
                            }
                        }
                        // Returns to the previous screen once the confirmation alert has been
                        // shown.
                        this.onBackPressed()
                    }
                }
            }
        })
    }

    private fun isValid(): Boolean{
        // Checks run in order and only the first hit is shown. With a current password of "abc"
        // (length 3), the second message is chosen before the new password is looked at. Exactly 6
        // characters passes, since only lengths below 6 fail. An empty field gets its own message
        // because the empty check comes first.
        val message = when{
            (binding.currentPasswordField.text.toString().isEmpty()) -> "Kërkohet fjalëkalimi, shkruani fjalëkalimin."
            (binding.currentPasswordField.text.toString().length < 6) -> "Fjalëkalimi jo i rregullt, Duhet të ketë më shumë se 6 karaktere."
            (binding.newPasswordField.text.toString().isEmpty()) ->  "Kërkohet fjalëkalimi, shkruani fjalëkalimin."
            (binding.newPasswordField.text.toString().length < 6) -> "Fjalëkalimi jo i rregullt, Duhet të ketë më shumë se 6 karaktere."
            else -> ""
        }
        // An alert appears only when a context is available and the colour drawable loads.
        if (message.isNotEmpty()){
            activity?.run ac@{
                context?.run {
                    val drawable = ContextCompat.getDrawable(this, R.color.purple)
                    if (drawable != null) {
                        Alerter.create(this@ac).run {
                            setBackgroundDrawable(drawable)
                            setText(message)
                            setIcon(R.drawable.warningicon)
                        }.show()
                    }
                }
            }
            // This returns false whenever a message exists, even if no alert could be shown, so no
            // submit path proceeds.
            return false
        }
        return true
    }

    override fun onInjectTeardown() {
        // Sets the back-arrow toolbar and its title on the binding.
        binding.toolbar = BackToolbar("Fjalëkalimi")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
