/*
 * Lets the signed-in user save a card by hand. The card arrives as JSON in the navigation
 * arguments and is wrapped in a UserCard along with the account's full name. That UserCard is
 * shown through data binding in a form. On submit, validate checks the fields, the typed name and
 * card code overwrite the UserCard fields, a bottom loading dialog appears and the view model is
 * asked to create the card. Errors dismiss the dialog and show a toast, while a non-null created
 * card dismisses it and finishes the host activity.
 */
package priveria.kartela.architecture.fragments.main

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.GsonBuilder
import com.tapadoo.alerter.Alerter
import javax.inject.Inject
import priveria.kartela.R
import priveria.kartela.activity.BaseActivity
import priveria.kartela.architecture.fragments.base.BaseFragment
import priveria.kartela.architecture.models.Card
import priveria.kartela.architecture.models.UserCard
import priveria.kartela.architecture.models.toolbar.BackToolbar
import priveria.kartela.architecture.viewmodels.SaveCardManuallyViewModel
import priveria.kartela.databinding.ProfileFormBinding
import priveria.kartela.h.f.AccountManager
import priveria.kartela.viewmodel.ViewModelFactory

class SaveCardManuallyFragment: BaseFragment(){

    private lateinit var binding: ProfileFormBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var baseAccountManager: AccountManager

    private lateinit var viewModel: SaveCardManuallyViewModel
    private lateinit var card: Card
    /**
     * Created once per fragment and shared by the form binding and the submit click, so the fields
     * set on it are exactly what createUserCard receives.
     */
    private val userCard: UserCard = UserCard()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.run {
            // Scoped to the activity, so the view model and its LiveData outlive this fragment and
            // are shared with other fragments of the same activity.
            viewModel = ViewModelProviders.of(this, viewModelFactory).get(SaveCardManuallyViewModel::class.java)
            arguments?.run {
                val params = SaveCardManuallyFragmentArgs.fromBundle(this)
                val gson = GsonBuilder().create()
                // cardId carries a whole JSON-serialized Card, not an id, and a malformed value
                // makes Gson throw here.
                card = gson.fromJson(params.cardId, Card::class.java)
                userCard.card = card
                // A null user leaves ownerName null, so the name field starts empty and validate
                // will then require it.
                userCard.ownerName = baseAccountManager.user?.fullName;
                Log.e("card", card.toString())
            }
            // The binding assignment happens outside the arguments block, so without arguments the
            // form shows an empty UserCard with no card.
            binding.user = userCard
        } ?: throw Exception("Invalid Activity")
        // viewModel and the bound UserCard are assigned before this, because the hook methods
        // below read both.
        injectAll()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.save_card_manually_fragment, container, false);
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onInjectSetup() {
        viewModel.errorLiveData.observe(this, Observer {
            it?.run {
                (activity as BaseActivity).fragmentLoader.dismissBottomDialog()
                Toast.makeText(context, localizedMessage, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onInjectResume() {
        binding.submitButton.setOnClickListener {
            if (validate()) {
                (activity as BaseActivity).fragmentLoader.showBottomDialog()
                // The typed values replace the prefilled owner name and set the card code right
                // before the request.
                userCard.ownerName = binding.nameField.text.toString()
                userCard.userCardId = binding.numri.text.toString()
                viewModel.createUserCard(userCard)
            }
        }
    }

    override fun onInjectPause() {
        viewModel.userCardLiveData.observe(this, Observer {it ->
            it?.run {
                (activity as BaseActivity).fragmentLoader.dismissBottomDialog()
                activity?.finish()
            }
        })
    }

    fun validate(): Boolean{
        // The first failing check wins, so a blank name is reported before the card code. An empty
        // string means both fields are filled.
        val message = when{
            (binding.nameField.text.isEmpty() || binding.nameField.text.isBlank()) -> "Kërkohet emri dhe mbiemri!"
            (binding.numri.text.isEmpty() || binding.numri.text.isBlank()) -> "Kërkohet kodi i kartelës!"
            else -> ""
        }
        if (message.isNotEmpty()){
            context?.let {
                // A colour resource is loaded as a drawable to serve as the alert background.
                val drawable = ContextCompat.getDrawable(it, R.color.purple)
                if (drawable != null) {
                    Alerter.create(activity).run {
                        setTitle("KARTELA")
                        setBackgroundDrawable(drawable)
                        setIcon(R.drawable.warningicon)
                        setText(message)
                    }.show()
                    return false
                }
            }
        }
        return true
    }

    override fun onInjectTeardown() {
        // Sets the back-arrow toolbar with its title through data binding.
        binding.toolbar = BackToolbar("Ruaj kartelën")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
