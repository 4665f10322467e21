package com.fz.superfunslime.Device;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the thumbnail at videoInfo.path into the cache, named after videoInfo.name, then shows
 * it in the cell. The label is set whether the download worked or not.
 */
public class downloadFile extends AsyncTask<Void, Void, Boolean> {

    private Context _context;
    private videoInfo _videoInfo;
    private ImageView imageView;
    private TextView textView;
    private String tag;


    public downloadFile(Context _context, videoInfo _videoInfo, ImageView imageView, TextView textView, String tag)
    {

        this._context = _context;
        this._videoInfo = _videoInfo;
        this.imageView = imageView;
        this.textView = textView;
        this.tag = tag;

    }


    @Override
    protected Boolean doInBackground(Void... params)
    {

        File imgFile = new File(_context.getCacheDir(), _videoInfo.name);
        try (InputStream in = new URL(_videoInfo.path).openStream();
             OutputStream out = new FileOutputStream(imgFile))
        {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; )
                out.write(buffer, 0, n);
            return true;
        } catch (Exception e) {

            // A partly written file would pass for a cached image.
            imgFile.delete();
            return false;

        }

    }


    @Override
    protected void onPostExecute(Boolean downloaded)
    {

        if (downloaded)
            imageView.setImageURI(Uri.parse(_context.getCacheDir().getAbsolutePath() + "/" + _videoInfo.name));
        textView.setText(tag);

    }


}
