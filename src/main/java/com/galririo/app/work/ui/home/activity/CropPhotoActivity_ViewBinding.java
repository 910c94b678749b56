/*
 * Binds CropPhotoActivity to its layout: it stores the crop view in the activity's field and
 * forwards debounced clicks on tvCrop to the activity's tvCrop method. unbind clears that field
 * and removes the click listener. The clicked view is held in tvCropView only so that removal is
 * possible.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.galririo.app.R;

public class CropPhotoActivity_ViewBinding implements Unbinder {
  private CropPhotoActivity target;

  private View tvCropView;

  public CropPhotoActivity_ViewBinding(CropPhotoActivity target) {
    // Lookups start from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CropPhotoActivity_ViewBinding(final CropPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.tvCrop, "method 'tvCrop'");
    tvCropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCrop();
      }
    });
  }

  @Override
  public void unbind() {
    CropPhotoActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropImageView = null;

    tvCropView.setOnClickListener(null);
    tvCropView = null;
  }
}
