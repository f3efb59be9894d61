/*
 * Shows the fixtures and scores of one round for one of five football leagues, chosen by the
 * "team" intent extra. onCreate binds the views and then runs initView, initDate and setViewDate
 * in that order. initView reads the extra, and initDate turns it into a league name, a team asset
 * file and a round count. setViewDate parses team data from that asset and fetches scores through
 * ScoreProtocol on a worker thread, then posts an adapter to the main thread. Tapping the round
 * label opens a picker whose choice updates round and calls setViewDate again.
 */
package com.priromex.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.priromex.MyApplication;
import com.priromex.R;
import com.priromex.base.BaseActivity;
import com.priromex.bean.ScoreBean;
import com.priromex.bean.TeamBean;
import com.priromex.protocol.ScoreProtocol;
import com.priromex.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FootBallActivity extends BaseActivity {
    @BindView(R.id.tv_round)
    TextView tvRound;
    @BindView(R.id.tv_team)
    TextView tvteam;
    @BindView(R.id.rv_score)
    RecyclerView rvScore;
    /**
     * Set from the "team" extra, defaulting to 1; only the values 1 to 5 select a league, and any
     * other value leaves leagueName null and the default file.
     */
    private int team;
    /**
     * One-based round sent with the score request; it starts at 12, in step with selectround 11,
     * because the picker sets round = index + 1.
     */
    private int round=12;
    /**
     * Picker labels, one per round, filled once by initDate, so its size equals roundMax.
     */
    private ArrayList<String> roundList=new ArrayList<>();
    private List<ScoreBean.ResultBean> scoreBeanResult;
    /**
     * Parsed from the league asset on the worker thread and read by convert on the main thread to
     * match logos and English names to team names.
     */
    private List<TeamBean.TeamsBean> teams;
    private String leagueName;
    /**
     * Stays 38 unless team is 5, where initDate lowers it to 34 before the label loop runs.
     */
    private int roundMax=38;
    private int selectround=11;
    /**
     * The default that stays in use when team is outside 1 to 5.
     */
    private String teamJson="yj.json";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foot_ball);
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        initTitleBar(R.id.afb_title, "五大联赛");
        // Read here because initDate, which runs next, switches on it.
        team = getIntent().getIntExtra("team", 1);
        LinearLayoutManager layout=new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvScore.setLayoutManager(layout);
        rvScore.addItemDecoration(new MyItemDecoration(this,MyItemDecoration.VERTICAL));
    }

    @Override
    protected void initDate() {
        // Picks the league name, the team asset and, for case 5 only, the round count.
        switch (team){
            case 1:
                leagueName="意甲";
                teamJson="yj.json";
                break;
            case 2:
                leagueName="西甲";
                teamJson="xj.json";
                break;
            case 3:
                leagueName="英超";
                teamJson="yc.json";
                break;
            case 4:
                leagueName="法甲";
                teamJson="fj.json";
                break;
            case 5:
                roundMax=34;
                leagueName="德甲";
                teamJson="dj.json";
                break;
        }
        tvteam.setText(leagueName);
        // Builds one label per round, e.g. "第1轮" through "第38轮", or through "第34轮" for case 5;
        // label index i is round i + 1.
        for (int i = 1; i <=roundMax; i++) {
            roundList.add("第"+i+"轮");
        }
    }

    @Override
    protected void setViewDate() {
        // Snapshot of round taken before the thread starts, so the request and the later check
        // both use the round as it was when this call began.
        final int requestRound=round;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The round is sent as a decimal string, e.g. 12 becomes "12".
                ScoreProtocol scoreProtocol=new ScoreProtocol(leagueName,""+requestRound);
                try {
                    // Reads the whole team asset as text and parses it with Gson; a read or parse
                    // failure goes to the catch below and the list is left as it was.
                    String json= ConvertUtils.toString(getAssets().open(teamJson));
                    Gson gson=new Gson();
                    TeamBean teamBean = gson.fromJson(json, TeamBean.class);
                    teams = teamBean.getTeams();
                    // The score fetch runs on this worker thread, after the team list is ready, so
                    // convert never sees teams unset for this load.
                    final ScoreBean scoreBean = scoreProtocol.loadDataGet(FootBallActivity.this);
                    String retCode = scoreBean.getRetCode();
                    // Only retCode "200" builds a new adapter; calling equals on the literal also
                    // covers a null code.
                    if ("200".equals(retCode)){
                        // RecyclerView may only be touched on the main thread, so the adapter is
                        // posted there; an answer for a round picked before the last is dropped.
                        MyApplication.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (requestRound!=round){
                                    return;
                                }
                                scoreBeanResult = scoreBean.getResult();
                                CommonAdapter<ScoreBean.ResultBean> adapter=new CommonAdapter<ScoreBean.ResultBean>(FootBallActivity.this,R.layout.item_team,scoreBeanResult) {
                                    @Override
                                    protected void convert(final ViewHolder holder, ScoreBean.ResultBean resultBean, int position) {
                                        holder.setText(R.id.tv_time,resultBean.getDate());
                                        holder.setText(R.id.tv_homeTeam,resultBean.getHomeTeam());
                                        holder.setText(R.id.tv_score,resultBean.getHomeTeamScore()+" - "+resultBean.getVisitorsScore());
                                        holder.setText(R.id.tv_visitors,resultBean.getVisitors());
                                        holder.setText(R.id.tv_situation,resultBean.getSituation());
                                        holder.setText(R.id.tv_date,resultBean.getTime());
                                        // Status 1, 2 and 3 map to not started, in play and
                                        // finished; any other value leaves tv_status unchanged.
                                        switch (resultBean.getStatus()){
                                            case 1:
                                                holder.setText(R.id.tv_status,"未赛");
                                                break;
                                            case 2:
                                                holder.setText(R.id.tv_status,"赛中");
                                                break;
                                            case 3:
                                                holder.setText(R.id.tv_status,"完赛");
                                                break;
                                        }
                                        // Scans every team for both names; a home match fills
                                        // iv_zhu and tv_homeTeamen, a visitors match fills iv_ke
                                        // and tv_visitorsen, and a name with no match leaves those
                                        // views untouched.
                                        for (int i = 0; i < teams.size(); i++) {
                                            if (teams.get(i).getName().equals(resultBean.getHomeTeam())){
                                                // The load is tied to the row's ImageView, so
                                                // binding the row again cancels it.
                                                Glide.with(FootBallActivity.this)
                                                        .load(teams.get(i).getJpg_110x88_url())
                                                        .asBitmap()
                                                        .into((ImageView) holder.getView(R.id.iv_zhu));
                                                holder.setText(R.id.tv_homeTeamen,teams.get(i).getKnown_name_en());
                                            }
                                            if (teams.get(i).getName().equals(resultBean.getVisitors())){
                                                Glide.with(FootBallActivity.this)
                                                        .load(teams.get(i).getJpg_110x88_url())
                                                        .asBitmap()
                                                        .into((ImageView) holder.getView(R.id.iv_ke));
                                                holder.setText(R.id.tv_visitorsen,teams.get(i).getKnown_name_en());

                                            }
                                        }
                                    }
                                };
                                // Each successful load sets a fresh adapter, replacing the
                                // previous round's list.
                                rvScore.setAdapter(adapter);
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @OnClick(R.id.tv_round)
    public void onClick() {
        // A new picker is built on every tap, opening at the last chosen index.
        OptionPicker picker = new OptionPicker(this, roundList);
        picker.setGravity(Gravity.CENTER);
        picker.setSelectedIndex(selectround);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvRound.setText(roundList.get(index));
                selectround=index;
                // Converts the zero-based index to a round, e.g. index 4 ("第5轮") gives round 5.
                round=index+1;
                // Starts a new load per pick; several can be in flight at once.
                setViewDate();
            }
        });
        picker.show();
    }
}
