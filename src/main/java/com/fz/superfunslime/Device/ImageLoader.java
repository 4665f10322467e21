package com.fz.superfunslime.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ImageLoader {

    /**
     * The cached image file is named after videoInfo.name. If it is missing, downloadFile runs
     * asynchronously; otherwise the cached file is shown at once. Any exception is swallowed and
     * the cell is left unchanged.
     */
    public static void load(final Context _context, final ImageView _cellView , videoInfo _videoInfo, TextView _TV , String _path)
    {

        try {
            File cacheDir = _context.getCacheDir();


            File imgFile;
            imgFile = new File(cacheDir,_videoInfo.name);
            if (!imgFile.exists()) {
                downloadFile dl = new downloadFile(_context, _videoInfo, _cellView,_TV,_path);
                dl.execute();


            } else {

                // Same location as imgFile above.
                String  imageFile = cacheDir.getAbsolutePath() + "/" + _videoInfo.name;
                _cellView.setImageURI(Uri.parse(imageFile));
                _TV.setText(_path);


            }
        } catch (Exception e) {


        }


    }
}
