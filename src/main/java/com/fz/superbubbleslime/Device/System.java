/*
 * Runs start-up setup, database work first and then HardWare.makeFolder; any exception is
 * swallowed, so a database failure also skips makeFolder.
 */
package com.fz.superbubbleslime.Device;

import android.content.Context;

public class System {

    public static void initialization(Context _context) {
        try {
            DataBaseSystem.setAppInfoToDataBase(_context);
            HardWare.makeFolder(_context);
        } catch (Exception exception) {

        }
    }
}
