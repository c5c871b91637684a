/*
 * Builds the result Intent that the Facebook login fragment reads, carrying a token result for the
 * given token string, so a test can pass it to onActivityResult. FacebookSdk must already be
 * initialized, because getApplicationId is read for both the request and the token.
 */
package com.facebook.login;

import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;

import java.util.Collections;
import java.util.Date;

/** What Facebook's login activity hands back after a successful log-in (its servers can't be reached here). */
public final class FacebookLogin {
    private FacebookLogin() {
    }

    public static Intent result(String token) {
        LoginClient.Request request = new LoginClient.Request(LoginBehavior.NATIVE_WITH_FALLBACK,
                Collections.singleton("email"), DefaultAudience.FRIENDS, "rerequest", FacebookSdk.getApplicationId(), "auth");
        AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), "42",
                Collections.singleton("email"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                new Date(System.currentTimeMillis() + 3_600_000L), new Date(), null);
        return new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, accessToken));
    }
}
