/*
 * The home screen: it shows a grid of NBA menu items and five football league panels, and routes
 * taps to other screens. onCreate binds the views and then starts one background thread for the
 * NBA grid and five more, one per league panel. Each thread loads its data off the main thread and
 * posts the view updates to the main-thread handler, so they may finish in any order. The back key
 * exits only on a second press within 2000 ms, and clicks on the panels open lottery, NBA or
 * football screens with an extra that picks the content.
 */
package com.priromex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.util.ConvertUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.priromex.MyApplication;
import com.priromex.R;
import com.priromex.adapter.GvmenuAdapter;
import com.priromex.base.BaseActivity;
import com.priromex.bean.NbaItemBean;
import com.priromex.bean.ScoreBean;
import com.priromex.bean.TeamBean;
import com.priromex.protocol.NbaItemProtocol;
import com.priromex.protocol.ScoreProtocol;
import com.priromex.views.DeletableEditText;

import java.util.ArrayList;
import java.util.List;

public class MainHomeActivity extends BaseActivity {

    @BindView(R.id.gv_menu)
    GridView gvMenu;
    @BindView(R.id.point_det_search)
    DeletableEditText pointDetSearch;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always gives a gap over 2000 and shows the toast.
     */
    private long mExitTime;

    @BindView(R.id.rl_dj)
    RelativeLayout rlDj;
    @BindView(R.id.rl_dlt)
    RelativeLayout rlDlt;
    @BindView(R.id.rl_fj)
    RelativeLayout rlFj;
    @BindView(R.id.rl_morecp)
    RelativeLayout rlMorecp;
    @BindView(R.id.rl_morenba)
    RelativeLayout rlMorenba;
    @BindView(R.id.rl_ssq)
    RelativeLayout rlSsq;
    @BindView(R.id.rl_xj)
    RelativeLayout rlXj;
    @BindView(R.id.rl_yc)
    RelativeLayout rlYc;
    @BindView(R.id.rl_yj)
    RelativeLayout rlYj;

    /**
     * Rows from the first list of the NBA response. They are written on the worker thread and read
     * in the runnable it posts to the main thread.
     */
    private List<NbaItemBean.ResultBean.ListBean.TrBean> trBeen;
    /**
     * The same round value is sent with every league's score request, so all five panels show the
     * same round.
     */
    private String round = "12";
    /**
     * Backing list for the grid adapter and the lookup source for item clicks. Using one list for
     * both keeps a clicked position pointing at the row shown there. Rows are only ever appended.
     */
    private List<NbaItemBean.ResultBean.ListBean.TrBean> newNbalist = new ArrayList<>();

    @BindView(R.id.tv_djteam1)
    TextView tvDjteam1;
    @BindView(R.id.tv_djteam2)
    TextView tvDjteam2;
    @BindView(R.id.tv_djtime1)
    TextView tvDjtime1;
    @BindView(R.id.tv_djscore1)
    TextView tvDjscore1;
    @BindView(R.id.tv_djteam3)
    TextView tvDjteam3;
    @BindView(R.id.tv_djteam4)
    TextView tvDjteam4;
    @BindView(R.id.tv_djtime2)
    TextView tvDjtime2;
    @BindView(R.id.tv_djscore2)
    TextView tvDjscore2;

    @BindView(R.id.iv_djteam1)
    ImageView ivDjteam1;
    @BindView(R.id.iv_djteam2)
    ImageView ivDjteam2;
    @BindView(R.id.iv_djteam3)
    ImageView ivDjteam3;
    @BindView(R.id.iv_djteam4)
    ImageView ivDjteam4;
    @BindView(R.id.tv_yjteam1)
    TextView tvYjteam1;
    @BindView(R.id.tv_yjteam2)
    TextView tvYjteam2;
    @BindView(R.id.tv_yjtime1)
    TextView tvYjtime1;
    @BindView(R.id.tv_yjscore1)
    TextView tvYjscore1;
    @BindView(R.id.tv_yjteam3)
    TextView tvYjteam3;
    @BindView(R.id.tv_yjteam4)
    TextView tvYjteam4;
    @BindView(R.id.tv_yjtime2)
    TextView tvYjtime2;
    @BindView(R.id.tv_yjscore2)
    TextView tvYjscore2;

    @BindView(R.id.iv_yjteam1)
    ImageView ivYjteam1;
    @BindView(R.id.iv_yjteam2)
    ImageView ivYjteam2;
    @BindView(R.id.iv_yjteam3)
    ImageView ivYjteam3;
    @BindView(R.id.iv_yjteam4)
    ImageView ivYjteam4;
    @BindView(R.id.tv_ycteam1)
    TextView tvYcteam1;
    @BindView(R.id.tv_ycteam2)
    TextView tvYcteam2;
    @BindView(R.id.tv_yctime1)
    TextView tvYctime1;
    @BindView(R.id.tv_ycscore1)
    TextView tvYcscore1;

