package priveria.kartela.network;

import g.v.a0;

import i.f0;
import i.g0;
import i.y;

import java.util.Map;

import priveria.kartela.settings.AppConfig;

public final class ApiRequest {
    private final HttpMethod method;
    private Map<String, ?> params;
    private String url;

    public ApiRequest(String url, Map<String, ?> params, HttpMethod method2) {
        g.a0.c.i_2.e(url, "url");
        g.a0.c.i_2.e(method2, "method");
        this.params = a0.e();
        this.url = url;
        this.method = method2;
        // A null params argument keeps the default set just above, so this constructor never
        // stores a null argument.
        if (params != null) {
            this.params = params;
        }
    }

    public ApiRequest(String str, Map map, HttpMethod httpMethod, int i2, g.a0.c.f_2 fVar) {
        // Each set bit replaces one argument: bit 2 drops map and bit 4 forces GET. Mask 6 does
        // both.
        this(str, (i2 & 2) != 0 ? null : map, (i2 & 4) != 0 ? HttpMethod.GET : httpMethod);
    }

    public final f0.a buildRequest() {
        // The path is appended without a separator, so the configured API URL must end in "/".
        // With it, "v1/cards" lands directly after that slash.
        String basePath = AppConfig.instance.getApiUrl() + this.url;
        y parse = y.q(basePath);
        g.a0.c.i_2.c(parse);
        y.a builder = parse.o();
        f0.a requestBuilder = new f0.a();
        // GET sends the params as query parameters, other methods as a JSON body
        if (this.method == HttpMethod.GET) {
            for (Map.Entry next : this.params.entrySet()) {
                // Every value must be non-null, since each is turned into text with toString.
                builder.a((String) next.getKey(), next.getValue().toString());
            }
            requestBuilder.i(builder.b());
        } else {
            String json = new d.b.c.f_2().r(this.params);
            g0 body = g0.c(i.a0.d("application/json"), json);
            requestBuilder.h(basePath);
            requestBuilder.e(this.method.toString(), body);
        }
        return requestBuilder;
    }
}
