package com.fz.superbubbleslime.Device;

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

import com.fz.superbubbleslime.R;
import com.google.android.youtube.player.YouTubeIntents;

/**
 * Reads rows straight from the database. Every getCount and getView call opens the database again.
 */
public class ListViewAdapter extends BaseAdapter {

    public TextView cellText;
    public View x;
    public Context context;
    public LayoutInflater layoutInflater;

    //constructor
    public ListViewAdapter(Context _context) {
        context = _context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Only works on a TextView, because the log line casts to it.
     */
    private void colorAnimation(View view) {
        int colorFrom = view.getSolidColor();
        int colorTo = Color.RED;
        Log.v("COLOR", String.valueOf(((TextView) view).getText()));
        ValueAnimator colorAnimation = ObjectAnimator.ofInt(view, "backgroundColor", colorFrom, colorTo);
        colorAnimation.setDuration(500);
        colorAnimation.setEvaluator(new ArgbEvaluator());
        // The first pass plus 100 repeats makes 101 passes of 500 ms, about 50.5 seconds,
        // reversing between the starting color and red.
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
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
        cellView myCell;

        // When convertView is not null, we can reuse it directly, there is no need
        // to reinflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        if (convertView == null) {
            myCell = new cellView();
            // Creates a ViewHolder and store references to the two children views
            // we want to bind data to.
            convertView = layoutInflater.inflate(R.layout.cell, null);
            myCell._cellView = convertView.findViewById(R.id.cellView);
            myCell.tv = convertView.findViewById(R.id.cellText);
            convertView.setTag(myCell);
        } else {
            // Get the ViewHolder back to get fast access to the TextView
            // and the ImageView.
            myCell = (cellView) convertView.getTag();
        }
        // Fetched on each bind, so scrolling runs one query per row shown.
        final videoInfo _videoInfo = DataBaseSystem.video(context, position);
        // The listener is set again on each bind, so a recycled row opens the video for its
        // current position.
        myCell._cellView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Open video
                context.startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(context, _videoInfo.name, true, true));
                // Stores the position in the same highest-to-lowest ID order the list uses.
                GeneralVariable.videoPosition = position;
            }
        });
        // tag becomes the row's label text.
        ImageLoader.load(context, myCell._cellView, _videoInfo, myCell.tv, _videoInfo.tag);

        return convertView;
    }

    static class cellView {
        public ImageView _cellView;
        public TextView tv;
    }

}
