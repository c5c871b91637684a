/*
 * Sends each ApiRequest asynchronously through one shared OkHttpClient and reports the outcome to
 * a callback as an ApiResponse. execute takes the builder from buildRequest, sets the Accept
 * header and, when a session token exists, the Authorization header, then enqueues the call.
 * sendRequest only forwards to execute. The callback runs on OkHttp's dispatcher thread, not on
 * the main thread.
 */
package priveria.kartela.network;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import priveria.kartela.h.f.AccountManager;
import priveria.kartela.utilities.helpers.NetworkChecker;

/**
 * Runs the app's requests with OkHttp: adds the JSON and session headers to what ApiRequest built
 * and hands every outcome back as an ApiResponse.
 */
public final class AccountRepository {
    private final NetworkChecker networkChecker;
    private final AccountManager accountManager;
    private final OkHttpClient client = new OkHttpClient();

    public AccountRepository(NetworkChecker networkChecker, AccountManager accountManager) {
        this.networkChecker = networkChecker;
        this.accountManager = accountManager;
    }

    public final void execute(ApiRequest request, final Function1<? super ApiResponse, Unit> callback) {
        // header() replaces any Accept value that buildRequest already set rather than adding a
        // second one.
        Request.Builder builder = request.buildRequest().header("Accept", "application/json");
        String token = accountManager.getToken();
        // Without a stored token the request goes out with no Authorization header; a token "abc"
        // is sent as "Bearer abc".
        if (token != null) {
            builder.header("Authorization", "Bearer " + token);
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures and cancellation arrive here with a null response and the
                // exception set.
                callback.invoke(new ApiResponse(call, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Every HTTP status, 4xx and 5xx included, comes here with the response and a null
                // exception, so the callback has to check the code itself.
                callback.invoke(new ApiResponse(call, response, null));
            }
        });
    }

    public final void sendRequest(ApiRequest request, Function1<? super ApiResponse, Unit> callback) {
        execute(request, callback);
    }
}
