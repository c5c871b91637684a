/*
 * Describes one call to the backend API and turns it into an OkHttp Request.Builder. The relative
 * url is appended to the configured API base URL, and params become either a query string or a
 * JSON body, depending on the method. Callers construct it, then call buildRequest, which leaves
 * the fields unchanged.
 */
package priveria.kartela.network;

import kotlin.collections.MapsKt;

import com.google.gson.Gson;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.HttpUrl;

import java.util.Map;

import priveria.kartela.settings.AppConfig;

public final class ApiRequest {
    private final HttpMethod method;
    private Map<String, ?> params;
    private String url;

    public ApiRequest(String url, Map<String, ?> params, HttpMethod method2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(method2, "method");
        // Defaults to an empty map, so a null params argument still gives no query parameters for
        // GET and a body of {} for other methods.
        this.params = MapsKt.emptyMap();
        this.url = url;
        this.method = method2;
        if (params != null) {
            this.params = params;
        }
    }

    public ApiRequest(String str, Map map, HttpMethod httpMethod, int i2, kotlin.jvm.internal.DefaultConstructorMarker fVar) {
        // Bit 2 of the mask selects the null-params default and bit 4 the GET default; CardApi
        // passes 6, so both apply.
        this(str, (i2 & 2) != 0 ? null : map, (i2 & 4) != 0 ? HttpMethod.GET : httpMethod);
    }

    public final Request.Builder buildRequest() {
        String basePath = AppConfig.instance.getApiUrl() + this.url;
        HttpUrl parse = HttpUrl.parse(basePath);
        kotlin.jvm.internal.Intrinsics.checkNotNull(parse);
        HttpUrl.Builder builder = parse.newBuilder();
        Request.Builder requestBuilder = new Request.Builder();
        // GET sends the params as query parameters, other methods as a JSON body
        if (this.method == HttpMethod.GET) {
            for (Map.Entry next : this.params.entrySet()) {
                builder.addQueryParameter((String) next.getKey(), next.getValue().toString());
            }
            requestBuilder.url(builder.build());
        } else {
            String json = new Gson().toJson(this.params);
            RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json"), json);
            requestBuilder.url(basePath);
            requestBuilder.method(this.method.toString(), body);
        }
        return requestBuilder;
    }
}
