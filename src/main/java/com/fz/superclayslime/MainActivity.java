package com.fz.superclayslime;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.fz.superclayslime.Device.GeneralVariable;
import com.fz.superclayslime.Device.ListViewAdapter;

/**
 * The first screen of the app: it starts the app system and shows the list of videos.
 */
public class MainActivity extends AppCompatActivity {

    // the adapter of the list on screen; the video update tells it of new videos
    public static ListViewAdapter listViewAdapter;
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check whether the app is new or not
        com.fz.superclayslime.Device.System.initialization(this);

        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.listView);
        listViewAdapter = new ListViewAdapter(this);
        listView.setAdapter(listViewAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // go back to the last clicked video
        listView.setSelection(GeneralVariable.videoPosition);
    }
}
