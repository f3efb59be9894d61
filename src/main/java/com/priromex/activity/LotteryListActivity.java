/*
 * Shows the fixed list of lotteries from string-array resources, each row with a name, a line of
 * text from js_lottery and an icon, and opens LotteryDataActivity for the tapped one. The arrays
 * and the icon table are parallel: row i uses lottery[i], jsName[i], icon[i] and lotteryCode[i],
 * so they must keep the same order and jsName, icon and lotteryCode need at least as many entries
 * as lottery. onCreate runs initView, initDate and setViewDate in that order, and setViewDate
 * needs the arrays that initDate loads.
 */
package com.priromex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priromex.R;
import com.priromex.base.BaseActivity;
import com.priromex.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class LotteryListActivity extends BaseActivity {

    @BindView(R.id.rv_lotlist)
    RecyclerView rvLotlist;
    private String[] jsName;
    private String[] lottery;
    private String[] lotteryCode;
    /**
     * A list copy of lottery, which the adapter takes as its rows.
     */
    private ArrayList<String> looteryName = new ArrayList<>();
    /**
     * Eleven icons in the same order as the lottery array; a longer lottery array would overrun
     * this in convert.
     */
    private int[] icon={
            R.drawable.ssq,
            R.drawable.dlt,
            R.drawable.dc3d,
            R.drawable.pl3,
            R.drawable.pl5,
            R.drawable.qxc,
            R.drawable.qlc,
            R.drawable.sfc,
            R.drawable.rx9,
            R.drawable.lcbqc,
            R.drawable.scjq
    };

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
        initTitleBar(R.id.all_title,"即将开奖");
        LinearLayoutManager layout=new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvLotlist.setLayoutManager(layout);
        rvLotlist.addItemDecoration(new MyItemDecoration(this,MyItemDecoration.VERTICAL));
    }

    @Override
    protected void initDate() {
        jsName = getResources().getStringArray(R.array.js_lottery);
        lottery = getResources().getStringArray(R.array.lottery);
        lotteryCode = getResources().getStringArray(R.array.lottery_code);
        for (int i = 0; i < lottery.length; i++) {
            looteryName.add(lottery[i]);
        }
    }

    @Override
    protected void setViewDate() {
        CommonAdapter<String> adapter=new CommonAdapter<String>(this,R.layout.item_lot_list,looteryName) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_lotname,s);
                holder.setText(R.id.tv_jslot,jsName[position]);
                holder.setImageResource(R.id.iv_head,icon[position]);
            }
        };
        rvLotlist.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent=new Intent(LotteryListActivity.this,LotteryDataActivity.class);
                // Passes the row's name and code by position; LotteryDataActivity reads them as
                // "LotteryName" and "code".
                intent.putExtra("LotteryName",looteryName.get(position));
                intent.putExtra("code",lotteryCode[position]);
                startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
