package com.fz.superclayslime.Device;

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

import com.fz.superclayslime.R;
import com.google.android.youtube.player.YouTubeIntents;

/**
 * This is the Adapter class that is implemented for our Listview
 */

public class ListViewAdapter extends BaseAdapter {

    public Context context;
    /**
     * This view holder is kept on the row view's tag so recycled rows skip findViewById.
     */
    static class cellView {
        public ImageView _cellView;
        public TextView tv;
    }

    public LayoutInflater layoutInflater;
    public TextView cellText;
    public View x;

    public ListViewAdapter(Context _context) {

        this.context = _context;
        layoutInflater = LayoutInflater.from(this.context);

    }

    /* this method creates a color changing animation for the background of the given view */
    private void colorAnimation(View view){

        // View.getSolidColor returns 0 (transparent) unless a subclass overrides it, so the fade
        // usually starts from transparent.
        int colorFrom = view.getSolidColor();
        int colorTo = Color.RED;


        // The view must be a TextView, or this cast throws.
        Log.v("COLOR", String.valueOf(((TextView)view).getText()));
     /* animate the view's backgroundColor property */
        ValueAnimator  colorAnimation = ObjectAnimator.ofInt(view, "backgroundColor",colorFrom,colorTo);

    /* interpolate the colors between colorFrom to colorTo */
        colorAnimation.setDuration(500);
        // ArgbEvaluator blends each colour channel separately; plain int interpolation would pass
        // through unrelated colours.
        colorAnimation.setEvaluator(new ArgbEvaluator());

    /* Loop if necessary: */
        colorAnimation.setRepeatCount(100);

    /* Reverses back and forth  -- the animation.
    RESTART will not, instead,start from the beginning each time the animation loops.*/
        colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
        // Counting the first run plus 100 repeats gives 101 runs of 500 ms, about 50.5 seconds of
        // red pulsing.
        colorAnimation.start();
    }

    @Override
    public int getCount() {

        // This queries the database on every call, so the count follows rows added by AddVideo.
        return DataBaseSystem.videoCount(context);

    }

    @Override
    public Object getItem(int position) {
        // Items are read by position through DataBaseSystem.video, not from here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    // ...................................................................................
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        cellView myCell;
        View rowView;

        // if null, create a new space
        if (convertView == null) {

            myCell = new cellView();
            rowView = layoutInflater.inflate(R.layout.cell, null);
            myCell._cellView = rowView.findViewById(R.id.cellView);
            myCell.tv=rowView.findViewById(R.id.cellText);
            // ....Save Object
            rowView.setTag(myCell);

        } else {

            // Recycled views always come from this adapter, so their tag is a cellView.
            myCell = (cellView) convertView.getTag();
            rowView = convertView;

        }


        // One database open and query runs per displayed row, and the position follows the
        // descending ID order.
        final videoInfo _videoInfo = DataBaseSystem.video(context, position);


        // .....................OnClick Event for each Cell..................

        myCell._cellView.setOnClickListener(new View.OnClickListener() {
            // this methodis used to launch the youtube video player with the responding video to the cell when clciked on
            @Override
            public void onClick(View v) {
                // name is passed as the YouTube video ID; the flags open the player full screen
                // and close it when the video ends.
                context.startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(context, _videoInfo.name, true, true));
                GeneralVariable.videoPosition = position;
            }
        });

        ImageLoader.load(context, myCell._cellView, _videoInfo, myCell.tv, _videoInfo.tag);


        return rowView;
    }


}
