/*
 * Fills and clears DjFragment's three view fields. The constructor looks up each view by id in the
 * inflated root and casts it to the field's type. unbind nulls those fields and forgets the
 * target.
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

public class DjFragment_ViewBinding implements Unbinder {
  private DjFragment target;

  @UiThread
  public DjFragment_ViewBinding(DjFragment target, View source) {
    this.target = target;

    // The quoted field text is only used in the error raised when the id is missing or the view
    // has another type.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.sp, "field 'spinner'", Spinner.class);
    target.rvScore = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'rvScore'", RecyclerView.class);
    target.tvround = Utils.findRequiredViewAsType(source, R.id.tv_round, "field 'tvround'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DjFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.rvScore = null;
    target.tvround = null;
  }
}
