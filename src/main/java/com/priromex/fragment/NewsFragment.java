/*
 * Shows a news list loaded from one stored cloud object. initView sets the title bar, and
 * initListener gives the list a vertical layout and dividers. requestServerData fetches a fixed
 * object in the background and reads its caiObject field as a map of string maps. Each inner map
 * becomes one NewsBean, and the beans fill the adapter. Tapping a row opens H5Activity with that
 * bean's URL. newslist is shared by the adapter and the click handler, which read it by the same
 * position.
 */
package com.priromex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.GetCallback;
import com.bumptech.glide.Glide;
import com.priromex.R;
import com.priromex.activity.H5Activity;
import com.priromex.base.BaseFragment;
import com.priromex.bean.NewsBean;
import com.priromex.views.MyItemDecoration;
import com.priromex.views.TitleBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NewsFragment extends BaseFragment {
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.fn_title)
    TitleBar fnTitle;
    /**
     * Filled in the fetch callback; row position p in the list is element p here.
     */
    private ArrayList<NewsBean> newslist=new ArrayList<>();
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        fnTitle.leftIBN.setVisibility(View.GONE);
        fnTitle.titleTV.setText("新闻资讯");
    }

    @Override
    protected void initListener() {
        // The layout manager is set before the data arrives; the adapter is attached later in the
        // callback.
        LinearLayoutManager layout=new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvNews.setLayoutManager(layout);
        rvNews.addItemDecoration(new MyItemDecoration(getActivity(),MyItemDecoration.VERTICAL));
    }

    /**
     * 请求数据
     */
    @Override
    protected void requestServerData() {
        // Queries the stored class "caipiaoClassOther".
        AVQuery<AVObject> avQuery=new AVQuery<>("caipiaoClassOther");
        // Looks up a single object by a fixed id in the background, then calls done with either
        // the object or an exception.
        avQuery.getInBackground("59fa71cb1b69e60063b71155", new GetCallback<AVObject>() {
            @Override
            public void done(AVObject avObject, AVException e) {
                // On error, with no object or on a page left meanwhile, nothing is shown.
                if (e != null || avObject == null || getActivity() == null) {
                    return;
                }
                // Unchecked cast: the stored field must be a map whose values are maps of string
                // fields.
                HashMap<String,HashMap<String,String>> caiObject=(HashMap<String,HashMap<String,String>>)avObject.get("caiObject");
                Set<Map.Entry<String,HashMap<String,String>>>sets=caiObject.entrySet();
                // HashMap iteration follows hash order, so rows do not come out sorted by key or
                // in insertion order.
                for (Map.Entry<String,HashMap<String,String>> entry:sets
                     ) {
                    HashMap<String,String> hashMap=entry.getValue();
                    // A missing key gives null, which the bean simply holds.
                    String newTime=hashMap.get("newTime");
                    String newUrl=hashMap.get("newUrl");
                    String newTitle=hashMap.get("newTitle");
                    String newRead=hashMap.get("newRead");
                    String newImage=hashMap.get("newImage");
                    newslist.add(new NewsBean(newTime,newUrl,newTitle,newRead,newImage));
                }

                // Built once every entry has been added, so it shows the whole list at once.
                CommonAdapter<NewsBean>adapter=new CommonAdapter<NewsBean>(getActivity(),R.layout.item_news,newslist) {
                    @Override
                    protected void convert(final ViewHolder holder, NewsBean newsBean, int position) {
                        holder.setText(R.id.tv_eventtitle,newsBean.getNewTitle());
                        holder.setText(R.id.tv_eventtime,"发布日期:"+newsBean.getNewTime());
                        // The read count is shown inside fixed text, e.g. "30" appears as that
                        // number between the two phrases.
                        holder.setText(R.id.tv_read,"已有"+newsBean.getNewRead()+"人阅读");
                        // The load is tied to the row's ImageView, so binding the row again
                        // cancels it.
                        Glide.with(getActivity()).load(newsBean.getNewImage()).asBitmap().into((ImageView) holder.getView(R.id.iv_head));
                    }
                };
                rvNews.setAdapter(adapter);
                // Set right after the adapter is attached; no header is used, so positions map
                // straight onto newslist.
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        Intent intent=new Intent(getActivity(), H5Activity.class);
                        // Position 0 opens the first bean's URL.
                        intent.putExtra("path",newslist.get(position).getNewUrl());
                        // The page title is the same for every article.
                        intent.putExtra("titlename","热门资讯");
                        startActivity(intent);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            }
        });
    }
}
