/*
 * Drives MainActivity under Robolectric against a local WebServices HTTP server, checking the
 * video list, the IDs kept in the app info table, the thumbnail cache and video playback. Before
 * each test the three web service URLs in GeneralVariable are pointed at that server and the
 * shared statics are reset, and after it the server is stopped. Each start() builds a fresh
 * activity over the same database and files, then runs queued background work and main-looper
 * callbacks until none are left. A test can therefore launch the app several times, like
 * relaunches on a device, and count what each launch asked the server for through its requests
 * list.
 */
package com.fz.superfunslime;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fz.superfunslime.Device.DataBase;
import com.fz.superfunslime.Device.DataBaseSystem;
import com.fz.superfunslime.Device.GeneralVariable;
import com.fz.superfunslime.Device.HardWare;
import com.fz.superfunslime.Device.videoInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import webservices.WebServices;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * AsyncTask work queued here waits until runAll is called, so nothing reaches the server while
     * setup() is still building the activity.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private WebServices server;

    @Before
    public void pointAtWebServices() throws Exception {
        // This must come before any activity is built, so that every AsyncTask the activity starts
        // lands on the paused executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        server = new WebServices(0);
        // redirect swaps any http or https scheme and host for this server's address, so it also
        // works on a URL that a previous test already pointed at its own, now stopped, server.
        GeneralVariable.UserIDWebService = server.redirect(GeneralVariable.UserIDWebService);
        GeneralVariable.AdmobIDWebService = server.redirect(GeneralVariable.AdmobIDWebService);
        GeneralVariable.updateWebService = server.redirect(GeneralVariable.updateWebService);
        // These statics outlive each test, and resetting them keeps one test's IDs and list
        // position from leaking into the next.
        GeneralVariable.userID = "X";
        GeneralVariable.admobID = "X";
        GeneralVariable.videoPosition = 0;
    }

    @After
    public void stop() {
        server.stop();
    }

    private ActivityController<MainActivity> start() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        answer();
        return main;
    }

    /** The background work runs once the screen is up, as the network answers on a device. */
    private void answer() {
        // runAll returns how many tasks ran, and idling the looper then delivers their results,
        // which may queue more work, so the loop ends only after a pass that ran nothing.
        while (background.runAll() > 0) {
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * getChildAt counts only the rows on screen, so the row must be visible, and row 0 is the top
     * one.
     */
    private static String label(ActivityController<MainActivity> main, int row) {
        return ((TextView) main.get().listView.getChildAt(row).findViewById(R.id.cellText)).getText().toString();
    }

    private String stored(String key) {
        return new DataBase(context).getValueFromAppInfoTable(key);
    }

    /**
     * Counts the recorded requests whose path and query contain the text, so getUserID matches
     * that call for any appID.
     */
    private long asked(String call) {
        return server.requests.stream().filter(request -> request.contains(call)).count();
    }

    @Test
    public void firstStartSeedsTheVideosAndStoresTheServersIDs() {
        ActivityController<MainActivity> main = start();

        assertEquals(50, main.get().listView.getCount());
        assertEquals("SuperFunSlime 1", label(main, 0));
        assertEquals("1001", stored("USER_ID"));
        assertEquals("1001", GeneralVariable.userID);
        assertEquals("ca-app-pub-0000000000000000/1000000001", stored("ADMOB_ID"));
        assertEquals(HardWare.getCurrentDateFromDevice(context), stored("LastUpdateOfAdmob"));
        // Unlike the Admob date, the video update date is still 0 after a first start, and the
        // next test shows the second start fetching the update and storing today's date.
        assertEquals("0", stored("LastUpdateOfVideos"));
        assertTrue(server.requests.contains("/webservices/fileDownload.asmx/getUserID?appID=YOUR_APP_ID"));
        assertTrue(new File(context.getFilesDir(), GeneralVariable.appID).isDirectory());
        // ShadowCloseGuard collects objects released without being closed, and none of them may be
        // a Cursor.
        assertTrue(ShadowCloseGuard.getErrors().stream().noneMatch(open -> open.getMessage().contains("Cursor")));
    }

    @Test
    public void laterStartAddsOnlyVideosAboveTheCountOncePerDate() {
        start();
        // A locally added row numbered 51 brings the count to 51 before the second start.
        DataBaseSystem.AddVideo(context, new videoInfo("51", "mine51", "Mine 51", "http://127.0.0.1:1/none"));

        ActivityController<MainActivity> main = start();
        // The list reaches 52 and no more, with Mine 51 still in row 1, so the update added only
        // rows numbered above the 51 already held, with the newest shown first.
        assertEquals(52, main.get().listView.getCount());
        assertEquals(52, DataBaseSystem.videoCount(context));
        assertEquals("New Slime 52", label(main, 0));
        assertEquals("Mine 51", label(main, 1));
        assertEquals(HardWare.getCurrentDateFromDevice(context), stored("LastUpdateOfVideos"));

        // On a third start on the same date, nothing more is asked: each call was made once across
        // all three starts, the IDs on the first and the video update on the second.
        start();
        assertEquals(1, asked("getKZupdate"));
        assertEquals(1, asked("getAdmobID"));
        assertEquals(1, asked("getUserID"));
    }

    @Test
    public void offlineNothingIsAskedAndBackOnlineTheIDsStillXAre() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is kept here so it can be restored below, and a null active network makes
        // the device look offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        start();
        start();
        assertEquals(50, DataBaseSystem.videoCount(context));
        assertEquals("X", stored("USER_ID"));
        // Two offline starts send nothing, keep only the 50 seed videos and leave USER_ID at X.
        assertTrue(server.requests.isEmpty());

        // Once the device is online, the next start still fetches both IDs, since they were never
        // replaced.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        start();
        assertEquals("1001", stored("USER_ID"));
        assertEquals("ca-app-pub-0000000000000000/1000000001", stored("ADMOB_ID"));
    }

    @Test
    public void aThumbnailIsDownloadedOnceThenShownFromTheCache() {
        // The thumbnail URL points at this server, so its downloads show up in the requests list.
        String thumbnail = server.address() + "/thumbnails/stubSlime51.png";
        DataBaseSystem.AddVideo(context, new videoInfo("51", "stubSlime51", "New Slime 51", thumbnail));

        ActivityController<MainActivity> main = start();
        assertNotNull(((ImageView) main.get().listView.getChildAt(0).findViewById(R.id.cellView)).getDrawable());
        // The downloaded image is written to the cache directory under the video's tag.
        assertEquals(115, new File(context.getCacheDir(), "stubSlime51").length());

        // The second start builds a new activity whose row still shows an image, while the PNG was
        // requested only once, so the image came from the cache file.
        ImageView again = start().get().listView.getChildAt(0).findViewById(R.id.cellView);
        assertNotNull(again.getDrawable());
        assertEquals(1, asked("stubSlime51.png"));
    }

    @Test
    public void tappingARowPlaysItsVideoAndTheListReturnsToIt() {
        ActivityController<MainActivity> main = start();
        ListView list = main.get().listView;

        // Clicking the image in row 1 plays that row's video: the intent's data ends with its
        // video ID and both player options are set.
        list.getChildAt(1).findViewById(R.id.cellView).performClick();
        Intent play = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertTrue(play.getDataString().endsWith("JVg8QaeyjKw"));
        assertTrue(play.getBooleanExtra("fullscreen", false));
        assertTrue(play.getBooleanExtra("finishOnEnd", false));
        assertEquals(1, GeneralVariable.videoPosition);

        // Coming back from the player, the same activity passes through pause, stop, restart and
        // resume, and idling lets posted work run before the list position is checked.
        main.pause().stop().restart().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, list.getFirstVisiblePosition());
    }
}
