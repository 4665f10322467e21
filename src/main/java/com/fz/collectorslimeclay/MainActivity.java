package com.fz.collectorslimeclay;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.fz.collectorslimeclay.Advertisement.Admob;
import com.fz.collectorslimeclay.Device.GeneralVariable;
import com.fz.collectorslimeclay.Device.ListViewAdapter;

/**
 * The video list, opened by the splash once the app is set up.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Kept here so the video update can tell the list on screen of new rows.
     */
    public static ListViewAdapter listViewAdapter;
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listView=findViewById(R.id.listView);
        listViewAdapter=new ListViewAdapter(this);
        listView.setAdapter(listViewAdapter);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Back from the player, the list returns to the row that was tapped.
        listView.setSelection(GeneralVariable.videoPosition);
        Admob.Show();
    }
}
