/*
 * Shows one league's match scores for a chosen round. The view is inflated and bound first, then a
 * spinner lists rounds 1 to 38. Each selection sets the round label and fetches that round's
 * matches through ScoreProtocol on a new background thread. A successful answer is posted back to
 * the main thread and becomes a fresh list adapter. It is dropped if the fragment has lost its
 * activity or a different round is now selected. initView and initListener use the bound views, so
 * createView's bind must have run before them.
 */
package com.priromex.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priromex.MyApplication;
import com.priromex.R;
import com.priromex.base.BaseFragment;
import com.priromex.bean.ScoreBean;
import com.priromex.protocol.ScoreProtocol;
import com.priromex.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class YjFragment extends BaseFragment {
    @BindView(R.id.sp)
    Spinner spinner;
    @BindView(R.id.rv_score)
    RecyclerView rvScore;
    @BindView(R.id.tv_round)
    TextView tvround;
    /**
     * Spinner labels "1" to "38"; position p stands for round p + 1.
     */
    private ArrayList<String> rounds = new ArrayList<>();
    /**
     * Match list from the last response that reached the screen; it also backs the current
     * adapter.
     */
    private List<ScoreBean.ResultBean> scoreBeanResult;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the layout root's own layout attributes are not applied at this
        // point. ButterKnife then fills spinner, rvScore and tvround from this root.
        View rootView = inflater.inflate(R.layout.fragment_team, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {


        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvScore.setLayoutManager(layout);
        //给RecyclerView新增分割线
        rvScore.addItemDecoration(new MyItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));//竖向分割线



        //获取数据

        for (int i = 1; i < 39; i++) {
            rounds.add(i + "");
        }
        //创建适配器，显示和数据源管理
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, rounds);
        //给下拉列表绑定适配器
        spinner.setAdapter(adapter);
    }


    @Override
    protected void initListener() {
        //监听选择条目
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Positions start at 0 and rounds at 1: position 0 asks for round 1 and position
                // 37 for round 38.
                int round = 1 + i;
                getRoundScores(round);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    private void getRoundScores(final int round) {
        // The label changes at once on the main thread, before any data arrives, so it can name a
        // round whose list has not loaded yet.
        tvround.setText("第"+round+"轮");
        // Each selection starts its own thread, so several requests can be in flight at once. For
        // example, picking round 3 and then round 5 starts two threads. If round 3's answer
        // arrives last, the selected position 4 gives 5, not 3, and that answer is ignored.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The league is sent by its name and the round as its decimal string.
                ScoreProtocol scoreProtocol = new ScoreProtocol("意甲", round+"");
                try {
                    final ScoreBean scoreBean = scoreProtocol.loadDataGet(getActivity());
                    String retCode = scoreBean.getRetCode();
                    // Any other code leaves the list as it was and shows no message.
                    if ("200".equals(retCode)){
                        MyApplication.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // A page left, or an answer for a round picked before the last
                                // one, changes nothing.
                                if (getActivity()==null || spinner.getSelectedItemPosition()+1!=round){
                                    return;
                                }
                                scoreBeanResult = scoreBean.getResult();




                                // A new adapter per response replaces the whole list rather than
                                // updating rows in place.
                                CommonAdapter<ScoreBean.ResultBean> adapter = new CommonAdapter<ScoreBean.ResultBean>(getActivity(), R.layout.item_score, scoreBeanResult) {
                                    @Override
                                    protected void convert(ViewHolder holder, ScoreBean.ResultBean resultBean, int position) {
                                        holder.setText(R.id.tv_time, resultBean.getDate());
                                        holder.setText(R.id.tv_homeTeam, resultBean.getHomeTeam());
                                        holder.setText(R.id.tv_score, resultBean.getHomeTeamScore()+" - "+resultBean.getVisitorsScore());
                                        holder.setText(R.id.tv_visitors, resultBean.getVisitors());
                                        holder.setText(R.id.tv_situation, resultBean.getSituation());
                                        holder.setText(R.id.tv_date, resultBean.getTime());
                                        // Only status codes 1, 2 and 3 set a label. Any other
                                        // value writes nothing, so a recycled row keeps the status
                                        // text it showed before.
                                        switch (resultBean.getStatus()) {
                                            case 1:
                                                holder.setText(R.id.tv_status, "未赛");
                                                break;
                                            case 2:
                                                holder.setText(R.id.tv_status, "赛中");
                                                break;
                                            case 3:
                                                holder.setText(R.id.tv_status, "完赛");
                                                break;
                                            default:
                                                break;

                                        }


                                    }

                                };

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


    /**
     * 获取测试数据
     */
    private List<String> getData() {
        List<String> data = new ArrayList<>();
        data.add("测试数据1");
        data.add("测试数据2");
        data.add("测试数据3");
        data.add("测试数据4");
        return data;
    }

    @Override
    protected void requestServerData() {

    }
}