    @BindView(R.id.iv_ycteam1)
    ImageView ivYcteam1;
    @BindView(R.id.iv_ycteam2)
    ImageView ivYcteam2;
    @BindView(R.id.iv_ycteam3)
    ImageView ivYcteam3;
    @BindView(R.id.iv_ycteam4)
    ImageView ivYcteam4;
    @BindView(R.id.tv_ycteam3)
    TextView tvYcteam3;
    @BindView(R.id.tv_ycteam4)
    TextView tvYcteam4;
    @BindView(R.id.tv_yctime2)
    TextView tvYctime2;
    @BindView(R.id.tv_ycscore2)
    TextView tvYcscore2;

    @BindView(R.id.tv_xjteam1)
    TextView tvXjteam1;
    @BindView(R.id.tv_xjteam2)
    TextView tvXjteam2;
    @BindView(R.id.tv_xjtime1)
    TextView tvXjtime1;
    @BindView(R.id.tv_xjscore1)
    TextView tvXjscore1;

    @BindView(R.id.iv_xjteam1)
    ImageView ivXjteam1;
    @BindView(R.id.iv_xjteam2)
    ImageView ivXjteam2;
    @BindView(R.id.iv_xjteam3)
    ImageView ivXjteam3;
    @BindView(R.id.iv_xjteam4)
    ImageView ivXjteam4;
    @BindView(R.id.tv_xjteam3)
    TextView tvXjteam3;
    @BindView(R.id.tv_xjteam4)
    TextView tvXjteam4;
    @BindView(R.id.tv_xjtime2)
    TextView tvXjtime2;
    @BindView(R.id.tv_xjscore2)
    TextView tvXjscore2;

