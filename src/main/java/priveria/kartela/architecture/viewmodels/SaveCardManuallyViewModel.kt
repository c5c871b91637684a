/*
 * Sends a manually entered card to the remote API and, on success, publishes the returned card and
 * stores it in the local database, while failures go to errorLiveData. Each call runs on the IO
 * dispatcher in a scope whose SupervisorJob keeps one failed launch from cancelling the others.
 */
package priveria.kartela.architecture.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import priveria.kartela.architecture.db.MyDataBase
import priveria.kartela.architecture.db.repository.UserCardRepository
import priveria.kartela.architecture.models.UserCard
import priveria.kartela.livedata.SingleLiveData
import priveria.kartela.network.CardApi

class SaveCardManuallyViewModel(application: Application,
                                private val cardRest: CardApi) : ViewModel() {

    private val job = SupervisorJob()
    private val scope = CoroutineScope(newContext())
    private fun newContext(): CoroutineContext = job + Dispatchers.Main

    private val repository = UserCardRepository(MyDataBase.getInstance(application).userDao)

    val errorLiveData = SingleLiveData<Exception>()
    val userCardLiveData = MutableLiveData<UserCard>()

    // Created but never read
    private val actionLiveData = SingleLiveData<Any>()

    fun createUserCard(userCard: UserCard) = scope.launch(Dispatchers.IO) {
        // The three !! assertions throw inside the coroutine if userCardId, ownerName or card is
        // null, so in that case the API is never called.
        cardRest.createUserCard(userCard.userCardId!!,
            userCard.ownerName!!,
            userCard.card!!.id) { savedCard, throwable ->
            savedCard?.let {
                userCardLiveData.postValue(it)
                // Saving starts a separate coroutine after the card has already been posted, so a
                // failed insert leaves the posted value in place.
                insertInRepository(it)
            }
            throwable?.let {
                errorLiveData.postValue(it)
            }
        }
    }

    fun insertInRepository(userCard: UserCard) = scope.launch(Dispatchers.IO) {
        repository.insertCard(userCard)
    }

}
