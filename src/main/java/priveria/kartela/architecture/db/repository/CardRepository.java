/*
 * Wraps CardDao: the LiveData list of all cards is fetched once in the constructor and handed out
 * by getCards, while insertCards writes a list through the DAO and returns Unit.INSTANCE to its
 * coroutine-style caller.
 */
package priveria.kartela.architecture.db.repository;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import priveria.kartela.architecture.db.dao.CardDao;
import priveria.kartela.architecture.models.Card;

public final class CardRepository {
    private final CardDao cardDao;
    private final LiveData<List<Card>> cards;

    public CardRepository(CardDao cardDao) {
        this.cardDao = cardDao;
        this.cards = this.cardDao.getAllCards();
    }

    public final LiveData<List<Card>> getCards() {
        return this.cards;
    }

    /**
     * Marked for worker threads because the DAO insert runs synchronously on whichever thread
     * calls this method.
     */
    @WorkerThread
    public final Object insertCards(ArrayList<Card> cards, Continuation<? super Unit> continuation) {
        this.cardDao.insertCards(cards);
        return Unit.INSTANCE;
    }
}
