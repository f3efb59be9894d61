/*
 * Turns a list of TrBean match entries into row views for an adapter-backed widget, one row per
 * entry. Each getView call inflates item_nba, fills four text views from the entry at that
 * position and hands the two logo URLs to Glide for loading.
 */
package com.priromex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.priromex.R;
import com.priromex.bean.NbaItemBean;

import java.util.List;

public class GvmenuAdapter extends BaseAdapter {
    private Context context;
    private List<NbaItemBean.ResultBean.ListBean.TrBean> newNbalist;

    public GvmenuAdapter(Context context, List<NbaItemBean.ResultBean.ListBean.TrBean> newNbalist) {
        this.context = context;
        this.newNbalist = newNbalist;
    }


    @Override
    public int getCount() {
        // The row count is the list's size, so the list passed to the constructor must be
        // non-null.
        return newNbalist.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated with no parent on every call; convertView is ignored.
        View view = View.inflate(context, R.layout.item_nba, null);
        TextView homeTeam = view.findViewById(R.id.tv_homeTeam);
        TextView tvscore = view.findViewById(R.id.tv_score);
        TextView tvstatus = view.findViewById(R.id.tv_status);
        TextView visitors = view.findViewById(R.id.tv_visitors);
        ImageView ivzhu = view.findViewById(R.id.iv_zhu);
        ImageView ivke = view.findViewById(R.id.iv_ke);
        // Player1 fills the home-team text and player2 the visitors text; score and time go to the
        // middle views.
        homeTeam.setText(newNbalist.get(position).getPlayer1());
        visitors.setText(newNbalist.get(position).getPlayer2());
        tvscore.setText(newNbalist.get(position).getScore());
        tvstatus.setText(newNbalist.get(position).getTime());
        // Glide loads the first logo into iv_zhu and the second into iv_ke without blocking this
        // method.
        Glide.with(context).load(newNbalist.get(position).getPlayer1logobig()).into(ivzhu);
        Glide.with(context).load(newNbalist.get(position).getPlayer2logobig()).into(ivke);
        return view;
    }
}
