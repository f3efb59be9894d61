/*
 * Lists every NBA team from a JSON file bundled in the app's assets, showing each team's full
 * name, division and logo, and opens a data screen for the tapped team. onCreate binds the views,
 * and then initView sets the title and the RecyclerView's layout and dividers. setViewDate then
 * reads and parses the file on a worker thread and keeps the result in teamBeanTeams. The adapter
 * built from that list is posted to the main thread, so row positions match list indices in the
 * click handler.
 */
package com.priromex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.util.ConvertUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.priromex.MyApplication;
import com.priromex.R;
import com.priromex.base.BaseActivity;
import com.priromex.bean.NbaTeamBean;
import com.priromex.views.MyItemDecoration;
import com.priromex.views.TitleBar;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class NbaTeamActivity extends BaseActivity {

    @BindView(R.id.rv_lotlist)
    RecyclerView rvLotlist;
    @BindView(R.id.all_title)
    TitleBar allTitle;

    /**
     * Filled by the worker thread before the adapter is posted, and shared by the adapter rows and
     * the click handler.
     */
    private List<NbaTeamBean.TeamsBean> teamBeanTeams;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_list);
        ButterKnife.bind(this);

        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        initTitleBar(R.id.all_title, "所有球队");
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvLotlist.setLayoutManager(layout);
        // In this activity the layout setup lives in initView, which leaves initDate empty.
        rvLotlist.addItemDecoration(new MyItemDecoration(this, MyItemDecoration.VERTICAL));
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void setViewDate() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Reads the asset synchronously on the worker thread. A missing file or a read
                    // error raises IOException, which is caught below and leaves the list without
                    // an adapter.
                    InputStream is = getAssets().open("NBATeams.json");
                    String json = ConvertUtils.toString(is);//nba球队名的json

                    //解析数据
                    Gson gson = new Gson();
                    // Gson maps the JSON onto NbaTeamBean, and the teams list it yields is used as
                    // the adapter data without further change.
                    NbaTeamBean teamBean = gson.fromJson(json, NbaTeamBean.class);
                    teamBeanTeams = teamBean.getTeams();

                    // Creating and setting the adapter touches views, so this work is posted to
                    // the main-thread handler instead of running on the worker.
                    MyApplication.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            //使用通用的adapter
                            com.zhy.adapter.recyclerview.CommonAdapter<NbaTeamBean.TeamsBean> adapter = new com
                                    .zhy.adapter.recyclerview.CommonAdapter<NbaTeamBean.TeamsBean>(NbaTeamActivity.this
                                    ,R.layout.item_lot_list, teamBeanTeams) {

                                @Override
                                protected void convert(ViewHolder holder, NbaTeamBean.TeamsBean teamsBean, int position) {
                                    holder.setText(R.id.tv_lotname, teamsBean.getFull_name());
                                    holder.setText(R.id.tv_jslot, teamsBean.getCn_division());

                                    // Glide loads the logo link as a bitmap straight into the
                                    // row's image view.
                                    Glide.with(NbaTeamActivity.this).load(teamsBean.getLogo_link()).asBitmap().into((ImageView) holder.getView(R.id.iv_head));
                                }
                            };
                            rvLotlist.setAdapter(adapter);
                            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    //做相关的跳转
                                    Intent intent = new Intent(NbaTeamActivity.this,NbaDataActivity.class);
                                    // The next screen receives the team's name field, not the full
                                    // name shown in the row.
                                    intent.putExtra("team",teamBeanTeams.get(position).getName());
                                    startActivity(intent);
                                }

                                @Override
                                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    // Long presses are left unconsumed.
                                    return false;
                                }
                            });
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
