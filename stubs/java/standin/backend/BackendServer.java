// Stands in for the app's own backend server and the Google web APIs: one in-process HTTP server on 127.0.0.1:8010.
package standin.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class BackendServer {

    static final String BASE = "http://127.0.0.1:8010/";

    private static BackendServer instance;
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());
    private final JsonObject seed;
    private Backend backend;

    private BackendServer() throws IOException {
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        }
        reset();
        // MockWebServer takes request lines as OkHttp sends them (a raw '|' in a query, say).
        LOG.setLevel(Level.WARNING);
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 8010);
    }

    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    /** Back to the seed state: no accounts, orders or uploads, charges declined. */
    public synchronized void reset() {
        backend = new Backend(seed);
    }

    /** The billing service's answer to every later card charge. */
    public synchronized void approveCharges(boolean approve) {
        backend.approve = approve;
    }

    /** Test only: the version check answers this rtnCode instead of comparing versions. */
    public synchronized void versionAnswer(int rtnCode) {
        backend.versionAnswer = rtnCode;
    }

    /** Test only: the version check fails (HTTP 500). */
    public synchronized void versionFails() {
        backend.versionFails = true;
    }

    /** The last code mailed to this email or texted to this phone (with or without its area code), or null. */
    public synchronized String lastCode(String emailOrPhone) {
        return backend.codes.get(emailOrPhone.trim().toLowerCase());
    }

    /** The form fields of the last request to this path (e.g. "search/tourguide"), or null. */
    public synchronized Map<String, List<String>> lastRequest(String path) {
        return backend.requests.get(path);
    }

    /** The guide accepts the order: a paid one is confirmed (30), an unpaid one awaits the tourist's payment (20). */
    public synchronized boolean guideConfirm(String orderId) {
        return backend.guideConfirm(orderId);
    }

    /** The guide ends a confirmed tour (50). */
    public synchronized boolean guideFinish(String orderId) {
        return backend.guideFinish(orderId);
    }

    private MockResponse handle(RecordedRequest request) {
        int code = 200;
        byte[] body;
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().substring(1);
        try {
            Map<String, List<String>> fields = form(url.encodedQuery());
            fields.putAll(form(request.getBody().readUtf8()));
            Object out;
            synchronized (this) {
                backend.requests.put(path, fields);
                out = backend.serve(path, new Backend.Req(fields, request.getHeader("Authorization")));
            }
            body = out instanceof byte[] ? (byte[]) out : out.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Backend.Fail e) {
            code = e.code;
            body = e.getMessage().getBytes(StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            code = 400;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        boolean json = code != 200 || body.length == 0 || body[0] == '{' || body[0] == '[';
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", json ? "application/json; charset=utf-8"
                        : body[0] == (byte) 0x89 ? "image/png" : "image/jpeg")
                .setBody(new Buffer().write(body));
    }

    private static Map<String, List<String>> form(String raw) throws IOException {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                map.computeIfAbsent(key, k -> new ArrayList<>())
                        .add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }
}
