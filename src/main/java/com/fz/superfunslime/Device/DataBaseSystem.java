/*
 * Static helpers over DataBase: every call builds a new DataBase, runs one read or write and
 * closes it, so no connection is held between calls. setAppInfoToDataBase drives startup. When the
 * USER_ID lookup returns the "." sentinel the tables are new, so it stores placeholder settings,
 * asks getInfoFromServer for IDs if online, and seeds fifty video rows. Otherwise it compares
 * stored update dates with HardWare's current date string to decide which server requests to make,
 * then copies the stored IDs into GeneralVariable.
 */
package com.fz.superfunslime.Device;

import android.content.Context;

import com.fz.superfunslime.Server.getInfoFromServer;

public class DataBaseSystem {

    /**
     * Must run before the setters below, which only update rows that this method seeds on first
     * run.
     */
    public static void setAppInfoToDataBase(Context _context) {


        // One DataBase instance serves all reads and inserts in this method and is closed at the
        // end of whichever branch runs.
        DataBase db = new DataBase(_context);

        // A "." result means there is no USER_ID row, which is taken as a first run on a fresh
        // database.
        if (db.getValueFromAppInfoTable("USER_ID").equals(".")) {


            // "X" marks an ID not yet fetched and "0" a date never updated; later runs test for
            // these values before contacting the server.
            db.insertRecordIntoAppInfoTable("USER_ID", "X");
            db.insertRecordIntoAppInfoTable("ADMOB_ID", "X");
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos", "0");
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob", "0");

            // When offline, the "X" placeholders stay and the later-run branch retries the
            // requests on a following start.
            if (HardWare.isDeviceConnectedToInternet(_context)) {
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }


            // Seed rows carry IDs "50" down to "1". Reads sort by ID descending, so the first
            // entry here is shown at position 0.
            videoInfo[] _videoInfo = {new videoInfo("50", "Vn0pKDHzCHM", "SuperFunSlime 1", "https://i.ytimg.com/vi/Vn0pKDHzCHM/maxresdefault.jpg"),
                    new videoInfo("49", "JVg8QaeyjKw", "SuperFunSlime 2", "https://i.ytimg.com/vi/JVg8QaeyjKw/maxresdefault.jpg"),
                    new videoInfo("48", "XLJp4F1RXpE", "SuperFunSlime 3", "https://i.ytimg.com/vi/XLJp4F1RXpE/maxresdefault.jpg"),
                    new videoInfo("47", "YCemxhxhQh8", "SuperFunSlime 4", "https://i.ytimg.com/vi/YCemxhxhQh8/maxresdefault.jpg"),
                    new videoInfo("46", "q5JDEBgg5rg", "SuperFunSlime 5", "https://i.ytimg.com/vi/q5JDEBgg5rg/maxresdefault.jpg"),
                    new videoInfo("45", "u5vbuWLPbVA", "SuperFunSlime 6", "https://i.ytimg.com/vi/u5vbuWLPbVA/maxresdefault.jpg"),
                    new videoInfo("44", "vOyoRaaepcw", "SuperFunSlime 7", "https://i.ytimg.com/vi/vOyoRaaepcw/maxresdefault.jpg"),
                    new videoInfo("43", "6U_LEFMOycw", "SuperFunSlime 8", "https://i.ytimg.com/vi/6U_LEFMOycw/maxresdefault.jpg"),
                    new videoInfo("42", "ksKrXtZHJr8", "SuperFunSlime 9", "https://i.ytimg.com/vi/ksKrXtZHJr8/maxresdefault.jpg"),
                    new videoInfo("41", "QIg915I1npA", "SuperFunSlime 10", "https://i.ytimg.com/vi/QIg915I1npA/maxresdefault.jpg"),
                    new videoInfo("40", "UiMxysDDwkE", "SuperFunSlime 11", "https://i.ytimg.com/vi/UiMxysDDwkE/maxresdefault.jpg"),
                    new videoInfo("39", "Vvoshqlt4HQ", "SuperFunSlime 12", "https://i.ytimg.com/vi/Vvoshqlt4HQ/maxresdefault.jpg"),
                    new videoInfo("38", "8IR9x8n3T_A", "SuperFunSlime 13", "https://i.ytimg.com/vi/8IR9x8n3T_A/maxresdefault.jpg"),
                    new videoInfo("37", "jSyZdvj6r70", "SuperFunSlime 14", "https://i.ytimg.com/vi/jSyZdvj6r70/maxresdefault.jpg"),
                    new videoInfo("36", "IAqJFQlvHpY", "SuperFunSlime 15", "https://i.ytimg.com/vi/IAqJFQlvHpY/maxresdefault.jpg"),
                    new videoInfo("35", "maE6vgu7vv4", "SuperFunSlime 16", "https://i.ytimg.com/vi/maE6vgu7vv4/maxresdefault.jpg"),
                    new videoInfo("34", "gCCLFx_o4Lw", "SuperFunSlime 17", "https://i.ytimg.com/vi/gCCLFx_o4Lw/maxresdefault.jpg"),
                    new videoInfo("33", "ufmMRAdhglg", "SuperFunSlime 18", "https://i.ytimg.com/vi/ufmMRAdhglg/maxresdefault.jpg"),
                    new videoInfo("32", "cUfGGoh-QjI", "SuperFunSlime 19", "https://i.ytimg.com/vi/cUfGGoh-QjI/maxresdefault.jpg"),
                    new videoInfo("31", "Xod-FV2ic6k", "SuperFunSlime 20", "https://i.ytimg.com/vi/Xod-FV2ic6k/maxresdefault.jpg"),
                    new videoInfo("30", "LAlrBeV9ylE", "SuperFunSlime 21", "https://i.ytimg.com/vi/LAlrBeV9ylE/maxresdefault.jpg"),
                    new videoInfo("29", "jchnXu_GjFU", "SuperFunSlime 22", "https://i.ytimg.com/vi/jchnXu_GjFU/maxresdefault.jpg"),
                    new videoInfo("28", "cJlCm-IJ4KI", "SuperFunSlime 23", "https://i.ytimg.com/vi/cJlCm-IJ4KI/maxresdefault.jpg"),
                    new videoInfo("27", "vpG2ea-m-k0", "SuperFunSlime 24", "https://i.ytimg.com/vi/vpG2ea-m-k0/maxresdefault.jpg"),
                    new videoInfo("26", "Egv-c5JBh0U", "SuperFunSlime 25", "https://i.ytimg.com/vi/Egv-c5JBh0U/maxresdefault.jpg"),
                    new videoInfo("25", "_CVB57Xt2dY", "SuperFunSlime 26", "https://i.ytimg.com/vi/_CVB57Xt2dY/maxresdefault.jpg"),
                    new videoInfo("24", "hQnOq8zy6hs", "SuperFunSlime 27", "https://i.ytimg.com/vi/hQnOq8zy6hs/maxresdefault.jpg"),
                    new videoInfo("23", "3-Zh63XLx8U", "SuperFunSlime 28", "https://i.ytimg.com/vi/3-Zh63XLx8U/maxresdefault.jpg"),
                    new videoInfo("22", "tf5qapmKcFM", "SuperFunSlime 29", "https://i.ytimg.com/vi/tf5qapmKcFM/maxresdefault.jpg"),
                    new videoInfo("21", "HY3-tld9_nc", "SuperFunSlime 30", "https://i.ytimg.com/vi/HY3-tld9_nc/maxresdefault.jpg"),
                    new videoInfo("20", "xfT2xxG6UPQ", "SuperFunSlime 31", "https://i.ytimg.com/vi/xfT2xxG6UPQ/maxresdefault.jpg"),
                    new videoInfo("19", "IvmwC091gGE", "SuperFunSlime 32", "https://i.ytimg.com/vi/IvmwC091gGE/maxresdefault.jpg"),
                    new videoInfo("18", "FENt9pDyTg0", "SuperFunSlime 33", "https://i.ytimg.com/vi/FENt9pDyTg0/maxresdefault.jpg"),
                    new videoInfo("17", "WJPGLD83sBk", "SuperFunSlime 34", "https://i.ytimg.com/vi/WJPGLD83sBk/maxresdefault.jpg"),
                    new videoInfo("16", "Dl4aFdOPauM", "SuperFunSlime 35", "https://i.ytimg.com/vi/Dl4aFdOPauM/maxresdefault.jpg"),
                    new videoInfo("15", "zvFvvohU5uI", "SuperFunSlime 36", "https://i.ytimg.com/vi/zvFvvohU5uI/maxresdefault.jpg"),
                    new videoInfo("14", "g_Y7l4EJBKk", "SuperFunSlime 37", "https://i.ytimg.com/vi/g_Y7l4EJBKk/maxresdefault.jpg"),
                    new videoInfo("13", "xjzncTdWJ3s", "SuperFunSlime 38", "https://i.ytimg.com/vi/xjzncTdWJ3s/maxresdefault.jpg"),
                    new videoInfo("12", "iF0Kc2pFvSU", "SuperFunSlime 39", "https://i.ytimg.com/vi/iF0Kc2pFvSU/maxresdefault.jpg"),
                    new videoInfo("11", "6sZTOIbEXxk", "SuperFunSlime 40", "https://i.ytimg.com/vi/6sZTOIbEXxk/maxresdefault.jpg"),
                    new videoInfo("10", "HMIbvbYsCxQ", "SuperFunSlime 41", "https://i.ytimg.com/vi/HMIbvbYsCxQ/maxresdefault.jpg"),
                    new videoInfo("9", "KEjbKLW4F_k", "SuperFunSlime 42", "https://i.ytimg.com/vi/KEjbKLW4F_k/maxresdefault.jpg"),
                    new videoInfo("8", "kTAKE1s12ns", "SuperFunSlime 43", "https://i.ytimg.com/vi/kTAKE1s12ns/maxresdefault.jpg"),
                    new videoInfo("7", "AWpK7calGdg", "SuperFunSlime 44", "https://i.ytimg.com/vi/AWpK7calGdg/maxresdefault.jpg"),
                    new videoInfo("6", "nmEpIYSt6aY", "SuperFunSlime 45", "https://i.ytimg.com/vi/nmEpIYSt6aY/maxresdefault.jpg"),
                    new videoInfo("5", "TYBG0SQZWPE", "SuperFunSlime 46", "https://i.ytimg.com/vi/TYBG0SQZWPE/maxresdefault.jpg"),
                    new videoInfo("4", "dcfexyl033U", "SuperFunSlime 47", "https://i.ytimg.com/vi/dcfexyl033U/maxresdefault.jpg"),
                    new videoInfo("3", "b6SMRBBQyNE", "SuperFunSlime 48", "https://i.ytimg.com/vi/b6SMRBBQyNE/maxresdefault.jpg"),
                    new videoInfo("2", "1DwLRi7_fF0", "SuperFunSlime 49", "https://i.ytimg.com/vi/1DwLRi7_fF0/maxresdefault.jpg"),
                    new videoInfo("1", "2CETtmmDuiU", "SuperFunSlime 50", "https://i.ytimg.com/vi/2CETtmmDuiU/maxresdefault.jpg")

            };

            // Each insert's result is ignored, so a failed row is simply missing from the count.
            for (int i = 0; i < _videoInfo.length; i++)
                db.insertRecordIntoVideoTable(_videoInfo[i]);


            // The first-run branch closes here and skips the refresh logic below.
            db.close();

        } else {
                    // Later runs request a video update only when online and when the stored
                    // LastUpdateOfVideos string is not equal to the device's current date string.
                    // While the two are equal, no request is made.
                    if(HardWare.isDeviceConnectedToInternet(_context))
                {
                            if(!getLastUpdateOfVideos(_context)
                    .equals(HardWare.getCurrentDateFromDevice(_context)) )
                        getInfoFromServer.getUpdateFromServer(_context);


                }
            // Loads the stored IDs into GeneralVariable's shared static fields.
            GeneralVariable.userID = db.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID = db.getValueFromAppInfoTable("ADMOB_ID");
            // An ID that is still "X" is requested again on each online start until the stored
            // value changes.
            if (GeneralVariable.userID.equals("X") &&
                    HardWare.isDeviceConnectedToInternet(_context))
                    getInfoFromServer.getUserIDFromServer(_context);
            // The ad ID refetch is gated twice: the stored ID must still be "X", and
            // LastUpdateOfAdmob must differ from the current date string.
            if(GeneralVariable.admobID.equals("X")
                   && HardWare.isDeviceConnectedToInternet(_context))
               {
                   if(!getLastUpdateOfAdmob(_context)
                           .equals(HardWare.getCurrentDateFromDevice(_context)) )
                       getInfoFromServer.getAdmobIDFromServer(_context);

               }

            db.close();

        }


    }


