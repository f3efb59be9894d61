/*
 * Fills FootBallActivity's three view fields from a root view, wires the round label's click to
 * onClick, and clears all of them on unbind. The one-argument constructor uses the window's decor
 * view as the root, so it can only find the views after setContentView. A missing id or a view of
 * the wrong type makes the constructor throw.
 */
package com.priromex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priromex.R;

public class FootBallActivity_ViewBinding implements Unbinder {
  private FootBallActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View tvRoundView;

  @UiThread
  public FootBallActivity_ViewBinding(FootBallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootBallActivity_ViewBinding(final FootBallActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_round, "field 'tvRound' and method 'onClick'");
    target.tvRound = Utils.castView(view, R.id.tv_round, "field 'tvRound'", TextView.class);
    tvRoundView = view;
    // Debounced listener, so rapid repeat taps do not open several pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvteam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvteam'", TextView.class);
    target.rvScore = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'rvScore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootBallActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRound = null;
    target.tvteam = null;
    target.rvScore = null;

    tvRoundView.setOnClickListener(null);
    tvRoundView = null;
  }
}
