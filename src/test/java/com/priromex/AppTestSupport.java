package com.priromex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import standin.StandInServer;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the stand-in server through the JVM proxy settings, as the start does.
 */
public abstract class AppTestSupport {

    /**
     * Set only by serve and serveHolding, so stopServer stops nothing after serveNothing, which
     * stops its own server at once.
     */
    private StandInServer server;

    /** The test data, a fresh copy each call, so a test can change it before serving it. */
    protected static JsonObject testData() {
        // Read from the root of the test classpath and parsed anew each call, so a change one test
        // makes never reaches another.
        return JsonParser.parseReader(new InputStreamReader(
                AppTestSupport.class.getResourceAsStream("/test-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    protected void serve(JsonObject data) {
        server = new StandInServer(data);
        // The port that start returns becomes the proxy port, so every plain http request of the
        // app reaches this server whatever host it names.
        proxyTo(server.start(0));
    }

    /**
     * Serves the data through a proxy that holds back each request that holds the text, as a slow
     * network would, until the returned latch is counted down.
     */
    protected CountDownLatch serveHolding(JsonObject data, String text) throws IOException {
        server = new StandInServer(data);
        int port = server.start(0);
        CountDownLatch release = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, with a backlog of 50; bound to loopback, so
        // only local clients connect.
        ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // Each connection gets its own relay thread, so a held request blocks only itself and the
        // app's other requests go through.
        Thread accepting = new Thread(() -> {
            while (true) {
                try {
                    Socket client = proxy.accept();
                    Thread relay = new Thread(() -> relay(client, port, text, release), "holding proxy");
                    // Daemon threads, so a relay still waiting on the latch when the tests end
                    // never keeps the JVM alive.
                    relay.setDaemon(true);
                    relay.start();
                } catch (IOException e) {
                    // Any accept failure ends the loop and no more connections are taken.
                    return;
                }
            }
        }, "holding proxy");
        accepting.setDaemon(true);
        accepting.start();
        proxyTo(proxy.getLocalPort());
        return release;
    }

    private static void relay(Socket client, int port, String text, CountDownLatch release) {
        // Both sockets close when the relay ends, which tells the app its answer is complete.
        try (Socket app = client; Socket stand = new Socket(InetAddress.getLoopbackAddress(), port)) {
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            InputStream in = app.getInputStream();
            // Reads one byte at a time up to the blank line that ends the HTTP head; only this
            // head is matched and forwarded.
            for (int b = in.read(); b != -1; b = in.read()) {
                head.write(b);
                if (head.toString("UTF-8").endsWith("\r\n\r\n")) {
                    break;
                }
            }
            // The head holds the request line with its query, so a text such as "round=12" picks
            // out one request.
            if (head.toString("UTF-8").contains(text)) {
                release.await();
            }
            // Forwarded only after release, so the server sees a held request late and answers it
            // late.
            stand.getOutputStream().write(head.toByteArray());
            InputStream answer = stand.getInputStream();
            byte[] buffer = new byte[8192];
            // Copies until the server closes its side.
            for (int n = answer.read(buffer); n != -1; n = answer.read(buffer)) {
                app.getOutputStream().write(buffer, 0, n);
            }
        } catch (IOException | InterruptedException e) {
            // the app or the stand-in closed the connection
        }
    }

    /** Points the app's HTTP at a port where nothing listens. */
    protected void serveNothing() {
        // Started and stopped only to learn a free port, so connections to it are refused at once
        // instead of waiting on a remote host.
        StandInServer closed = new StandInServer(new JsonObject());
        int port = closed.start(0);
        closed.stop();
        proxyTo(port);
    }

    private static void proxyTo(int port) {
        // The JVM's HTTP proxy properties, which cover http URLs only.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /**
     * Idles first so work still queued runs while the server is up, then clears the proxy so the
     * next test does not point at a stopped port.
     */
    @After
    public void stopServer() {
        // Runs what is still queued, among it ButterKnife's re-enabling of clicks, which is static.
        shadowOf(Looper.getMainLooper()).idle();
        if (server != null) {
            server.stop();
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        // setup takes the activity through create, start and resume and makes it visible.
        return controller.setup().get();
    }

    /** Runs the main looper, while the app's threads work, until the condition holds (10 s at most). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // 400 rounds of a real 25 ms sleep make the 10 s; idleFor advances only the looper's clock
        // by 25 ms.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            // Checked after idling, so results the threads posted have already run.
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the screen never showed what was waited for");
    }

    /**
     * Starts the activity, waits until the threads that its start began have ended, runs what they
     * posted, and checks that the wait dialog has closed, as it does once the answers have come.
     */
    protected static <T extends Activity> T startAndAwaitAnswers(Class<T> cls, Intent intent) throws Exception {
        // Threads alive before the start are left out of the wait.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        T activity = start(cls, intent);
        awaitThreadsSince(before);
        // Needs the start to have shown a dialog: with none, getLatestDialog gives null and this
        // line throws.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /** Waits until the app's threads begun since before have ended, then runs what they posted. */
    protected static void awaitThreadsSince(Set<Thread> before) throws Exception {
        List<Thread> workers = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only threads with the default "Thread-" names count, so named ones such as the
            // "holding proxy" threads are not waited on.
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                workers.add(thread);
            }
        }
        // The main looper keeps running during the wait; the last idle runs what the final worker
        // posted after it ended.
        waitUntil(() -> workers.stream().noneMatch(Thread::isAlive));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the list shows at least that many rows. */
    protected static void waitForRows(final RecyclerView list, final int rows) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter stays null until the first answer sets one.
                return list.getAdapter() != null && list.getAdapter().getItemCount() >= rows;
            }
        });
    }

    /** The texts of the TextViews under view, in layout order, joined by "|". */
    protected static String texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return String.join("|", texts);
    }

    private static void collect(View view, List<String> texts) {
        // Visibility is checked only on the TextView itself: a visible TextView inside a hidden
        // group is still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The row at that adapter position, laid out. */
    protected static View row(RecyclerView list, int position) {
        // A fixed 1080 by 20000 px layout gives every row a holder; a position that does not fit
        // has none and the next line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static Intent nextStarted(Activity activity) {
        // Takes the intent off the queue: the next call sees only later starts, and null when
        // nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }
}
