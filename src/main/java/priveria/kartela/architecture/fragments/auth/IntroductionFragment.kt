/*
 * Shows the introduction screen and lets the user either move on to the start screen or request an
 * account through AccountViewModel. Pressing the action button calls loadAccount and shows the
 * bottom loading dialog. The error observer dismisses that dialog and shows a toast. The account
 * observer dismisses it, stores user and token in AccountManager, and replaces the activity with
 * TabBarActivity.
 */
package priveria.kartela.architecture.fragments.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import priveria.kartela.R
import priveria.kartela.architecture.activities.tabbar.TabBarActivity
import priveria.kartela.activity.BaseActivity
import priveria.kartela.architecture.fragments.base.BaseFragment
import priveria.kartela.viewmodel.ViewModelFactory
import priveria.kartela.h.f.AccountManager
import priveria.kartela.databinding.IntroductionFragmentBinding
import priveria.kartela.offers.AccountViewModel

class IntroductionFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var baseAccountManager: AccountManager

    private lateinit var viewModel: AccountViewModel

    private lateinit var binding: IntroductionFragmentBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Scoped to the activity, so other fragments of the same activity get this same
            // AccountViewModel instance; it is set before injectAll, and the onInject overrides
            // use it.
            viewModel = ViewModelProvider(it, viewModelFactory).get(AccountViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        injectAll()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.introduction_fragment, container, false)

        // Lets the layout's binding expressions observe LiveData with this fragment's lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onInjectSetup() {
        viewModel.error.observe(this, Observer {
            if (it != null) {
                (activity as BaseActivity).fragmentLoader.dismissBottomDialog()
                Toast.makeText(context, it.localizedMessage, Toast.LENGTH_LONG).show()
            }
        })
    }

    override fun onInjectPause() {
        viewModel.account.observe(viewLifecycleOwner, Observer { account ->
            if (account != null) {
                (activity as BaseActivity).fragmentLoader.dismissBottomDialog()
                // User and token are stored and the account created before TabBarActivity is
                // started.
                baseAccountManager.user = account.user
                baseAccountManager.token = account.token

                baseAccountManager.createAccount(account.user, account.token)

                startActivity(Intent(context, TabBarActivity::class.java))
                // Finishing the host activity keeps the back button from returning to the intro
                // flow.
                activity?.finish()
            }
        })
    }

    override fun onInjectResume() {
        // Any tap that reaches the root layout navigates to the start screen.
        binding.rootLayout.setOnClickListener {
            findNavController().navigate(IntroductionFragmentDirections.actionIntroductionToStart())
        }

        binding.actionButton.setOnClickListener{
            viewModel.loadAccount()
            (activity as BaseActivity).fragmentLoader.showBottomDialog()
        }
    }
}
