/*
 * Turns each incoming push message into a system notification and keeps the device's push token in
 * step with the account. onMessageReceived reads a "notification_type" key and a JSON "data" key
 * from the message's data map, picks a target screen from the type, and wraps it in a
 * PendingIntent that the posted notification opens when tapped. Brochure and offer messages both
 * open the magazine page with the parsed item, store messages open the store page, and anything
 * else opens the main activity. onNewToken saves every new token through the account manager and,
 * only for a logged-in user, registers it with the server along with device details, reporting the
 * outcome to TokenRegistrationCallback.
 */
package priveria.kartela.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import java.util.Random

import javax.inject.Inject

import priveria.kartela.R
import priveria.kartela.architecture.activities.auth.MainActivity
import priveria.kartela.architecture.activities.card.CardNavigationActivity
import priveria.kartela.architecture.models.Brochure
import priveria.kartela.architecture.models.Store
import priveria.kartela.messaging.BaseMessagingService
import priveria.kartela.h.f.AccountManager
import priveria.kartela.settings.AppSettings
import priveria.kartela.settings.Destination
import priveria.kartela.network.AccountRepository
import priveria.kartela.network.UserApiService
import priveria.kartela.utilities.helpers.AppKeys
import priveria.kartela.utilities.helpers.NetworkChecker

class MyFirebaseMessagingService : BaseMessagingService() {

    /**
     * Must be set by injection before onNewToken runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var baseAccountManager: AccountManager

    /**
     * Hold the last item parsed from a message; each branch assigns them before reading them, so
     * their initial values are never read by the code here.
     */
    private var brochure: Brochure = Brochure()
    private var store: Store = Store()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A random id in 0..59999 gives each notification its own slot, so a new message usually
        // shows beside earlier ones instead of replacing them; two messages that draw the same id
        // replace each other.
        val rand = Random(); val notificationId = rand.nextInt(60000)
        // Both keys come from the data payload and either can be null, which sends the message to
        // the fallback branch below.
        val details = remoteMessage.data["data"]
        val notificationType = remoteMessage.data["notification_type"]
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = getString(R.string.message_notification_channel_id)
        // Can be null when the device has no default notification sound; the channel is then
        // created without an explicit sound and the builder gets a null sound.
        var defaultSoundUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Channels exist only from Android O; creating one with an existing id updates its name
        // and description instead of duplicating it, so this can run on every message, while
        // importance and sound stay as first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val name = getString((R.string.message_notification_channel_name))
            val description = getString(R.string.message_notification_channel_name)

