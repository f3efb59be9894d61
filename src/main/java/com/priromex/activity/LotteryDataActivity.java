/*
 * Lists past draws of one lottery, named by the "LotteryName" extra and fetched with the "code"
 * extra through LotteryDataProtocol. onCreate runs initView, initDate and setViewDate in that
 * order, and initDate must read both extras before setViewDate uses them. setViewDate loads on a
 * worker thread and, when ret_code is 0, posts an adapter to the main thread that draws each
 * result's numbers as coloured ball views. Tapping the first row opens LotteryResultActivity for
 * the same lottery.
 */
package com.priromex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priromex.MyApplication;
import com.priromex.R;
import com.priromex.base.BaseActivity;
import com.priromex.bean.LotteryDataBean;
import com.priromex.protocol.LotteryDataProtocol;
import com.priromex.utils.DensityUtils;
import com.priromex.views.MyItemDecoration;
import com.priromex.views.TitleBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LotteryDataActivity extends BaseActivity {

    @BindView(R.id.rv_lotlist)
    RecyclerView rvData;
    @BindView(R.id.all_title)
    TitleBar aldTitle;
    /**
     * Also chooses the display mode in convert: plain text or ball views.
     */
    private String lotteryName;
    private String code;
    /**
     * Written on the worker thread before the post, so the posted runnable always sees this load's
     * list.
     */
    private List<LotteryDataBean.ShowapiResBodyBean.ResultBean> resultBeen;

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
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(layout);
        rvData.addItemDecoration(new MyItemDecoration(this, MyItemDecoration.VERTICAL));
    }

    @Override
    protected void initDate() {
        lotteryName = getIntent().getStringExtra("LotteryName");
        code = getIntent().getStringExtra("code");
        // The title depends on the extra, so the title bar is set here rather than in initView.
        initTitleBar(R.id.all_title, lotteryName);

    }

    @Override
    protected void setViewDate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LotteryDataProtocol lotteryDataProtocol = new LotteryDataProtocol(code);
                try {
                    // Any failure here, including a missing body, is caught below and leaves the
                    // list empty.
                    LotteryDataBean lotteryDataBean = lotteryDataProtocol.loadDataGet(LotteryDataActivity.this);
                    LotteryDataBean.ShowapiResBodyBean showapi_res_body = lotteryDataBean.getShowapi_res_body();
                    int ret_code = showapi_res_body.getRet_code();
                    // Only ret_code 0 builds the adapter; any other code shows nothing.
                    if (ret_code == 0) {
                        resultBeen = showapi_res_body.getResult();
                        MyApplication.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                CommonAdapter<LotteryDataBean.ShowapiResBodyBean.ResultBean> adapter = new CommonAdapter<LotteryDataBean.ShowapiResBodyBean.ResultBean>(LotteryDataActivity.this, R.layout.item_lottery_data, resultBeen) {
                                    @Override
                                    protected void convert(ViewHolder holder, LotteryDataBean.ShowapiResBodyBean.ResultBean resultBean, int position) {
                                        // Ball views are added with addView on every bind, so rows
                                        // are kept out of recycling; a reused row would keep the
                                        // previous row's balls.
                                        holder.setIsRecyclable(false);
                                        String opencode = resultBean.getOpenCode();

                                        String[] redBall;
                                        String[] blueBall = new String[0];
                                        // Row 0 gets a red issue number and every other row light
                                        // gray; both branches set it because rows may be bound
                                        // more than once.
                                        if (position == 0) {
                                            holder.setTextColorRes(R.id.tv_timestamp, R.color.red);
                                        } else {
                                            holder.setTextColorRes(R.id.tv_timestamp, R.color.light_gray);
                                        }
                                        // The issue becomes a label such as "第123期" for expect
                                        // 123.
                                        holder.setText(R.id.tv_timestamp, "第" + resultBean.getExpect() + "期");
                                        holder.setText(R.id.tv_time, resultBean.getTime());

                                        // These two lotteries show the open code as plain text
                                        // instead of balls.
                                        if (lotteryName.equals("任选九") || lotteryName.equals("六场半全场")) {
                                            holder.setText(R.id.tv_opencode, resultBean.getOpenCode());
                                        } else {
                                            // Splits on "+" and then on ",", e.g. "01,05,12+07"
                                            // gives red 01, 05, 12 and blue 07; with no "+" there
                                            // is one part, blueBall stays empty and no blue balls
                                            // are drawn.
                                            String[] codeBall = opencode.split("\\+");
                                            redBall = codeBall[0].split(",");
                                            if (codeBall.length == 2) {
                                                blueBall = codeBall[1].split(",");
                                            }
                                            LinearLayout llRedBall = holder.getView(R.id.ll_redball);
                                            for (int i = 0; i < redBall.length; i++) {
                                                TextView tvPointRed = new TextView(LotteryDataActivity.this);
                                                tvPointRed.setText(redBall[i]);
                                                tvPointRed.setTextSize(DensityUtils.px2dip(40, LotteryDataActivity.this));
                                                tvPointRed.setTextColor(getResources().getColor(R.color.white));
                                                tvPointRed.setBackgroundResource(R.drawable.shape_point_red);
                                                tvPointRed.setGravity(Gravity.CENTER);
                                                LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                // The margin is cast to int, so any fraction is
                                                // dropped.
                                                llParams.leftMargin = (int) DensityUtils.px2dip(50, MyApplication.getContext());
                                                tvPointRed.setLayoutParams(llParams);
                                                llRedBall.addView(tvPointRed);
                                            }

                                            // The blue container is only looked up and filled when
                                            // the code had a part after "+".
                                            if (blueBall.length != 0) {
                                                LinearLayout llBlueBall = holder.getView(R.id.ll_blueball);
                                                for (int i = 0; i < blueBall.length; i++) {
                                                    TextView tvPointBle = new TextView(LotteryDataActivity.this);
                                                    tvPointBle.setText(blueBall[i]);
                                                    tvPointBle.setTextSize(DensityUtils.px2dip(40, LotteryDataActivity.this));
                                                    tvPointBle.setTextColor(getResources().getColor(R.color.white));
                                                    tvPointBle.setBackgroundResource(R.drawable.shape_point_blue);
                                                    tvPointBle.setGravity(Gravity.CENTER);
                                                    LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                    llParams.leftMargin = (int) DensityUtils.px2dip(50, MyApplication.getContext());

                                                    tvPointBle.setLayoutParams(llParams);
                                                    llBlueBall.addView(tvPointBle);
                                                }
                                            }
                                        }
                                    }
                                };
                                // Each successful load sets a fresh adapter; the click listener is
                                // attached to that new adapter.
                                rvData.setAdapter(adapter);
                                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                        // Only position 0, the first result in the list, opens the
                                        // result page; other rows ignore clicks.
                                        if (position == 0) {
                                            Intent intent = new Intent(LotteryDataActivity.this, LotteryResultActivity.class);
                                            intent.putExtra("LotteryName", lotteryName);
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                        // Returning false leaves long presses unhandled.
                                        return false;
                                    }
                                });


                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }


}
