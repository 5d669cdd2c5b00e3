/*
 * Fills a TabColor target's three view fields from a source view by id, and clears them on unbind;
 * the lookups match the colour-tab layout ids.
 */
package com.PrilaTra.picturegridcollage.AllTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrilaTra.picture.grid.collage.R;

public class TabColor_ViewBinding implements Unbinder {
  private TabColor target;

  @UiThread
  public TabColor_ViewBinding(TabColor target, View source) {
    this.target = target;

    // Each required lookup checks presence and type, so a layout without one of these ids fails at
    // construction.
    target.rootTabColor = Utils.findRequiredViewAsType(source, R.id.rootTabColor, "field 'rootTabColor'", LinearLayout.class);
    target.containerListColor = Utils.findRequiredViewAsType(source, R.id.containerListColor, "field 'containerListColor'", LinearLayout.class);
    target.btnChooseColorTextEditor = Utils.findRequiredViewAsType(source, R.id.btnChooseColorTextEditor, "field 'btnChooseColorTextEditor'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabColor target = this.target;
    // Unbinding is one-shot: the target reference is dropped first, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootTabColor = null;
    target.containerListColor = null;
    target.btnChooseColorTextEditor = null;
  }
}
