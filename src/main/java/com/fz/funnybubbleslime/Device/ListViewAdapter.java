/*
 * Feeds the video list. The row count and each row's data are read from the database on every
 * call. Each row view is inflated once and reused through a holder kept in its tag. The thumbnail
 * is loaded through ImageLoader. Tapping the image opens the video in the YouTube app and records
 * the tapped position in GeneralVariable.
 */
package com.fz.funnybubbleslime.Device;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.funnybubbleslime.R;
import com.google.android.youtube.player.YouTubeIntents;

public class ListViewAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater layoutInflater;
    public TextView cellText;
    public View x;

    /**
     * Kept in the row's tag so a recycled row reaches its image and text views without another
     * findViewById.
     */
    static class cellView {
        public ImageView _cellView;
        public TextView tv;
    }

    public ListViewAdapter(Context _context) {
        this.context = _context;
        layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {

        // Opens the database on each call. This count bounds the positions passed to getView,
        // which keeps them within the video table.
        return DataBaseSystem.videoCount(context);

    }

    @Override
    public Object getItem(int position) {
        // Items carry no data here. getView looks each row up by position through
        // DataBaseSystem.video instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    //This method is invoked by the framework whenever a new row is going to be drawn into the ListView
    //in order to save time and increase the scroll speed, recycled cells are passed in and reused
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        cellView myCell;


        if (convertView == null) {

            //deploys the layout of cell
            myCell = new cellView();
            convertView = layoutInflater.inflate(R.layout.cell, null);

            myCell._cellView = convertView.findViewById(R.id.cellView);
            myCell.tv = convertView.findViewById(R.id.cellText);

            convertView.setTag(myCell);
        } else {
            myCell = (cellView) convertView.getTag();
        }


        // Looked up on every draw in ID-descending order. It is final so the click listener can
        // capture it.
        final videoInfo _videoInfo = DataBaseSystem.video(context, position);

        // The listener is replaced on every draw, because a recycled view still holds the listener
        // for its previous position.
        myCell._cellView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name field is passed as the YouTube video ID, and the two flags ask for
                // fullscreen and for the player to finish when the video ends.
                context.startActivity(
                        YouTubeIntents.createPlayVideoIntentWithOptions(
                                context, _videoInfo.name, true, true));

                // Stored after the player is started, in static state shared with the rest of the
                // app.
                GeneralVariable.videoPosition = position;


            }
        });
        ImageLoader.load(context, myCell._cellView, _videoInfo, myCell.tv, _videoInfo.tag);

        return convertView;
    }

    /**
     * Fades the background from the view's solid color to red over 500 ms, reversing each cycle
     * for 100 repeats. The log line casts to TextView, so the view must be one.
     */
    private void colorAnimation(View view) {
        int ColorFrom = view.getSolidColor();
        int ColorTo = Color.RED;

        Log.v("COLOR", String.valueOf(((TextView) view).getText()));
        ValueAnimator valueAnimator = ObjectAnimator.ofInt(view, "backgroundColor", ColorFrom, ColorTo);
        valueAnimator.setDuration(500);
        valueAnimator.setEvaluator(new ArgbEvaluator());
        valueAnimator.setRepeatCount(100);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.start();
    }
}
