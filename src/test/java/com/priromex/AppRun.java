/*
 * AppRun: the app's start, as a phone would show it. Not a test: it asserts nothing.
 * It serves the stand-in server (stubs/standin/sample-data.json, or -Ddata=<path>), points the
 * app's HTTP at it through the JVM proxy settings, starts the launcher activity (-Dlauncher=
 * SplashActivity, the default, or SplashActivity2) and follows the activities the app opens,
 * a few hops at most. For each screen it prints the activity's name and its visible texts and
 * writes target/screens/<n>-<ActivityName>.png.
 *
 * Run: mvn -q test -Dtest=AppRun [-Dlauncher=SplashActivity2] [-Ddata=path/to/data.json]
 */
package com.priromex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    private static final int HOPS = 3;

    @Test
    public void run() throws Exception {
        String data = System.getProperty("data", "stubs/standin/sample-data.json");
        String launcher = System.getProperty("launcher", "SplashActivity");
        StandInServer server = new StandInServer(data);
        // The port the server actually bound is returned, so it is read back for the proxy
        // settings.
        int port = server.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.out.println("stand-in server on port " + port + " with " + data);
        try {
            Class<?> cls = Class.forName("com.priromex.activity." + launcher);
            // Null for the launcher; later hops pass the started Intent so its extras, such as
            // "url" or "path", reach the next screen.
            Intent intent = null;
            // n <= HOPS allows HOPS + 1 screens, e.g. 4 with HOPS 3.
            for (int n = 0; n <= HOPS; n++) {
                Activity activity = (Activity) Robolectric.buildActivity(cls.asSubclass(Activity.class), intent)
                        .setup().get();
                // the splashes wait 2 s; then let the app's threads bring their data
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
                // 60 rounds give 3 s of looper time and about 1.5 s of real time, so background
                // threads can answer and post back to the main thread.
                for (int i = 0; i < 60; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    Thread.sleep(25);
                }
                show(n, activity);
                // Only the first activity this screen started is followed.
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null || next.getComponent() == null) {
                    System.out.println("(no further activity started)");
                    break;
                }
                System.out.println("-> starts " + next.getComponent().getClassName());
                cls = Class.forName(next.getComponent().getClassName());
                intent = next;
            }
        } finally {
            // Stops the server and clears the proxy even when a hop throws, so later tests connect
            // directly.
            server.stop();
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    /** Prints the screen's name and visible texts, and writes its picture. */
    private static void show(int n, Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        View decor = activity.getWindow().getDecorView();
        // The decor may not have been laid out; createBitmap throws on a zero width or height, so
        // a 1080x1920 layout is forced.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
        }
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        System.out.println("== " + n + " " + name + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("   " + String.join(" | ", texts));

        File dir = new File("target/screens");
        // The result is ignored; mkdirs returns false when the folder already exists.
        dir.mkdirs();
        File file = new File(dir, n + "-" + name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file.getPath() + " (" + decor.getWidth() + "x" + decor.getHeight() + ")");
    }

    /** The texts of the shown TextViews under view, in layout order. */
    private static void collect(View view, List<String> texts) {
        // Skips INVISIBLE and GONE views together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Subclasses such as Button and EditText count as TextViews; only ViewGroups are descended
        // into.
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                // Newlines flattened so each text stays within its printed line.
                texts.add(text.replace('\n', ' '));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
