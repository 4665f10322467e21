package com.fz.collectorslimeclay.Device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HardWare {

    public static boolean isDeviceConnectedToInternet(Context context){
        ConnectivityManager connectivityManager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        return networkInfo!=null && networkInfo.isConnected();
    }

    /**
     * Today as yyyy-MM-dd, the form the LastUpdateOf* rows are stored and compared in.
     */
    public static String getCurrentDateFromDevice(Context context){
        return new SimpleDateFormat("yyyy-MM-dd",Locale.US).format(new Date());
    }

    /**
     * Makes the app's own folder, named after appID, when it is missing.
     */
    public static void makeFolder(Context context){
        File folder=new File(context.getFilesDir(),GeneralVariable.appID);
        if(!folder.exists())
            folder.mkdirs();
    }
}
