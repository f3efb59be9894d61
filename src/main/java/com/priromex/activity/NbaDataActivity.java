/*
 * Shows a vertical list of game rows for the team named in the starting intent. onCreate binds the
 * views, then calls initView to set the title and read the team extra, initDate to give the
 * RecyclerView its layout manager and divider, and setViewDate to load data. The team must be set
 * before the worker thread reads it. setViewDate fetches through NbaDataProtocol on a new thread
 * and posts adapter creation to the main-thread handler. A failed fetch is only printed, and the
 * list stays without an adapter.
 */
package com.priromex.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.priromex.MyApplication;
import com.priromex.R;
import com.priromex.base.BaseActivity;
import com.priromex.bean.NbaDataBean;
import com.priromex.protocol.NbaDataProtocol;
import com.priromex.views.MyItemDecoration;
import com.priromex.views.TitleBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NbaDataActivity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.rv_lotlist)
    RecyclerView rvLotlist;
    /**
     * Assigned on the worker thread and then handed to the adapter built on the main thread, which
     * uses this same list reference.
     */
    private List<NbaDataBean.ResultBean.ListBean> listBeen;
    @BindView(R.id.all_title)
    TitleBar allTitle;
    /**
     * Null if the intent carries no "team" extra; it is passed unchanged to NbaDataProtocol.
     */
    private String team;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_list);
        // Must follow setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        initView();
        initDate();
        setViewDate();

    }

    @Override
    protected void initView() {
        initTitleBar(R.id.all_title, "赛程安排");
        team = getIntent().getStringExtra("team");
    }

    @Override
    protected void initDate() {
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvLotlist.setLayoutManager(layout);
        rvLotlist.addItemDecoration(new MyItemDecoration(this, MyItemDecoration.VERTICAL));
    }

    @Override
    protected void setViewDate() {
        // A new thread is started on each call; nothing keeps a reference to it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                NbaDataProtocol nbaDataProtocol = new NbaDataProtocol(team);
                try {
                    // If loadDataGet throws, or getResult() returns null and the chain throws,
                    // control jumps to the catch, and the post below never happens.
                    NbaDataBean nbaDataBean = nbaDataProtocol.loadDataGet(NbaDataActivity.this);
                    listBeen = nbaDataBean.getResult().getList();
                    // RecyclerView may only be changed on the main thread, so the adapter is built
                    // and attached inside a runnable posted to the application's main-thread
                    // handler.
                    MyApplication.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {

                            // CommonAdapter inflates item_nba for each row and calls convert with
                            // that position's list element.
                            CommonAdapter<NbaDataBean.ResultBean.ListBean> adapter = new CommonAdapter<NbaDataBean.ResultBean.ListBean>(NbaDataActivity.this, R.layout.item_nba, listBeen) {
                                @Override
                                protected void convert(final ViewHolder holder, NbaDataBean.ResultBean.ListBean trBean, int position) {
                                    holder.setText(R.id.tv_homeTeam, trBean.getPlayer1());
                                    holder.setText(R.id.tv_visitors, trBean.getPlayer2());
                                    holder.setText(R.id.tv_score, trBean.getScore());
                                    holder.setText(R.id.tv_status, trBean.getTime());
                                    // Each load is tied to its ImageView, so binding the row
                                    // again cancels it.
                                    Glide.with(NbaDataActivity.this).load(trBean.getPlayer1logo()).asBitmap().into((ImageView) holder.getView(R.id.iv_zhu));
                                    Glide.with(NbaDataActivity.this).load(trBean.getPlayer2logo()).asBitmap().into((ImageView) holder.getView(R.id.iv_ke));
                                }
                            };

                            // The adapter is set and the listener added in the same main-thread
                            // runnable, so no click can arrive before the listener exists.
                            rvLotlist.setAdapter(adapter);

                            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                                }
                                // Returning false leaves the long press unconsumed.
                                @Override
                                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    return false;
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    // The error is only printed: the user sees no message, and no retry is made.
                    e.printStackTrace();


                }
            }
        }).start();


    }
}
