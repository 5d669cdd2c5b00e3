/*
 * Fills TabFilter's nine view fields by id from a source view, and nulls them all on unbind.
 */
package com.PrilaTra.picturegridcollage.AllTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.picture.grid.collage.R;

public class TabFilter_ViewBinding implements Unbinder {
  private TabFilter target;

  @UiThread
  public TabFilter_ViewBinding(TabFilter target, View source) {
    this.target = target;

    // Every lookup is required and type-checked, so a layout without one of these ids fails when
    // the binding is built, not later when TabFilter first uses the field.
    target.layoutListFilter = Utils.findRequiredViewAsType(source, R.id.layoutListFilter, "field 'layoutListFilter'", RelativeLayout.class);
    target.txtAlphaFilter = Utils.findRequiredViewAsType(source, R.id.txtAlphaFilter, "field 'txtAlphaFilter'", TextView.class);
    target.txtTitleAlphaFilter = Utils.findRequiredViewAsType(source, R.id.txtTitleAlphaFilter, "field 'txtTitleAlphaFilter'", TextView.class);
    target.filterOriginal = Utils.findRequiredViewAsType(source, R.id.filterOriginal, "field 'filterOriginal'", RelativeLayout.class);
    target.bgOriginFilter = Utils.findRequiredViewAsType(source, R.id.bgOriginFilter, "field 'bgOriginFilter'", ImageView.class);
    target.seekBarAlphaFilter = Utils.findRequiredViewAsType(source, R.id.seekBarAlphaFilter, "field 'seekBarAlphaFilter'", SeekBar.class);
    target.loadingListFilter = Utils.findRequiredViewAsType(source, R.id.loadingListFilter, "field 'loadingListFilter'", ProgressBar.class);
    target.listFilter = Utils.findRequiredViewAsType(source, R.id.listFilter, "field 'listFilter'", LinearLayout.class);
    target.layoutSeekBar = Utils.findRequiredViewAsType(source, R.id.layoutSeekBar, "field 'layoutSeekBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabFilter target = this.target;
    // The target reference is cleared before the fields, so unbinding works once and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, TabFilter methods that touch its views would hit null fields, so unbind only
    // after the tab is no longer used.
    target.layoutListFilter = null;
    target.txtAlphaFilter = null;
    target.txtTitleAlphaFilter = null;
    target.filterOriginal = null;
    target.bgOriginFilter = null;
    target.seekBarAlphaFilter = null;
    target.loadingListFilter = null;
    target.listFilter = null;
    target.layoutSeekBar = null;
  }
}
