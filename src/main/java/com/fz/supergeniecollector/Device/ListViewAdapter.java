/*
 * Feeds the video list from the database. getCount asks DataBaseSystem for the row count, and
 * getView reads the row at the same position, so the list follows descending video ID. Each row
 * view keeps its ImageView and TextView in a cellView holder stored as the view's tag, so recycled
 * views skip the lookups. Clicking a row opens the video in YouTube, using the row's name as the
 * video ID, and records the position in GeneralVariable.
 */
package com.fz.supergeniecollector.Device;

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

import com.fz.supergeniecollector.R;
import com.google.android.youtube.player.YouTubeIntents;

public class ListViewAdapter extends BaseAdapter {

    public LayoutInflater layoutInflater;
    public TextView cellText;
    public View x;

    public Context context;

    public ListViewAdapter(Context _context) {
        context = _context;
        layoutInflater = LayoutInflater.from(context);
    }

    private void colorAnimation(View view) {
        int colorFrom = view.getSolidColor();
        int colorTo = Color.RED;
        Log.v("COLOR", String.valueOf(((TextView) view).getText()));
        ValueAnimator colorAnimation = ObjectAnimator.ofInt(view, "backgroundColor", colorFrom, colorTo);
        colorAnimation.setDuration(500);
        colorAnimation.setEvaluator(new ArgbEvaluator());
        colorAnimation.setRepeatCount(100);
        colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
        colorAnimation.start();
    }

    @Override
    public int getCount() {
        return DataBaseSystem.videoCount(context);
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return constants; rows are bound directly by position in getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        cellView myCell;
        if (convertView == null) {
            myCell = new cellView();
            convertView = layoutInflater.inflate(R.layout.cell, null);

            myCell._cellView = convertView.findViewById(R.id.cellView);
            myCell.tv = convertView.findViewById(R.id.cellText);


            convertView.setTag(myCell);
        } else {
            myCell = (cellView) convertView.getTag();
        }


        // Each bound row opens the database once. The listener below captures this row's
        // videoInfo, and rebinding a recycled view replaces that listener.
        final videoInfo _videoInfo = DataBaseSystem.video(context,position);


        myCell._cellView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags set to true request fullscreen playback that finishes when the video
                // ends.
                context.startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(
                        context, _videoInfo.name, true, true));
                GeneralVariable.videoPosition = position;
            }
        });

        ImageLoader.load(context,myCell._cellView, _videoInfo, myCell.tv, _videoInfo.tag);


        return convertView;
    }

    static class cellView {
        public ImageView _cellView;
        public TextView tv;
    }
}
