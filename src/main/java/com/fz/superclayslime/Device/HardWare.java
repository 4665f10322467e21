package com.fz.superclayslime.Device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * This Class answers questions about the device.
 */
public class HardWare {

    /*
     * Returns true when the active network is connected.
     * */
    public static boolean isDeviceConnectedToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /*
     * Returns today's date as yyyy-MM-dd, the form LastUpdateOfVideos and LastUpdateOfAdmob are
     * saved in.
     * */
    public static String getCurrentDateFromDevice(Context context) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /*
     * create the app's own folder, named after appID, if it is not there yet
     * */
    public static void makeFolder(Context context) {
        File folder = new File(context.getFilesDir(), GeneralVariable.appID);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }
}
