/*
 * Runs database setup and then folder creation. Any exception is ignored, and one thrown during
 * setup skips folder creation.
 */
package com.fz.supergeniecollector.Device;

import android.content.Context;

public class System
{
    public static void initialization(Context _context)
    {
        try
        {
            DataBaseSystem.setAppInfoToDataBase(_context);

            HardWare.makeFolder(_context);
        }
        catch (Exception ignored)
        {
        }
    }
}
