package com.fz.collectorslimeclay.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ImageLoader {

    /**
     * Shows the cached image whose file name is the video's name, starting a download when the
     * file is absent. tag is written to textView only in the cached case here.
     */
    public static void load(Context _context, ImageView imageView, videoInfo _videoInfo,TextView textView, String tag){
        String path;
        try {
            File cacheDir = _context.getCacheDir();
            File file = new File(cacheDir,_videoInfo.name);
            // Skips names that would resolve outside the cache directory, such as ones containing
            // "../".
            if(!file.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator))
                return;
            if(!file.exists()){
                new downloadFile(_context,_videoInfo,imageView,textView,tag).execute();
            }
            else{
                path = cacheDir.getAbsolutePath() + "/" + _videoInfo.name;
                imageView.setImageURI(Uri.parse(path));
                textView.setText(tag);
            }
        }
        catch (Exception ignore){}
    }
}
