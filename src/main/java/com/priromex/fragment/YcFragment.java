/*
 * Shows the matches of one round of the "英超" league, picked from a spinner of rounds 1 to 38.
 * initView prepares the list and the spinner, and initListener turns each selection into
 * getRoundScores. That method sets the round label and runs ScoreProtocol on a worker thread. A
 * "200" answer is posted to the main thread, where it replaces the list's adapter only while the
 * page is attached and that round is still selected. requestServerData is empty, so loading
 * depends only on the spinner.
 */
package com.priromex.fragment;

import android.os.Bundle;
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

/**
 * 英超页面
 */

public class YcFragment extends BaseFragment {
    @BindView(R.id.sp)
    Spinner spinner;
    @BindView(R.id.rv_score)
    RecyclerView rvScore;
    @BindView(R.id.tv_round)
    TextView tvround;

    /**
     * Spinner labels "1" to "38", where position p means round p+1.
     */
    private ArrayList<String> rounds=new ArrayList<>();
    //数据
    private List<ScoreBean.ResultBean> scoreBeanResult;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.fragment_team, null);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    protected void initView() {

        LinearLayoutManager layout=new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvScore.setLayoutManager(layout);
        rvScore.addItemDecoration(new MyItemDecoration(getActivity(),MyItemDecoration.VERTICAL));

        // i runs from 1 to 38, so there are 38 entries: position 0 is "1" and position 37 is "38".
        for (int i=1;i<39;i++){
            rounds.add(""+i);
        }

        ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item,rounds);
        spinner.setAdapter(adapter);

    }

    @Override
    protected void initListener() {

        // A Spinner reports its initial selection as well once laid out, so round 1 loads without
        // any user action.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {

                // Positions count from 0 and rounds from 1, so position 9 requests round 10.
                int round=i+1;
                getRoundScores(round);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Every call starts its own thread without stopping earlier ones, so answers may arrive out of
     * order. The round check in the posted runnable keeps only the one still selected.
     */
    private void getRoundScores(final int round){

        // The label updates immediately, before the data, so it can name a round still loading.
        tvround.setText("第"+round+"轮");

        new Thread(new Runnable() {


            @Override
            public void run() {

                // The round is sent as a decimal string, so round 7 becomes "7".
                ScoreProtocol scoreProtocol=new ScoreProtocol("英超",""+round);

                try {
                    // If loadDataGet throws, or returns null so getRetCode throws, the catch below
                    // takes over and nothing is posted.
                    final ScoreBean scoreBean=scoreProtocol.loadDataGet(getActivity());
                    //判断请求是否成功
                    String retCode=scoreBean.getRetCode();

                    // Comparing from the literal side keeps a null retCode from throwing; any
                    // other code drops the answer and leaves the list as it was.
                    if ("200".equals(retCode)){

                        MyApplication.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // A page left, or an answer for a round picked before the last
                                // one, changes nothing.
                                if (getActivity()==null || spinner.getSelectedItemPosition()+1!=round){
                                    // For example, if round 3 is picked and then round 4, a late
                                    // answer for round 3 sees position 3 selected (round 4) and is
                                    // discarded.
                                    return;
                                }
                                scoreBeanResult=scoreBean.getResult();

                                //进行适配器的设置
                                CommonAdapter<ScoreBean.ResultBean> adapter=new CommonAdapter<ScoreBean.ResultBean>(getActivity(),R.layout.item_score,scoreBeanResult) {
                                    @Override
                                    protected void convert(ViewHolder viewHolder, ScoreBean.ResultBean resultBean, int position) {

                                        viewHolder.setText(R.id.tv_time,resultBean.getDate());
                                        viewHolder.setText(R.id.tv_homeTeam,resultBean.getHomeTeam());
                                        // The scores are joined with " - ", so 0 and 3 show as "0
                                        // - 3".
                                        viewHolder.setText(R.id.tv_score,resultBean.getHomeTeamScore()+" - "+resultBean.getVisitorsScore());
                                        viewHolder.setText(R.id.tv_visitors,resultBean.getVisitors());
                                        viewHolder.setText(R.id.tv_situation,resultBean.getSituation());
                                        viewHolder.setText(R.id.tv_date,resultBean.getTime());
                                        //进行比赛状态的赋值
                                        switch (resultBean.getStatus()){
                                            case 1:
                                                viewHolder.setText(R.id.tv_status,"未赛");

                                                break;
                                            case 2:
                                                viewHolder.setText(R.id.tv_status,"赛中");

                                                break;
                                            case 3:
                                                viewHolder.setText(R.id.tv_status,"完赛");

                                                break;
                                        }

                                    }
                                };
                                //设置数据
                                rvScore.setAdapter(adapter);

                            }
                        });


                    }
                } catch (Exception e) {
                    // Failures in the request or parsing are only logged here (BaseProtocol
                    // toasts a network failure), so the list keeps its previous content.
                    e.printStackTrace();
                }

            }
        }).start();

    }

    /**
     * Nothing is fetched up front; each request comes from a spinner selection.
     */
    @Override
    protected void requestServerData() {

    }
}
