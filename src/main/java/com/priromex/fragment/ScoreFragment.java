/*
 * Builds the five-league score page: a title bar with its left button hidden, a tab strip, and a
 * pager whose five child pages each show one league. initListener fills a title list and a
 * fragment list in the same order. It hands both to FragmentAdapter on the child fragment manager
 * and ties the tab strip to the pager, so picking a tab and swiping stay in step.
 * requestServerData does nothing here.
 */
package com.priromex.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priromex.R;
import com.priromex.adapter.FragmentAdapter;
import com.priromex.base.BaseFragment;
import com.priromex.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 五大联赛页面
 */

public class ScoreFragment extends BaseFragment {


    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.fc_title)
    TitleBar fcTitle;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding right after inflation points mTabLayout, mViewPager and fcTitle at this layout's
        // views, which initView and initListener then use.
        View rootView=inflater.inflate(R.layout.fragment_score, null);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        // Hiding the left button leaves only the centered title, since this page sits at the top
        // level with nothing to go back to.
        fcTitle.leftIBN.setVisibility(View.GONE);
        fcTitle.titleTV.setText("五大联赛");
    }

    @Override
    protected void initListener() {

        //准备数据
        List<String>titles=new ArrayList<>();
        // Title order sets tab order: index 0 becomes the first tab and index 4 the last.
        titles.add("意甲");
        titles.add("德甲");
        titles.add("英超");
        titles.add("西甲");
        titles.add("法甲");

        //添加Tab选项卡
        for (int i=0;i<titles.size();i++){
            // Each new tab takes its text from the title at the same index, so five titles give
            // five tabs.
            TabLayout.Tab tab=mTabLayout.newTab();
            tab.setText(titles.get(i));
            mTabLayout.addTab(tab);
        }

        //准备Fragment
        List<Fragment>fragments=new ArrayList<>();
        // Position i here must match title i above, since both lists go to FragmentAdapter
        // together; for example, position 2 is YcFragment under the third title, "英超".
        fragments.add(new YjFragment());
        fragments.add(new DjFragment());
        fragments.add(new YcFragment());
        fragments.add(new XjFragment());
        fragments.add(new FjFragment());

        //创建适配器
        FragmentAdapter fragmentAdapter=new FragmentAdapter(getChildFragmentManager(),fragments,titles);

        //设置适配器
        mViewPager.setAdapter(fragmentAdapter);

        //给TabLayout设置ViewPager
        mTabLayout.setupWithViewPager(mViewPager);

        // Rebuilds the tabs from fragmentAdapter's page titles. The offscreen limit below then
        // keeps one page on each side of the current one, so at most three of the five league
        // pages hold live views at once.
        mTabLayout.setTabsFromPagerAdapter(fragmentAdapter);

        //设置左右两边预加载个数
        mViewPager.setOffscreenPageLimit(1);

    }

    /**
     * Left empty: this page fetches nothing itself and only hosts the league pages.
     */
    @Override
    protected void requestServerData() {

    }
}
