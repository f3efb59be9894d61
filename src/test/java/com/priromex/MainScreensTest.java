/*
 * Tests MainActivity's bottom bar and its four tabs, the score pager with a spinner on each league
 * page, the news list, the two web pages and the home screen's back handling. Fragments are found
 * through the support fragment manager, and score pages through the pager's FragmentPagerAdapter,
 * waiting until each has built its view. One test holds one round's request in the proxy to check
 * that a late answer for a round no longer chosen leaves the chosen round's rows in place. Another
 * recreates the activity and checks that the score tab still builds and fills its first page.
 */
package com.priromex;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.priromex.activity.H5Activity;
import com.priromex.activity.LotteryResultActivity;
import com.priromex.activity.MainHomeActivity;
import com.priromex.activity.WebViewActivity2;
import com.priromex.fragment.HomeFragment;
import com.priromex.fragment.NewsFragment;
import com.priromex.fragment.ScoreFragment;
import com.priromex.fragment.StartlottoFragment;
import com.priromex.views.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest extends AppTestSupport {

    @Test
    public void bottomBarShowsOneFragmentAtATime() {
        // No server: only fragment visibility is checked, and any request the tabs send fails
        // against the closed port.
        serveNothing();
        MainActivity activity = start(MainActivity.class, null);
        assertTrue(visible(activity, HomeFragment.class));

        // After each click the fragment of that button is visible and the one shown before is
        // hidden.
        activity.findViewById(R.id.rb_news).performClick();
        assertTrue(visible(activity, NewsFragment.class));
        assertFalse(visible(activity, HomeFragment.class));
        activity.findViewById(R.id.rb_home).performClick();
        assertTrue(visible(activity, HomeFragment.class));
        assertFalse(visible(activity, NewsFragment.class));
    }

    @Test
    public void homeShowsTheBannerAndItsGridOpensTheResultOfTheTappedLottery() throws Exception {
        serveNothing();
        MainActivity activity = start(MainActivity.class, null);
        ImageView banner = (ImageView) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        // The banner's first child is an ImageView that gets its drawable only after start;
        // waiting for it gives the home fragment time to finish setting up before the grid is
        // read.
        waitUntil(() -> banner.getDrawable() != null);

        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rv_home);
        // The grid has 12 items for 11 lotteries, so item n shows lottery n − 1 of the arrays, for
        // example item 11 with days[10].
        assertEquals(12, grid.getAdapter().getItemCount());
        String[] days = activity.getResources().getStringArray(R.array.js_lottery);
        assertEquals("双色球|" + days[0], texts(row(grid, 1)));
        assertEquals("四场进球|" + days[10], texts(row(grid, 11)));
        // The first and the last lottery items both open LotteryResultActivity and pass their own
        // name.
        row(grid, 1).performClick();
        assertEquals("双色球", nextStarted(activity).getStringExtra("LotteryName"));
        row(grid, 11).performClick();

        Intent intent = nextStarted(activity);
        assertEquals(LotteryResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("四场进球", intent.getStringExtra("LotteryName"));
    }

    @Test
    public void latestDrawsShowOneRowPerLottery() throws Exception {
        serve(testData());
        MainActivity activity = start(MainActivity.class, null);
        activity.findViewById(R.id.rb_lotto).performClick();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rv_alllott);
        // Four rows are expected, and each joins name, period, code and time; the 双色球 code keeps
        // its red and blue numbers apart with a plus.
        waitForRows(grid, 4);

        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("双色球|第2017130期|03,09,13,19,25,31+12|2017-11-05 21:18:20", texts(row(grid, 0)));
        assertEquals("任选九|第17165期|3,1,0,3,3,0,1,1,3,0,3,1,0,3|2017-11-05 22:00:00", texts(row(grid, 3)));
    }

    @Test
    public void leagueTabsLoadTheRoundChosenInTheirSpinner() throws Exception {
        serve(testData());
        MainActivity activity = start(MainActivity.class, null);
        activity.findViewById(R.id.rb_score).performClick();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        String[] titles = new String[tabs.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabs.getTabAt(i).getText().toString();
        }
        // The five league tabs come in this fixed order, so tab 0 is 意甲 and tab 1 is 德甲.
        assertArrayEquals(new String[] {"意甲", "德甲", "英超", "西甲", "法甲"}, titles);

        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // page waits until the fragment at that position has a view; before any selection its
        // spinner shows round 1.
        View page = page(pager, 0);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.rv_score);
        waitForRows(list, 1);
        assertEquals("第1轮", ((TextView) page.findViewById(R.id.tv_round)).getText().toString());
        assertEquals("2017-08-20|02:45|完赛|尤文图斯|3 - 0|卡利亚里|半场 2-0", texts(row(list, 0)));

        ((Spinner) page.findViewById(R.id.sp)).setSelection(11);
        // Selecting spinner index 11 loads round 12, and round 1's single row must give way to
        // round 12's two matches.
        waitForRows(list, 2);
        assertEquals("第12轮", ((TextView) page.findViewById(R.id.tv_round)).getText().toString());
        assertEquals("2017-11-05|22:00|赛中|国际米兰|1 - 1|拉齐奥|半场 1-0", texts(row(list, 0)));
        // A match not yet played shows 0 - 0 and an empty half-time text.
        assertEquals("2017-11-06|03:45|未赛|那不勒斯|0 - 0|罗马|", texts(row(list, 1)));

        // Selecting tab 1 shows the 德甲 page, whose spinner is set separately from the one on the
        // 意甲 page.
        tabs.getTabAt(1).select();
        page = page(pager, 1);
        list = (RecyclerView) page.findViewById(R.id.rv_score);
        ((Spinner) page.findViewById(R.id.sp)).setSelection(11);
        waitForRows(list, 2);
        assertEquals("第12轮", ((TextView) page.findViewById(R.id.tv_round)).getText().toString());
        assertEquals("2017-11-04|22:30|完赛|拜仁慕尼黑|3 - 1|多特蒙德|半场 2-0", texts(row(list, 0)));
    }

    @Test
    public void aLateAnswerForAnEarlierRoundLeavesTheChosenRoundShowing() throws Exception {
        // The proxy holds every request whose head contains round=12 until the latch is counted
        // down.
        CountDownLatch roundTwelve = serveHolding(testData(), "round=12");
        MainActivity activity = start(MainActivity.class, null);
        activity.findViewById(R.id.rb_score).performClick();
        View page = page((ViewPager) activity.findViewById(R.id.viewpager), 0);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.rv_score);
        TextView round = (TextView) page.findViewById(R.id.tv_round);
        Spinner spinner = (Spinner) page.findViewById(R.id.sp);
        waitForRows(list, 1);

        // The threads alive before each selection are recorded, so each round's worker can later
        // be awaited on its own.
        Set<Thread> beforeRoundTwelve = Thread.getAllStackTraces().keySet();
        spinner.setSelection(11);
        // The round label changes to round 12 right away, while that round's answer is still held.
        waitUntil(() -> round.getText().toString().equals("第12轮"));
        Set<Thread> beforeRoundOne = Thread.getAllStackTraces().keySet();
        // Going back to round 1 sends a request that is not held, so it finishes first.
        spinner.setSelection(0);
        waitUntil(() -> round.getText().toString().equals("第1轮"));
        // Round 12 is released only after round 1 has been fully shown; its late answer must
        // change neither the label nor the list.
        awaitThreadsSince(beforeRoundOne);
        roundTwelve.countDown();
        awaitThreadsSince(beforeRoundTwelve);

        assertEquals("第1轮", round.getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("2017-08-20|02:45|完赛|尤文图斯|3 - 0|卡利亚里|半场 2-0", texts(row(list, 0)));
    }

    @Test
    public void theScoreTabOfARecreatedScreenShowsItsPages() throws Exception {
        serve(testData());
        // The score tab is opened and its first page built before recreate, so the recreated
        // activity starts with the fragments the old one had added.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.rb_score).performClick();
        page((ViewPager) controller.get().findViewById(R.id.viewpager), 0);
        MainActivity activity = controller.recreate().get();
        activity.findViewById(R.id.rb_score).performClick();

        // the score tab that the bar has just added
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        View score = fragments.get(fragments.size() - 1).getView();
        // The pager of that new tab must still build page 0 and load round 1 after the recreate.
        View page = page((ViewPager) score.findViewById(R.id.viewpager), 0);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.rv_score);
        waitForRows(list, 1);
        assertEquals("第1轮", ((TextView) page.findViewById(R.id.tv_round)).getText().toString());
    }

    @Test
    public void newsListsTheArticlesOfTheCloudObjectAndOpensTheTappedOne() throws Exception {
        JsonObject data = testData();
        serve(data);
        MainActivity activity = start(MainActivity.class, null);
        activity.findViewById(R.id.rb_news).performClick();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_news);
        waitForRows(list, 2);

        // The expected articles are the entries of one nested object in the served data, and the
        // list must have one row per entry.
        JsonObject articles = data.getAsJsonObject("leancloud").getAsJsonObject("caipiaoClassOther")
                .getAsJsonObject("59fa71cb1b69e60063b71155").getAsJsonObject("caiObject");
        assertEquals(articles.size(), list.getAdapter().getItemCount());
        View first = row(list, 0);
        String title = ((TextView) first.findViewById(R.id.tv_eventtitle)).getText().toString();
        JsonObject article = null;
        // Row order is not assumed: the article is found by the first row's title, and then its
        // date, read count and url are compared.
        for (Map.Entry<String, com.google.gson.JsonElement> entry : articles.entrySet()) {
            if (entry.getValue().getAsJsonObject().get("newTitle").getAsString().equals(title)) {
                article = entry.getValue().getAsJsonObject();
            }
        }
        assertNotNull(article);
        assertEquals(title + "|发布日期:" + article.get("newTime").getAsString() + "|已有" + article.get("newRead").getAsString() + "人阅读",
                texts(first));
        first.performClick();

        Intent intent = nextStarted(activity);
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(article.get("newUrl").getAsString(), intent.getStringExtra("path"));
        // News pages open with the fixed title 热门资讯 whatever the article.
        assertEquals("热门资讯", intent.getStringExtra("titlename"));
    }

    @Test
    public void webPagesLoadTheirUrlAndTheTitleBarGoesBack() {
        // H5Activity loads the path extra, shows titlename in its title bar, and finishes when the
        // left button is clicked.
        H5Activity h5 = start(H5Activity.class, new Intent().putExtra("path", "http://news.example.com/1").putExtra("titlename", "热门资讯"));
        assertEquals("http://news.example.com/1", shadowOf((WebView) h5.findViewById(R.id.wv_h5)).getLastLoadedUrl());
        TitleBar title = (TitleBar) h5.findViewById(R.id.h5_title);
        assertEquals("热门资讯", title.titleTV.getText().toString());
        title.leftIBN.performClick();
        assertTrue(h5.isFinishing());

        // WebViewActivity2 reads its address from the url extra instead of path.
        WebViewActivity2 page = start(WebViewActivity2.class, new Intent().putExtra("url", "http://m.example.com/page"));
        assertEquals("http://m.example.com/page", shadowOf((WebView) page.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }

    @Test
    public void backTwiceLeavesTheHomeScreen() {
        serveNothing();
        MainHomeActivity activity = start(MainHomeActivity.class, null);
        // The first back press shows a toast and keeps the activity; the second, sent right after
        // it, finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    /** The view of the pager's page at that position, once it is shown. */
    private static View page(final ViewPager pager, final int position) throws Exception {
        final Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        // waitUntil idles the main looper until the fragment has a view, and fails after 10 s if
        // it never gets one.
        waitUntil(() -> fragment.getView() != null);
        return fragment.getView();
    }

    private static boolean visible(MainActivity activity, Class<?> fragmentClass) {
        // Only the first fragment of that class is checked; the result is false when no such
        // fragment has been added.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return fragment.isVisible();
            }
        }
        return false;
    }
}
