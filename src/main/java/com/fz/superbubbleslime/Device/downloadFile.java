package com.fz.superbubbleslime.Device;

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
 * Downloads a video's thumbnail into the cache, named after the video, then shows it. The label is
 * set whether the download worked or not.
 */
public class downloadFile extends AsyncTask<Void, Void, Boolean> {

    private Context context;
    private videoInfo _videoInfo;
    private ImageView imageView;
    private TextView textView;
    private String tag;

    public downloadFile(Context _context, videoInfo _videoInfo, ImageView imageView,
                        TextView textView, String tag) {
        this.context = _context;
        this._videoInfo = _videoInfo;
        this.imageView = imageView;
        this.textView = textView;
        this.tag = tag;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        File image = new File(context.getCacheDir(), _videoInfo.name);
        try (InputStream input = new URL(_videoInfo.path).openStream();
             OutputStream output = new FileOutputStream(image)) {
            byte[] buffer = new byte[8192];
            for (int count; (count = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, count);
            }
            return true;
        } catch (Exception exception) {
            // A partly written file would be taken for a cached image.
            image.delete();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean downloaded) {
        if (downloaded) {
            imageView.setImageURI(Uri.parse(context.getCacheDir().getAbsolutePath() + "/" + _videoInfo.name));
        }
        textView.setText(tag);
    }
}
