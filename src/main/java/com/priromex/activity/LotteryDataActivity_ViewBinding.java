/*
 * Looks up the title bar and the list for LotteryDataActivity from a root view, by default the
 * window's decor view, and nulls both fields on unbind. A missing id or a view of the wrong type
 * makes the constructor throw. It registers no listeners, so unbind only clears fields.
 */
package com.priromex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priromex.R;
import com.priromex.views.TitleBar;

public class LotteryDataActivity_ViewBinding implements Unbinder {
  private LotteryDataActivity target;

  @UiThread
  public LotteryDataActivity_ViewBinding(LotteryDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotteryDataActivity_ViewBinding(LotteryDataActivity target, View source) {
    this.target = target;

    target.aldTitle = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'aldTitle'", TitleBar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_lotlist, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryDataActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aldTitle = null;
    target.rvData = null;
  }
}
