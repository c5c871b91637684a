/*
 * Runs the user, card, brochure and store API clients against the test server started in the
 * static block. Each client comes from its factory, which is given repository as a supplier. Each
 * callback is turned into a CompletableFuture through complete, and the test then awaits that
 * future. Tests that need a session call signUp first. signUp registers on the server and then
 * stores the returned user and token in the application's account manager, the same manager
 * repository() hands to every AccountRepository it builds.
 */
package priveria.kartela.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static priveria.kartela.TestServer.await;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import priveria.kartela.TestServer;
import priveria.kartela.application.AFApplication;
import priveria.kartela.architecture.models.Account;
import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.FavoriteStores;
import priveria.kartela.architecture.models.Store;
import priveria.kartela.architecture.models.UserCard;
import priveria.kartela.utilities.helpers.NetworkChecker;

/** The app's network classes, built as the Application builds them, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private AFApplication app;
    private UserApiService users;

    static {
        // Runs once when the class loads, so every test in the class shares one server and the
        // accounts earlier tests registered there; each test therefore signs up with its own
        // email.
        TestServer.start();
    }

    @Before
    public void setUp() {
        app = (AFApplication) RuntimeEnvironment.getApplication();
        // The factory receives repository as a method reference, not a built instance, so each
        // AccountRepository it asks for is new; get() gives the user client used by signUp and the
        // login tests.
        users = UserApiServiceFactory.create(this::repository).get();
    }

    private AccountRepository repository() {
        // A new repository holds no account of its own: the account comes from the application's
        // shared account manager, which signUp fills.
        return new AccountRepository(new NetworkChecker(app), app.getAccountManager());
    }

    private Account signUp(String email) throws Exception {
        CompletableFuture<Account> registered = new CompletableFuture<>();
        // The callback gets either an account or an exception, and complete settles the future
        // with whichever is present.
        users.register("Ana Berisha", email, "sekret1", (account, e) -> complete(registered, account, e));
        Account account = await(registered);
        // Registering only returns the account; this line puts its user and token into the account
        // manager, so later card and store calls run as this user.
        app.getAccountManager().createAccount(account.user, account.token);
        return account;
    }

    /**
     * Bridges a Kotlin callback to a future. A non-null exception always wins, even if a value
     * also came back, so a failed call fails the future. Returning Unit.INSTANCE is required
     * because the callbacks are Kotlin function types.
     */
    private static <T> Unit complete(CompletableFuture<T> future, T value, Exception e) {
        if (e != null) {
            future.completeExceptionally(e);
        } else {
            future.complete(value);
        }
        return Unit.INSTANCE;
    }

    @Test
    public void registerThenLogInGivesAToken() throws Exception {
        signUp("ana@kartela.test");
        CompletableFuture<Account> login = new CompletableFuture<>();
        users.login("ana@kartela.test", "sekret1", (account, e) -> complete(login, account, e));
        Account account = await(login);
        assertEquals("ana@kartela.test", account.user.getEmail());
        assertFalse(account.token.isEmpty());
    }

    @Test
    public void wrongPasswordComesBackAsTheServersMessage() throws Exception {
        signUp("besa@kartela.test");
        // This future holds the exception itself rather than failing, so the test can read its
        // message once await returns it.
        CompletableFuture<Exception> error = new CompletableFuture<>();
        users.login("besa@kartela.test", "gabim99", (account, e) -> {
            error.complete(e);
            return Unit.INSTANCE;
        });
        // The assertion expects the server's own message text to arrive unchanged as the
        // exception's message.
        assertEquals("Email ose fjalëkalimi është i gabuar", await(error).getMessage());
    }

    @Test
    public void createdCardIsListedThenGoneAfterDelete() throws Exception {
        signUp("cen@kartela.test");
        CardApi cards = CardApiFactory.create(this::repository).get();
        CompletableFuture<UserCard> created = new CompletableFuture<>();
        cards.createUserCard("5901234123457", "Cen", 1, (card, e) -> complete(created, card, e));
        UserCard card = await(created);

        CompletableFuture<List<UserCard>> listed = new CompletableFuture<>();
        cards.fetchUserCards((list, e) -> complete(listed, list, e));
        // get(0) is enough because this newly registered account has exactly the one card just
        // created; its user card id is the barcode passed to createUserCard.
        assertEquals("5901234123457", await(listed).get(0).getUserCardId());

        CompletableFuture<Boolean> deleted = new CompletableFuture<>();
        // Deletion goes by the server-side id from the created card, not by the barcode.
        cards.deleteCard(card.getId(), (ok, e) -> complete(deleted, ok, e));
        // Awaiting here makes the deletion finish before the next listing is requested.
        await(deleted);
        CompletableFuture<List<UserCard>> after = new CompletableFuture<>();
        cards.fetchUserCards((list, e) -> complete(after, list, e));
        assertTrue(await(after).isEmpty());
    }

    @Test
    public void brochurePagingReturnsTheNextPage() throws Exception {
        BrochureApi brochures = BrochureApiFactory.create(this::repository).get();
        CompletableFuture<List<Brochure>> first = new CompletableFuture<>();
        // Both pages are requested before either is awaited, so the two calls may overlap; each
        // asks for 3 items.
        brochures.fetchBrochures(1, 3, "2026-12-15 00:00:00", (list, page, e) -> complete(first, list, e));
        CompletableFuture<List<Brochure>> second = new CompletableFuture<>();
        brochures.fetchBrochures(2, 3, "2026-12-15 00:00:00", (list, page, e) -> complete(second, list, e));
        assertEquals(3, await(first).size());
        // Pages must be contiguous: if page 1 ends with id 3, page 2 must begin with id 4.
        assertEquals(await(first).get(2).getId() + 1, await(second).get(0).getId());
    }

    @Test
    public void subscribedStoreIsListedInFavourites() throws Exception {
        signUp("dea@kartela.test");
        StoresApi stores = StoresApiFactory.create(this::repository).get();
        CompletableFuture<Store> subscribed = new CompletableFuture<>();
        stores.subscribeStore(2, (store, e) -> complete(subscribed, store, e));
        assertTrue(await(subscribed).isSubscribed());

        CompletableFuture<FavoriteStores> favourites = new CompletableFuture<>();
        // Page 1 with room for 10 items holds every favourite of this new account, which has
        // subscribed only store 2, so that store must come first.
        stores.getFavoriteStores(1, 10, (favs, page, e) -> complete(favourites, favs, e));
        List<Store> list = await(favourites).getFavorites();
        assertNotNull(list);
        assertEquals(2, list.get(0).getId());
    }
}
