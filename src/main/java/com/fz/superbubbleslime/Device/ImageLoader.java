/*
 * Shows a video's image and caption. A file in the app cache named after the video's name field is
 * displayed directly; otherwise a downloadFile task is started with the same views and tag.
 */
package com.fz.superbubbleslime.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ImageLoader {

    public static void load(final Context _context, final ImageView imageView,
                            videoInfo _videoInfo, final TextView textView,
                            final String tag) {
        // Any exception is swallowed, leaving the views unchanged.
        try {
            File cacheDir = _context.getCacheDir();
            File image = new File(cacheDir, _videoInfo.name);
            if (!image.exists()) {
                new downloadFile(_context, _videoInfo, imageView, textView, tag).execute();
            } else {
                String uri = cacheDir.getAbsolutePath() + "/" + _videoInfo.name;
                imageView.setImageURI(Uri.parse(uri));
                textView.setText(tag);
            }
        } catch (Exception exception) {

        }
    }

}
