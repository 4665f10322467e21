package com.fz.collectorslimeclay.Device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.collectorslimeclay.R;
import com.google.android.youtube.player.YouTubeIntents;

/**
 * Reads rows straight from the database: every getCount and getView opens it again.
 */
public class ListViewAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater layoutInflater;

    static class cellView {
        public ImageView _cellView;
        public TextView tv;
    }

    public ListViewAdapter(Context context){
        this.context=context;
        layoutInflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount(){
        return DataBaseSystem.videoCount(context);
    }

    @Override
    public Object getItem(int position){
        return null;
    }

    @Override
    public long getItemId(int position){
        return 0;
    }

    @Override
    public View getView(final int position,View convertView,ViewGroup parent){
        cellView myCell;
        // A recycled row keeps its views in its tag, so they are looked up once.
        if(convertView==null){
            myCell=new cellView();
            convertView=layoutInflater.inflate(R.layout.cell,null);
            myCell._cellView=convertView.findViewById(R.id.cellView);
            myCell.tv=convertView.findViewById(R.id.cellText);
            convertView.setTag(myCell);
        }
        else
            myCell=(cellView)convertView.getTag();

        // position follows the highest-ID-first order of DataBaseSystem.video.
        final videoInfo _videoInfo=DataBaseSystem.video(context,position);
        // Set again on each bind, so a recycled row plays the video of its current position.
        myCell._cellView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                context.startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(context,_videoInfo.name,true,true));
                GeneralVariable.videoPosition=position;
            }
        });
        ImageLoader.load(context,myCell._cellView,_videoInfo,myCell.tv,_videoInfo.tag);
        return convertView;
    }
}
