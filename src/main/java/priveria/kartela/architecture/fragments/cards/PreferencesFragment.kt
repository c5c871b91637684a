/*
 * Shows the signed-in user's preferences screen and carries out the choices made on it. A
 * PreferencesViewModel shared at activity scope reports errors and menu actions through LiveData.
 * The fragment turns those actions into navigation, a rate prompt, an external browser link or a
 * logout confirmation. A notification switch stores its state through AccountManager and registers
 * or deletes the device. An EventBus subscription, active from onStart until onDestroy, updates
 * the name and image when a User arrives as a JSON string.
 */
package priveria.kartela.architecture.fragments.cards

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import priveria.kartela.R
import priveria.kartela.architecture.activities.auth.MainActivity
import priveria.kartela.architecture.models.User
import priveria.kartela.architecture.models.toolbar.BackToolbar
import priveria.kartela.viewmodel.ViewModelFactory
import priveria.kartela.architecture.fragments.base.BaseFragment
import priveria.kartela.h.f.AccountManager
import priveria.kartela.utilities.views.loadUrl
import priveria.kartela.settings.AppSettings
import priveria.kartela.databinding.MyProfileBinding
import priveria.kartela.ui.dialogs.ConfirmDialog
import priveria.kartela.architecture.viewmodels.PreferencesViewModel
import priveria.kartela.utilities.helpers.ActivityUtils
import priveria.kartela.utilities.helpers.AppKeys

class PreferencesFragment : BaseFragment(), ConfirmDialog.ConfirmListener
{

    // Both injected fields must be set before onActivityCreated, because the view model and the
    // notification switch read them there and later.
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var baseAccountManager: AccountManager
    private lateinit var binding: MyProfileBinding
    private lateinit var viewModel: PreferencesViewModel
    private lateinit var user: User

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.preferences_fragment, container, false)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)
        activity?.let {

            // Keying the provider on the activity rather than the fragment gives every fragment of
            // that activity the same PreferencesViewModel instance.
            viewModel = ViewModelProvider(it, viewModelFactory)[PreferencesViewModel::class.java]

            binding.viewModel = viewModel
            injectAll()
            // appVersion is a property initializer, so it already holds its value by the time this
            // line runs.
            binding.txtVersionApp.text = "version $appVersion"

            // Guests have no password to change
            if (user.type == "guest") {
                binding.toChangePasswordFragment.visibility = View.GONE
            } else {
                binding.toChangePasswordFragment.visibility = View.VISIBLE
            }
            binding.separateLine.visibility = if (user.type == "guest") View.GONE else View.VISIBLE
        } ?: throw Exception("Invalid Activity")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // Registration is undone only in onDestroy, so a second onStart on the same instance would
        // otherwise register twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onInjectSetup()
    {
        viewModel.errors.observe(this, Observer<Exception>
        {
            Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
        })

    }

    override fun onInjectTeardown()
    {
        binding.toolbar = BackToolbar("Preferencat")
    }

    override fun onInjectResume() {
        // The observer is tied to the fragment's lifecycle, so an action is handled only while the
        // fragment is at least started.
        viewModel.actions.observe(this, Observer {

            it?.let {




                when (it) {

                    PreferencesViewModel.PreferencesAction.EDIT_PROFILE ->
                    {
                        findNavController().navigate(PreferencesFragmentDirections.actionToEditProfile(AppKeys.INSTANCE.editProfile)
                        )
                    }

                    PreferencesViewModel.PreferencesAction.CHANGE_PASSWORD ->
                    {
                        findNavController().navigate(PreferencesFragmentDirections.actionToChangePassword())
                    }

                    PreferencesViewModel.PreferencesAction.ABOUT_APP ->
                    {
                        findNavController().navigate(PreferencesFragmentDirections.actionToAbout())
                    }

                    PreferencesViewModel.PreferencesAction.RATEA_APP -> ActivityUtils.rateApp(requireContext())

                    PreferencesViewModel.PreferencesAction.LOGOUT ->
                    {
                        val deshironi = getString(R.string.deshironi_te_dilni)
                        val buton = getString(R.string.dil)
                        val anulo = getString(R.string.anulo)


                        // The uppercased dil text passed here as the positive label is the same
                        // value onPositiveClick compares against before it logs out.
                        val dlg = ConfirmDialog(
                            requireContext(),
                            this, getString(R.string.info), deshironi, buton.toUpperCase(), anulo);
                        // Not being cancelable means the dialog can only be closed through one of
                        // its two buttons.
                        dlg.setCancelable(false)
                        dlg.show()
                        dlg.window?.setBackgroundDrawableResource(R.color.cl_transparent);


                    }

                    PreferencesViewModel.PreferencesAction.HELP ->
                    {
                        findNavController().navigate(PreferencesFragmentDirections.actionToHelp())
                    }


                    PreferencesViewModel.PreferencesAction.PRIVERIA ->
                    {
                        val intent = Intent(Intent.ACTION_VIEW);
                        intent.data = Uri.parse("https://www.developer.example/");
                        startActivity(intent);

                    }

                }
            }
        })

        // The switch is set before the listener is attached, so loading the stored value does not
        // fire the listener.
        binding.switchNotification.isChecked = baseAccountManager.notifyPreference()
        binding.switchNotification.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked != baseAccountManager.notifyPreference())
            {
                baseAccountManager.notifyPreference(isChecked)

                if (isChecked)
                {
                    viewModel.registerDevice(requireContext())

                }
                else
                {
                    viewModel.deleteDevice(AppSettings.instance.getAndroidId(requireContext()))
                }
            }

        }


    }

    private fun logOut() {

        baseAccountManager.deleteAccount()
        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the task, so Back cannot return to screens that
        // belonged to the deleted account.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent)
        activity?.finish()
    }

    override fun onInjectPause()
    {
        // A null user leaves both the field and the binding unchanged.
        baseAccountManager.user?.let {
            user = it
            binding.user = it
        }
    }

    override fun onPositiveClick(data: String) {

        val yes = getString(R.string.dil)
        when (data) {
            // Any other data, for example a label in another case, does nothing.
            yes.toUpperCase() -> logOut()
        }
    }

    override fun onNegativeClick(data: String) {
    }



    // Because the parameter type is Any, every event posted to the default bus is delivered here
    // on the main thread. Only String events are handled.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getData(data: Any) {
        when (data) {
            is String -> {
                val gson = Gson()
                // Gson throws on malformed JSON, and that exception would propagate out of this
                // subscriber.
                val user = gson.fromJson(data, User::class.java)


                // The image and the full name are updated together, and only when mediaId is
                // non-null.
                user.mediaId?.let { mediaId ->
                    binding.cardView.loadUrl(mediaId)
                    binding.userNameMyProfileFragment.text = user.fullName
                }
            }
        }
    }

    private val appVersion = "3.2"

}
