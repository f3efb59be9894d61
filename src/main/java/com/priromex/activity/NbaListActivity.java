/*
 * Shows a vertical list of NBA games, each with two team names, a score, a time and two team
 * logos, and opens a web page for a tapped game. onCreate binds the views, then runs initView,
 * initDate and setViewDate in that order. The title bar gets a button that leads to the team list,
 * and the RecyclerView gets its layout manager and dividers. A worker thread then loads the game
 * data, stores the rows in trBeen and posts the adapter setup to the main-thread handler, so the
 * adapter and its click listener index the same list by position.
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

import com.bumptech.glide.Glide;
import com.priromex.MyApplication;
import com.priromex.R;
import com.priromex.base.BaseActivity;
import com.priromex.bean.NbaItemBean;
import com.priromex.protocol.NbaItemProtocol;
import com.priromex.views.MyItemDecoration;
import com.priromex.views.TitleBar;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NbaListActivity extends BaseActivity {

    @BindView(R.id.rv_lotlist)
    RecyclerView rvLotlist;
    @BindView(R.id.all_title)
    TitleBar allTitle;

    /**
     * Written by the loading thread before the adapter is posted. The adapter rows and the click
     * handler both index into it, so a row's position is its list index.
     */
    private List<NbaItemBean.ResultBean.ListBean.TrBean> trBeen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_list);
        // Binding must happen before initView, which reads allTitle.rightBN; without it allTitle
        // would still be null there.
        ButterKnife.bind(this);

        initView();
        initDate();
        setViewDate();
    }

    @Override
    protected void initView() {
        initTitleBar(R.id.all_title, "NBA");
        allTitle.rightBN.setVisibility(View.VISIBLE);
        allTitle.rightBN.setText("所有球队");
        allTitle.rightBN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // This is BaseActivity's startActivity overload that takes a class, not the
               // framework method that takes an Intent.
               startActivity(NbaTeamActivity.class);
            }
        });
    }

    @Override
    protected void initDate() {
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is set here, before setViewDate posts the adapter, so the list can
        // lay out as soon as the adapter arrives.
        rvLotlist.setLayoutManager(layout);
        rvLotlist.addItemDecoration(new MyItemDecoration(this, MyItemDecoration.VERTICAL));
    }

    @Override
    protected void setViewDate() {
        // Loading runs off the main thread. Any exception from the request or from walking the
        // result, such as an empty list at get(0), is caught below; the stack trace is printed and
        // the list gets no adapter.
        new Thread(new Runnable() {
            @Override
            public void run() {
                NbaItemProtocol nbaItemProtocol = new NbaItemProtocol();
                try {
                    NbaItemBean nbaItemBean = nbaItemProtocol.loadDataGet(NbaListActivity.this);
                    // Only the first entry of the result list is shown, and its tr rows become the
                    // adapter data.
                    trBeen = nbaItemBean.getResult().getList().get(0).getTr();

                    // Views may only be touched on the main thread, so the adapter is created and
                    // bound there after trBeen has been filled.
                    MyApplication.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            //使用通用的adapter
                            com.zhy.adapter.recyclerview.CommonAdapter<NbaItemBean.ResultBean.ListBean.TrBean> adapter = new com
                                    .zhy.adapter.recyclerview.CommonAdapter<NbaItemBean
                                    .ResultBean.ListBean.TrBean>(NbaListActivity.this, R.layout.item_nba, trBeen) {


                                // Runs for each bound row. It fills the four text views and has
                                // Glide load both logo URLs as bitmaps into the home and away
                                // image views.
                                protected void convert(ViewHolder holder, NbaItemBean.ResultBean.ListBean.TrBean trBean, int position) {
                                    holder.setText(R.id.tv_homeTeam, trBean.getPlayer1());
                                    holder.setText(R.id.tv_visitors, trBean.getPlayer2());
                                    holder.setText(R.id.tv_score, trBean.getScore());
                                    holder.setText(R.id.tv_status, trBean.getTime());

                                    Glide.with(NbaListActivity.this).load(trBean.getPlayer1logobig()).asBitmap().into((ImageView) holder.getView(R.id.iv_zhu));

                                    Glide.with(NbaListActivity.this).load(trBean.getPlayer2logobig()).asBitmap().into((ImageView) holder.getView(R.id.iv_ke));

                                }
                            };
                            rvLotlist.setAdapter(adapter);
                            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    //做相关的跳转
                                    Intent intent = new Intent(NbaListActivity.this,H5Activity.class);
                                    // The page address and the title passed to H5Activity come
                                    // from the tapped row's link fields, looked up by position in
                                    // trBeen.
                                    intent.putExtra("path",trBeen.get(position).getLink2url());
                                    intent.putExtra("titlename",trBeen.get(position).getLink2text());

                                    startActivity(intent);
                                }

                                @Override
                                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    // Returning false leaves the long press unconsumed, so nothing
                                    // happens on a long press.
                                    return false;
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }



}
