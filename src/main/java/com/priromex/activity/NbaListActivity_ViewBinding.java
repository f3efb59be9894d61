/*
 * Connects the rvLotlist and allTitle fields of NbaListActivity to their views by id and clears
 * them again on unbind. Both are looked up as required views, so binding fails if the layout lacks
 * either id, and unbind may run only once.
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

public class NbaListActivity_ViewBinding implements Unbinder {
  private NbaListActivity target;

  @UiThread
  public NbaListActivity_ViewBinding(NbaListActivity target) {
    // Searches from the window's decor view, the root of the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NbaListActivity_ViewBinding(NbaListActivity target, View source) {
    this.target = target;

    target.rvLotlist = Utils.findRequiredViewAsType(source, R.id.rv_lotlist, "field 'rvLotlist'", RecyclerView.class);
    target.allTitle = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitle'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NbaListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLotlist = null;
    target.allTitle = null;
  }
}
