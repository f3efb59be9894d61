/*
 * Tests the three request paths of the protocol base, form POST, GET and JSON POST, against data
 * served through the proxy settings that AppTestSupport sets. Each test first serves data or an
 * unreachable port, then sets up MainActivity and passes it as the Context, so the wait dialog and
 * toast tied to each call can be checked on it. After each call the main looper is idled, so
 * anything the call left queued has run before the dialog and toast are read.
 */
package com.priromex;

import android.content.Context;
import android.os.Looper;

import com.priromex.base.BaseProtocol;
import com.priromex.bean.LotteryResultBean;
import com.priromex.bean.ScoreBean;
import com.priromex.protocol.LotteryResultProtocol;
import com.priromex.protocol.ScoreProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseProtocolTest extends AppTestSupport {

    @Test
    public void formAndJsonPostsSendTheProtocolsParams() throws Exception {
        serve(testData());
        Context context = Robolectric.setupActivity(MainActivity.class);

        LotteryResultBean result = new LotteryResultProtocol("双色球").loadDataPost(context);
        assertEquals("200", result.getRetCode());
        assertEquals("2017130", result.getResult().getPeriod());
        // Runs what the call left queued on the main looper; the dialog is checked only after that
        // queue is empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A second protocol covers the JSON path, so the form POST and the JSON POST are both
        // checked in this one test.
        ScoreBean round = new ScoreProtocol("意甲", "12").loadDataJson(context);
        assertEquals("200", round.getRetCode());
        assertEquals("国际米兰", round.getResult().get(0).getHomeTeam());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unreachableServerGivesNullAToastAndClosesTheDialogOnEveryPath() throws Exception {
        // serveNothing points the proxy at a port whose server has already been stopped, so every
        // connection the app opens is refused.
        serveNothing();
        Context context = Robolectric.setupActivity(MainActivity.class);

        LotteryResultProtocol protocol = new LotteryResultProtocol("双色球");
        // The three load paths run in turn on one protocol instance, and each must give null, the
        // failure toast and a closed dialog.
        for (Callable<LotteryResultBean> path : Arrays.<Callable<LotteryResultBean>>asList(
                () -> protocol.loadDataPost(context), () -> protocol.loadDataGet(context), () -> protocol.loadDataJson(context))) {
            // Resetting first means a toast left by the previous path cannot satisfy this path's
            // check.
            ShadowToast.reset();
            assertNull(path.call());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("网络请求失败,请重试", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void anAnswerOtherThan2xxGivesNullOnEveryPath() throws Exception {
        serve(testData());
        Context context = Robolectric.setupActivity(MainActivity.class);
        // parseJson returns the body unchanged, so a non-null result would mean a body was passed
        // on despite the status; the key names a route the test expects to fail with a status
        // outside 2xx.
        BaseProtocol<String> unknownRoute = new BaseProtocol<String>() {
            @Override
            public String parseJson(String json) {
                return json;
            }

            @Override
            public String getInterfaceKey() {
                return "http://route.showapi.com/no-such-route";
            }

            @Override
            public Map<String, String> getParamsMap() {
                return Collections.singletonMap("a", "1");
            }
        };

        assertNull(unknownRoute.loadDataGet(context));
        assertNull(unknownRoute.loadDataPost(context));
        assertNull(unknownRoute.loadDataJson(context));
    }
}
