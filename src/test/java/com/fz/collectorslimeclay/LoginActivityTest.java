/*
 * Robolectric tests drive this app's splash screen, offline screen and video list against a local
 * WebServices instance whose request log the tests read. Setup sends AsyncTask work to a paused
 * executor and swaps the service addresses in GeneralVariable for ones from the local server, so
 * network work runs only when answer() drains it. The main looper is paused as well: wait() moves
 * its clock forward to fire the splash's delayed jump, and next() reports which screen or link was
 * started. The static fields in GeneralVariable and Admob are reset before every test so each one
 * begins from the same IDs, position and ad state.
 */
package com.fz.collectorslimeclay;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.collectorslimeclay.Advertisement.Admob;
import com.fz.collectorslimeclay.Device.DataBase;
import com.fz.collectorslimeclay.Device.DataBaseSystem;
import com.fz.collectorslimeclay.Device.GeneralVariable;
import com.fz.collectorslimeclay.Device.HardWare;
import com.fz.collectorslimeclay.Device.videoInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.Duration;

import webservices.WebServices;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The application context; the tests read the database, files and system services through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds AsyncTask work queued by the activities until runAll is called, so each test decides
     * when the server gets asked.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private WebServices server;

    @Before
    public void pointAtWebServices() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(background);
        server = new WebServices(0);
        // Each address is swapped before any activity is built, so requests made during setup
        // already end up in server.requests.
        GeneralVariable.UserIDWebService = server.redirect(GeneralVariable.UserIDWebService);
        GeneralVariable.AdmobIDWebService = server.redirect(GeneralVariable.AdmobIDWebService);
        GeneralVariable.updateWebService = server.redirect(GeneralVariable.updateWebService);
        // "X" is the value the offline test expects to find still stored when nothing could be
        // fetched.
        GeneralVariable.userID = "X";
        GeneralVariable.admobID = "X";
        GeneralVariable.videoPosition = 0;
        // The interstitial, its loaded flag and its show counter are static, so they are cleared
        // here; the splash test relies on the interstitial being null until the jump.
        Admob.mInterstitialAd = null;
        Admob.adLoaded = false;
        Admob.threshold = 0;
    }

    @After
    public void stop() {
        // Stops the local server after every test, whether it passed or failed.
        server.stop();
    }

    /**
     * Builds the splash through create, start and resume, then lets its background requests
     * finish; the delayed jump to the next screen still needs wait().
     */
    private ActivityController<LoginActivity> splash() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        answer();
        return login;
    }

    /**
     * Works like splash() for any activity and intent, and is used to open the screen the splash
     * started.
     */
    private <T extends android.app.Activity> ActivityController<T> open(Class<T> activity, Intent intent) {
        ActivityController<T> opened = Robolectric.buildActivity(activity, intent).setup();
        answer();
        return opened;
    }

    /** The background work runs once the screen is up, as the network answers on a device. */
    private void answer() {
        // runAll returns how many tasks ran; idling the main looper then delivers their results,
        // which can queue more work, so the loop repeats until a pass runs nothing.
        while (background.runAll() > 0) {
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * Moves the paused main looper's clock forward by the given time and runs every message that
     * falls due in it, such as the splash's delayed start.
     */
    private static void wait(int milliseconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
    }

    private static String next(ActivityController<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each call sees only what was
        // started since the previous call.
        Intent intent = shadowOf(screen.get()).getNextStartedActivity();
        // A screen comes back as its short class name such as ".MainActivity", an intent with no
        // component (the privacy link) as its data string, and nothing started as null.
        return intent == null ? null : intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getShortClassName();
    }

    private void online(NetworkInfo network) {
        // Passing null leaves the app with no active network; passing the saved info back restores
        // it.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }

    private static String label(ActivityController<MainActivity> main, int row) {
        // getChildAt counts laid-out rows from the top, so row 0 is the first visible cell.
        return ((TextView) main.get().listView.getChildAt(row).findViewById(R.id.cellText)).getText().toString();
    }

    private String stored(String key) {
        // Reads one key from the app's info table through a fresh DataBase on the same context.
        return new DataBase(context).getValueFromAppInfoTable(key);
    }

    private long asked(String call) {
        // Counts the recorded requests that contain the given text, over every request since
        // setup.
        return server.requests.stream().filter(request -> request.contains(call)).count();
    }

    @Test
    public void firstStartFromTheSplashSeedsTheVideosAndStoresTheServersIDs() {
        splash();

        // The first start seeds 50 videos, keeps the IDs the server answered and stamps the ad ID
        // with today's device date, while the video update date is still "0".
        assertEquals(50, DataBaseSystem.videoCount(context));
        assertEquals("1001", stored("USER_ID"));
        assertEquals("ca-app-pub-0000000000000000/1000000001", stored("ADMOB_ID"));
        assertEquals(HardWare.getCurrentDateFromDevice(context), stored("LastUpdateOfAdmob"));
        assertEquals("0", stored("LastUpdateOfVideos"));
        // The app's own folder under the files directory exists after the first start.
        assertTrue(new File(context.getFilesDir(), GeneralVariable.appID).isDirectory());
    }

    @Test
    public void laterStartAddsOnlyVideosAboveTheCountToTheListOnScreen() {
        splash();
        // Adding id 51 by hand raises the local count to 51 before the next start.
        DataBaseSystem.AddVideo(context, new videoInfo("51", "mine51", "Mine 51", "http://127.0.0.1:1/none"));

        // This second splash is not answered here; its queued work runs inside open(), after the
        // list screen has been set up.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        wait(2500);
        ActivityController<MainActivity> main = open(MainActivity.class, shadowOf(login.get()).getNextStartedActivity());
        // 50 seeded rows plus the hand-added 51 plus one more from the update give 52, and the
        // newest row is listed first.
        assertEquals(52, main.get().listView.getCount());
        assertEquals("New Slime 52", label(main, 0));
        assertEquals("Mine 51", label(main, 1));
        assertEquals(HardWare.getCurrentDateFromDevice(context), stored("LastUpdateOfVideos"));

        // A third start on the same date must not ask for the update again, so one update request
        // in total.
        splash();
        assertEquals(1, asked("getKZupdate"));
    }

    @Test
    public void onlineTheSplashInitsAdmobOpensTheListAfterTwoAndAHalfSecondsAndFinishes() {
        ActivityController<LoginActivity> login = splash();
        // At 2400 ms nothing has been started and no interstitial exists; the next 100 ms reach
        // the 2500 ms mark, where both happen.
        wait(2400);
        assertNull(next(login));
        assertNull(Admob.mInterstitialAd);

        wait(100);
        assertEquals(".MainActivity", next(login));
        assertNotNull(Admob.mInterstitialAd);
        // The splash finishes itself after the jump.
        assertTrue(login.pause().stop().get().isFinishing());
    }

    @Test
    public void offlineTheSplashAsksNothingAndOpensTheOfflineScreen() {
        // Keeps the current network info so the second half of the test can restore it.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        online(null);
        ActivityController<LoginActivity> login = splash();
        wait(2500);

        assertEquals(".WifiActivity", next(login));
        // With no network, the stored user ID is still the "X" set in setup and the server log
        // stays empty.
        assertEquals("X", stored("USER_ID"));
        assertTrue(server.requests.isEmpty());

        // Back online, a fresh splash fetches and stores both IDs.
        online(network);
        splash();
        assertEquals("1001", stored("USER_ID"));
        assertEquals("ca-app-pub-0000000000000000/1000000001", stored("ADMOB_ID"));
    }

    @Test
    public void thePrivacyLinkOpensThePolicyInsteadOfTheJumpUntilTheSplashIsBack() {
        ActivityController<LoginActivity> login = splash();
        // Tapping the privacy link starts a view intent for the policy page.
        login.get().findViewById(R.id.loginPrivacyPolicyTextView).performClick();
        assertEquals("http://apps.example/privacypolicy.html", next(login));
        // While the policy is in front, the 2500 ms jump does not fire and stopping the splash
        // does not finish it.
        wait(2500);
        assertNull(next(login));
        assertFalse(login.pause().stop().get().isFinishing());

        // Coming back to the splash starts the wait again, and 2500 ms later the list opens.
        login.restart().resume();
        wait(2500);
        assertEquals(".MainActivity", next(login));

        // Offline, the same link leads to the offline screen instead of the policy.
        online(null);
        login.get().findViewById(R.id.loginPrivacyPolicyTextView).performClick();
        assertEquals(".WifiActivity", next(login));
    }

    @Test
    public void theOfflineScreenSaysSoAndBackReturnsToTheSplash() {
        ActivityController<WifiActivity> wifi = Robolectric.buildActivity(WifiActivity.class).setup();
        // The offline screen's first content child is the text view checked for the word
        // "offline".
        TextView text = (TextView) ((ViewGroup) wifi.get().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().contains("offline"));

        // Back starts the splash again and finishes the offline screen.
        wifi.get().onBackPressed();
        assertEquals(".LoginActivity", next(wifi));
        assertTrue(wifi.get().isFinishing());
    }

    @Test
    public void aThumbnailIsDownloadedOnceThenShownFromTheCache() {
        // The thumbnail points at the local server, so its download shows up in the request log.
        String thumbnail = server.address() + "/thumbnails/stubSlime51.png";
        DataBaseSystem.AddVideo(context, new videoInfo("51", "stubSlime51", "New Slime 51", thumbnail));

        ActivityController<MainActivity> main = open(MainActivity.class, null);
        assertNotNull(((ImageView) main.get().listView.getChildAt(0).findViewById(R.id.cellView)).getDrawable());
        // The picture is cached under the video's name (the second videoInfo field), 115 bytes
        // long.
        assertEquals(115, new File(context.getCacheDir(), "stubSlime51").length());

        // A second list screen takes the picture from the cache, so the download count stays at 1.
        ImageView again = open(MainActivity.class, null).get().listView.getChildAt(0).findViewById(R.id.cellView);
        assertNotNull(again.getDrawable());
        assertEquals(1, asked("stubSlime51.png"));
    }

    @Test
    public void tappingARowPlaysItsVideoAndTheListReturnsToIt() {
        splash();
        ActivityController<MainActivity> main = open(MainActivity.class, null);

        // Tapping row 1's image plays that video: a view intent with fullscreen and finishOnEnd
        // set, while videoPosition records the row.
        main.get().listView.getChildAt(1).findViewById(R.id.cellView).performClick();
        Intent play = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertTrue(play.getDataString().endsWith("Kbrc7Hk6i-E"));
        assertTrue(play.getBooleanExtra("fullscreen", false) && play.getBooleanExtra("finishOnEnd", false));
        assertEquals(1, GeneralVariable.videoPosition);

        // After the player returns, the list is scrolled back to the saved row once the looper has
        // run.
        main.pause().stop().restart().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, main.get().listView.getFirstVisiblePosition());
    }

    @Test
    public void theFifthReturnToTheListShowsTheLoadedAd() {
        ActivityController<LoginActivity> login = splash();
        wait(2500);
        ActivityController<MainActivity> main = open(MainActivity.class, shadowOf(login.get()).getNextStartedActivity());
        // The list's setup resume counts as show 1 and the four resumes in this loop bring it to
        // 5; only after the fifth is the "InterstitialAd" log written once.
        for (int show = 2; show <= 5; show++) {
            assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());
            main.pause().resume();
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
