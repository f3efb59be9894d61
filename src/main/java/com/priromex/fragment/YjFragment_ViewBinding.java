/*
 * Binds YjFragment's three view fields to views found by id and clears them on unbind. Each lookup
 * throws if the id is missing or the view has another type.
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

public class YjFragment_ViewBinding implements Unbinder {
  private YjFragment target;

  @UiThread
  public YjFragment_ViewBinding(YjFragment target, View source) {
    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.sp, "field 'spinner'", Spinner.class);
    target.rvScore = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'rvScore'", RecyclerView.class);
    target.tvround = Utils.findRequiredViewAsType(source, R.id.tv_round, "field 'tvround'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YjFragment target = this.target;
    // unbind nulls target before clearing the fields, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.rvScore = null;
    target.tvround = null;
  }
}