    /**
     * Row count of the video table; ListViewAdapter uses it as its item count.
     */
    public static int videoCount(Context _context)
    {

        DataBase db = new DataBase(_context);
        int count = db.getVideoCountInDataBase();
        db.close();
        return count;

    }



    /**
     * Appends a row without checking for an existing ID or name.
     */
    public static void AddVideo(Context _context , videoInfo _videoInfo)
    {

        DataBase db = new DataBase(_context);
         db.insertRecordIntoVideoTable(_videoInfo);
        db.close();

    }



    /**
     * Position follows the descending-ID order of DataBase.getValueFromVideoTable; an empty table
     * returns "." fields.
     */
    public static videoInfo video(Context _context, int _position)
    {

        DataBase db = new DataBase(_context);
        videoInfo _videoInfo = db.getValueFromVideoTable(_position);
        db.close();
        return _videoInfo;

    }




    /**
     * Returns the stored date string: "0" before any update, or "." if the row was never seeded.
     */
    public static String getLastUpdateOfVideos(Context _context)
    {

        DataBase db = new DataBase(_context);
        String result = db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return result;

    }




    /**
     * Same as above, for the ad ID date key.
     */
    public static String getLastUpdateOfAdmob(Context _context)
{

    DataBase db = new DataBase(_context);
    String result = db.getValueFromAppInfoTable("LastUpdateOfAdmob");
    db.close();
    return result;

}





    /**
     * Uses an update, so it has no effect unless setAppInfoToDataBase has already created the
     * LastUpdateOfVideos row; the update's boolean is ignored.
     */
    public static void setLastUpdateOfVideos(Context _context ,String date )
    {

        DataBase db = new DataBase(_context);
         db.updateDataInAppTable("LastUpdateOfVideos" , date);
        db.close();

    }





    /**
     * Same rule as setLastUpdateOfVideos, applied to LastUpdateOfAdmob.
     */
    public static void setLastUpdateOfAdmob(Context _context ,String date )
{

    DataBase db = new DataBase(_context);
     db.updateDataInAppTable("LastUpdateOfAdmob" , date);
    db.close();

}


    /**
     * Changes only an existing key; an unknown key writes nothing and no error is reported.
     */
    public static void updateAppInfo(Context _context ,String key ,String  value)
    {

        DataBase db = new DataBase(_context);
        db.updateDataInAppTable(key , value);
        db.close();

    }







}
