/*
 * Shows a video's thumbnail from the app cache directory, using the video's name as the file name.
 * If no such file exists it starts a downloadFile task with the views and tag; otherwise it sets
 * the image from the cached path and sets the label text. Any exception is swallowed.
 */
package com.fz.superfunslime.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ImageLoader {

    public static void load(final Context _context, final ImageView imageView , videoInfo _videoInfo, TextView textView , String tag)
    {

        try {
            File cacheDir = _context.getCacheDir();


            File imgFile;
            imgFile = new File(cacheDir,_videoInfo.name);
            if (!imgFile.exists()) {
                new downloadFile(_context, _videoInfo, imageView,textView,tag).execute();


            } else {

                String  path = cacheDir.getAbsolutePath() + "/" + _videoInfo.name;
                imageView.setImageURI(Uri.parse(path));
                textView.setText(tag);


            }
        } catch (Exception e) {


        }


    }
}
