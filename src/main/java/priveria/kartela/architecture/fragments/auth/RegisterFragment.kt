/*
 * Drives the registration screen: it inflates a data-bound layout, takes RegisterViewModel from
 * the hosting activity's scope and reacts to the view model's navigation, error and account
 * LiveData. A register event or the keyboard's done/enter action validates the form, shows the
 * bottom loading dialog and calls register. That dialog is dismissed either by the error observer,
 * which shows an Alerter popup, or by the account observer, which stores the credentials and opens
 * TabBarActivity. Facebook sign-in sets a flag so the next activity result is routed to the
 * Facebook callback manager.
 */
package priveria.kartela.architecture.fragments.auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.tapadoo.alerter.Alerter
import javax.inject.Inject
import priveria.kartela.R
import priveria.kartela.activity.BaseActivity
import priveria.kartela.architecture.activities.tabbar.TabBarActivity
import priveria.kartela.architecture.fragments.base.BaseFragment
import priveria.kartela.architecture.models.Account
import priveria.kartela.architecture.models.toolbar.BackToolbar
import priveria.kartela.databinding.FragmentRegisterBinding
import priveria.kartela.h.f.AccountManager
import priveria.kartela.offers.RegisterViewModel
import priveria.kartela.settings.AppConfig
import priveria.kartela.utilities.helpers.DialogHelper
import priveria.kartela.utilities.views.isEmail
import priveria.kartela.viewmodel.ViewModelFactory

/**
 * The onInject hooks use viewModel and binding, so they depend on onCreateView and
 * onActivityCreated having assigned both first.
 */
class RegisterFragment : BaseFragment() {
    override fun onInjectSetup() {
        viewModel.error.observe(this, Observer<Exception> { error ->
            error?.let {
                (activity as BaseActivity).fragmentLoader.dismissBottomDialog()
                // The loading dialog is dismissed even when there is no context, but the popup is
                // shown only when a context exists and the colour resource resolves to a drawable.
                context?.let { ctx ->
                    val drawable = ContextCompat.getDrawable(ctx, R.color.purple)
                    if(drawable != null) {
                        val popupForError = Alerter.create(activity)
                        with(popupForError) {
                            setTitle("KARTELA")
                            setBackgroundDrawable(drawable)
                            setIcon(R.drawable.warningicon)
                            setText(it.localizedMessage)
                            show()
                        }
                    }
                }
            }
        })
    }

    override fun onInjectTeardown() {
        binding.toolbar = BackToolbar("Regjistrohu")
    }

    private lateinit var binding: FragmentRegisterBinding
    private lateinit var viewModel: RegisterViewModel
    private lateinit var facebookCallbackManager: CallbackManager
    /**
     * Set just before the Facebook login starts and cleared after the result is forwarded, so only
     * that one activity result reaches facebookCallbackManager.
     */
    private var waitingForFacebook = false

