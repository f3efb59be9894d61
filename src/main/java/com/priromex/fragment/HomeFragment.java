/*
 * Builds the home screen: a collapsing toolbar over an image banner, and a two-column grid of
 * eleven lottery entries under a header row. initView sets up the toolbar, the banner image ids,
 * the grid layout and the js_lottery strings. initListener starts the banner and fills the names.
 * requestServerData wraps a CommonAdapter in a HeaderAndFooterWrapper and sets it on the grid, so
 * it relies on both earlier steps. looteryName, icon and jsName are parallel arrays: one index
 * gives an entry's name, image and second label. Tapping an entry opens LotteryResultActivity with
 * that entry's name.
 */
package com.priromex.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priromex.R;
import com.priromex.activity.LotteryResultActivity;
import com.priromex.base.BaseFragment;
import com.priromex.bean.LotteryListBean;
import com.priromex.loader.GlideImageLoader;
import com.priromex.utils.StatusBarUtil;
import com.priromex.views.MyItemDecoration;
import com.youth.banner.Banner;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    @BindView(R.id.sv_home)
    NestedScrollView svHome;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Drawable ids for the banner; four are added in initView and handed to the banner in
     * initListener.
     */
    private ArrayList<Integer> bannerImages=new ArrayList<>();
    /**
     * Display names, filled in initListener; index k matches icon[k] and jsName[k].
     */
    private ArrayList<String> looteryName=new ArrayList<>();
    /**
     * Second label per entry, read from the js_lottery array resource and indexed like
     * looteryName.
     */
    private String[] jsName;
    /**
     * Display width in pixels, used to place the expanded title.
     */
    private int width;
    private int height;
    private List<LotteryListBean.ShowapiResBodyBean.ResultBean> resultBeen;
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    /**
     * Eleven drawables in the same order as the eleven names added in initListener.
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

    /**
     * 初始化一些控件的基本属性
     */
    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(),null);
        WindowManager wm=getActivity().getWindowManager();
        width=wm.getDefaultDisplay().getWidth();
        height=wm.getDefaultDisplay().getHeight();
        // Starts the expanded title a third of the width in, e.g. 360 pixels on a 1080-pixel
        // display.
        collapsingToolbarLayout.setExpandedTitleMarginStart(width/3);
        collapsingToolbarLayout.setTitle("188彩票");
        // The expanded title is transparent, so the white title only shows once the bar collapses.
        collapsingToolbarLayout.setExpandedTitleColor(Color.TRANSPARENT);
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);

        bannerImages.add(R.drawable.lunbo1);
        bannerImages.add(R.drawable.lunbo2);
        bannerImages.add(R.drawable.lunbo3);
        bannerImages.add(R.drawable.lunbo6);
        // Two columns, so the eleven entries fill six rows, the last holding one.
        GridLayoutManager girdLayoutManager=new GridLayoutManager(getActivity(),2);
        rvHome.setLayoutManager(girdLayoutManager);
        rvHome.addItemDecoration(new MyItemDecoration(getActivity(),MyItemDecoration.VERTICAL));
        rvHome.setNestedScrollingEnabled(false);
        jsName = getResources().getStringArray(R.array.js_lottery);

    }

    /**
     * 为控件设置事件
     */
    @Override
    protected void initListener() {
        // Uses the ids added in initView, so initView must run first.
        banner.setImages(bannerImages).setImageLoader(new GlideImageLoader()).start();
        // Same order as icon and js_lottery, since all three are read by one index.
        looteryName.add("双色球");
        looteryName.add("大乐透");
        looteryName.add("3D");
        looteryName.add("排列3");
        looteryName.add("排列5");
        looteryName.add("七星彩");
        looteryName.add("七乐彩");
        looteryName.add("胜负彩");
        looteryName.add("任选九");
        looteryName.add("六场半全场");
        looteryName.add("四场进球");
    }
    @Override
    protected void requestServerData() {
        CommonAdapter<String> adapter=new CommonAdapter<String>(getActivity(), R.layout.item_looteryimage,looteryName) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                // position counts the header row, hence the offset
                holder.setText(R.id.tv_name,s);
                // The first entry arrives as position 1 and reads index 0; the eleventh reads
                // index 10.
                holder.setText(R.id.tv_jname,jsName[position-1]);
                holder.setImageResource(R.id.iv_head,icon[position-1]);
            }
        };
        // The header is inflated without a parent and placed by the wrapper at position 0.
        View header=View.inflate(getActivity(),R.layout.item_header,null);
        HeaderAndFooterWrapper mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        mHeaderAndFooterWrapper.addHeaderView(header);
        // The grid gets the wrapper, not the inner adapter, so the header row is shown.
        rvHome.setAdapter(mHeaderAndFooterWrapper);
        mHeaderAndFooterWrapper.notifyDataSetChanged();
        // Click positions count the header row too, so position 1 is the first name.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent=new Intent(getActivity(), LotteryResultActivity.class);
                // Passed under the key "LotteryName", e.g. position 2 sends the second name in
                // looteryName.
                intent.putExtra("LotteryName",looteryName.get(position-1));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }
}
