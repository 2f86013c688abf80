/*
 * Tests the UploadManager singleton against a local HttpServer. The server splits each multipart
 * request into a map keyed by field name, or "name:filename" for file parts. It answers "saved
 * [sorted keys]", with status 500 on /err. setUp resets the singleton by reflection so each test
 * starts uninitialised. It also writes a 5-byte text file and a 200,000-byte random file, and
 * names a path that does not exist. Callbacks append strings to events, which the tests then
 * match.
 */
package dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import dorvaTor.robustApplItem.infDisp.transfer.upload.callback.ApiCallback;
import dorvaTor.robustApplItem.infDisp.transfer.upload.callback.TransferProgressListener;
import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.cxudmisfo.ResponseProcessor;
import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.cxudmisfo.UploadResult;
import dorvaTor.robustApplItem.infDisp.vf8mi9.tqi3pmt6.drxche.UploadCallback;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UploadManagerTest {
    /**
     * Group 1 captures the part's field name; group 2 captures the filename, which only file parts
     * have.
     */
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");
    /**
     * Copy-on-write lists, because the server thread and upload threads append while the test
     * thread reads.
     */
    private final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Used as an executor that only stores tasks, so a test can run each upload on its own thread
     * at a chosen moment.
     */
    private final List<Runnable> queued = new ArrayList<>();
    private final Map<String, String> form = new HashMap<>();
    private HttpServer server;
    private UploadManager manager;
    private String url, a, b, missing, bData;

    private final ApiCallback api = new ApiCallback() {
        public void onSuccess(UploadInfo info, Object data) { events.add("ok " + info.getTaskId() + " " + data); }
        public void onFailure(UploadInfo info, int type, String msg) { events.add("fail " + info.getTaskId() + " " + type + " " + msg); }
    };
    /**
     * Records percent and total bytes, e.g. "tp 100 200000" when the binary file completes.
     */
    private final TransferProgressListener listener = (total, current, p) -> events.add("tp " + p + " " + total);
    private final UploadCallback cb = callback("cb"), cb2 = callback("cb2");

    private UploadCallback callback(String name) {
        return new UploadCallback() {
            public void onProgress(int p) { events.add(name + " " + p); }
            public void onError(int t) { events.add(name + " err " + t); }
        };
    }

    @Before
    public void setUp() throws Exception {
        // Nulling the private static field makes getInstance build a fresh, uninitialised manager
        // for every test.
        Field f = UploadManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        manager = UploadManager.getInstance();
        // Port 0 lets the OS pick a free port; url is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/up";
        File dir = Files.createTempDirectory("up").toFile();
        byte[] big = new byte[200_000];
        // The fixed seed gives the same bytes every run. ISO-8859-1 maps each byte to one char, so
        // a string comparison checks the upload byte for byte.
        new Random(7).nextBytes(big);
        bData = new String(big, ISO_8859_1);
        a = Files.write(new File(dir, "a.txt").toPath(), "hello".getBytes()).toString();
        b = Files.write(new File(dir, "b.bin").toPath(), big).toString();
        missing = new File(dir, "none.txt").getPath();
        form.put("user", "u1");
        form.put("note", "hi");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
        Map<String, String> parts = new TreeMap<>();
        // The boundary is the text after "boundary=" (9 chars). The empty piece before the first
        // boundary and the closing "--" piece have no blank line, so they are skipped below.
        for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            Matcher m = NAME.matcher(part.substring(0, h));
            m.find();
            // The value runs from after the header's blank line up to length minus 2, which drops
            // the CRLF before the next boundary.
            parts.put(m.group(2) == null ? m.group(1) : m.group(1) + ":" + m.group(2), part.substring(h + 4, part.length() - 2));
        }
        requests.add(parts);
        // TreeMap keys are sorted, so the body is e.g. "saved [file:b.bin, note, user]".
        byte[] out = ("saved " + parts.keySet()).getBytes();
        ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/err") ? 500 : 200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private UploadConfigBuilder builder() {
        return new UploadConfigBuilder(RuntimeEnvironment.getApplication());
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 1000 × 10 ms until n ok or fail events exist, idling the main looper each
     * round so anything posted there runs.
     */
    private void awaitResults(int n) throws InterruptedException {
        for (int i = 0; i < 1000 && events.stream().filter(e -> e.startsWith("ok ") || e.startsWith("fail ")).count() < n; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    private boolean has(String prefix) {
        return events.stream().anyMatch(e -> e.startsWith(prefix));
    }

    private Map<String, String> requestWith(String key) {
        return requests.stream().filter(r -> r.containsKey(key)).findFirst().orElse(null);
    }

    @Test
    public void asyncUploadSendsFileAndFormAndReportsProgressResultAndFailures() throws Exception {
        // Before init, an upload is dropped: no request reaches the server and no callback fires.
        manager.upload(form, "early", a, "text/plain", url, api);
        idle();
        assertTrue(requests.isEmpty());
        assertTrue(events.isEmpty());

        manager.init(builder().setTaskExecutor(UploadFactory.createExecutor(2, Thread.NORM_PRIORITY))
                .setFileUploader(UploadFactory.createFileUploader())
                .setResponseProcessor(UploadFactory.createResponseProcessor()).build());
        // Three outcomes at once: success, a missing file (type 1), and HTTP 500 (type 2). Only
        // two requests arrive, because the missing file is never sent.
        manager.upload(cb, form, "b", b, "application/octet-stream", url, api, listener, null);
        manager.upload(form, "m", missing, "text/plain", url, api);
        manager.upload(form, "e", a, "text/plain", url.replace("/up", "/err"), api);
        awaitResults(3);

        assertTrue(events.contains("ok b saved [file:b.bin, note, user]"));
        assertTrue(has("fail m 1 File not found"));
        assertTrue(has("fail e 2 HTTP 500"));
        assertTrue(events.contains("tp 100 200000"));
        assertTrue(events.contains("cb 100"));
        assertEquals(2, requests.size());
        Map<String, String> sent = requestWith("file:b.bin");
        assertEquals(bData, sent.get("file:b.bin"));
        assertEquals("u1", sent.get("user"));
        assertEquals("hi", sent.get("note"));
    }

    @Test
    public void syncUploadReturnsResultOnCallingThreadAndErrorTypeFourOnFailure() {
        // uploadSync returns the response body on success and the int 4 on any failure. It makes
        // no callback, not even to cb.
        manager.init(builder().build());
        assertEquals("saved [file:a.txt, note, user]", manager.uploadSync(cb, form, "s", a, "text/plain", url, null));
        assertEquals("hello", requests.get(0).get("file:a.txt"));
        assertEquals(4, manager.uploadSync(form, "s2", missing, "text/plain", url));
        assertEquals(4, manager.uploadSync(form, "s3", a, "text/plain", url.replace("/up", "/err")));
        assertEquals(2, requests.size());
        idle();
        assertTrue(events.isEmpty());
    }

    @Test
    public void taskStatusFollowsTaskAndFinishedTaskIsAnsweredFromCache() {
        manager.init(builder().setTaskExecutor(queued::add).build());
        // The pre-processor runs inside the task, so it sees status 2 (running). Returning null
        // keeps the original path, and a.txt is still sent.
        UploadOptions probe = new UploadOptionsBuilder()
                .setPreProcessor(path -> { events.add("status " + manager.getFileTaskStatus("t")); return null; }).build();
        // Statuses seen here: 0 unknown, 1 queued, 2 running, 3 finished, 4 failed.
        assertEquals(0, manager.getFileTaskStatus("t"));
        manager.upload(cb, form, "t", a, "text/plain", url, api, probe);
        assertEquals(1, manager.getFileTaskStatus("t"));
        queued.remove(0).run();
        idle();
        assertTrue(events.contains("status 2"));
        assertTrue(has("ok t saved [file:a.txt"));
        assertEquals(3, manager.getFileTaskStatus("t"));

        events.clear();
        manager.checkTaskValid("t", a, cb2);
        manager.checkTaskValid("x", a, cb2);
        manager.checkTaskValid("x", a, cb2, 7);
        idle();
        // List equality also pins the order of these callbacks, including ones delivered only by
        // idle(); 7 matches the extra argument of the last check.
        assertEquals(Arrays.asList("cb2 err 8", "cb2 7", "cb2 100"), events);

        events.clear();
        // Uploading an id that has finished queues nothing and sends no request; cb gets 100 from
        // the cache.
        manager.upload(cb, form, "t", a, "text/plain", url, api, null);
        idle();
        assertTrue(queued.isEmpty());
        assertEquals(1, requests.size());
        assertEquals(Collections.singletonList("cb 100"), events);

        manager.upload(form, "f", missing, "text/plain", url, api);
        queued.remove(0).run();
        idle();
        assertEquals(4, manager.getFileTaskStatus("f"));
        // A failed id is not cached: uploading it again queues a new task.
        manager.upload(form, "f", missing, "text/plain", url, api);
        assertEquals(1, queued.size());
    }

    @Test
    public void optionsParserAndPreProcessorTakePrecedenceOverConfiguration() throws Exception {
        manager.init(builder().build());
        ResponseProcessor rejecting = new ResponseProcessor() {
            public UploadResult<?> parseResponse(String response) {
                return new UploadResult<String>(response) {
                    public boolean isSuccess() { return false; }
                    public String getErrorMessage() { return "rejected " + data; }
                };
            }
        };
        // Options win over the configuration: the pre-processor swaps a.txt for b.bin, and the
        // rejecting parser turns an HTTP 200 into failure type 3 with its message.
        manager.upload(form, "o", a, "text/plain", url, api,
                new UploadOptionsBuilder().setPreProcessor(path -> b).setResponseParser(rejecting).build());
        awaitResults(1);
        assertEquals(Collections.singletonList("fail o 3 rejected saved [file:b.bin, note, user]"), events);
        assertEquals(bData, requests.get(0).get("file:b.bin"));
    }

    @Test
    public void callbackHearsOnlyTheTaskItLastFollowed() {
        manager.init(builder().setTaskExecutor(queued::add).build());
        // cb is passed for "a" and then "b", so running "a" gives the listener its 100 % but gives
        // cb nothing; cb only hears "b".
        manager.upload(cb, form, "a", a, "text/plain", url, api, listener, null);
        manager.upload(cb, form, "b", b, "text/plain", url, api, null, null);
        queued.get(0).run();
        idle();
        assertTrue(events.contains("tp 100 5"));
        assertFalse(has("cb"));
        queued.get(1).run();
        idle();
        assertTrue(events.contains("cb 100"));
    }
}
