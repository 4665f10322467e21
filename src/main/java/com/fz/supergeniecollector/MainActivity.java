package com.fz.supergeniecollector;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.fz.supergeniecollector.Device.GeneralVariable;
import com.fz.supergeniecollector.Device.ListViewAdapter;

/**
 * The start: sets the app up, then lists the stored videos.
 */
public class MainActivity extends AppCompatActivity
{
    /**
     * Kept here so the video update can tell the list on screen of new rows.
     */
    public static ListViewAdapter listViewAdapter;
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        com.fz.supergeniecollector.Device.System.initialization(this);

        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.listView);
        listViewAdapter = new ListViewAdapter(this);
        listView.setAdapter(listViewAdapter);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Back from the player, the list returns to the row that was tapped.
        listView.setSelection(GeneralVariable.videoPosition);
    }
}
