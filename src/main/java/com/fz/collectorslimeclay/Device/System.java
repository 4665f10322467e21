package com.fz.collectorslimeclay.Device;

import android.content.Context;

public class System {

    /**
     * Sets up the database, then the app's folder. Exceptions are swallowed, so a failure in the
     * database step also skips the folder.
     */
    public static void initialization(Context context){
        try {
            DataBaseSystem.setAppInfoToDataBase(context);
            HardWare.makeFolder(context);
        }
        catch (Exception ignore){}
    }
}
