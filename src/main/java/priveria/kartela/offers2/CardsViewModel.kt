/*
 * Keeps the user's cards in the local database in step with the server and lets observers watch
 * them. The cards value is read live from the DAO, so every time insertCards replaces the stored
 * rows, observers get the new list. loadCards starts the network fetch, signals completion through
 * cardsLoaded and sends any exception to errors. All work runs in a scope built on a
 * SupervisorJob, which onCleared cancels.
 */
package priveria.kartela.offers2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import priveria.kartela.architecture.db.MyDataBase
import priveria.kartela.architecture.db.repository.UserCardRepository
import priveria.kartela.architecture.models.UserCard
import priveria.kartela.network.CardApi
import priveria.kartela.livedata.SingleLiveData

class CardsViewModel(application: Application, private val cardRest: CardApi) : ViewModel() {

    private val coroutineJob: Job = SupervisorJob()
    private val scope = CoroutineScope(coroutineJob + Dispatchers.Main)

    val cardsLoaded = SingleLiveData<Boolean>()

    private val userCardDao = MyDataBase.getInstance(application).userDao
    private val cardRepository = UserCardRepository(userCardDao)

    val cards: LiveData<List<UserCard>>
    val errors: SingleLiveData<Exception> = SingleLiveData()
    private val spinnerVisibility = SingleLiveData<Any>()

    init {
        cards = userCardDao.getAllUserCardsLive()
    }


    /**
     * cardsLoaded is posted before the result is checked, so observers hear of completion on
     * success and on failure alike. The response and the exception are checked separately, so both
     * can be handled.
     */
    fun loadCards() = scope.launch(Dispatchers.Default) {
        cardRest.fetchUserCards { cardsResponse, exception ->
            cardsLoaded.postValue(true)
            if (cardsResponse != null) {
                insertCards(cardsResponse)
            }
            if (exception != null) {
                errors.postValue(exception)
            }
        }
    }


    /**
     * The delete and the insert run in order inside one coroutine, so the stored cards end up as
     * exactly the fetched list, with no stale rows.
     */
    fun insertCards(cardsList: ArrayList<UserCard>) = scope.launch(Dispatchers.Default) {
        cardRepository.deleteAll()
        cardRepository.insertList(cardsList)
    }

    override fun onCleared() {
        super.onCleared()
        coroutineJob.cancel()
    }

}