    @Inject
    lateinit var baseAccountManager: AccountManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Uses the activity as the ViewModelStoreOwner, so the view model is scoped to the
            // hosting activity rather than to this fragment; a missing activity throws instead of
            // leaving viewModel uninitialised.
            viewModel = ViewModelProvider(it, viewModelFactory)
                .get(RegisterViewModel::class.java)
            injectAll()
        }?: throw Exception("Invalid Activity")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive while no Facebook login is pending are passed only to the
        // superclass.
        if (waitingForFacebook) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
            waitingForFacebook = false
            return
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_register, container, false
        )

        with(binding) {
            // A lifecycle owner is needed for LiveData expressions in the layout to update the
            // views.
            lifecycleOwner = this@RegisterFragment
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    private fun validateForm(): Boolean {
        var valid = true
        // The first failing check wins, so only one message is shown. For example, an empty name
        // with a malformed email reports only the name, and a five-character password such as
        // "abc12" reaches the length check.
        val error = when {
            binding.nameField.text.isEmpty() -> "Kërkohet emri, shkruani emrin!"
            binding.emailField.text.isEmpty() -> "Kërkohet email adresa, shkruani email adresën!"
            !binding.emailField.text.toString().isEmail() -> "Email adresa gabim, shkruani email adresën valide!"
            binding.passwordField.text.isEmpty() -> "Kërkohet fjalëkalimi, shkruani fjalëkalimin!"
            binding.passwordField.text.length < 6 -> "Fjalëkalimi jo i rregullt, Duhet të ketë më shumë se 6 karaktere."
            else -> ""
        }

        // The form only counts as invalid once the warning could be shown
        if (error.isNotEmpty()) {
            context?.let {
                val drawable = ContextCompat.getDrawable(it, R.color.purple)
                if(drawable != null) {
                    val popupForError = Alerter.create(activity)
                    with(popupForError) {
                        setTitle("KARTELA")
                        setBackgroundDrawable(drawable)
                        setIcon(R.drawable.warningicon)
                        setText(error)
                        show()
                    }
                    valid = false
                }
            }
        }

        return valid
    }

    private fun loginWithFacebook() {
        // A new callback manager is created for each attempt, and logging out first makes the
        // login start from a fresh session.
        facebookCallbackManager = CallbackManager.Factory.create()
        val loginManager = LoginManager.getInstance()
        loginManager.logOut()

        loginManager.logInWithReadPermissions(
            this,
            listOf("public_profile", "email")
        )
        // The callback is registered after the login is launched; this still works because the
        // result is delivered later through onActivityResult.
        loginManager.registerCallback(facebookCallbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // Only the access token string is passed on, and the view model's account or error
                // LiveData reports the outcome.
                viewModel.logInWithFacebook(loginResult.accessToken.token)
            }
            override fun onCancel() {
            }

            override fun onError(exception: FacebookException) {
                context?.let {
                    // The error dialog is given the application context rather than the fragment's
                    // context.
                    DialogHelper.INSTANCE.showErrorDialog(it.applicationContext, exception.localizedMessage)
                }
            }
        })
    }

    override fun onInjectResume() {
        viewModel.navigation.observe(this, Observer<RegisterViewModel.RegisterEvent> { event ->
            when(event) {
                RegisterViewModel.RegisterEvent.REGISTER -> {
                    // If validation fails, the loading dialog is never shown and the view model is
                    // not called.
                    if (validateForm()) {
                        (activity as BaseActivity).fragmentLoader.showBottomDialog()
                        val firstName = binding.nameField.text.toString()
                        val email = binding.emailField.text.toString()
                        val password = binding.passwordField.text.toString()
                        viewModel.register(firstName, email, password)
                    }
                }
                RegisterViewModel.RegisterEvent.TERM_AND_PRIVACY -> {
                    val openURL = Intent(Intent.ACTION_VIEW)
                    openURL.data = Uri.parse(AppConfig.instance.termsUrl)
                    startActivity(openURL)
                }
                RegisterViewModel.RegisterEvent.FACEBOOK -> {
                    // The flag must be set before the login launches so the returning result is
                    // forwarded in onActivityResult.
                    waitingForFacebook = true
                    loginWithFacebook()
                }
            }
        })

        binding.passwordField.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Because of short-circuiting, validateForm and its popup run only for an enter
                // key event or the done action, not for other editor actions.
                if (((event?.keyCode == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) && validateForm()) {
                    (activity as BaseActivity).fragmentLoader.showBottomDialog()
                    val firstName = binding.nameField.text.toString()
                    val email = binding.emailField.text.toString()
                    val password = binding.passwordField.text.toString()
                    viewModel.register(firstName, email, password)
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                return false
            }
        })
    }

    override fun onInjectPause() {
        // Binding the view model lets layout click handlers post the navigation events observed
        // above.
        binding.viewModel = viewModel
        viewModel.account.observe(this, Observer<Account> { account ->
            account?.let {
                (activity as BaseActivity).fragmentLoader.dismissBottomDialog()
                // The user and token are assigned to the manager's properties and also passed to
                // createAccount.
                baseAccountManager.user = it.user
                baseAccountManager.token = it.token
                baseAccountManager.createAccount(it.user, it.token)

                startActivity(Intent(context, TabBarActivity::class.java))
                // Finishing the host activity removes registration from the back stack once the
                // tab bar screen opens.
                activity?.finish()
            }
        })
    }

}
