/*
 * Shows a video's thumbnail and tag from a cache file named after the video's name field. If that
 * file is missing, it starts a downloadFile task and passes it the views to fill.
 */
package com.fz.funnybubbleslime.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ImageLoader {
    public static void load(Context _context, ImageView imageView, videoInfo _videoInfo, TextView textView, String tag) {
        // Any exception is caught and ignored, so one failed row does not stop the list from
        // drawing.
        try {

            File cacheDir = _context.getCacheDir();
            File file = new File(cacheDir, _videoInfo.name);
            if (!file.exists()) {
                new downloadFile(_context, _videoInfo, imageView, textView, tag).execute();

            }
            else
            {
                // Builds the same cacheDir/name path that the existence check above used.
                String targetPath = cacheDir.getAbsolutePath() + "/" + _videoInfo.name;
                imageView.setImageURI(Uri.parse(targetPath));
                textView.setText(tag);

            }

        }
        catch (Exception e){

        }

    }
}
