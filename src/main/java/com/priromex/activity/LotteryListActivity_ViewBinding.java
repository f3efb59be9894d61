/*
 * Looks up LotteryListActivity's list view from a root view, by default the window's decor view,
 * and nulls it on unbind. A missing id or a view of the wrong type makes the constructor throw.
 */
package com.priromex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priromex.R;

public class LotteryListActivity_ViewBinding implements Unbinder {
  private LotteryListActivity target;

  @UiThread
  public LotteryListActivity_ViewBinding(LotteryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotteryListActivity_ViewBinding(LotteryListActivity target, View source) {
    this.target = target;

    target.rvLotlist = Utils.findRequiredViewAsType(source, R.id.rv_lotlist, "field 'rvLotlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryListActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLotlist = null;
  }
}
