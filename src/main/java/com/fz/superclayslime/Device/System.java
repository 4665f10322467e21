package com.fz.superclayslime.Device;

import android.content.Context;

/**
 *This Class controls app system.
 * this class will manage from system launch.
 **/
public class System {
    // Initializes the app database and folder
    public static void initialization(Context _context) {

        // A failure while setting up the database also skips makeFolder, and the error is dropped.
        try {

            // Check whether the app is new or not
            DataBaseSystem.setAppInfoToDataBase(_context);

            /* create Folder for each Application */
            HardWare.makeFolder(_context);
        } catch (Exception ignored) {


        }
    }


}
