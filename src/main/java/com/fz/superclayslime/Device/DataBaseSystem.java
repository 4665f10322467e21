/*
 * Sits between the app and DataBase: each static helper opens its own DataBase, does one read or
 * write, and closes it. setAppInfoToDataBase runs at startup. When the USER_ID key is missing, it
 * seeds four settings keys and a fixed list of videos and, if the device is online, asks the
 * server for IDs. Otherwise it loads the stored IDs into GeneralVariable and fetches again
 * whatever still holds the placeholder "X" or was not updated on the current device date. The
 * LastUpdate setters only update existing rows, so they depend on first-run seeding having
 * inserted those keys.
 */
package com.fz.superclayslime.Device;

import android.content.Context;

import com.fz.superclayslime.Server.getInfoFromServer;

public class DataBaseSystem {

    /*
     *
     * This method runs when the app is opened
     * */
    public static void setAppInfoToDataBase(Context _context) {
        // Building the helper opens the file, so on a fresh install the tables exist before the
        // USER_ID lookup below. A missing key returns ".", which selects the seeding branch.
        DataBase db = new DataBase(_context);

        // This part checks for a new app installation. If the app is newly installed, insert initial video details into the database
        if (db.getValueFromAppInfoTable("USER_ID").equals(".")) {
            // insert USER_ID
            db.insertRecordIntoAppInfoTable("USER_ID", "X");

            // insert ADMOB_ID
            db.insertRecordIntoAppInfoTable("ADMOB_ID", "X");

            //insert LastUpdateOfVideos if not updated before
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos", "0");

            //insert LastUpdateOfAdmob if not updated before
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob", "0");

            // Only connect to server if device is online. If not, the IDs stay 'X'
            if (HardWare.isDeviceConnectedToInternet(_context)) {
    // Get USER_ID and ADMOB_ID from Server
                getInfoFromServer.getUserIDFromServer(_context);
                // Both server requests are made before the video table is seeded. This branch does
                // not copy any ID into GeneralVariable itself, so userID and admobID keep their
                // current values unless these calls set them.
                getInfoFromServer.getAdmobIDFromServer(_context);
            }
            // Fifty entries with IDs "50" down to "1". Because reads sort by ID descending, the
            // first entry here shows at position 0 and the last at position 49.
            videoInfo[] _videoInfo = new videoInfo[]{
                    new videoInfo("50", "uWEkd5IMTNs", "SuperClaySlime 1", "https://i.ytimg.com/vi/uWEkd5IMTNs/maxresdefault.jpg"),
                    new videoInfo("49", "uUfkKNpshng", "SuperClaySlime 2", "https://i.ytimg.com/vi/uUfkKNpshng/maxresdefault.jpg"),
                    new videoInfo("48", "aCcpgxB1j4s", "SuperClaySlime 3", "https://i.ytimg.com/vi/aCcpgxB1j4s/maxresdefault.jpg"),
                    new videoInfo("47", "WueasG0CVGc", "SuperClaySlime 4", "https://i.ytimg.com/vi/WueasG0CVGc/maxresdefault.jpg"),
                    new videoInfo("46", "aQqFPCfy6-Q", "SuperClaySlime 5", "https://i.ytimg.com/vi/aQqFPCfy6-Q/maxresdefault.jpg"),
                    new videoInfo("45", "e_bR6L-NV2I", "SuperClaySlime 6", "https://i.ytimg.com/vi/e_bR6L-NV2I/maxresdefault.jpg"),

                    new videoInfo("44", "INPqbK7yfrU", "SuperClaySlime 7", "https://i.ytimg.com/vi/INPqbK7yfrU/maxresdefault.jpg"),
                    new videoInfo("43", "fZUt43X5Vjg", "SuperClaySlime 8", "https://i.ytimg.com/vi/fZUt43X5Vjg/maxresdefault.jpg"),
                    new videoInfo("42", "URCRqOvxHUk", "SuperClaySlime 9", "https://i.ytimg.com/vi/URCRqOvxHUk/maxresdefault.jpg"),
                    new videoInfo("41", "jT3eSNJt9iM", "SuperClaySlime 10", "https://i.ytimg.com/vi/jT3eSNJt9iM/maxresdefault.jpg"),
                    new videoInfo("40", "qdir1AnoGXM", "SuperClaySlime 11", "https://i.ytimg.com/vi/qdir1AnoGXM/maxresdefault.jpg"),
                    new videoInfo("39", "EyKvkH9S1M4", "SuperClaySlime 12", "https://i.ytimg.com/vi/EyKvkH9S1M4/maxresdefault.jpg"),

                    new videoInfo("38", "8FC3hxiSZS4", "SuperClaySlime 13", "https://i.ytimg.com/vi/8FC3hxiSZS4/maxresdefault.jpg"),
                    new videoInfo("37", "hvfBsomwyzE", "SuperClaySlime 14", "https://i.ytimg.com/vi/hvfBsomwyzE/maxresdefault.jpg"),
                    new videoInfo("36", "ETIlfyaUFcs", "SuperClaySlime 15", "https://i.ytimg.com/vi/ETIlfyaUFcs/maxresdefault.jpg"),
                    new videoInfo("35", "ZEQMVwjywcY", "SuperClaySlime 16", "https://i.ytimg.com/vi/ZEQMVwjywcY/maxresdefault.jpg"),
                    new videoInfo("34", "Elo__8Y5Jyk", "SuperClaySlime 17", "https://i.ytimg.com/vi/Elo__8Y5Jyk/maxresdefault.jpg"),
                    new videoInfo("33", "AWe_PuTB02I", "SuperClaySlime 18", "https://i.ytimg.com/vi/AWe_PuTB02I/maxresdefault.jpg"),

                    new videoInfo("32", "RIPv6tQpOlU", "SuperClaySlime 19", "https://i.ytimg.com/vi/RIPv6tQpOlU/maxresdefault.jpg"),
                    new videoInfo("31", "AXRf0m1qFIw", "SuperClaySlime 20", "https://i.ytimg.com/vi/AXRf0m1qFIw/maxresdefault.jpg"),
                    new videoInfo("30", "Y2cabMHFQ80", "SuperClaySlime 21", "https://i.ytimg.com/vi/Y2cabMHFQ80/maxresdefault.jpg"),
                    new videoInfo("29", "1mk-Mt5jBug", "SuperClaySlime 22", "https://i.ytimg.com/vi/1mk-Mt5jBug/maxresdefault.jpg"),
                    new videoInfo("28", "O2kppeKeRaI", "SuperClaySlime 23", "https://i.ytimg.com/vi/O2kppeKeRaI/maxresdefault.jpg"),
                    new videoInfo("27", "Ax9OaXbQzlQ", "SuperClaySlime 24", "https://i.ytimg.com/vi/Ax9OaXbQzlQ/maxresdefault.jpg"),

                    new videoInfo("26", "CJfKYiCZIHo", "SuperClaySlime 25", "https://i.ytimg.com/vi/CJfKYiCZIHo/maxresdefault.jpg"),
                    new videoInfo("25", "SqpMAyoxYcA", "SuperClaySlime 26", "https://i.ytimg.com/vi/SqpMAyoxYcA/maxresdefault.jpg"),
                    new videoInfo("24", "hOO2UiS-lAo", "SuperClaySlime 27", "https://i.ytimg.com/vi/hOO2UiS-lAo/maxresdefault.jpg"),
                    new videoInfo("23", "hcPYiV58ess", "SuperClaySlime 28", "https://i.ytimg.com/vi/hcPYiV58ess/maxresdefault.jpg"),
                    new videoInfo("22", "MvuxmnToV3o", "SuperClaySlime 29", "https://i.ytimg.com/vi/MvuxmnToV3o/maxresdefault.jpg"),
                    new videoInfo("21", "5bS1UWO4k9Q", "SuperClaySlime 30", "https://i.ytimg.com/vi/5bS1UWO4k9Q/maxresdefault.jpg"),

                    new videoInfo("20", "2IX1sSDK_5w", "SuperClaySlime 31", "https://i.ytimg.com/vi/2IX1sSDK_5w/maxresdefault.jpg"),
                    new videoInfo("19", "kagVbcHb69w", "SuperClaySlime 32", "https://i.ytimg.com/vi/kagVbcHb69w/maxresdefault.jpg"),
                    new videoInfo("18", "S-wQYhcrvnw", "SuperClaySlime 33", "https://i.ytimg.com/vi/S-wQYhcrvnw/maxresdefault.jpg"),
                    new videoInfo("17", "viHIOKq5-R0", "SuperClaySlime 34", "https://i.ytimg.com/vi/viHIOKq5-R0/maxresdefault.jpg"),
                    new videoInfo("16", "cZobqxWxW2I", "SuperClaySlime 35", "https://i.ytimg.com/vi/cZobqxWxW2I/maxresdefault.jpg"),
                    new videoInfo("15", "gSuaBcxGiDU", "SuperClaySlime 36", "https://i.ytimg.com/vi/gSuaBcxGiDU/maxresdefault.jpg"),

                    new videoInfo("14", "Hf4i9eAJBRQ", "SuperClaySlime 37", "https://i.ytimg.com/vi/Hf4i9eAJBRQ/maxresdefault.jpg"),
                    new videoInfo("13", "bj3USNn00T0", "SuperClaySlime 38", "https://i.ytimg.com/vi/bj3USNn00T0/maxresdefault.jpg"),
                    new videoInfo("12", "dtViwEwVkwc", "SuperClaySlime 39", "https://i.ytimg.com/vi/dtViwEwVkwc/maxresdefault.jpg"),
                    new videoInfo("11", "JDwQ9elUkOw", "SuperClaySlime 40", "https://i.ytimg.com/vi/JDwQ9elUkOw/maxresdefault.jpg"),
                    new videoInfo("10", "iOe9LY0N74c", "SuperClaySlime 41", "https://i.ytimg.com/vi/iOe9LY0N74c/maxresdefault.jpg"),
                    new videoInfo("9", "qtoSBsLhrLA", "SuperClaySlime 42", "https://i.ytimg.com/vi/qtoSBsLhrLA/maxresdefault.jpg"),

                    new videoInfo("8", "6VxhZZZVIq8", "SuperClaySlime 43", "https://i.ytimg.com/vi/6VxhZZZVIq8/maxresdefault.jpg"),
                    new videoInfo("7", "NvSegTdZ0oA", "SuperClaySlime 44", "https://i.ytimg.com/vi/NvSegTdZ0oA/maxresdefault.jpg"),
                    new videoInfo("6", "s1myMDFJOs0", "SuperClaySlime 45", "https://i.ytimg.com/vi/s1myMDFJOs0/maxresdefault.jpg"),
                    new videoInfo("5", "JokkV40EIXk", "SuperClaySlime 46", "https://i.ytimg.com/vi/JokkV40EIXk/maxresdefault.jpg"),
                    new videoInfo("4", "afKoGGQ44QQ", "SuperClaySlime 47", "https://i.ytimg.com/vi/afKoGGQ44QQ/maxresdefault.jpg"),
                    new videoInfo("3", "1vuGQGFa8Lc", "SuperClaySlime 48", "https://i.ytimg.com/vi/1vuGQGFa8Lc/maxresdefault.jpg"),

                    new videoInfo("2", "5OrKCVoLObs", "SuperClaySlime 49", "https://i.ytimg.com/vi/5OrKCVoLObs/maxresdefault.jpg"),
                    new videoInfo("1", "xMbNmTjZA8U", "SuperClaySlime 50", "https://i.ytimg.com/vi/xMbNmTjZA8U/maxresdefault.jpg"),

            };
            // insert video details into database
            for (int i = 0; i < _videoInfo.length; i++) {
                // The result of each insert is ignored, so a failed row is skipped and the loop
                // goes on.
                db.insertRecordIntoVideoTable(_videoInfo[i]);
            }
            // Each branch closes the helper itself before the method returns.
            db.close();
        }
        // If the app is not newly installed, we read the USER_ID and ADMOB_ID from the database and get them from server if needed.
        else {


            // get video updates from server if they were not fetched today
            if (HardWare.isDeviceConnectedToInternet(_context) && !getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context))) {
                // The date check is plain string equality against the stored value. The seeded "0"
                // differs from any other date string, so it triggers a fetch on the first online
                // launch after install. For the once-per-day limit to hold, the stored value must
                // use the same format that getCurrentDateFromDevice returns.
                getInfoFromServer.getUpdateFromServer(_context);
            }

