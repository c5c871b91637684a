/*
 * Checks reminder alarms and push notifications end to end under Robolectric. The tab shell arms
 * its own alarms on pause and drops them on resume. ReminderService arms two calendar reminders
 * when the task is removed, and a boot broadcast arms them too. Firing an alarm posts a
 * notification that opens IntroductionActivity. Push tests feed RemoteMessage bundles into
 * MyFirebaseMessagingService and read the PendingIntent of the single posted notification. Each
 * test first drains alarms left on the scheduler's shared manager, and posted() clears
 * notifications after reading them.
 */
package priveria.kartela.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

import kotlin.Unit;
import priveria.kartela.TestServer;
import priveria.kartela.application.AFApplication;
import priveria.kartela.architecture.activities.introduction.IntroductionActivity;
import priveria.kartela.architecture.activities.tabbar.TabBarActivity;
import priveria.kartela.architecture.models.Account;
import priveria.kartela.network.AccountRepository;
import priveria.kartela.network.UserApiServiceFactory;
import priveria.kartela.services.MyFirebaseMessagingService;
import priveria.kartela.settings.AppConfig;
import priveria.kartela.settings.AppSettings;
import priveria.kartela.utilities.helpers.AlarmScheduler;
import priveria.kartela.utilities.helpers.AppKeys;
import priveria.kartela.utilities.helpers.NetworkChecker;
import priveria.kartela.utilities.helpers.ReminderService;

/** Reminders and push messages through the receivers and services the manifest lists. */
@RunWith(RobolectricTestRunner.class)
public class RemindersAndPushTest {
    static {
        // Runs at class load, before any test registers a user.
        TestServer.start();
    }

    private AFApplication app;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() throws Exception {
        app = (AFApplication) RuntimeEnvironment.getApplication();
        // AlarmScheduler keeps the AlarmManager of the first Application the test JVM made.
        Field field = AlarmScheduler.class.getDeclaredField("alarmManager");
        field.setAccessible(true);
        // The private static field is read by reflection so the test watches the very manager the
        // scheduler schedules on.
        alarms = shadowOf((AlarmManager) field.get(null));
        // getNextScheduledAlarm removes the alarm it returns, so this empty loop drains whatever
        // an earlier test left armed.
        while (alarms.getNextScheduledAlarm() != null) { }
    }

