/*
 * Feeds a list of videos straight from the database: the item count and each row's videoInfo are
 * queried on every call, with no in-memory copy. getView reuses recycled rows through a cellView
 * holder and loads the thumbnail and tag via ImageLoader. It also sets a click handler that opens
 * the YouTube player on the video's name and records the position in GeneralVariable.
 */
package com.fz.superfunslime.Device;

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

import com.fz.superfunslime.R;
import com.google.android.youtube.player.YouTubeIntents;

public class ListViewAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater layoutInflater;
    public TextView cellText;
    public View x;

    public ListViewAdapter(Context _context) {

        context = _context;

        layoutInflater = LayoutInflater.from(context);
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
    public View getView(final int position, View convertView, ViewGroup parent)
    {
            cellView myCell;



            // On first inflation the looked-up views are stored in the row's tag, so recycled rows
            // skip findViewById.
            if (convertView == null) {

                myCell = new cellView();

                convertView = layoutInflater.inflate(R.layout.cell, null);
                myCell._cellView = convertView.findViewById(R.id.cellView);
                myCell.tv = convertView.findViewById(R.id.cellText);
                convertView.setTag(myCell);
            } else {
                myCell = (cellView) convertView.getTag();
            }


            // One database open per bound row; the position is in descending-ID order, matching
            // the count from getCount.
            final videoInfo _videoInfo = DataBaseSystem.video(context, position);

            // The listener is replaced on every bind, so a recycled row plays its current video
            // rather than the one it showed before.
            myCell._cellView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    context.startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(context,_videoInfo.name ,true, true));
                    GeneralVariable.videoPosition = position;

                }
            });
            ImageLoader.load(context,myCell._cellView, _videoInfo ,myCell.tv ,_videoInfo.tag);

        return convertView;
    }


    /**
     * Animates the view's background from its solid color to red over 500 ms, reversing, with 100
     * repeats. The log line casts to TextView, so the view must be a TextView.
     */
    private void colorAnimation(View view){

        int colorFrom = view.getSolidColor();
        int colorTo = Color.RED;

        Log.v("COLOR", String.valueOf(((TextView)view).getText()));

        ValueAnimator colorAnimation = ObjectAnimator.ofInt(view, "backgroundColor",colorFrom,colorTo);
        colorAnimation.setDuration(500);
        colorAnimation.setEvaluator(new ArgbEvaluator());
         colorAnimation.setRepeatCount(100);
        colorAnimation.setRepeatMode(ObjectAnimator.REVERSE);
        colorAnimation.start();
    }


    static class cellView {
        public ImageView _cellView;
        public TextView tv;


    }

}