            /* Create or update. */
            val mChannel = NotificationChannel(channelId, name, importance)
            mChannel.description = description
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            if (defaultSoundUri != null) {
                mChannel.setSound(
                    defaultSoundUri,
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
                )
            }
            mChannel.lightColor = Color.parseColor("#501450")
            notificationManager.createNotificationChannel(mChannel)
        }


        var intent: Intent
        var pendingIntent: PendingIntent
        val key = AppKeys.INSTANCE
        var notificationBuilder: NotificationCompat.Builder
        // Brochure and offer messages take the same path and differ only in the type tag written
        // into the item; a blank payload falls through to the fallback branch even when the type
        // matches.
        if (notificationType == "new_brochure" && !details.isNullOrBlank()) {
            // A malformed JSON payload makes Gson throw here, so no notification is posted for
            // that message.
            brochure = details.let { Gson().fromJson(it, Brochure::class.java) }
            // The item is tagged as coming from a notification and serialized again, so the opened
            // screen receives these tags along with the server's fields.
            brochure.source = "notification"
            brochure.type = "brochure"
            val json = Gson().toJson(brochure)
            intent = Intent(this, CardNavigationActivity::class.java)
            // The destination enum's name tells CardNavigationActivity which page to open, and
            // key.details carries the item JSON.
            intent.putExtra(key.cardDirection, Destination.MAGAZINE_PAGE.name)
            intent.putExtra(key.details, json)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // A unique action makes each Intent differ under Intent.filterEquals, so getActivity
            // with request code 0 creates a new PendingIntent instead of FLAG_UPDATE_CURRENT
            // overwriting the extras of one still held by an earlier notification.
            intent.setAction("actionstring" + System.currentTimeMillis())
            pendingIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

            notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(Color.parseColor("#501450"))
                .setContentTitle(remoteMessage.notification?.title)
                .setContentText(remoteMessage.notification?.body).setAutoCancel(true).setSound(defaultSoundUri)
                .setVibrate(longArrayOf())


        } else if (notificationType == "new_offer" && !details.isNullOrBlank()) {
            brochure = details.let { Gson().fromJson(it, Brochure::class.java) }
            brochure.source = "notification"
            brochure.type = "offer"
            val json = Gson().toJson(brochure)
            intent = Intent(this, CardNavigationActivity::class.java)
            intent.putExtra(key.cardDirection, Destination.MAGAZINE_PAGE.name)
            intent.putExtra(key.details, json)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.setAction("actionstring" + System.currentTimeMillis())
            pendingIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

            notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(Color.parseColor("#501450"))
                .setContentTitle(remoteMessage.notification?.title)
                .setContentText(remoteMessage.notification?.body).setAutoCancel(true).setSound(defaultSoundUri)
                .setVibrate(longArrayOf())


        } else if (notificationType == "store" && !details.isNullOrBlank()) {
            // Store messages skip the tagging step and pass the parsed store under key.store
            // instead of key.details.
            store = details.let { Gson().fromJson(it, Store::class.java) }
            val json = Gson().toJson(store)
            intent = Intent(this, CardNavigationActivity::class.java)
            intent.putExtra(key.cardDirection, Destination.STORE.name)
            intent.putExtra(key.store, json)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.setAction("actionstring" + System.currentTimeMillis())
            pendingIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

            notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(Color.parseColor("#501450"))
                .setContentTitle(remoteMessage.notification?.title)
                .setContentText(remoteMessage.notification?.body).setAutoCancel(true).setSound(defaultSoundUri)
                .setVibrate(longArrayOf())
        } else {
            // Any other type, or any matching type with a blank payload, opens MainActivity with a
            // "from" extra of 3 and drops the data payload.
            intent = Intent(this, MainActivity::class.java)
            Log.e("NotificationDoe", "TEST")
            intent.putExtra("from", 3)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.setAction("actionstring" + System.currentTimeMillis())
            pendingIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

            notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(Color.parseColor("#501450"))
                .setContentTitle(remoteMessage.notification?.title)
                .setContentText(remoteMessage.notification?.body).setAutoCancel(true).setSound(defaultSoundUri)
                .setVibrate(longArrayOf())
        }


        // DEFAULT_ALL and PRIORITY_MAX decide sound, vibration and heads-up display before Android
        // O; from O the channel's settings decide them instead.
        notificationManager.notify(
            notificationId, notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent).build()
        )
    }


    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        Log.e("newTOken0", "token is: $newToken")
        saveAndRegisterToken(newToken)
    }

    private fun saveAndRegisterToken(token: String) {
        // The token is stored every time, but it is sent to the server only for a logged-in user,
        // so a token that arrives while logged out is only kept locally.
        baseAccountManager.updateToken(applicationContext, token)
        if (baseAccountManager.isLoggedIn)
            registerToken(token)
    }

    private fun registerToken(token: String?) {
        // A new network checker, repository and API service are built on each call, all sharing
        // the injected account manager.
        val connectionDetector = NetworkChecker(applicationContext)
        val accountRepo = AccountRepository(connectionDetector, baseAccountManager)
        val userApiService = UserApiService(accountRepo)
        AppSettings.instance.also {
            val deviceId = it.getAndroidId(applicationContext)
            val appVersion = it.getAppVersionName(applicationContext)
            val androidSdkversion = it.sdkVersion
            val deviceModel = it.deviceModel
            // The token goes with the platform string "android", the device id, app version, SDK
            // version and model, and the outcome is reported to TokenRegistrationCallback.
            userApiService.registerDevice(applicationContext, token, deviceId, "android", appVersion, androidSdkversion, deviceModel, TokenRegistrationCallback)
        }
    }
}
