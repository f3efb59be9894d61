/*
 * The constructor looks up rv_news and fn_title under source and stores them in the fragment's
 * fields; unbind nulls both and drops target.
 */
package com.priromex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priromex.R;
import com.priromex.views.TitleBar;

/**
 * Binds NewsFragment's list and title bar by id.
 */
public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.fnTitle = Utils.findRequiredViewAsType(source, R.id.fn_title, "field 'fnTitle'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped first, so any later unbind throws instead of touching the fragment again.
    this.target = null;

    target.rvNews = null;
    target.fnTitle = null;
  }
}
