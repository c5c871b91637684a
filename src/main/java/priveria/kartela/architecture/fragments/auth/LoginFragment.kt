/*
 * Runs the email/password and Facebook sign-in screen on top of LoginViewModel. User actions reach
 * the fragment as LoginEvent values on viewModel.navigation: LOG_IN validates the form before
 * calling logIn, REGISTER and FORGOT_PASSWORD navigate, and FACEBOOK starts the Facebook SDK
 * login, whose token is handed to logInWithFacebook. Errors from the view model appear as an
 * Alerter banner, and a non-null account is saved in AccountManager before TabBarActivity replaces
 * the current activity. facebookLoginPending links the Facebook launch to onActivityResult, which
 * forwards one result to the callback manager.
 */
package priveria.kartela.architecture.fragments.auth

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.tapadoo.alerter.Alerter
import java.util.Arrays
import javax.inject.Inject
import priveria.kartela.R
import priveria.kartela.architecture.activities.tabbar.TabBarActivity
import priveria.kartela.architecture.models.toolbar.BackToolbar
import priveria.kartela.activity.BaseActivity
import priveria.kartela.architecture.fragments.base.BaseFragment
import priveria.kartela.viewmodel.ViewModelFactory
import priveria.kartela.h.f.AccountManager
import priveria.kartela.utilities.views.isEmail
import priveria.kartela.settings.AppSettings
import priveria.kartela.databinding.FragmentLoginBinding
import priveria.kartela.offers.LoginViewModel
import priveria.kartela.utilities.helpers.DialogHelper

class LoginFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var baseAccountManager: AccountManager

    private lateinit var viewModel: LoginViewModel

    private lateinit var binding: FragmentLoginBinding
    private lateinit var facebookCallbackManager: CallbackManager
    /**
     * True from the FACEBOOK event until the next onActivityResult; because loginWithFacebook runs
     * right after it is set, facebookCallbackManager exists whenever a result is forwarded.
     */
    private var facebookLoginPending = false

    /**
     * Checks the fields in order and reports only the first failure. For example, a valid email
     * with password "12345" passes the first three checks and fails the length check because 5 <
     * 6, while a password of exactly 6 characters passes.
     */
    private fun validateForm(): Boolean {
        val error: String
        when {
            binding.emailField.text.isEmpty() -> error = "Kërkohet email adresa, shkruani email adresën!"
            !binding.emailField.text.toString().isEmail() -> error = "Email adresa gabim, shkruani email adresën valide!"
            binding.passwordField.text.isEmpty() -> error = "Kërkohet fjalëkalimi, shkruani fjalëkalimin!"
            binding.passwordField.text.length < 6 -> error = "Fjalëkalimi jo i rregullt, Duhet të ketë më shumë se 6 karaktere."
            else -> error = ""
        }

        // An empty message means every check passed.
        if(error.isNotEmpty()) {
            val activity: Context? = getContext()
            if (activity != null) {
                // getDrawable on a color resource yields a drawable of that color, which becomes
                // the banner background.
                var drawable: Drawable? = ContextCompat.getDrawable(activity, R.color.purple)
                if (drawable != null) {
                    val builder = Alerter.create(getActivity())
                    builder.setTitle("KARTELA")
                    builder.setBackgroundDrawable(drawable)
                    builder.setIcon(R.drawable.warningicon)
                    builder.setText(error)
                    builder.show()

                    return false
                }
            }
        }

        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            viewModel = ViewModelProvider(it, viewModelFactory).get(LoginViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        injectAll()

        // isLoginFragmentOpened is read before setLoginFragmentOpened records this visit, so the
        // returning-user greeting appears only on visits after the first recorded one.
        AppSettings.instance.let {
            if (it.isLoginFragmentOpened(requireContext())) {
                binding.tvLoginWelcome.text = "Je kthyer prap?"
            }
            it.setLoginFragmentOpened(requireContext())
        }
    }

    private fun loginWithFacebook() {
        // A fresh CallbackManager is created on each attempt and the callback is registered on it,
        // so onActivityResult feeds the result of this attempt to this callback.
        facebookCallbackManager = CallbackManager.Factory.create()

        LoginManager.getInstance().apply {
            // Clears the current Facebook access token and profile before a new login starts.
            logOut()

            // Requests only the public profile and email read permissions; passing the fragment
            // routes the result to this fragment's onActivityResult.
            logInWithReadPermissions(this@LoginFragment, Arrays.asList("public_profile", "email"))

            registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    loginResult.accessToken.apply {
                        val fbToken = loginResult.accessToken.token

                        viewModel.logInWithFacebook(fbToken)
                    }
                }

                // Cancelling leaves the screen as it is, without a message.
                override fun onCancel() {

                }

                override fun onError(error: FacebookException) {
                    context?.let {
                        DialogHelper.INSTANCE.showErrorDialog(it.applicationContext, error.localizedMessage)
                    }
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results that arrive while a Facebook login is pending are forwarded. The flag is
        // cleared after one result, so later activity results are not passed to the callback
        // manager.
        if (facebookLoginPending) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
            facebookLoginPending = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_login, container, false)

        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onInjectSetup() {
        // Builds the same banner as validateForm, using the error's localized message, after
        // dismissing the bottom dialog opened for the login request.
        viewModel.error.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                (activity as BaseActivity).fragmentLoader.dismissBottomDialog()

                val activity: Context? = getContext()
                if (activity != null) {
                    var drawable: Drawable? = ContextCompat.getDrawable(activity, R.color.purple)
                    if (drawable != null) {
                        val builder = Alerter.create(getActivity())
                        builder.setTitle("KARTELA")
                        builder.setBackgroundDrawable(drawable)
                        builder.setIcon(R.drawable.warningicon)
                        val errorMessage = it.localizedMessage
                        builder.setText(errorMessage)
                        builder.show()
                    }
                }
            }
        })
    }

    override fun onInjectPause() {
        // Gives the layout's binding expressions access to viewModel.
        binding.viewModel = viewModel

        viewModel.account.observe(viewLifecycleOwner, Observer { account ->
            if (account != null) {
                (activity as BaseActivity).fragmentLoader.dismissBottomDialog()
                // User and token are stored and the account created before TabBarActivity starts;
                // finishing the host activity keeps back navigation from returning to login.
                baseAccountManager.user = account.user
                baseAccountManager.token = account.token

                baseAccountManager.createAccount(account.user, account.token)

                startActivity(Intent(context, TabBarActivity::class.java))
                activity?.finish()
            }
        })
    }

    override fun onInjectResume() {
        viewModel.navigation.observe(viewLifecycleOwner, Observer {
            it?.let {
                when (it) {
                    LoginViewModel.LoginEvent.LOG_IN -> {
                        // The loading dialog is shown only when validation passes, so a rejected
                        // form leaves no dialog to dismiss.
                        if (validateForm()) {
                            (activity as BaseActivity).fragmentLoader.showBottomDialog()
                            viewModel.logIn(binding.emailField.text.toString(),
                                    binding.passwordField.text.toString())
                        }
                    }
                    LoginViewModel.LoginEvent.REGISTER -> findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToRegisterFragment())
                    LoginViewModel.LoginEvent.FORGOT_PASSWORD -> findNavController().navigate(LoginFragmentDirections.actionToForgetPassword())
                    LoginViewModel.LoginEvent.FACEBOOK -> {
                        facebookLoginPending = true
                        loginWithFacebook()
                    }

                    else -> {
                    }
                }
            }
        })

        // An Enter key event or the keyboard's Done action submits the form, though this path
        // shows no bottom dialog. Returning false leaves the event unconsumed, so default handling
        // still runs.
        binding.passwordField.setOnEditorActionListener { view, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                if (validateForm()) {
                    viewModel.logIn(binding.emailField.text.toString(),
                        binding.passwordField.text.toString())
                }

            }
            false
        }
    }

    override fun onInjectTeardown() {
        binding.backToolbar = BackToolbar("Kyçu")
    }
}
