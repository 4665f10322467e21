package com.fz.superclayslime.Device;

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
 * This task downloads the image of a video into the cache directory, named after the video,
 * then sets it to the image view. The cell title is set whether the download worked or not.
 */
public class downloadFile extends AsyncTask<Void, Void, Boolean> {

    private Context context;
    private videoInfo _videoInfo;
    private ImageView imageView;
    private TextView textView;
    private String tag;

    // constructor
    public downloadFile(Context context, videoInfo _videoInfo, ImageView imageView, TextView textView, String tag) {
        this.context = context;
        this._videoInfo = _videoInfo;
        this.imageView = imageView;
        this.textView = textView;
        this.tag = tag;
    }

    // .....................download in background..................
    @Override
    protected Boolean doInBackground(Void... params) {
        File image = new File(context.getCacheDir(), _videoInfo.name);
        try (InputStream in = new URL(_videoInfo.path).openStream();
             OutputStream out = new FileOutputStream(image)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            // a half written file would be taken for a cached image, so delete it
            image.delete();
            return false;
        }
    }

    // .....................set image and cell title..................
    @Override
    protected void onPostExecute(Boolean downloaded) {
        if (downloaded) {
            imageView.setImageURI(Uri.parse(context.getCacheDir().getAbsolutePath() + "/" + _videoInfo.name));
        }
        textView.setText(tag);
    }
}
