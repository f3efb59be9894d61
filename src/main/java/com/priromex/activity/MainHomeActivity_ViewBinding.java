/*
 * Connects a MainHomeActivity's layout to the activity's view fields, hooks click handling onto
 * nine RelativeLayouts, and undoes both on unbind. The two-argument constructor does every lookup
 * against a source view tree. The one-argument form passes in the window's decor view, so the
 * activity's layout must already be set. Each clickable view is also kept in a private field of
 * this binding, so unbind can later detach its listener. The binding holds the activity from
 * construction until unbind, and unbind may run only once; a second call throws.
 */
package com.priromex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priromex.R;
import com.priromex.views.DeletableEditText;

/**
 * Implementing Unbinder lets the caller release every field and listener set up here through a
 * single unbind call.
 */
public class MainHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null value to detect a repeated call.
   */
  private MainHomeActivity target;

  /**
   * Kept only so unbind can remove the rl_morecp click listener; the eight view fields below serve
   * the same purpose for the other clickable rows.
   */
  private View morecpView;

  private View ssqView;

  private View dltView;

  private View morenbaView;

  private View djView;

  private View yjView;

  private View ycView;

  private View xjView;

  private View fjView;

  /**
   * Convenience form for binding straight to an activity. It searches the whole window tree under
   * the decor view.
   */
  @UiThread
  public MainHomeActivity_ViewBinding(MainHomeActivity target) {
    // If setContentView has not inflated the layout yet, the first required lookup finds nothing
    // and throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread because it reads views and sets their listeners. A missing id or a
   * view of the wrong type makes a Utils call throw IllegalStateException partway through, and the
   * fields and listeners assigned before that point stay in place.
   */
  @UiThread
  public MainHomeActivity_ViewBinding(final MainHomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: it holds the untyped lookup so the same object can be cast
    // into the activity's field, stored in this binding and given a listener.
    View view;
    // The search field gets no listener. The quoted description only shows up in the exception
    // message if the lookup fails.
    target.pointDetSearch = Utils.findRequiredViewAsType(source, R.id.point_det_search, "field 'pointDetSearch'", DeletableEditText.class);
    // The view is found untyped and then cast, rather than found by type, because the same object
    // also needs the listener below. The description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.rl_morecp, "field 'rlMorecp' and method 'onClick'");
    target.rlMorecp = Utils.castView(view, R.id.rl_morecp, "field 'rlMorecp'", RelativeLayout.class);
    // Stored here because unbind needs the view itself even after the activity's field has been
    // nulled.
    morecpView = view;
    // The debouncing listener ignores further clicks until a re-enable it posted to the main
    // thread has run, so a fast double tap calls onClick once. Its flag is shared by every
    // debouncing listener, so a click on another of these rows in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable rows forward to this same target.onClick, passing the clicked view.
        // Any per-row behaviour therefore depends only on which view arrives as p0.
        target.onClick(p0);
      }
    });
    // Same four steps as rl_morecp: look up, cast into the field, keep for unbind, attach a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.rl_ssq, "field 'rlSsq' and method 'onClick'");
    target.rlSsq = Utils.castView(view, R.id.rl_ssq, "field 'rlSsq'", RelativeLayout.class);
    ssqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dlt, "field 'rlDlt' and method 'onClick'");
    target.rlDlt = Utils.castView(view, R.id.rl_dlt, "field 'rlDlt'", RelativeLayout.class);
    dltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_morenba, "field 'rlMorenba' and method 'onClick'");
    target.rlMorenba = Utils.castView(view, R.id.rl_morenba, "field 'rlMorenba'", RelativeLayout.class);
    morenbaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dj, "field 'rlDj' and method 'onClick'");
    target.rlDj = Utils.castView(view, R.id.rl_dj, "field 'rlDj'", RelativeLayout.class);
    djView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Content views for the Dj prefix: an ImageView and a TextView for each of team slots 1 and 2,
    // plus score and time TextViews numbered 1. None of them gets a listener.
    target.ivDjteam1 = Utils.findRequiredViewAsType(source, R.id.iv_djteam1, "field 'ivDjteam1'", ImageView.class);
    target.tvDjteam1 = Utils.findRequiredViewAsType(source, R.id.tv_djteam1, "field 'tvDjteam1'", TextView.class);
    target.ivDjteam2 = Utils.findRequiredViewAsType(source, R.id.iv_djteam2, "field 'ivDjteam2'", ImageView.class);
    target.tvDjteam2 = Utils.findRequiredViewAsType(source, R.id.tv_djteam2, "field 'tvDjteam2'", TextView.class);
    target.tvDjscore1 = Utils.findRequiredViewAsType(source, R.id.tv_djscore1, "field 'tvDjscore1'", TextView.class);
    target.tvDjtime1 = Utils.findRequiredViewAsType(source, R.id.tv_djtime1, "field 'tvDjtime1'", TextView.class);
    // The remaining clickable rows are bound between the Dj content views. The order only changes
    // which fields are already set if a later lookup throws.
    view = Utils.findRequiredView(source, R.id.rl_yj, "field 'rlYj' and method 'onClick'");
    target.rlYj = Utils.castView(view, R.id.rl_yj, "field 'rlYj'", RelativeLayout.class);
    yjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yc, "field 'rlYc' and method 'onClick'");
    target.rlYc = Utils.castView(view, R.id.rl_yc, "field 'rlYc'", RelativeLayout.class);
    ycView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xj, "field 'rlXj' and method 'onClick'");
    target.rlXj = Utils.castView(view, R.id.rl_xj, "field 'rlXj'", RelativeLayout.class);
    xjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fj, "field 'rlFj' and method 'onClick'");
    target.rlFj = Utils.castView(view, R.id.rl_fj, "field 'rlFj'", RelativeLayout.class);
    fjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Second set of six for the Dj prefix: team slots 3 and 4 with score and time TextViews
    // numbered 2, mirroring slots 1 and 2 with score1 and time1.
    target.ivDjteam3 = Utils.findRequiredViewAsType(source, R.id.iv_djteam3, "field 'ivDjteam3'", ImageView.class);
    target.tvDjteam3 = Utils.findRequiredViewAsType(source, R.id.tv_djteam3, "field 'tvDjteam3'", TextView.class);
    target.ivDjteam4 = Utils.findRequiredViewAsType(source, R.id.iv_djteam4, "field 'ivDjteam4'", ImageView.class);
    target.tvDjteam4 = Utils.findRequiredViewAsType(source, R.id.tv_djteam4, "field 'tvDjteam4'", TextView.class);
    target.tvDjscore2 = Utils.findRequiredViewAsType(source, R.id.tv_djscore2, "field 'tvDjscore2'", TextView.class);
    target.tvDjtime2 = Utils.findRequiredViewAsType(source, R.id.tv_djtime2, "field 'tvDjtime2'", TextView.class);
    // From here the Yj, Yc, Xj and Fj prefixes each get both six-view sets in a row, twelve fields
    // per prefix, all without listeners.
    target.ivYjteam1 = Utils.findRequiredViewAsType(source, R.id.iv_yjteam1, "field 'ivYjteam1'", ImageView.class);
    target.tvYjteam1 = Utils.findRequiredViewAsType(source, R.id.tv_yjteam1, "field 'tvYjteam1'", TextView.class);
    target.ivYjteam2 = Utils.findRequiredViewAsType(source, R.id.iv_yjteam2, "field 'ivYjteam2'", ImageView.class);
    target.tvYjteam2 = Utils.findRequiredViewAsType(source, R.id.tv_yjteam2, "field 'tvYjteam2'", TextView.class);
    target.tvYjscore1 = Utils.findRequiredViewAsType(source, R.id.tv_yjscore1, "field 'tvYjscore1'", TextView.class);
    target.tvYjtime1 = Utils.findRequiredViewAsType(source, R.id.tv_yjtime1, "field 'tvYjtime1'", TextView.class);
    target.ivYjteam3 = Utils.findRequiredViewAsType(source, R.id.iv_yjteam3, "field 'ivYjteam3'", ImageView.class);
    target.tvYjteam3 = Utils.findRequiredViewAsType(source, R.id.tv_yjteam3, "field 'tvYjteam3'", TextView.class);
    target.ivYjteam4 = Utils.findRequiredViewAsType(source, R.id.iv_yjteam4, "field 'ivYjteam4'", ImageView.class);
    target.tvYjteam4 = Utils.findRequiredViewAsType(source, R.id.tv_yjteam4, "field 'tvYjteam4'", TextView.class);
    target.tvYjscore2 = Utils.findRequiredViewAsType(source, R.id.tv_yjscore2, "field 'tvYjscore2'", TextView.class);
    target.tvYjtime2 = Utils.findRequiredViewAsType(source, R.id.tv_yjtime2, "field 'tvYjtime2'", TextView.class);
    target.ivYcteam1 = Utils.findRequiredViewAsType(source, R.id.iv_ycteam1, "field 'ivYcteam1'", ImageView.class);
    target.tvYcteam1 = Utils.findRequiredViewAsType(source, R.id.tv_ycteam1, "field 'tvYcteam1'", TextView.class);
    target.ivYcteam2 = Utils.findRequiredViewAsType(source, R.id.iv_ycteam2, "field 'ivYcteam2'", ImageView.class);
    target.tvYcteam2 = Utils.findRequiredViewAsType(source, R.id.tv_ycteam2, "field 'tvYcteam2'", TextView.class);
    target.tvYcscore1 = Utils.findRequiredViewAsType(source, R.id.tv_ycscore1, "field 'tvYcscore1'", TextView.class);
    target.tvYctime1 = Utils.findRequiredViewAsType(source, R.id.tv_yctime1, "field 'tvYctime1'", TextView.class);
    target.ivYcteam3 = Utils.findRequiredViewAsType(source, R.id.iv_ycteam3, "field 'ivYcteam3'", ImageView.class);
    target.tvYcteam3 = Utils.findRequiredViewAsType(source, R.id.tv_ycteam3, "field 'tvYcteam3'", TextView.class);
    target.ivYcteam4 = Utils.findRequiredViewAsType(source, R.id.iv_ycteam4, "field 'ivYcteam4'", ImageView.class);
    target.tvYcteam4 = Utils.findRequiredViewAsType(source, R.id.tv_ycteam4, "field 'tvYcteam4'", TextView.class);
    target.tvYcscore2 = Utils.findRequiredViewAsType(source, R.id.tv_ycscore2, "field 'tvYcscore2'", TextView.class);
    target.tvYctime2 = Utils.findRequiredViewAsType(source, R.id.tv_yctime2, "field 'tvYctime2'", TextView.class);
    target.ivXjteam1 = Utils.findRequiredViewAsType(source, R.id.iv_xjteam1, "field 'ivXjteam1'", ImageView.class);
    target.tvXjteam1 = Utils.findRequiredViewAsType(source, R.id.tv_xjteam1, "field 'tvXjteam1'", TextView.class);
    target.ivXjteam2 = Utils.findRequiredViewAsType(source, R.id.iv_xjteam2, "field 'ivXjteam2'", ImageView.class);
    target.tvXjteam2 = Utils.findRequiredViewAsType(source, R.id.tv_xjteam2, "field 'tvXjteam2'", TextView.class);
    target.tvXjscore1 = Utils.findRequiredViewAsType(source, R.id.tv_xjscore1, "field 'tvXjscore1'", TextView.class);
    target.tvXjtime1 = Utils.findRequiredViewAsType(source, R.id.tv_xjtime1, "field 'tvXjtime1'", TextView.class);
    target.ivXjteam3 = Utils.findRequiredViewAsType(source, R.id.iv_xjteam3, "field 'ivXjteam3'", ImageView.class);
    target.tvXjteam3 = Utils.findRequiredViewAsType(source, R.id.tv_xjteam3, "field 'tvXjteam3'", TextView.class);
    target.ivXjteam4 = Utils.findRequiredViewAsType(source, R.id.iv_xjteam4, "field 'ivXjteam4'", ImageView.class);
    target.tvXjteam4 = Utils.findRequiredViewAsType(source, R.id.tv_xjteam4, "field 'tvXjteam4'", TextView.class);
    target.tvXjscore2 = Utils.findRequiredViewAsType(source, R.id.tv_xjscore2, "field 'tvXjscore2'", TextView.class);
    target.tvXjtime2 = Utils.findRequiredViewAsType(source, R.id.tv_xjtime2, "field 'tvXjtime2'", TextView.class);
    target.ivFjteam1 = Utils.findRequiredViewAsType(source, R.id.iv_fjteam1, "field 'ivFjteam1'", ImageView.class);
    target.tvFjteam1 = Utils.findRequiredViewAsType(source, R.id.tv_fjteam1, "field 'tvFjteam1'", TextView.class);
    target.ivFjteam2 = Utils.findRequiredViewAsType(source, R.id.iv_fjteam2, "field 'ivFjteam2'", ImageView.class);
    target.tvFjteam2 = Utils.findRequiredViewAsType(source, R.id.tv_fjteam2, "field 'tvFjteam2'", TextView.class);
    target.tvFjscore1 = Utils.findRequiredViewAsType(source, R.id.tv_fjscore1, "field 'tvFjscore1'", TextView.class);
    target.tvFjtime1 = Utils.findRequiredViewAsType(source, R.id.tv_fjtime1, "field 'tvFjtime1'", TextView.class);
    target.ivFjteam3 = Utils.findRequiredViewAsType(source, R.id.iv_fjteam3, "field 'ivFjteam3'", ImageView.class);
    target.tvFjteam3 = Utils.findRequiredViewAsType(source, R.id.tv_fjteam3, "field 'tvFjteam3'", TextView.class);
    target.ivFjteam4 = Utils.findRequiredViewAsType(source, R.id.iv_fjteam4, "field 'ivFjteam4'", ImageView.class);
    target.tvFjteam4 = Utils.findRequiredViewAsType(source, R.id.tv_fjteam4, "field 'tvFjteam4'", TextView.class);
    target.tvFjscore2 = Utils.findRequiredViewAsType(source, R.id.tv_fjscore2, "field 'tvFjscore2'", TextView.class);
    target.tvFjtime2 = Utils.findRequiredViewAsType(source, R.id.tv_fjtime2, "field 'tvFjtime2'", TextView.class);
    // The GridView is bound last and gets no listener from this binding.
    target.gvMenu = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'gvMenu'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first, because the field is cleared before the activity's
    // views are released.
    MainHomeActivity target = this.target;
    // A second unbind finds null here and throws, instead of nulling fields on an activity that
    // has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the activity stops
    // referring to the layout's views.
    target.pointDetSearch = null;
    target.rlMorecp = null;
    target.rlSsq = null;
    target.rlDlt = null;
    target.rlMorenba = null;
    target.rlDj = null;
    target.ivDjteam1 = null;
    target.tvDjteam1 = null;
    target.ivDjteam2 = null;
    target.tvDjteam2 = null;
    target.tvDjscore1 = null;
    target.tvDjtime1 = null;
    target.rlYj = null;
    target.rlYc = null;
    target.rlXj = null;
    target.rlFj = null;
    target.ivDjteam3 = null;
    target.tvDjteam3 = null;
    target.ivDjteam4 = null;
    target.tvDjteam4 = null;
    target.tvDjscore2 = null;
    target.tvDjtime2 = null;
    target.ivYjteam1 = null;
    target.tvYjteam1 = null;
    target.ivYjteam2 = null;
    target.tvYjteam2 = null;
    target.tvYjscore1 = null;
    target.tvYjtime1 = null;
    target.ivYjteam3 = null;
    target.tvYjteam3 = null;
    target.ivYjteam4 = null;
    target.tvYjteam4 = null;
    target.tvYjscore2 = null;
    target.tvYjtime2 = null;
    target.ivYcteam1 = null;
    target.tvYcteam1 = null;
    target.ivYcteam2 = null;
    target.tvYcteam2 = null;
    target.tvYcscore1 = null;
    target.tvYctime1 = null;
    target.ivYcteam3 = null;
    target.tvYcteam3 = null;
    target.ivYcteam4 = null;
    target.tvYcteam4 = null;
    target.tvYcscore2 = null;
    target.tvYctime2 = null;
    target.ivXjteam1 = null;
    target.tvXjteam1 = null;
    target.ivXjteam2 = null;
    target.tvXjteam2 = null;
    target.tvXjscore1 = null;
    target.tvXjtime1 = null;
    target.ivXjteam3 = null;
    target.tvXjteam3 = null;
    target.ivXjteam4 = null;
    target.tvXjteam4 = null;
    target.tvXjscore2 = null;
    target.tvXjtime2 = null;
    target.ivFjteam1 = null;
    target.tvFjteam1 = null;
    target.ivFjteam2 = null;
    target.tvFjteam2 = null;
    target.tvFjscore1 = null;
    target.tvFjtime1 = null;
    target.ivFjteam3 = null;
    target.tvFjteam3 = null;
    target.ivFjteam4 = null;
    target.tvFjteam4 = null;
    target.tvFjscore2 = null;
    target.tvFjtime2 = null;
    target.gvMenu = null;

    // Each anonymous listener captured the activity, so a view still holding one keeps the
    // activity reachable; clearing the listener breaks that link. These fields cannot be null
    // here, because a constructor that threw never returned a binding to unbind.
    morecpView.setOnClickListener(null);
    morecpView = null;
    ssqView.setOnClickListener(null);
    ssqView = null;
    dltView.setOnClickListener(null);
    dltView = null;
    morenbaView.setOnClickListener(null);
    morenbaView = null;
    djView.setOnClickListener(null);
    djView = null;
    yjView.setOnClickListener(null);
    yjView = null;
    ycView.setOnClickListener(null);
    ycView = null;
    xjView.setOnClickListener(null);
    xjView = null;
    fjView.setOnClickListener(null);
    // After this line the binding refers to neither the activity nor any view.
    fjView = null;
  }
}
