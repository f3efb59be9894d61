/*
 * Tests the lottery screens: the list of lotteries, the draw history of one lottery code, and the
 * newest draw with its prize table. The list comes from the app's string arrays, and the draws
 * from the served test data, so each test starts its screen with the extras that screen reads and
 * waits for the rows it expects. Row texts are read with texts, which joins only visible
 * TextViews, so a ball layout with no visible text reads as an empty string.
 */
package com.priromex;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.priromex.activity.LotteryDataActivity;
import com.priromex.activity.LotteryListActivity;
import com.priromex.activity.LotteryResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DecimalFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LotteryTest extends AppTestSupport {

    @Test
    public void lotteryListShowsTheElevenLotteriesAndOpensTheTappedOnesHistory() {
        // No server: the list is built from resources, so its 11 rows exist as soon as the
        // activity is set up.
        LotteryListActivity activity = start(LotteryListActivity.class, null);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_lotlist);
        String[] names = activity.getResources().getStringArray(R.array.lottery);
        String[] days = activity.getResources().getStringArray(R.array.js_lottery);
        String[] codes = activity.getResources().getStringArray(R.array.lottery_code);

        assertEquals(11, list.getAdapter().getItemCount());
        // Row 10 is the last; it shows the name and draw days found at index 10 of the two arrays.
        assertEquals(names[10] + "|" + days[10], texts(row(list, 10)));
        // Tapping row 3 must pass the name and the code found at index 3 of the arrays.
        row(list, 3).performClick();

        Intent intent = nextStarted(activity);
        assertEquals(LotteryDataActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(names[3], intent.getStringExtra("LotteryName"));
        assertEquals(codes[3], intent.getStringExtra("code"));
    }

    @Test
    public void drawHistorySplitsRedAndBlueBallsNewestFirstAndOpensTheNewestResult() throws Exception {
        serve(testData());
        LotteryDataActivity activity = start(LotteryDataActivity.class,
                new Intent().putExtra("LotteryName", "双色球").putExtra("code", "ssq"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_lotlist);
        waitForRows(list, 2);

        // Row 0 is the newest draw, period 2017130, and its period is drawn in red while the older
        // row uses light gray.
        View newest = row(list, 0);
        assertEquals("第2017130期", ((TextView) newest.findViewById(R.id.tv_timestamp)).getText().toString());
        assertEquals(activity.getResources().getColor(R.color.red),
                ((TextView) newest.findViewById(R.id.tv_timestamp)).getCurrentTextColor());
        // The newest ssq code is split at the plus sign: the six numbers before it fill the red
        // ball row and the single number after it fills the blue ball row.
        assertEquals("03|09|13|19|25|31", texts(newest.findViewById(R.id.ll_redball)));
        assertEquals("12", texts(newest.findViewById(R.id.ll_blueball)));
        View older = row(list, 1);
        assertEquals(activity.getResources().getColor(R.color.light_gray),
                ((TextView) older.findViewById(R.id.tv_timestamp)).getCurrentTextColor());

        // Only the newest row opens a result; a tap on the older row starts nothing, so
        // nextStarted returns null.
        older.performClick();
        assertNull(nextStarted(activity));
        newest.performClick();
        Intent intent = nextStarted(activity);
        assertEquals(LotteryResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("双色球", intent.getStringExtra("LotteryName"));
    }

    @Test
    public void drawHistoryWithoutAPlusShowsOnlyRedBalls() throws Exception {
        serve(testData());
        // The fc3d draw has no plus sign, so all three numbers go to the red row and the blue row
        // ends up with no visible text.
        LotteryDataActivity activity = start(LotteryDataActivity.class,
                new Intent().putExtra("LotteryName", "3D").putExtra("code", "fc3d"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_lotlist);
        waitForRows(list, 1);

        assertEquals("3|7|1", texts(row(list, 0).findViewById(R.id.ll_redball)));
        assertEquals("", texts(row(list, 0).findViewById(R.id.ll_blueball)));
    }

    @Test
    public void drawHistoryOfACodeWithoutDrawsStaysEmpty() throws Exception {
        serve(testData());
        // qxc has no draws in the data; startAndAwaitAnswers waits until the request threads are
        // done, so the adapter is checked only after the answer was handled, and it is still null.
        LotteryDataActivity activity = startAndAwaitAnswers(LotteryDataActivity.class,
                new Intent().putExtra("LotteryName", "七星彩").putExtra("code", "qxc"));

        assertNull(((RecyclerView) activity.findViewById(R.id.rv_lotlist)).getAdapter());
    }

    @Test
    public void drawHistoryOfAFootballPoolShowsThePlainCode() throws Exception {
        serve(testData());
        // zcrx9 is a football pool: its code stays as plain text in tv_opencode and the red ball
        // row gets no children.
        LotteryDataActivity activity = start(LotteryDataActivity.class,
                new Intent().putExtra("LotteryName", "任选九").putExtra("code", "zcrx9"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_lotlist);
        waitForRows(list, 1);

        View newest = row(list, 0);
        assertEquals("3,1,0,3,3,0,1,1,3,0,3,1,0,3", ((TextView) newest.findViewById(R.id.tv_opencode)).getText().toString());
        assertEquals(0, ((LinearLayout) newest.findViewById(R.id.ll_redball)).getChildCount());
    }

    @Test
    public void drawResultShowsTheNewestDrawWithItsPrizeTable() throws Exception {
        serve(testData());
        // The result screen reads only the lottery name, no code.
        LotteryResultActivity activity = start(LotteryResultActivity.class, new Intent().putExtra("LotteryName", "双色球"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_loresult);
        waitForRows(list, 2);

        assertEquals("第2017130期", text(activity, R.id.tv_period));
        // The number line lists the red and blue numbers together, seven numbers for 双色球 in this
        // draw.
        assertEquals("[03, 09, 13, 19, 25, 31, 12]", text(activity, R.id.tv_lotterynumber));
        assertEquals("2017-11-05 21:18:20", text(activity, R.id.tv_awarddate));
        // Amounts are shown with two decimals and a trailing space; the pool is checked by
        // formatting 859734210 with the same pattern, giving 859734210.00 and a space.
        assertEquals("362480112.50 ", text(activity, R.id.tv_sales));
        assertEquals(new DecimalFormat("0.00 ").format(859734210), text(activity, R.id.tv_pool));
        // Each prize row joins prize name, winner count and amount; row 0 has a light gray
        // background and row 1 a white one.
        assertEquals("一等奖|5|7524913", texts(row(list, 0)));
        assertEquals(activity.getResources().getColor(R.color.light_gray),
                ((ColorDrawable) row(list, 0).findViewById(R.id.ll_sales).getBackground()).getColor());
        assertEquals(activity.getResources().getColor(R.color.white),
                ((ColorDrawable) row(list, 1).findViewById(R.id.ll_sales).getBackground()).getColor());
    }

    @Test
    public void drawResultJoinsAPrizeTypeToItsAward() throws Exception {
        serve(testData());
        LotteryResultActivity activity = start(LotteryResultActivity.class, new Intent().putExtra("LotteryName", "大乐透"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_loresult);
        waitForRows(list, 1);

        // For 大乐透 the prize type is joined to its award name with a middle dot.
        assertEquals("一等奖·追加|2|6000000", texts(row(list, 0)));
    }

    @Test
    public void drawResultOfAnUnknownLotteryLeavesTheScreenEmpty() throws Exception {
        serve(testData());
        // An unknown name leaves the period text empty and the list without an adapter once all
        // answers are handled.
        LotteryResultActivity activity = startAndAwaitAnswers(LotteryResultActivity.class, new Intent().putExtra("LotteryName", "七星彩"));
        assertEquals("", text(activity, R.id.tv_period));
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_loresult)).getAdapter());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
