// Stand-in for EasyPhotos: takes a photo with the system camera (saved under the app's cache dir and
// shared through the given FileProvider authority) or picks one with the system picker
// (ACTION_GET_CONTENT, image/*), and hands it to the SelectCallback. The result is received by a
// headless fragment added to the activity. Cancelling calls nothing.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

public class EasyPhotos {

    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, true);
    }

    /** isShowCamera is not offered by the system picker. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false);
    }

    public static class AlbumBuilder {
        private final Activity activity;
        private final boolean camera;
        private String authority;

        AlbumBuilder(Activity activity, boolean camera) {
            this.activity = activity;
            this.camera = camera;
        }

        /** The FileProvider authority the camera's output file is shared through. */
        public AlbumBuilder setFileProviderAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public void start(SelectCallback callback) {
            ResultFragment fragment = new ResultFragment();
            fragment.callback = callback;
            Intent intent;
            if (camera) {
                File file = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
                fragment.cameraUri = FileProvider.getUriForFile(activity, authority, file);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, fragment.cameraUri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, "EasyPhotos").commitNowAllowingStateLoss();
            fragment.startActivityForResult(intent, ResultFragment.REQUEST_CODE);
        }
    }

    /** Receives the camera's or picker's result, reports it and removes itself. */
    public static class ResultFragment extends Fragment {
        static final int REQUEST_CODE = 0x2701;
        SelectCallback callback;
        Uri cameraUri;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) return;
            Uri uri = cameraUri != null ? cameraUri : data == null ? null : data.getData();
            if (resultCode == Activity.RESULT_OK && uri != null && callback != null) {
                ArrayList<Photo> photos = new ArrayList<>();
                photos.add(new Photo(uri));
                callback.onResult(photos, false);
            }
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
