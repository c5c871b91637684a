/*
 * Passes user card reads and writes straight to UserCardDao. Each write method takes a
 * Continuation in the Kotlin suspend style, runs its DAO call synchronously on the calling thread
 * and returns Unit.INSTANCE. getCard instead returns whatever card the DAO finds for the given id.
 */
package priveria.kartela.architecture.db.repository;

import androidx.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import priveria.kartela.architecture.db.dao.UserCardDao;
import priveria.kartela.architecture.models.UserCard;

public final class UserCardRepository {

    private final UserCardDao userCardDao;
    public UserCardRepository(UserCardDao userCardDao) {
        this.userCardDao = userCardDao;
        this.userCardDao.getAllUserCardsLive();
    }

    @WorkerThread
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        this.userCardDao.deleteAllUserCards();
        return Unit.INSTANCE;
    }

    @WorkerThread
    public final Object deleteCards(UserCard[] cards, Continuation<? super Unit> continuation) {
        // Arrays.copyOf builds a new array of the same length, so the DAO receives a different
        // array object from the caller's.
        this.userCardDao.deleteUserCards(Arrays.copyOf(cards, cards.length));
        return Unit.INSTANCE;
    }

    public final UserCard getCard(int id) {
        return this.userCardDao.getUserCardById(id);
    }

    @WorkerThread
    public final Object insertList(ArrayList<UserCard> cards, Continuation<? super Unit> continuation) {
        this.userCardDao.insertUserCards(cards);
        return Unit.INSTANCE;
    }

    @WorkerThread
    public final Object insertCard(UserCard card, Continuation<? super Unit> continuation) {
        this.userCardDao.insertUserCard(card);
        return Unit.INSTANCE;
    }

    @WorkerThread
    public final Object updateCards(UserCard[] cards, Continuation<? super Unit> continuation) {
        // Same array copy as in deleteCards, passed here to the DAO update.
        this.userCardDao.updateUserCards(Arrays.copyOf(cards, cards.length));
        return Unit.INSTANCE;
    }
}
