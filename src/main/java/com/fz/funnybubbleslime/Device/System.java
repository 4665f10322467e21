/*
 * Starts the app's systems: it seeds or refreshes stored settings, then creates the app folder.
 * Any exception is swallowed, and a failure in the first step skips the second.
 */
package com.fz.funnybubbleslime.Device;

import android.content.Context;

public class System {
    //Get to work the system

    public static void initialization(Context _context) {
        try {
            DataBaseSystem.setAppInfoToDataBase(_context);
            HardWare.makeFolder(_context);

        } catch (Exception ex) {

        }

    }
}
