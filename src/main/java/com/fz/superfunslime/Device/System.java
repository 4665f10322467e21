/*
 * Startup: seeds or refreshes the database, then runs HardWare.makeFolder. Any exception is
 * swallowed, and an early failure skips makeFolder.
 */
package com.fz.superfunslime.Device;

import android.content.Context;

public class System {


    public static void initialization(Context _context) {
        try {


            DataBaseSystem.setAppInfoToDataBase(_context);

            HardWare.makeFolder(_context);


        } catch (Exception e) {

        }
    }


}
