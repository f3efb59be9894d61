/*
 * onCreateView calls the subclass's createView first, then the three setup hooks, and returns the
 * view that createView built.
 */
package com.priromex.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragments build their view, then run initView, initListener and requestServerData in that order.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        // initView runs after createView so the subclass can find views in the layout just built;
        // requestServerData runs last, once the listeners are set.
        initView();
        initListener();
        requestServerData();
        return view;
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void requestServerData();
}
