/*
 * Connects XjFragment's spinner, score list and round label to views in its inflated layout,
 * looking each up by id and type and failing if one is missing. unbind nulls all three fields
 * again, so the fragment keeps no views after its layout goes. It may run only once per binding.
 */
package com.priromex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priromex.R;

public class XjFragment_ViewBinding implements Unbinder {
  private XjFragment target;

  @UiThread
  public XjFragment_ViewBinding(XjFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent or the view
    // has another type.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.sp, "field 'spinner'", Spinner.class);
    target.rvScore = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'rvScore'", RecyclerView.class);
    target.tvround = Utils.findRequiredViewAsType(source, R.id.tv_round, "field 'tvround'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XjFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.rvScore = null;
    target.tvround = null;
  }
}