    @BindView(R.id.iv_fjteam1)
    ImageView ivFjteam1;
    @BindView(R.id.iv_fjteam2)
    ImageView ivFjteam2;
    @BindView(R.id.iv_fjteam3)
    ImageView ivFjteam3;
    @BindView(R.id.iv_fjteam4)
    ImageView ivFjteam4;
    @BindView(R.id.tv_fjteam1)
    TextView tvFjteam1;
    @BindView(R.id.tv_fjteam2)
    TextView tvFjteam2;
    @BindView(R.id.tv_fjtime1)
    TextView tvFjtime1;
    @BindView(R.id.tv_fjscore1)
    TextView tvFjscore1;
    @BindView(R.id.tv_fjteam3)
    TextView tvFjteam3;
    @BindView(R.id.tv_fjteam4)
    TextView tvFjteam4;
    @BindView(R.id.tv_fjtime2)
    TextView tvFjtime2;
    @BindView(R.id.tv_fjscore2)
    TextView tvFjscore2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home);
        // Binding must happen before setViewDate, which passes the bound fields as arguments to
        // getFootballData. Called earlier, the worker runnables would capture null views.
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initDate() {
        // Only the NBA grid loads here. The football panels are started from setViewDate.
        getNBAData();
    }

    @Override
    protected void setViewDate() {
        // Each call starts its own thread and writes only the views passed to it, so the five
        // panels fill independently and in any order. A failure in one panel leaves the others
        // unaffected.
        getFootballData("dj.json", "德甲", round, tvDjteam1, tvDjteam2, tvDjteam3, tvDjteam4, tvDjscore1, tvDjscore2, tvDjtime1, tvDjtime2, ivDjteam1, ivDjteam2, ivDjteam3, ivDjteam4);
        getFootballData("yj.json", "意甲", round, tvYjteam1, tvYjteam2, tvYjteam3, tvYjteam4, tvYjscore1, tvYjscore2, tvYjtime1, tvYjtime2, ivYjteam1, ivYjteam2, ivYjteam3, ivYjteam4);
        getFootballData("yc.json", "英超", round, tvYcteam1, tvYcteam2, tvYcteam3, tvYcteam4, tvYcscore1, tvYcscore2, tvYctime1, tvYctime2, ivYcteam1, ivYcteam2, ivYcteam3, ivYcteam4);
        getFootballData("xj.json", "西甲", round, tvXjteam1, tvXjteam2, tvXjteam3, tvXjteam4, tvXjscore1, tvXjscore2, tvXjtime1, tvXjtime2, ivXjteam1, ivXjteam2, ivXjteam3, ivXjteam4);
        getFootballData("fj.json", "法甲", round, tvFjteam1, tvFjteam2, tvFjteam3, tvFjteam4, tvFjscore1, tvFjscore2, tvFjtime1, tvFjtime2, ivFjteam1, ivFjteam2, ivFjteam3, ivFjteam4);
    }

    /**
     * Loads the NBA menu items into the grid.
     */
    private void getNBAData() {
        // Loading runs off the main thread. Any exception, including an empty or missing list in
        // the response, is caught below and the grid is simply never filled.
        new Thread(new Runnable() {
            @Override
            public void run() {
                NbaItemProtocol nbaItemProtocol = new NbaItemProtocol();
                try {
                    NbaItemBean nbaItemBean = nbaItemProtocol.loadDataGet(MainHomeActivity.this);
                    // get(0) throws when the response has no lists. The catch below absorbs it.
                    trBeen = nbaItemBean.getResult().getList().get(0).getTr();

                    // Adapter and listener setup touch views, so they are posted to the main
                    // thread.
                    MyApplication.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {

                            // Copies each row into newNbalist, the list the adapter and the click
                            // handler share.
                            for (int i = 0; i < trBeen.size(); i++) {
                                newNbalist.add(trBeen.get(i));
                            }
                            gvMenu.setAdapter(new GvmenuAdapter(MainHomeActivity.this, newNbalist));


                            gvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    // The position from the grid indexes newNbalist, which is the
                                    // same list the adapter was given, so the link and the title
                                    // come from the tapped row.
                                    Intent intent=new Intent(MainHomeActivity.this, H5Activity.class);
                                    intent.putExtra("path",newNbalist.get(position).getLink2url());
                                    intent.putExtra("titlename",newNbalist.get(position).getLink2text());
                                    startActivity(intent);
                                }
                            });
                        }
                    });


                } catch (Exception e) {
                    // A failed load is printed and not retried, so the grid stays without an
                    // adapter.
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Fills one league's two-match panel from a bundled team list in assets (for crests) and a
     * remote score request for the given league name and round. Only the first two entries of the
     * score result are shown; a shorter result fills only the matches it holds.
     */
    private void getFootballData(final String teamJson, final String leagueName, final String round, final TextView home1, final TextView visitors1, final TextView home2, final TextView visitors2,
                                 final TextView score1, final TextView score2, final TextView time1, final TextView time2, final ImageView team1, final ImageView team2, final ImageView team3, final ImageView team4) {
        new Thread(new Runnable() {
            // Held on the runnable so the posted main-thread runnable can read what the worker
            // thread assigned.
            private List<TeamBean.TeamsBean> teams;
            private List<ScoreBean.ResultBean> scoreResult;

            @Override
            public void run() {
                ScoreProtocol scoreProtocol = new ScoreProtocol(leagueName, round);
                try {
                    // Reads the bundled asset named by teamJson and parses it with Gson. The team
                    // names in it are matched against the score result to find crest image URLs.
                    String json = ConvertUtils.toString(getAssets().open(teamJson));
                    Gson gson = new Gson();
                    TeamBean teamBean = gson.fromJson(json, TeamBean.class);
                    teams = teamBean.getTeams();

                    final ScoreBean scoreBean = scoreProtocol.loadDataGet(getBaseContext());
                    final String retCode = scoreBean.getRetCode();
                    // Only a return code of "200" fills the panel. Any other code leaves the panel
                    // as laid out, with nothing shown or logged.
                    if ("200".equals(retCode)) {
                        scoreResult = scoreBean.getResult();
                        MyApplication.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // A screen left meanwhile loads no crests: Glide refuses a
                                // destroyed activity.
                                if (getSupportFragmentManager().isDestroyed() || scoreResult.isEmpty()) {
                                    return;
                                }
                                // At least one match exists here, so index 0 is safe.
                                home1.setText(scoreResult.get(0).getHomeTeam());
                                visitors1.setText(scoreResult.get(0).getVisitors());
                                // Status 1, 2 and 3 each set a fixed label. Any other status
                                // leaves the score text as it was.
                                switch (scoreResult.get(0).getStatus()) {

                                    case 1:
                                        score1.setText("未赛");
                                        break;
                                    case 2:
                                        score1.setText("赛中");
                                        break;
                                    case 3:
                                        score1.setText("完赛");
                                        break;
                                }
                                // Date and time are joined with a single space.
                                time1.setText(scoreResult.get(0).getDate() + " " + scoreResult.get(0).getTime());
                                // Linear scan matching by exact name, without break. A team with
                                // no entry leaves its crest view unchanged. If two entries share a
                                // name, both loads go to the same view.
                                for (int i = 0; i < teams.size(); i++) {
                                    if (teams.get(i).getName().equals(scoreResult.get(0).getHomeTeam())) {

                                        Glide.with(MainHomeActivity.this).load(teams.get(i).getJpg_87x87_url()).into(team1);

                                    }
                                    if (teams.get(i).getName().equals(scoreResult.get(0).getVisitors())) {
                                        Glide.with(MainHomeActivity.this).load(teams.get(i).getJpg_87x87_url()).into(team2);
                                    }

                                }


                                // A result with a single match stops here, leaving the second row
                                // of the panel untouched.
                                if (scoreResult.size() < 2) {
                                    return;
                                }
                                home2.setText(scoreResult.get(1).getHomeTeam());
                                visitors2.setText(scoreResult.get(1).getVisitors());
                                switch (scoreResult.get(1).getStatus()) {
                                    case 1:
                                        score2.setText("未赛");
                                        break;
                                    case 2:
                                        score2.setText("赛中");
                                        break;
                                    case 3:
                                        score2.setText("完赛");
                                        break;
                                }
                                time2.setText(scoreResult.get(1).getDate() + " " + scoreResult.get(1).getTime());
                                // Same crest lookup as for the first match, filling the third and
                                // fourth crest views.
                                for (int i = 0; i < teams.size(); i++) {
                                    if (teams.get(i).getName().equals(scoreResult.get(1).getHomeTeam())) {
                                        Glide.with(MainHomeActivity.this).load(teams.get(i).getJpg_87x87_url()).into(team3);
                                    }
                                    if (teams.get(i).getName().equals(scoreResult.get(1).getVisitors())) {
                                        Glide.with(MainHomeActivity.this).load(teams.get(i).getJpg_87x87_url()).into(team4);
                                    }
                                }

                            }
                        });
                    }


                } catch (Exception e) {
                    // A missing asset, a parse error or a failed request is printed and leaves
                    // this panel unchanged.
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Worked example: mExitTime is 0 and back is pressed at t=10000; 10000 > 2000, so the toast
     * shows and mExitTime becomes 10000. A press at 11500 gives a gap of 1500 and finishes the
     * activity. A press at 12500 instead gives a gap of 2500, so the toast shows again and the
     * timer restarts.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isExit = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 这个对应手机的back键
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true for back marks the key as handled, so the superclass's back handling
            // never runs and only finish() closes the screen.
            isExit = true;
        } else {
            // Keys other than back go to the superclass unchanged.
            isExit = super.onKeyDown(keyCode, event);
        }
        return isExit;
    }

    /**
     * ButterKnife sends clicks from exactly the nine listed views here, and the switch picks the
     * target from the clicked view's ID.
     */
    @Override
    @OnClick({R.id.rl_morecp, R.id.rl_ssq, R.id.rl_dlt, R.id.rl_morenba, R.id.rl_dj, R.id.rl_yj, R.id.rl_yc, R.id.rl_xj, R.id.rl_fj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_morecp:
                startActivity(LotteryListActivity.class);
                break;
            case R.id.rl_ssq:

                Intent intentssq=new Intent(MainHomeActivity.this,LotteryResultActivity.class);
                // The LotteryName extra selects which lottery the result screen shows. The two
                // lottery panels differ only in this value.
                intentssq.putExtra("LotteryName","双色球");
                startActivity(intentssq);
                break;
            case R.id.rl_dlt:
                Intent intent = new Intent(MainHomeActivity.this, LotteryResultActivity.class);
                intent.putExtra("LotteryName", "大乐透");
                startActivity(intent);

                break;
            case R.id.rl_morenba:
                startActivity(NbaListActivity.class);
                break;
            case R.id.rl_dj:
                // Each league panel passes its own integer as the "team" extra. The numbers follow
                // a different order from the order of the calls in setViewDate, so a panel's
                // number is not its position in that list.
                startFootballActivity(5);
                break;
            case R.id.rl_yj:

                startFootballActivity(1);
                break;
            case R.id.rl_yc:

                startFootballActivity(3);
                break;
            case R.id.rl_xj:

                startFootballActivity(2);

                break;
            case R.id.rl_fj:

                startFootballActivity(4);
                break;
        }
    }

    /**
     * Opens FootBallActivity with the given integer stored under the "team" extra.
     */
    private void startFootballActivity(int team){
        Intent intent = new Intent(MainHomeActivity.this, FootBallActivity.class);
        intent.putExtra("team", team);
        startActivity(intent);
    }
}
