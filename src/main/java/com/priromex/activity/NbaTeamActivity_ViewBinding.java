/*
 * Connects the allTitle and rvLotlist fields of NbaTeamActivity to their views by id and clears
 * them on unbind. Both are required lookups, so binding fails if the layout lacks either id, and
 * unbind may be called only once.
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

public class NbaTeamActivity_ViewBinding implements Unbinder {
  private NbaTeamActivity target;

  @UiThread
  public NbaTeamActivity_ViewBinding(NbaTeamActivity target) {
    // Searches from the window's decor view, which covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NbaTeamActivity_ViewBinding(NbaTeamActivity target, View source) {
    this.target = target;

    target.allTitle = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitle'", TitleBar.class);
    target.rvLotlist = Utils.findRequiredViewAsType(source, R.id.rv_lotlist, "field 'rvLotlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NbaTeamActivity target = this.target;
    // Throws on a second unbind, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTitle = null;
    target.rvLotlist = null;
  }
}
