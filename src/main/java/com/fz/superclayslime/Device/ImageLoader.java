package com.fz.superclayslime.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

/**
 * This Class is able to download image and set to imageView as image background.
 * each image will be saved in the path of cache.
 * if image not existed in cache directory, lets download it.
 */
public class ImageLoader {


    /*below method will download the image from the specified URL, assign the image
     * to image view and also assign the corresponding video name to my TextView
     * */
    public static void load(Context _context, ImageView imageView, videoInfo _videoInfo, TextView textView, String tag) {
        // Any exception is dropped and the views are left as they were.
        try {

            /*
            * -----------------------------------------------------------------------------
            * get cache path.
            * -----------------------------------------------------------------------------
            * */

            File saveCachePath = _context.getCacheDir();
            // The cache file is named after videoInfo.name, and its existence is the only check,
            // so any file already at that path is shown without downloading.
            File image = new File(saveCachePath, _videoInfo.name);



            // detect, if related file found in path on cache or not.
            if (!image.exists()) {

                // On a cache miss the title is not set here; the task receives the views and the
                // tag instead.
                new downloadFile(_context, _videoInfo, imageView, textView, tag).execute();

            } else {

                // set image to given image box from directory path.
                String path = saveCachePath.getAbsolutePath() + "/" + _videoInfo.name;
                imageView.setImageURI(Uri.parse(path));

                // set cell title
                textView.setText(tag);



            }
        } catch (Exception e) {

        }

    }
}
