/*
 * Checks the app-level wiring under Robolectric. The first test relies on Robolectric creating the
 * Application that the manifest names. The second writes a session with one AccountManager and
 * reads it back with a fresh one. The third stores a user card with its card through Room and
 * reads it back.
 */
package priveria.kartela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import priveria.kartela.application.AFApplication;
import priveria.kartela.architecture.db.MyDataBase;
import priveria.kartela.architecture.models.Card;
import priveria.kartela.architecture.models.User;
import priveria.kartela.architecture.models.UserCard;
import priveria.kartela.h.f.AccountManager;
import priveria.kartela.offers.LoginViewModel;

/** The Application the manifest names, its object graph, the stored session and Room. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void manifestApplicationBuildsTheGraph() {
        // The cast fails if the manifest's application is not AFApplication.
        AFApplication app = (AFApplication) RuntimeEnvironment.getApplication();
        assertSame(app, AFApplication.instance);
        // The factory has to produce a LoginViewModel without throwing.
        assertNotNull(app.getViewModelFactory().create(LoginViewModel.class));
        // Both reads must return the same object, so the app holds a single account manager.
        assertSame(app.getAccountManager(), AFApplication.instance.getAccountManager());
    }

    @Test
    public void savedSessionIsRestoredAfterRestart() throws Exception {
        User user = new User();
        user.setId(7);
        new AccountManager(RuntimeEnvironment.getApplication()).createAccount(user, "token-7");

        // A second instance reads only what the first one stored; start() is called before the
        // token and login state are read.
        AccountManager restarted = new AccountManager(RuntimeEnvironment.getApplication());
        restarted.start();
        assertEquals("token-7", restarted.getToken());
        assertEquals(true, restarted.isLoggedIn());
    }

    @Test
    public void roomStoresAndReadsAUserCard() throws Exception {
        MyDataBase db = MyDataBase.getInstance(RuntimeEnvironment.getApplication());
        Card card = new Card();
        card.setId(3);
        card.setName("Kartela");
        UserCard userCard = new UserCard();
        userCard.setId(11);
        userCard.setOwnerName("Ana");
        userCard.setCard(card);
        // Room rejects queries on the main thread by default, so the insert and the read run on
        // another thread, and get() blocks until they finish.
        UserCard read = Executors.newSingleThreadExecutor().submit(() -> {
            db.getUserDao().insertUserCard(userCard);
            return db.getUserDao().getUserCardById(11);
        }).get();
        assertEquals("Ana", read.getOwnerName());
        // The nested card's name has to survive the round trip along with the user card.
        assertEquals("Kartela", read.getCard().getName());
    }
}
