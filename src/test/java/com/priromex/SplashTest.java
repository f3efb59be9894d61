/*
 * Robolectric tests that run the two splash activities against served test data and check which
 * activity each one opens, and with what url extra. Each test builds the data with testData(),
 * changes at most one value, passes it to serve() (or calls serveNothing()), then calls leave().
 * leave() starts the splash, advances the main looper by two seconds, waits until the splash is
 * finishing, and returns the intent it started. The expected values come from the first "switches"
 * record for SplashActivity and from the first bmob TomData row for SplashActivity2. The last test
 * leaves each splash early and expects neither a dialog nor a started activity.
 */
package com.priromex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.priromex.activity.MainHomeActivity;
import com.priromex.activity.SplashActivity;
import com.priromex.activity.SplashActivity2;
import com.priromex.activity.WebViewActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTestSupport {

    @Test
    public void splashOpensTheSwitchedOnUrl() throws Exception {
        JsonObject data = testData();
        serve(data);
        Intent intent = leave(SplashActivity.class);

        assertEquals(WebViewActivity2.class.getName(), intent.getComponent().getClassName());
        // The expected url is read back from the data that was served, so the test holds whatever
        // url testData() puts in that record.
        assertEquals(first(data, "switches").get("url").getAsString(), intent.getStringExtra("url"));
    }

    @Test
    public void splashGoesHomeWhenTheSwitchIsOff() throws Exception {
        JsonObject data = testData();
        // Only show_url changes from the first test, so the move from WebViewActivity2 to
        // MainActivity can come from the switch alone.
        first(data, "switches").addProperty("show_url", "0");
        serve(data);

        assertEquals(MainActivity.class.getName(), leave(SplashActivity.class).getComponent().getClassName());
    }

    @Test
    public void splashGoesHomeWhenTheServerIsUnreachable() throws Exception {
        // With nothing served, the test expects the same fallback as a switched-off record,
        // MainActivity, and still after the same delay.
        serveNothing();

        assertEquals(MainActivity.class.getName(), leave(SplashActivity.class).getComponent().getClassName());
    }

    @Test
    public void secondSplashOpensTheUrlOfItsBmobRow() throws Exception {
        JsonObject data = testData();
        serve(data);
        Intent intent = leave(SplashActivity2.class);

        assertEquals(WebViewActivity2.class.getName(), intent.getComponent().getClassName());
        assertEquals(data.getAsJsonObject("bmob").getAsJsonArray("TomData").get(0).getAsJsonObject().get("url").getAsString(),
                intent.getStringExtra("url"));
    }

    @Test
    public void secondSplashGoesToTheHomeScreenWithoutARow() throws Exception {
        JsonObject data = testData();
        // Only appid changes, so the row is still served. The test expects SplashActivity2 to
        // treat a row with another appid as no row at all.
        data.getAsJsonObject("bmob").getAsJsonArray("TomData").get(0).getAsJsonObject().addProperty("appid", "other");
        serve(data);

        assertEquals(MainHomeActivity.class.getName(), leave(SplashActivity2.class).getComponent().getClassName());
    }

    @Test
    public void aSplashLeftWithinItsDelayAsksNothingAndOpensNothing() throws Exception {
        serve(testData());
        for (Class<? extends Activity> splash : Arrays.asList(SplashActivity.class, SplashActivity2.class)) {
            Activity activity = start(splash, null);
            // Finishing right after start, before any looper time passes, is what leaving "within
            // its delay" means here.
            activity.finish();
            // Three seconds is one more than leave() waits, so anything the splash posted for its
            // delay has had time to run before the asserts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

            // getLatestDialog covers the whole test, so on the second pass this check also covers
            // any dialog left from the first splash.
            assertNull(ShadowDialog.getLatestDialog());
            assertNull(nextStarted(activity));
        }
    }

    /** Starts the splash, lets its 2 s pass and returns where it leads; it finishes itself. */
    private static Intent leave(Class<? extends Activity> splash) throws Exception {
        final Activity activity = start(splash, null);
        // Advancing the main looper by the 2 s runs whatever the splash posted for its delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Reading nextStarted only after the splash is finishing keeps the check from running
        // before the splash has chosen where to go.
        waitUntil(activity::isFinishing);
        return nextStarted(activity);
    }

    private static JsonObject first(JsonObject data, String records) {
        // A missing array gives null and then a NullPointerException, and an empty one an
        // IndexOutOfBoundsException. Every caller here expects at least one record under the key.
        return data.getAsJsonArray(records).get(0).getAsJsonObject();
    }
}
