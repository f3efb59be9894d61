/*
 * Tests the football and NBA screens: the home screen's league panels and NBA grid, its league
 * tiles, the league screen with its round picker, and the NBA race, team and team-games lists.
 * Each test either serves the test data or points at a closed port when only layout, resources or
 * assets matter, then starts the activity and polls the main looper until the rows or answers it
 * expects are there. Some expected texts are read from the app's asset files with Gson, so those
 * checks follow the assets instead of spelling out every name.
 */
package com.priromex;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priromex.activity.FootBallActivity;
import com.priromex.activity.H5Activity;
import com.priromex.activity.MainHomeActivity;
import com.priromex.activity.NbaDataActivity;
import com.priromex.activity.NbaListActivity;
import com.priromex.activity.NbaTeamActivity;
import com.priromex.views.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FootballNbaTest extends AppTestSupport {

    @Test
    public void homeScreenShowsTheFirstTwoMatchesOfRoundTwelveAndTheNbaRaces() throws Exception {
        JsonObject data = testData();
        // The added match goes into this call's copy only, because testData parses a fresh copy
        // each time, so other tests never see it.
        data.getAsJsonArray("matches").add(JsonParser.parseString("{\"leagueTypeCn\":\"英超\",\"season\":\"2017\",\"round\":\"12\","
                + "\"date\":\"2017-11-18\",\"time\":\"20:30\",\"homeTeam\":\"曼城\",\"visitors\":\"曼联\",\"status\":1}"));
        serve(data);
        // startAndAwaitAnswers waits for every worker thread the start began and checks that the
        // wait dialog has closed, so all panels are filled before any text is read.
        MainHomeActivity activity = startAndAwaitAnswers(MainHomeActivity.class, null);
        GridView grid = (GridView) activity.findViewById(R.id.gv_menu);

        assertEquals("国际米兰|拉齐奥|赛中|2017-11-05 22:00", text(activity, R.id.tv_yjteam1) + "|" + text(activity, R.id.tv_yjteam2)
                + "|" + text(activity, R.id.tv_yjscore1) + "|" + text(activity, R.id.tv_yjtime1));
        assertEquals("那不勒斯|罗马|未赛|2017-11-06 03:45", text(activity, R.id.tv_yjteam3) + "|" + text(activity, R.id.tv_yjteam4)
                + "|" + text(activity, R.id.tv_yjscore2) + "|" + text(activity, R.id.tv_yjtime2));
        assertEquals("拜仁慕尼黑|多特蒙德|完赛", text(activity, R.id.tv_djteam1) + "|" + text(activity, R.id.tv_djteam2)
                + "|" + text(activity, R.id.tv_djscore1));
        // The 英超 round 12 has one match, so the panel's second match keeps the layout's texts.
        assertEquals("曼城|曼联|未赛|主队", text(activity, R.id.tv_ycteam1) + "|" + text(activity, R.id.tv_ycteam2)
                + "|" + text(activity, R.id.tv_ycscore1) + "|" + text(activity, R.id.tv_ycteam3));
        // The data has no 西甲 round 12, so that panel keeps the layout's texts.
        assertEquals("主队|VS", text(activity, R.id.tv_xjteam1) + "|" + text(activity, R.id.tv_xjscore1));

        // The grid has two tiles; tile 1 is checked for its texts, in score and time order, and
        // for the page it opens.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("火箭|107-99|09:00|雄鹿", texts(grid.getAdapter().getView(1, null, grid)));
        // The click at position 1 must open H5Activity with that race's page as path and a title
        // made of the two team names joined by vs.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 0);
        Intent intent = nextStarted(activity);
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://nba.example.com/game/2", intent.getStringExtra("path"));
        assertEquals("火箭vs雄鹿", intent.getStringExtra("titlename"));
    }

    @Test
    public void homeScreenLeftBeforeItsAnswersComeTakesThemQuietly() throws Exception {
        // The proxy holds every request whose head contains queryMatchInfoByRound until the latch
        // is counted down, so the score answers cannot arrive while the screen is alive.
        CountDownLatch scores = serveHolding(testData(), "queryMatchInfoByRound");
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // The whole lifecycle, through destroy, runs before any held answer is let through.
        Robolectric.buildActivity(MainHomeActivity.class).setup().pause().stop().destroy();

        // Releasing the held requests lets their answers arrive after destroy; awaitThreadsSince
        // then runs what the workers posted, and the test passes only if none of that throws on
        // the destroyed screen.
        scores.countDown();
        awaitThreadsSince(before);
    }

    @Test
    public void leagueTilesOpenTheirLeagueByNumber() {
        // No server is needed: only the tiles' intents are checked, and any request the start
        // sends fails against the closed port.
        serveNothing();
        MainHomeActivity activity = start(MainHomeActivity.class, null);
        int[] tiles = {R.id.rl_yj, R.id.rl_xj, R.id.rl_yc, R.id.rl_fj, R.id.rl_dj};
        for (int i = 0; i < tiles.length; i++) {
            // ButterKnife takes one click at a time.
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(tiles[i]).performClick();
            Intent intent = nextStarted(activity);
            assertEquals(FootBallActivity.class.getName(), intent.getComponent().getClassName());
            // Tiles are numbered from 1 in the order of the array, so rl_yj gives team 1 and rl_dj
            // gives team 5.
            assertEquals(i + 1, intent.getIntExtra("team", 0));
        }
    }

    @Test
    public void leagueScreenShowsTheRoundWithEnglishNamesAndReloadsThePickedRound() throws Exception {
        serve(testData());
        // Team 1 is the league shown as 意甲, as the tv_team check below confirms.
        final FootBallActivity activity = start(FootBallActivity.class, new Intent().putExtra("team", 1));
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_score);
        waitForRows(list, 2);

        assertEquals("意甲", text(activity, R.id.tv_team));
        // The English names come from the yj.json asset, looked up by the Chinese name, so this
        // row check follows the asset's known_name_en values.
        assertEquals("2017-11-05|22:00|赛中|国际米兰|" + englishName(activity, "yj.json", "国际米兰") + "|1 - 1|拉齐奥|"
                + englishName(activity, "yj.json", "拉齐奥") + "|半场 1-0", texts(row(list, 0)));

        activity.findViewById(R.id.tv_round).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Team 1 offers 38 rounds, and the checked item is index 11, which is round 12 counting
        // from zero.
        assertEquals(38, picker.getListView().getCount());
        assertEquals(11, picker.getListView().getCheckedItemPosition());
        // Picking index 12 asks for round 13, which has one match in the data; waitUntil polls
        // until the list has shrunk to that single row.
        picker.getListView().performItemClick(null, 12, 12);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);

        assertEquals("第13轮", text(activity, R.id.tv_round));
        assertEquals("AC米兰", ((TextView) row(list, 0).findViewById(R.id.tv_homeTeam)).getText().toString());
    }

    @Test
    public void bundesligaScreenOffersItsThirtyFourRounds() {
        serveNothing();
        // Team 5 is 德甲, whose picker offers 34 rounds, against the 38 of team 1.
        FootBallActivity activity = start(FootBallActivity.class, new Intent().putExtra("team", 5));

        assertEquals("德甲", text(activity, R.id.tv_team));
        activity.findViewById(R.id.tv_round).performClick();
        assertEquals(34, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
    }

    @Test
    public void nbaRacesOpenTheirPageAndTheTeamsButtonOpensTheTeams() throws Exception {
        serve(testData());
        NbaListActivity activity = start(NbaListActivity.class, null);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_lotlist);
        waitForRows(list, 2);

        // waitForRows only waits for at least two rows, so the exact count is asserted here to
        // catch an extra row.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("湖人|98-115|08:30|勇士", texts(row(list, 0)));
        row(list, 1).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://nba.example.com/game/2", intent.getStringExtra("path"));

        TitleBar title = (TitleBar) activity.findViewById(R.id.all_title);
        // On this screen the title bar's right button is visible, and it opens the team list.
        assertEquals(View.VISIBLE, title.rightBN.getVisibility());
        title.rightBN.performClick();
        assertEquals(NbaTeamActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void nbaTeamsListTheAssetTeamsAndOpenTheTappedTeamsGames() throws Exception {
        // No server is started: the team list comes from the NBATeams.json asset, so all 30 rows
        // appear without any request.
        NbaTeamActivity activity = start(NbaTeamActivity.class, null);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_lotlist);
        waitForRows(list, 30);
        // Index 29 is the last of the 30 teams; its row texts and the team extra are compared with
        // that asset entry.
        JsonObject team = asset(activity, "NBATeams.json").getAsJsonArray("teams").get(29).getAsJsonObject();

        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals(team.get("full_name").getAsString() + "|" + team.get("cn_division").getAsString(), texts(row(list, 29)));
        row(list, 29).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(NbaDataActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(team.get("name").getAsString(), intent.getStringExtra("team"));
    }

    @Test
    public void nbaTeamGamesAreOnlyThatTeams() throws Exception {
        serve(testData());
        // The team extra holds a Chinese team name, and both expected rows contain 湖人, once as
        // home team and once as visitors.
        NbaDataActivity activity = start(NbaDataActivity.class, new Intent().putExtra("team", "湖人"));
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_lotlist);
        waitForRows(list, 2);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("湖人|98-115|08:30|勇士", texts(row(list, 0)));
        // A race not yet played shows a dash in place of its score.
        assertEquals("马刺|-|10:30|湖人", texts(row(list, 1)));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JsonObject asset(android.app.Activity activity, String file) throws Exception {
        return JsonParser.parseReader(new InputStreamReader(activity.getAssets().open(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Linear search of the asset's teams by the name field; a name that is not found fails the
     * test with that name as the message.
     */
    private static String englishName(android.app.Activity activity, String file, String name) throws Exception {
        for (JsonElement team : asset(activity, file).getAsJsonArray("teams")) {
            if (team.getAsJsonObject().get("name").getAsString().equals(name)) {
                return team.getAsJsonObject().get("known_name_en").getAsString();
            }
        }
        throw new AssertionError(name);
    }
}