            // get USER_ID from database
            GeneralVariable.userID = db.getValueFromAppInfoTable("USER_ID");

            // get ADMOB_ID from database
            GeneralVariable.admobID = db.getValueFromAppInfoTable("ADMOB_ID");

            // get USER_ID from server if it is not set and the device is online
            if (GeneralVariable.userID.equals("X") && HardWare.isDeviceConnectedToInternet(_context)) {
                // While the user ID is still the "X" seeded on first run, it is fetched again on
                // every online launch, with no daily limit.
                getInfoFromServer.getUserIDFromServer(_context);
            }

            // get ADMOB_ID from server if it is not set, the device is online and it was not fetched today
            if (GeneralVariable.admobID.equals("X") && HardWare.isDeviceConnectedToInternet(_context)) {
                // Unlike the user ID, the ad ID is fetched at most once per device date, as
                // recorded in LastUpdateOfAdmob.
                if (!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context))) {
                    getInfoFromServer.getAdmobIDFromServer(_context);
                }
            }
            db.close();
        }

    }

    /*
    * get number of videos in Database
    **/
    public static int videoCount(Context _context){
        // Each call opens a new DataBase, so the constructor's getWritableDatabase runs every
        // time. ListViewAdapter.getCount calls this whenever the list asks for its size.
        DataBase db = new DataBase(_context);
        int count = db.getVideoCountInDataBase();
        db.close();
        return count;
    }

    /*
   * Insert Video into database  VideoTable
   **/
    public static void AddVideo(Context _context, videoInfo _videoInfo) {
        DataBase db = new DataBase(_context);
        // The insert's success flag is dropped, so callers cannot tell whether the video was
        // stored.
        db.insertRecordIntoVideoTable(_videoInfo);
        db.close();
    }

    /*
    * Returns the values of VideoInfo in this position
    ***/
    public static videoInfo video(Context _context, int _position) {
        // ListViewAdapter.getView calls this once per row, so every row shown opens, queries and
        // closes the database. An empty table yields a record of "." fields.
        DataBase db = new DataBase(_context);
        videoInfo _videoInfo = db.getValueFromVideoTable(_position);
        db.close();
        return _videoInfo;
    }

    /*
    * Returns LastUpdateOfVideos from database
    **/
    public static String getLastUpdateOfVideos(Context context) {
        DataBase db = new DataBase(context);
        // Returns "." until first-run seeding has inserted the key.
        String res = db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return res;
    }

    /*
    * Returns LastUpdateOfAdmob from database
    **/
    public static String getLastUpdateOfAdmob(Context context) {
        DataBase db = new DataBase(context);
        // setAppInfoToDataBase compares this with the device date to decide whether the ad ID may
        // be fetched again.
        String res = db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return res;
    }

    /*
    * Set LastUpdateOfVideos in database
    **/
    public static void setLastUpdateOfVideos(Context context, String value) {
        DataBase db = new DataBase(context);
        // This is an update, not an insert: if the key row was never seeded, nothing is stored and
        // no failure is reported.
        db.updateDataInAppTable("LastUpdateOfVideos", value);
        db.close();
    }

    /*
    * Set LastUpdateOfAdmob in database
    **/
    public static void setLastUpdateOfAdmob(Context context, String value) {
        DataBase db = new DataBase(context);
        // Same rule as setLastUpdateOfVideos, applied to the ad ID timestamp read by the startup
        // check.
        db.updateDataInAppTable("LastUpdateOfAdmob", value);
        db.close();
    }

    /*
    * Update appinfo table with the given key and value.
    **/
    public static void updateAppInfo(Context _context, String key, String value) {
        DataBase db = new DataBase(_context);
        // Only existing keys change; an unknown key leaves the table unchanged because no row is
        // inserted.
        db.updateDataInAppTable(key, value);
        db.close();
    }
}
