/*
 * Builds one ApiRequest per account, profile or device action, made of a path, an optional
 * key/value body and an HTTP method. Each request goes to AccountRepository.sendRequest with a
 * per-action callback object. Each callback converts the ApiResponse into the caller's
 * two-argument completion: a Boolean flag for actions with no result data, or an Account, User or
 * UserStats parsed from the response data. The service holds no state besides the repository, so
 * its methods can be called in any order. Results reach callers only through completions, because
 * every method returns void.
 */
package priveria.kartela.network;

import android.content.Context;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import priveria.kartela.architecture.models.Account;
import priveria.kartela.architecture.models.User;
import priveria.kartela.architecture.models.UserStats;
import priveria.kartela.settings.AppSettings;

public final class UserApiService {
    /**
     * Sends every request built here. It is set once in the constructor and never reassigned in
     * this class.
     */
    private AccountRepository restClient;

    /**
     * Fails at once on a null repository, so the request methods can use restClient without
     * checking it.
     */
    public UserApiService(AccountRepository serviceREST) {
        Intrinsics.checkNotNullParameter(serviceREST, "serviceREST");
        this.restClient = serviceREST;
    }

    /**
     * Posts both passwords under current_password and new_password to v1/change_password. The
     * completion gets (true, null) on success, or false with the response's exception.
     */
    public final void changePassword(String currentPassword, String newPassword, Function2<? super Boolean, ? super Exception, Unit> completion) {
        Intrinsics.checkNotNullParameter(currentPassword, "currentPassword");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Map dict = MapsKt.mapOf(TuplesKt.to("current_password", currentPassword), TuplesKt.to("new_password", newPassword));
        ApiRequest request = new ApiRequest("v1/change_password", dict, HttpMethod.POST);
        this.restClient.sendRequest(request, new ChangePasswordCallback(completion));
    }

