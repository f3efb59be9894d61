/*
 * Connects LotteryResultActivity's six view fields to views found by ID in a layout tree, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view. The two-argument constructor searches any root it is given.
 */
package com.priromex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priromex.R;

public class LotteryResultActivity_ViewBinding implements Unbinder {
	private LotteryResultActivity target;

	@UiThread
	public LotteryResultActivity_ViewBinding(LotteryResultActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LotteryResultActivity_ViewBinding(LotteryResultActivity target, View source) {
		this.target = target;

		// Each lookup requires a view with this ID and type to exist. The quoted field name
		// identifies the field in the error raised when it does not.
		target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
		target.tvLotterynumber = Utils.findRequiredViewAsType(source, R.id.tv_lotterynumber, "field 'tvLotterynumber'", TextView.class);
		target.tvAwarddate = Utils.findRequiredViewAsType(source, R.id.tv_awarddate, "field 'tvAwarddate'", TextView.class);
		target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
		target.tvPool = Utils.findRequiredViewAsType(source, R.id.tv_pool, "field 'tvPool'", TextView.class);
		target.rvLoresult = Utils.findRequiredViewAsType(source, R.id.rv_loresult, "field 'rvLoresult'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LotteryResultActivity target = this.target;
		// A second unbind fails here because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Target is cleared before the view fields, so the binding counts as released even while
		// the fields below are being nulled.
		this.target = null;

		target.tvPeriod = null;
		target.tvLotterynumber = null;
		target.tvAwarddate = null;
		target.tvSales = null;
		target.tvPool = null;
		target.rvLoresult = null;
	}
}
