/*
 * Shows the latest lottery draw results in a two-column grid under a titled bar. requestServerData
 * starts a worker thread that calls LotteryListProtocol. On a zero result code it stores the
 * result list in resultBeen and posts to the main-thread handler, where a CommonAdapter over that
 * list is built and set on the grid. The grid's layout manager and divider come from initView, and
 * rows appear only once data arrives; any failure leaves the grid empty.
 */
package com.priromex.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priromex.MyApplication;
import com.priromex.R;
import com.priromex.base.BaseFragment;
import com.priromex.bean.LotteryListBean;
import com.priromex.protocol.LotteryListProtocol;
import com.priromex.views.MyItemDecoration;
import com.priromex.views.TitleBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 开奖结果页面
 */

public class StartlottoFragment extends BaseFragment {

    /**
     * Result rows from the last successful request. They are written on the worker thread just
     * before the post whose runnable hands them to the adapter on the main thread.
     */
    private List<LotteryListBean.ShowapiResBodyBean.ResultBean> resultBeen;
    @BindView(R.id.fs_title)
    TitleBar fsTitle;
    @BindView(R.id.rv_alllott)
    RecyclerView rvAlllott;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.fragment_startlotto, null);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        fsTitle.leftIBN.setVisibility(View.GONE);
        fsTitle.titleTV.setText("开奖结果");

        // Two columns fill each row left to right, so six results make three rows.
        GridLayoutManager girdLayoutManager=new GridLayoutManager(getActivity(), 2);
        rvAlllott.setLayoutManager(girdLayoutManager);
        // The divider is added once here, not with each adapter, so refreshing the data adds no
        // extra dividers.
        rvAlllott.addItemDecoration(new MyItemDecoration(getActivity(),MyItemDecoration.VERTICAL));

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestServerData() {
        // loadDataGet is called synchronously, so it runs on its own thread rather than the main
        // thread; the thread ends after one request.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // A new protocol object is made for each request, so nothing is shared between
                // calls.
                LotteryListProtocol lotteryListProtocol=new LotteryListProtocol();
                try {
                    //请求数据
                    LotteryListBean lotteryListBean= lotteryListProtocol.loadDataGet(getActivity());
                    //判断返回码是否为0
                    int showapi_res_code=lotteryListBean.getShowapi_res_code();

                    // A nonzero code drops the answer without posting anything, so the grid keeps
                    // whatever it showed before, which is nothing on a first load.
                    if (showapi_res_code==0){
                        //解析数据
                        resultBeen = lotteryListBean.getShowapi_res_body().getResult();
                        // Views may only be touched on the main thread, so building and setting
                        // the adapter happens inside this posted runnable.
                        MyApplication.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // A page left before the answer shows nothing.
                                if (getActivity()==null){
                                    // Returning here also keeps getActivity() from being passed as
                                    // a null context to the adapter below.
                                    return;
                                }
                                //创建适配器
                                CommonAdapter<LotteryListBean.ShowapiResBodyBean.ResultBean> adapter = new CommonAdapter<LotteryListBean.ShowapiResBodyBean.ResultBean>(getActivity(), R.layout.item_home_list, resultBeen) {
                                    @Override
                                    protected void convert(ViewHolder holder, LotteryListBean.ShowapiResBodyBean.ResultBean resultBean, int position) {

                                        // Each cell shows the lottery name, its drawn numbers and
                                        // the draw time.
                                        holder.setText(R.id.tv_name, resultBean.getName());
                                        holder.setText(R.id.tv_result,resultBean.getOpenCode());
                                        holder.setText(R.id.tv_time, resultBean.getTime());
                                        // The draw number is wrapped as "第N期", for example expect
                                        // 123 gives "第123期".
                                        holder.setText(R.id.tv_ord, "第" + resultBean.getExpect() + "期");


                                    }
                                };
                                //设置适配器
                                rvAlllott.setAdapter(adapter);

                            }
                        });

                    }

                } catch (Exception e) {
                    // Any failure in the request or parsing is only logged here (BaseProtocol
                    // toasts a network failure), so the grid stays empty.
                    e.printStackTrace();
                }
            }
        }).start();

    }
}
