/*
 * Backs a card detail screen by loading one stored user card by id into userCardLiveData and
 * passing screen actions to observers. It deletes a card through the card API first and, only on
 * success, removes it from the local database. Every launch runs in one scope whose SupervisorJob
 * onCleared cancels.
 */
package priveria.kartela.architecture.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import priveria.kartela.architecture.db.MyDataBase
import priveria.kartela.architecture.db.repository.UserCardRepository
import priveria.kartela.architecture.models.UserCard
import priveria.kartela.livedata.SingleLiveData
import priveria.kartela.network.CardApi

class CardDetailViewModel(application: Application, private val cardRest: CardApi)
    : ViewModel() {

    /**
     * A SupervisorJob keeps one failed launch from cancelling its siblings or the scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(createCoroutineContext())

    private val cardRepository = UserCardRepository(MyDataBase.getInstance(application).getUserDao())

    val userCardLiveData: MutableLiveData<UserCard> = MutableLiveData()
    val errors = SingleLiveData<Exception>()
    val actions = SingleLiveData<CardDetailAction>()


    enum class CardDetailAction {
        SHOW_BARCODE,
        DELETE
    }

    private fun createCoroutineContext() = job + Dispatchers.Main

    /**
     * The lookup runs on an IO thread, so the result is delivered with postValue instead of
     * assigning value.
     */
    fun getCard(id: Int) = scope.launch(Dispatchers.IO) {
        userCardLiveData.postValue(cardRepository.getCard(id))
    }

    fun sendAction(toAction: CardDetailAction) {
        actions.value = toAction
    }

    fun deleteUserCard(userCard: UserCard) = scope.launch(Dispatchers.IO) {

        // On success, observers get DELETE and the local row is removed in a separate launch. The
        // two whens are independent, so a callback carrying both success and an error would do
        // both.
        cardRest.deleteCard(userCard.id) { success, error ->
            when {
                success -> {
                    actions.postValue(CardDetailAction.DELETE)
                    deleteInRepository(userCard)
                }
            }

            when {
                error != null -> errors.postValue(error)
            }
        }
    }

    /**
     * The single card is wrapped in a one-element array for deleteCards.
     */
    fun deleteInRepository(userCard: UserCard) = scope.launch(Dispatchers.IO) {
        cardRepository.deleteCards(arrayOf(userCard))
    }


    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }


}
