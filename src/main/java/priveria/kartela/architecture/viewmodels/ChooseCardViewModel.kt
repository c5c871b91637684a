/*
 * Feeds a card chooser. allCards is the repository's observable list of stored cards, and getCards
 * fetches cards from the API and inserts them into that same repository. Fetch errors go to
 * errors, and every launch shares one SupervisorJob scope that onCleared cancels.
 */
package priveria.kartela.architecture.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import priveria.kartela.architecture.db.MyDataBase
import priveria.kartela.architecture.db.repository.CardRepository
import priveria.kartela.architecture.models.Card
import priveria.kartela.livedata.SingleLiveData
import priveria.kartela.network.CardApi

class ChooseCardViewModel(application: Application, private val cardRest: CardApi) : ViewModel() {

    private val job = SupervisorJob()
    private val scope = CoroutineScope(createCoroutineContext())
    private val cardRepository: CardRepository
    val allCards: LiveData<List<Card>>

    val errors = SingleLiveData<Exception>()
    val actions = SingleLiveData<Any>()

    /**
     * The repository and allCards are assigned once, so observers keep the same LiveData for the
     * ViewModel's life.
     */
    init {
        cardRepository = CardRepository(
            MyDataBase.getInstance(application).getTestDao()
        )
        allCards = cardRepository.getCards()
    }


    private fun createCoroutineContext() = job + Dispatchers.Main

    fun getCards() = scope.launch(Dispatchers.IO) {

        // A non-null list is handed to insert, which starts its own IO launch. An error is posted
        // independently.
        cardRest.fetchCards { cardList, error ->
            when {
                cardList != null -> insert(cardList)
            }

            when {
                error != null -> errors.postValue(error)
            }
        }

    }

    fun insert(cards: ArrayList<Card>) = scope.launch(Dispatchers.IO) {
        cardRepository.insertCards(cards)
    }


    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }


}
