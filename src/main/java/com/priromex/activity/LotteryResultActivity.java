/*
 * Shows the latest result of one lottery, named by the "LotteryName" intent extra. It sets the
 * title, prepares a vertical list with dividers, then loads the result on a worker thread. Only a
 * response whose return code is "200" is shown. Its summary values fill five text views and its
 * prize tiers fill the list, and all of these view updates are posted back to the main thread.
 */
package com.priromex.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priromex.MyApplication;
import com.priromex.R;
import com.priromex.base.BaseActivity;
import com.priromex.bean.LotteryResultBean;
import com.priromex.protocol.LotteryResultProtocol;
import com.priromex.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class LotteryResultActivity extends BaseActivity {

    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.tv_lotterynumber)
    TextView tvLotterynumber;
    @BindView(R.id.tv_awarddate)
    TextView tvAwarddate;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_pool)
    TextView tvPool;
    @BindView(R.id.rv_loresult)
    RecyclerView rvLoresult;

    /**
     * Set in initView and read by the worker thread to build the protocol, so initView must run
     * before setViewDate.
     */
    private String lotteryName;
    private LotteryResultBean lotteryResultBean;
    /**
     * Written on the worker thread and read inside the posted runnable that fills the views.
     */
    private LotteryResultBean.ResultBean resultBean;
    private DecimalFormat format;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_result);
        // Binding must come before the three steps below because they use the bound views. The
        // steps keep this order because setViewDate reads lotteryName and format, which the first
        // two set.
        ButterKnife.bind(this);
        //1、初始化view
        initView();
        //2、初始化数据
        initDate();
        //3、赋值
        setViewDate();
    }

    @Override
    protected void initView() {
        lotteryName = getIntent().getStringExtra("LotteryName");
        // The same extra is used as the title; getStringExtra gives null if the caller did not put
        // it in the intent.
        initTitleBar(R.id.alr_title, lotteryName);
    }

    @Override
    protected void initDate() {
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直列表
        rvLoresult.setLayoutManager(layout);
        rvLoresult.addItemDecoration(new MyItemDecoration(LotteryResultActivity.this, LinearLayoutManager.VERTICAL));
        // The pattern always gives at least one integer digit, exactly two decimals, no grouping
        // and a trailing space, so 1234.5 becomes "1234.50 " and 0.456 becomes "0.46 ".
        format = new DecimalFormat("###############0.00 ");
    }

    @Override
    protected void setViewDate() {
        // The protocol call runs on a new thread, and every view change is posted back to the main
        // thread because Android views may only be touched there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LotteryResultProtocol lotteryResultProtocol = new LotteryResultProtocol(lotteryName);
                try {
                    lotteryResultBean = lotteryResultProtocol.loadDataGet(LotteryResultActivity.this);
                    String retCode = lotteryResultBean.getRetCode();
                    // Any other return code leaves the views unfilled with no message. Comparing
                    // with the literal first means a null code simply fails the test.
                    if ("200".equals(retCode)) {
                        resultBean = lotteryResultBean.getResult();
                        MyApplication.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                tvPeriod.setText("第" + resultBean.getPeriod() + "期");
                                tvLotterynumber.setText(resultBean.getLotteryNumber().toString());
                                tvAwarddate.setText(resultBean.getAwardDateTime());
                                // Sales and pool share the two-decimal format set up in initDate.
                                tvSales.setText(format.format(resultBean.getSales()));
                                tvPool.setText(format.format(resultBean.getPool()));
                                List<LotteryResultBean.ResultBean.LotteryDetailsBean> lotteryDetails = resultBean.getLotteryDetails();
                                // Each detail becomes one item_lottery_sales row. The adapter is
                                // built inside the posted runnable, so the list gets an adapter
                                // only after a successful load.
                                CommonAdapter<LotteryResultBean.ResultBean.LotteryDetailsBean> adapter = new CommonAdapter<LotteryResultBean.ResultBean.LotteryDetailsBean>(LotteryResultActivity.this, R.layout.item_lottery_sales, lotteryDetails) {
                                    @Override
                                    protected void convert(ViewHolder holder, LotteryResultBean.ResultBean.LotteryDetailsBean lotteryDetailsBean, int position) {
                                        // Rows alternate backgrounds: positions 0, 2, 4 get light
                                        // gray and 1, 3, 5 get white.
                                        if (position % 2 == 0) {
                                            holder.setBackgroundRes(R.id.ll_sales, R.color.light_gray);
                                        } else {
                                            holder.setBackgroundRes(R.id.ll_sales, R.color.white);
                                        }
                                        // With a type, the awards text and the type are joined by
                                        // a middle dot, so awards "A" with type "B" shows "A·B".
                                        // Without a type, only the awards text is shown.
                                        if (lotteryDetailsBean.getType() != null) {
                                            holder.setText(R.id.tv_awards, lotteryDetailsBean.getAwards() + "·" + lotteryDetailsBean.getType());
                                        } else {
                                            holder.setText(R.id.tv_awards, lotteryDetailsBean.getAwards());
                                        }
                                        // Prefixing an empty string turns the value into its text
                                        // form before it is set.
                                        holder.setText(R.id.tv_awardNumber, "" + lotteryDetailsBean.getAwardNumber());
                                        holder.setText(R.id.tv_awardPrice, "" + lotteryDetailsBean.getAwardPrice());
                                    }
                                };
                                rvLoresult.setAdapter(adapter);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any failure while loading or reading the result is only printed, so the
                    // screen stays unfilled.
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
