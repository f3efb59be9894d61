/*
 * Binds NbaDataActivity's title bar and RecyclerView fields from a view tree, which is the
 * activity's decor view by default, and nulls both on unbind. A missing id or a wrong type makes a
 * lookup throw IllegalStateException. unbind may run once; a second call throws because target is
 * already null.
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

public class NbaDataActivity_ViewBinding implements Unbinder {
  private NbaDataActivity target;

  @UiThread
  public NbaDataActivity_ViewBinding(NbaDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NbaDataActivity_ViewBinding(NbaDataActivity target, View source) {
    this.target = target;

    target.allTitle = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitle'", TitleBar.class);
    target.rvLotlist = Utils.findRequiredViewAsType(source, R.id.rv_lotlist, "field 'rvLotlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before clearing it lets a repeated call fail at the check.
    NbaDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTitle = null;
    target.rvLotlist = null;
  }
}
