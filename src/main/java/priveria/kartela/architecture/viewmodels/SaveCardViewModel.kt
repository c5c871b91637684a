/*
 * Creates or updates a user card through the remote API, then copies the card the server returns
 * into the local database and tells observers which kind of save finished through actionLiveData.
 * Every call runs on the IO dispatcher in a scope built on one SupervisorJob, and onCleared
 * cancels that job so pending launches stop with the ViewModel.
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

class SaveCardViewModel(application: Application, private val cardRest: CardApi) :
    ViewModel() {

    enum class SaveOperation {
        CREATE, UPDATE
    }

    /**
     * Posted once for each successful server save, so observers can tell a new card from an edited
     * one.
     */
    enum class SaveAction {
        UPDATE, CREATE
    }

    private val job = SupervisorJob()
    private val scope = CoroutineScope(newContext())
    private fun newContext(): CoroutineContext = job + Dispatchers.Main
    private val repository = UserCardRepository(MyDataBase.getInstance(application).userDao)
    val errorLiveData = SingleLiveData<Exception>()
    val userCardLiveData = MutableLiveData<UserCard>()
    val actionLiveData = SingleLiveData<SaveAction>()

    fun createUserCard(userCard: UserCard) = scope.launch(Dispatchers.IO) {
        // A null userCardId, ownerName or card throws before any request is made, so nothing is
        // posted to any LiveData.
        cardRest.createUserCard(userCard.userCardId!!,
            userCard.ownerName!!,
            userCard.card!!.id) { savedCard, throwable ->
            savedCard?.let {
                userCardLiveData.postValue(it)
                insertInRepository(it)
                actionLiveData.postValue(SaveAction.CREATE)
            }
            throwable?.let {
                errorLiveData.postValue(it)
            }
        }
    }

    fun insertInRepository(userCard: UserCard) = scope.launch(Dispatchers.IO) {
        repository.insertCard(userCard)
    }

    fun updateInRepository(userCard: UserCard) = scope.launch(Dispatchers.IO) {
        // The DAO takes an array, so the single card is wrapped in a one-element array.
        repository.updateCards(arrayOf(userCard))
    }

    fun updateUserCard(userCard: UserCard) = scope.launch(Dispatchers.IO) {
        // Updates are keyed by the card's id rather than userCardId, and only the owner name is
        // sent.
        cardRest.updateUserCard(userCard.id, userCard.ownerName!!) { savedCard, throwable ->
            savedCard?.let {
                actionLiveData.postValue(SaveAction.UPDATE)
                userCardLiveData.postValue(it)
                updateInRepository(it)
            }
            throwable?.let {
                errorLiveData.postValue(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the shared job stops every coroutine launched from scope, including database
        // writes that have not finished.
        job.cancel()
    }
}
