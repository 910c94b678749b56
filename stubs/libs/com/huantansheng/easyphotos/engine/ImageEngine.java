// Stand-in for EasyPhotos' ImageEngine: the image loader an album is given to show photos with.
// This stand-in's album is the system picker, which draws its own thumbnails.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
