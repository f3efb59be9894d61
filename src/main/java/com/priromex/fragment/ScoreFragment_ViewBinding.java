/*
 * The constructor fills mTabLayout, mViewPager and fcTitle of the given fragment from source by
 * id, and unbind sets them back to null. Each binding is good for one unbind.
 */
package com.priromex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priromex.R;
import com.priromex.views.TitleBar;

/**
 * Binds ScoreFragment's tabs, pager and title bar by id.
 */
public class ScoreFragment_ViewBinding implements Unbinder {
  private ScoreFragment target;

  @UiThread
  public ScoreFragment_ViewBinding(ScoreFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is absent under source or holds a view of
    // another class, so these fields are never null after construction.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.fcTitle = Utils.findRequiredViewAsType(source, R.id.fc_title, "field 'fcTitle'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.fcTitle = null;
  }
}
