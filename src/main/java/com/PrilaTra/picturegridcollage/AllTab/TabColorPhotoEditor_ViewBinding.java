/*
 * Fills TabColorPhotoEditor's three view fields by looking up ids in a source view, and clears
 * them again on unbind.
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

public class TabColorPhotoEditor_ViewBinding implements Unbinder {
  private TabColorPhotoEditor target;

  @UiThread
  public TabColorPhotoEditor_ViewBinding(TabColorPhotoEditor target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing, or the view has a different type, binding
    // fails here instead of leaving a null field.
    target.rootTabColor = Utils.findRequiredViewAsType(source, R.id.rootTabColor, "field 'rootTabColor'", LinearLayout.class);
    target.containerListColor = Utils.findRequiredViewAsType(source, R.id.containerListColor, "field 'containerListColor'", LinearLayout.class);
    target.btnChooseColorTextEditor = Utils.findRequiredViewAsType(source, R.id.btnChooseColorTextEditor, "field 'btnChooseColorTextEditor'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabColorPhotoEditor target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references lets the target drop the views once the binding is gone.
    target.rootTabColor = null;
    target.containerListColor = null;
    target.btnChooseColorTextEditor = null;
  }
}