    /**
     * The id is concatenated into the path, so deviceId "abc" gives DELETE v1/devices/abc. The
     * null map means no body is sent.
     */
    public final void deleteDevice(String deviceId, Function2<? super Boolean, ? super Exception, Unit> completion) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(completion, "completion");
        ApiRequest request = new ApiRequest("v1/devices/" + deviceId, null, HttpMethod.DELETE);
        this.restClient.sendRequest(request, new DeleteDeviceCallback(completion));
    }

    /**
     * Posts the text under the single key message to v1/feedback. FeedbackCallback reports only
     * success or failure.
     */
    public final void sendFeedback(String message, Function2<? super Boolean, ? super Exception, Unit> completion) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Map dict = MapsKt.mapOf(TuplesKt.to("message", message));
        ApiRequest request = new ApiRequest("v1/feedback", dict, HttpMethod.POST);
        this.restClient.sendRequest(request, new FeedbackCallback(completion));
    }

    /**
     * Posts the email to v1/forgot_password. Success reports (true, null) and carries no data from
     * the reply.
     */
    public final void forgotPassword(String email, Function2<? super Boolean, ? super Exception, Unit> completion) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Map dict = MapsKt.mapOf(TuplesKt.to("email", email));
        ApiRequest request = new ApiRequest("v1/forgot_password", dict, HttpMethod.POST);
        this.restClient.sendRequest(request, new ForgotPasswordCallback(completion));
    }

    /**
     * Sends GET v1/profile with no body. GetProfileCallback turns the reply data into a User, or
     * hands an exception to the completion.
     */
    public final void getProfile(Function2<? super User, ? super Exception, Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        ApiRequest request = new ApiRequest("v1/profile", null, HttpMethod.GET);
        this.restClient.sendRequest(request, new GetProfileCallback(completion));
    }

    public final void updateLastActivity(Context context, Function2<? super Boolean, ? super Exception, Unit> completion) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The device id is read from the context here instead of being passed in, so it is
        // whatever AppSettings reports for this install.
        Map dict = MapsKt.mapOf(TuplesKt.to("device_id", AppSettings.instance.getAndroidId(context)));
        // Posted to v1/profile/my/last_activity. LastActivityCallback reports only a success flag.
        ApiRequest request = new ApiRequest("v1/profile/my/last_activity", dict, HttpMethod.POST);
        this.restClient.sendRequest(request, new LastActivityCallback(completion));
    }

    /**
     * Posts email and password to v1/login. A successful reply is parsed into an Account, and
     * parse errors reach the completion as (null, exception).
     */
    public final void login(String email, String password, Function2<? super Account, ? super Exception, Unit> completion) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Map dict = MapsKt.mapOf(TuplesKt.to("email", email), TuplesKt.to("password", password));
        ApiRequest request = new ApiRequest("v1/login", dict, HttpMethod.POST);
        this.restClient.sendRequest(request, new LoginCallback(completion));
    }

    /**
     * Uses the same v1/register path as register, but the body is only type=guest, with no name,
     * email or password. The reply is parsed into an Account.
     */
    public final void registerGuest(Function2<? super Account, ? super Exception, Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        Map dict = MapsKt.mapOf(TuplesKt.to("type", "guest"));
        ApiRequest request = new ApiRequest("v1/register", dict, HttpMethod.POST);
        this.restClient.sendRequest(request, new GuestRegisterCallback(completion));
    }

    /**
     * Posts the token under access_token to v1/accounts/login/fb. The reply is parsed into an
     * Account, the same way a normal login reply is.
     */
    public final void loginWithFacebook(String token, Function2<? super Account, ? super Exception, Unit> completion) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Map dict = MapsKt.mapOf(TuplesKt.to("access_token", token));
        ApiRequest request = new ApiRequest("v1/accounts/login/fb", dict, HttpMethod.POST);
        this.restClient.sendRequest(request, new FacebookLoginCallback(completion));
    }

    /**
     * Posts full_name, email and password to v1/register. Unlike registerGuest, it sends no type
     * key.
     */
    public final void register(String fullName, String email, String password, Function2<? super Account, ? super Exception, Unit> completion) {
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Map dict = MapsKt.mapOf(TuplesKt.to("full_name", fullName), TuplesKt.to("email", email), TuplesKt.to("password", password));
        ApiRequest request = new ApiRequest("v1/register", dict, HttpMethod.POST);
        this.restClient.sendRequest(request, new RegisterCallback(completion));
    }

    /**
     * Every string argument is required and ends up in the POST body to v1/devices. The context is
     * null-checked but not otherwise used in this method.
     */
    public final void registerDevice(Context context, String token, String deviceId, String type, String appVersion, String systemVersion, String nameOfDevice, Function2<? super Boolean, ? super Exception, Unit> completion) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(systemVersion, "systemVersion");
        Intrinsics.checkNotNullParameter(nameOfDevice, "nameOfDevice");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Body keys differ from the parameter names: nameOfDevice is sent as name, and appVersion
        // and systemVersion become app_version and system_version.
        Map dict = MapsKt.mapOf(TuplesKt.to("device_id", deviceId), TuplesKt.to("type", type), TuplesKt.to("app_version", appVersion), TuplesKt.to("system_version", systemVersion), TuplesKt.to("name", nameOfDevice), TuplesKt.to("token", token));
        ApiRequest request = new ApiRequest("v1/devices", dict, HttpMethod.POST);
        this.restClient.sendRequest(request, new RegisterDeviceCallback(completion));
    }

    public final void updateProfile(User user, Function2<? super User, ? super Exception, Unit> completion) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The body is whatever user.toDictionary returns. It is posted to v1/profile, the same
        // path that getProfile reads with GET.
        Map<String, String> dict = user.toDictionary();
        ApiRequest request = new ApiRequest("v1/profile", dict, HttpMethod.POST);
        this.restClient.sendRequest(request, new UpdateProfileCallback(completion));
    }

    /**
     * The only request here outside the v1 paths. The reply is parsed into UserStats, or an
     * exception is passed on.
     */
    public final void getStats(Function2<? super UserStats, ? super Exception, Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Parameters and method use ApiRequest's default values
        ApiRequest request = new ApiRequest("v1.1/profile/my/stats", null, null, 6, null);
        this.restClient.sendRequest(request, new GetStatsCallback(completion));
    }
}