    /** The one notification posted since the last call. */
    private Notification posted() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // Cancelling after reading means the next call sees only later notifications; exactly one
        // must have been posted.
        manager.cancelAll();
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static String opens(Notification n) {
        // The shadow keeps the Intent the PendingIntent was built from, which gives the class of
        // the screen it opens.
        return shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    private void fire(ScheduledAlarm alarm) throws Exception {
        // send delivers the alarm's PendingIntent, and idle then lets the receiver run and post
        // its notification.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers a new user on the server and keeps the session, as sign-in does. */
    private void signIn() throws Exception {
        CompletableFuture<Account> registered = new CompletableFuture<>();
        UserApiServiceFactory.create(() -> new AccountRepository(new NetworkChecker(app), app.getAccountManager())).get()
                .register("Ana Berisha", "ana" + System.nanoTime() + "@kartela.test", "sekret1", (account, e) -> {
                    registered.complete(account);
                    return Unit.INSTANCE;
                });
        Account account = TestServer.await(registered);
        app.getAccountManager().createAccount(account.user, account.token);
        // A device has an ANDROID_ID; Robolectric's has none until set.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
    }

    @Test
    public void leavingTheTabShellArmsTheRemindersAndAFiredOneIsPosted() throws Exception {
        signIn();
        // Reminders are armed first so the test can show that setting up the tab shell leaves none
        // scheduled.
        AlarmScheduler.INSTANCE.scheduleReminders();
        ActivityController<TabBarActivity> tabs = Robolectric.buildActivity(TabBarActivity.class).setup();
        assertEquals(0, alarms.getScheduledAlarms().size());
        // Starting the shell also starts ReminderService.
        assertEquals(ReminderService.class.getName(), shadowOf(tabs.get()).getNextStartedService().getComponent().getClassName());

        // Pausing the shell arms alarms on the AlarmManager its own context returns; none exist
        // before the pause.
        ShadowAlarmManager shell = shadowOf((AlarmManager) tabs.get().getSystemService(Context.ALARM_SERVICE));
        assertEquals(0, shell.getScheduledAlarms().size());
        tabs.pause();
        List<ScheduledAlarm> armed = shell.getScheduledAlarms();
        // These are elapsed-realtime alarms, 2 and 12 days from now. Robolectric's clock does not
        // move between the pause and these checks, so the sums match exactly.
        assertEquals(SystemClock.elapsedRealtime() + TimeUnit.DAYS.toMillis(2), armed.get(0).triggerAtTime);
        assertEquals(SystemClock.elapsedRealtime() + TimeUnit.DAYS.toMillis(12), armed.get(1).triggerAtTime);
        // Resuming cancels both alarms.
        tabs.resume();
        assertEquals(0, shell.getScheduledAlarms().size());

        tabs.pause();
        // Firing the 12-day alarm posts one notification, and that notification opens
        // IntroductionActivity.
        fire(shell.getScheduledAlarms().get(1));
        assertEquals(IntroductionActivity.class.getName(), opens(posted()));
    }

    @Test
    public void removedTaskArmsTheTwoRemindersAndAFiredOnePostsAPromo() throws Exception {
        // onTaskRemoved arms the two reminders on the scheduler's manager.
        Robolectric.buildService(ReminderService.class).create().get().onTaskRemoved(new Intent());
        List<ScheduledAlarm> armed = alarms.getScheduledAlarms();
        assertEquals(2, armed.size());
        // Expected times are now plus 2 and plus 10 calendar days. Comparing whole minutes absorbs
        // the few milliseconds between scheduling and this line: 1000 and 59999 ms past the same
        // minute give the same quotient.
        Calendar in2 = Calendar.getInstance(), in10 = Calendar.getInstance();
        in2.add(Calendar.DAY_OF_MONTH, 2);
        in10.add(Calendar.DAY_OF_MONTH, 10);
        assertEquals(in2.getTimeInMillis() / 60000, armed.get(0).triggerAtTime / 60000);
        assertEquals(in10.getTimeInMillis() / 60000, armed.get(1).triggerAtTime / 60000);
        // The reminder days of month are saved as a JSON array; on the 28th of a 30-day month they
        // are 30 and 8.
        assertEquals(new Gson().toJson(new int[] {in2.get(Calendar.DAY_OF_MONTH), in10.get(Calendar.DAY_OF_MONTH)}),
                AppSettings.instance.getSelectedDays());

        fire(armed.get(0));
        Notification promo = posted();
        // The promo text must be one of the configured promo messages.
        assertTrue(AppConfig.instance.getPromoMessages().contains(promo.extras.getString(Notification.EXTRA_TEXT)));
        assertEquals(IntroductionActivity.class.getName(), opens(promo));
    }

    @Test
    public void bootArmsTheRemindersAndCancelClearsThem() {
        // The boot receiver arms both reminders and posts one notification, which posted() checks
        // and clears.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, alarms.getScheduledAlarms().size());
        posted();

        AlarmScheduler.INSTANCE.cancelReminders();
        assertEquals(0, alarms.getScheduledAlarms().size());
        // Cancelling also resets the saved days to an empty string.
        assertEquals("", AppSettings.instance.getSelectedDays());
    }

    private static RemoteMessage push(String type, String data) {
        Bundle bundle = new Bundle();
        // The gcm.n entries are where RemoteMessage reads a notification's title and body;
        // notification_type and data are kept as plain data entries.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Kartela");
        bundle.putString("gcm.n.body", "Fletushka e re");
        if (type != null) bundle.putString("notification_type", type);
        if (data != null) bundle.putString("data", data);
        return new RemoteMessage(bundle);
    }

    @Test
    public void pushOpensTheBrochureOrStorePageOrTheApp() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // A new_brochure push with an id opens CardNavigationActivity on the magazine page. Its
        // details mark the source as a notification and the type as brochure.
        service.onMessageReceived(push("new_brochure", "{\"id\":5,\"type\":\"x\"}"));
        Notification n = posted();
        assertEquals("Kartela", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("priveria.kartela.architecture.activities.card.CardNavigationActivity", opens(n));
        Intent opened = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("MAGAZINE_PAGE", opened.getStringExtra(AppKeys.INSTANCE.getCardDirection()));
        assertTrue(opened.getStringExtra(AppKeys.INSTANCE.getDetails()).contains("\"source\":\"notification\""));
        assertTrue(opened.getStringExtra(AppKeys.INSTANCE.getDetails()).contains("\"type\":\"brochure\""));
    }

    @Test
    public void pushTypesAndPayloads() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // new_offer gives details typed as offer.
        service.onMessageReceived(push("new_offer", "{\"id\":6}"));
        Intent offer = shadowOf(posted().contentIntent).getSavedIntent();
        assertTrue(offer.getStringExtra(AppKeys.INSTANCE.getDetails()).contains("\"type\":\"offer\""));
        // A store push opens the store page and passes its data in the store extra.
        service.onMessageReceived(push("store", "{\"id\":2}"));
        Intent store = shadowOf(posted().contentIntent).getSavedIntent();
        assertEquals("STORE", store.getStringExtra(AppKeys.INSTANCE.getCardDirection()));
        assertTrue(store.getStringExtra(AppKeys.INSTANCE.getStore()).contains("\"id\":2"));
        // A blank data string names no item, so the notification opens MainActivity instead.
        service.onMessageReceived(push("new_brochure", " "));
        assertEquals("priveria.kartela.architecture.activities.auth.MainActivity", opens(posted()));
        // A promo without data opens with the from extra set to 3.
        service.onMessageReceived(push("promo", null));
        assertEquals(3, shadowOf(posted().contentIntent).getSavedIntent().getIntExtra("from", 0));
        // A data-only message, with no notification keys, is still posted, and its id reaches the
        // details.
        Bundle dataOnly = new Bundle();
        dataOnly.putString("notification_type", "new_offer");
        dataOnly.putString("data", "{\"id\":7}");
        service.onMessageReceived(new RemoteMessage(dataOnly));
        assertTrue(shadowOf(posted().contentIntent).getSavedIntent().getStringExtra(AppKeys.INSTANCE.getDetails()).contains("\"id\":7"));
    }

    @Test
    public void newTokenIsSavedAndRegisteredWhenLoggedIn() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Without a session the token is saved but not registered, so nothing is logged under
        // newToken.
        service.onNewToken("guest-token");
        assertEquals("guest-token", AppSettings.instance.getNotificationToken(app));
        assertTrue(ShadowLog.getLogsForTag("newToken").isEmpty());

        signIn();
        service.onNewToken("user-token");
        // Registration runs off the main thread, so this polls up to 50 times at 100 ms (about 5
        // seconds), idling the looper each time so the callback can log.
        for (int i = 0; i < 50 && ShadowLog.getLogsForTag("newToken").isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("token was registered", ShadowLog.getLogsForTag("newToken").get(0).msg);
    }
}
