package com.fz.funnybubbleslime;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.fz.funnybubbleslime.Advertisement.Admob;
import com.fz.funnybubbleslime.Device.GeneralVariable;
import com.fz.funnybubbleslime.Device.ListViewAdapter;

/**
 * The start: sets the app and its ads up, then lists the stored videos.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Kept here so the video update can tell the list on screen of new rows.
     */
    public static ListViewAdapter listViewAdapter;
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.fz.funnybubbleslime.Device.System.initialization(this);
        Admob.init(this);

        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.listView);
        listViewAdapter = new ListViewAdapter(this);
        listView.setAdapter(listViewAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the player, the list returns to the row that was tapped.
        listView.setSelection(GeneralVariable.videoPosition);
        Admob.Show();
    }
}
