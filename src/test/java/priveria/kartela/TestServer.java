package priveria.kartela;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** Starts the replacement server once for the test JVM and points the app's API URL at it. */
public final class TestServer {
    private TestServer() {
    }

    public static synchronized String start() {
        String url = System.getProperty("kartela.api.url");
        if (url == null) {
            url = StubServer.start().apiUrl();
            System.setProperty("kartela.api.url", url);
        }
        return url;
    }

    /** Waits for a callback from the network thread. */
    public static <T> T await(CompletableFuture<T> future) throws Exception {
        return future.get(10, TimeUnit.SECONDS);
    }
}
