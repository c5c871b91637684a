/*
 * Wraps the outcome of one HTTP call (the call, the response or the I/O error) and reads fields
 * out of the JSON body on demand. The body text is loaded through a lazy BodyLoader and reused by
 * getData, getPagination and getErrorMessage. Each of these parses the text into a JSONObject and
 * falls back to an empty string. getException picks the error to report when isSuccessful is
 * false.
 */
package priveria.kartela.network;

import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONObject;

import priveria.kartela.R;
import priveria.kartela.application.AFApplication;

public final class ApiResponse {
    private final okhttp3.Call call;
    /**
     * OkHttp response bodies can be read only once, so the text is cached here and every JSON
     * accessor reuses it.
     */
    private final kotlin.Lazy bodyLazy;
    private final IOException error;
    private final Response response;

    public ApiResponse(okhttp3.Call call2, Response response2, IOException error2) {
        this.call = call2;
        this.response = response2;
        this.error = error2;
        this.bodyLazy = kotlin.LazyKt.lazy(new BodyLoader());
    }

    public final Response getRawResponse() {
        return this.response;
    }

    /**
     * The transport error comes first, then the body's message field. The localized generic text
     * is used only when there is neither an error nor a response, so a response without a JSON
     * message yields an exception with an empty message.
     */
    public final Exception getException() {
        Exception exception = this.error;
        if (exception != null) {
            return exception;
        }
        if (this.response != null) {
            try {
                return new Exception(getErrorMessage());
            } catch (Exception e2) {
                System.out.println(e2.getLocalizedMessage());
            }
        }
        String string = AFApplication.instance.getString(R.string.something_went_wrong);
        return new Exception(string);
    }

    public final String getData() {
        try {
            // optString gives "" when data is missing and the JSON text when it is an object or
            // array; a null or non-JSON body throws, and that is mapped to "".
            String optString = new JSONObject(getBodyString()).optString("data");
            if (optString != null) {
                return optString;
            }
            return "";
        } catch (Exception ignored) {
            return "";
        }
    }

    public final String getPagination() {
        try {
            String optString = new JSONObject(getBodyString()).optString("pagination");
            if (optString != null) {
                return optString;
            }
            return "";
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Only status 200 counts, so a 201 or 204 reply is treated as a failure by every callback.
     */
    public final boolean isSuccessful() {
        Response h0Var = this.response;
        return h0Var != null && h0Var.code() == 200;
    }

    private final String getBodyString() {
        return (String) this.bodyLazy.getValue();
    }

    private final String getErrorMessage() {
        try {
            String optString = new JSONObject(getBodyString()).optString("message");
            if (optString != null) {
                return optString;
            }
            return "";
        } catch (Exception e2) {
            return "";
        }
    }

    /**
     * Compares call, response and error only; the cached body plays no part.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ApiResponse) {
                ApiResponse httpResponse = (ApiResponse) obj;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.call, httpResponse.call) || !kotlin.jvm.internal.Intrinsics.areEqual(this.response, httpResponse.response) || !kotlin.jvm.internal.Intrinsics.areEqual(this.error, httpResponse.error)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i2 = 0;
        okhttp3.Call jVar = this.call;
        int hashCode = (((jVar != null ? jVar.hashCode() : 0) * 31) + (this.response != null ? this.response.hashCode() : 0)) * 31;
        if (this.error != null) {
            i2 = this.error.hashCode();
        }
        return hashCode + i2;
    }

    public String toString() {
        return "HttpResponse(call=" + this.call + ", response=" + this.response + ", error=" + this.error + ")";
    }

    /**
     * Yields null when there is no response, no body, or reading fails, which makes the JSON
     * accessors fall back to "".
     */
    final class BodyLoader extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
        BodyLoader() {
            super(0);
        }

        @Override
        public final String invoke() {
            ResponseBody body;
            Response rawResponse = ApiResponse.this.getRawResponse();
            if (rawResponse == null || (body = rawResponse.body()) == null) {
                return null;
            }
            try {
                return body.string();
            } catch (IOException e) {
                return null;
            }
        }
    }
}
