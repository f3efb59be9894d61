/*
 * Connects StartlottoFragment's title bar and result grid to views in its inflated layout, looking
 * each up by id and type and failing if one is missing. unbind nulls both fields again and may run
 * only once.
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

public class StartlottoFragment_ViewBinding implements Unbinder {
  private StartlottoFragment target;

  @UiThread
  public StartlottoFragment_ViewBinding(StartlottoFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent or the view
    // has another type.
    target.fsTitle = Utils.findRequiredViewAsType(source, R.id.fs_title, "field 'fsTitle'", TitleBar.class);
    target.rvAlllott = Utils.findRequiredViewAsType(source, R.id.rv_alllott, "field 'rvAlllott'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartlottoFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fsTitle = null;
    target.rvAlllott = null;
  }
}
