/*
 * Shows one league's match scores for a single round chosen in a spinner. createView binds the
 * views with ButterKnife before initView and initListener use them. Those two set up a vertical
 * list, fill the spinner with rounds 1 to 38 and attach its selection listener. Each selection
 * becomes a round number for getRoundScores, which fetches it through ScoreProtocol on a new
 * worker thread. The reply goes to the main-thread handler, where a fresh CommonAdapter turns each
 * ResultBean into a row. requestServerData is empty, so loading starts only from the spinner.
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

public class FjFragment extends BaseFragment {
    @BindView(R.id.sp)
    Spinner spinner;
    @BindView(R.id.rv_score)
    RecyclerView rvScore;
    /**
     * Spinner labels, filled once in initView; position p holds round p+1 as text.
     */
    private ArrayList<String> rounds=new ArrayList<>();
    /**
     * Rows of the last accepted reply, set only in the main-thread runnable and passed to that
     * reply's adapter.
     */
    private List<ScoreBean.ResultBean> scoreBeanResult;
    @BindView(R.id.tv_round)
    TextView tvround;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_team, null);
        // spinner, rvScore and tvround are null until this assigns them from rootView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layout=new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvScore.setLayoutManager(layout);
        rvScore.addItemDecoration(new MyItemDecoration(getActivity(),MyItemDecoration.VERTICAL));
        // i goes from 1 to 38, giving 38 rounds; position 37 shows "38".
        for (int i = 1; i < 39; i++) {
            rounds.add(""+i);
        }
        ArrayAdapter<String>adapter=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item,rounds);
        spinner.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // The initial selection is reported as well, so round 1 loads after setup without a tap.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Converts the zero-based position, e.g. position 0 becomes round 1.
                final int round=i+1;
                getRoundScores(round);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }



    @Override
    protected void requestServerData() {

    }
    /**
     * Sets the round label immediately, then fetches that round's scores off the main thread and
     * swaps in a fresh adapter on the main thread. Each spinner change starts a new thread, so
     * replies can arrive out of order; only the selected round's reply is shown.
     */
    private void getRoundScores(final int round){
        tvround.setText("第"+round+"轮");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The league name is fixed for this screen, and the round goes in as a string,
                // e.g. 7 becomes "7".
                ScoreProtocol scoreProtocol=new ScoreProtocol("法甲",round+"");
                try {
                    final ScoreBean scoreBean=scoreProtocol.loadDataGet(getActivity());
                    String retCode=scoreBean.getRetCode();
                    // Only code "200" updates the list; with the constant first, a null code fails
                    // the test instead of throwing.
                    if ("200".equals(retCode)) {
                        // View changes must run on the main thread, so the reply is posted to its
                        // handler.
                        MyApplication.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // A page left, or an answer for a round picked before the last
                                // one, changes nothing.
                                if (getActivity()==null || spinner.getSelectedItemPosition()+1!=round){
                                    return;
                                }
                                scoreBeanResult = scoreBean.getResult();
                                // Each accepted reply gets its own adapter, so rows from other
                                // rounds are not carried over.
                                CommonAdapter<ScoreBean.ResultBean>adapter=new CommonAdapter<ScoreBean.ResultBean>(getActivity(),R.layout.item_score,scoreBeanResult) {
                                    @Override
                                    protected void convert(ViewHolder holder, ScoreBean.ResultBean o, int position) {
                                        holder.setText(R.id.tv_time,o.getDate());
                                        holder.setText(R.id.tv_homeTeam, o.getHomeTeam());
                                        holder.setText(R.id.tv_score,o.getHomeTeamScore()+" - "+ o.getVisitorsScore());
                                        holder.setText(R.id.tv_visitors,o.getVisitors());
                                        holder.setText(R.id.tv_situation,o.getSituation());
                                        holder.setText(R.id.tv_date,o.getTime());
                                        // Status 1, 2 and 3 choose the not-started, in-play and
                                        // finished labels; any other value leaves tv_status
                                        // untouched.
                                        switch (o.getStatus()){
                                            case 1:
                                                holder.setText(R.id.tv_status,"未赛");
                                                break;
                                            case 2:
                                                holder.setText(R.id.tv_status,"赛中");
                                                break;
                                            case 3:
                                                holder.setText(R.id.tv_status,"完赛");
                                                break;
                                        }
                                    }
                                };
                                // Swaps out the previously shown round.
                                rvScore.setAdapter(adapter);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any failure is only printed, including a null bean that throws at
                    // getRetCode, and the previous round stays on screen.
                    e.printStackTrace();
                }

            }
        }).start();

    }
}
