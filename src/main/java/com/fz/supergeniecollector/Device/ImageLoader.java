/*
 * Shows a video's thumbnail. If the cache directory already holds a file named after the video's
 * name, that file is shown directly together with the tag text. Otherwise a downloadFile task is
 * started with the same views and tag. Exceptions are swallowed, so errors never reach the caller.
 */
package com.fz.supergeniecollector.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ImageLoader
{
    public static void load(Context _context,ImageView imageView, videoInfo _videoInfo, TextView textView,
                       String tag)
    {
        try {
            File cacheDir = _context.getCacheDir();
            File image = new File(cacheDir, _videoInfo.name);
            if (!image.exists()) {
                new downloadFile(_context, _videoInfo, imageView, textView, tag).execute();
            } else {

                String path = cacheDir.getAbsolutePath() + "/" + _videoInfo.name;
                imageView.setImageURI(Uri.parse(path));
                textView.setText(tag);
            }
        } catch (Exception ignored) {
        }
    }
}
