/*
 * Lets the user crop a photo to a square and saves the result as a JPEG in the app cache. start
 * opens the screen for a result with the source Uri, and initView loads that Uri into the crop
 * view. Tapping tvCrop writes the file and returns RESULT_OK with no data, so the caller reads the
 * fixed cache file.
 */
package com.galririo.app.work.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import butterknife.BindView;
import butterknife.OnClick;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.galririo.app.R;
import com.galririo.app.common.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropPhotoActivity extends BaseActivity {

  @BindView(R.id.cropImageView) CropImageView cropImageView;

  /**
   * Request code that start passes to startActivityForResult, so the caller can recognise this
   * result.
   */
  public static final int REQ_CROP_PHOTO = 10021;

  public static void start(Activity context, Uri photoUri) {
    Intent intent = new Intent(context, CropPhotoActivity.class);
    intent.putExtra("photo", photoUri);
    context.startActivityForResult(intent, REQ_CROP_PHOTO);
  }

  @Override
  protected void initView() {
    Uri photoUri = getIntent().getParcelableExtra("photo");
    // A 1:1 ratio keeps the crop frame square, matching the square size requested in tvCrop.
    cropImageView.setAspectRatio(1, 1);
    cropImageView.setImageUriAsync(photoUri);
  }

  @Override
  protected void initData() {

  }

  @Override
  protected int setContentLayoutRes() {
    return R.layout.activity_crop_photo;
  }

  @OnClick(R.id.tvCrop)
  void tvCrop() {
    Bitmap bitmap = cropImageView.getCroppedImage(100, 100);
    // The file name never changes, so each crop overwrites the previous one.
    File imgFile = new File(getCacheDir(), "avatar.jpg");
    try (FileOutputStream out = new FileOutputStream(imgFile)) {
      // JPEG at quality 90; the stream is closed, so the file is whole when the caller reads it.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
      setResult(RESULT_OK);
      finish();
    } catch (IOException e) {
      // If the write fails, no result is set and the activity stays open.
      e.printStackTrace();
    }
  }
}
