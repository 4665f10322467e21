/*
 * Wraps DataBase in static helpers. The small helpers open a fresh DataBase, do one read or write,
 * and close it. setAppInfoToDataBase is the start-up entry point: on a first run it seeds
 * placeholder settings and a fixed list of 50 videos. On later runs it copies the stored IDs into
 * GeneralVariable and uses stored dates and placeholder IDs to decide, when the device is online,
 * whether to call the getInfoFromServer helpers. The date getters and setters read and write the
 * LastUpdateOfVideos and LastUpdateOfAdmob keys that gate those calls.
 */
package com.fz.superbubbleslime.Device;

import android.content.Context;

import com.fz.superbubbleslime.Server.getInfoFromServer;

public class DataBaseSystem {

    //This method call at first initialization
    public static void setAppInfoToDataBase(Context _context) {
        DataBase dataBase = new DataBase(_context);
        // A missing USER_ID row makes the lookup return ".", which marks a fresh database; any
        // stored value, even the placeholder "X", means setup already ran.
        if (dataBase.getValueFromAppInfoTable("USER_ID").equals(".")) {
            // "X" is the placeholder that the later-run branch checks to decide whether the user
            // and ad IDs still need fetching.
            dataBase.insertRecordIntoAppInfoTable("USER_ID", "X");
            dataBase.insertRecordIntoAppInfoTable("ADMOB_ID", "X");

            // "0" gives each date key a starting row, because updateDataInAppTable only changes
            // existing rows and would otherwise leave these keys unset.
            dataBase.insertRecordIntoAppInfoTable("LastUpdateOfVideos", "0");
            dataBase.insertRecordIntoAppInfoTable("LastUpdateOfAdmob", "0");

            // Without a connection the IDs stay "X", and the later-run branch can retry on a
            // following start.
            if (HardWare.isDeviceConnectedToInternet(_context)) {
                //Get info
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }

            //Videos Name
            videoInfo[] _videoInfo = {
                    new videoInfo("50", "EN1ZxO7sxYA", "SuperBubbleSlime 1",
                            "https://i.ytimg.com/vi/EN1ZxO7sxYA/maxresdefault.jpg"),
                    new videoInfo("49", "Zcsi2GgeQyA","SuperBubbleSlime 2",
                            "https://i.ytimg.com/vi/Zcsi2GgeQyA/maxresdefault.jpg"),
                    new videoInfo("48", "dCZEOiBp4Jg","SuperBubbleSlime 3",
                            "https://i.ytimg.com/vi/dCZEOiBp4Jg/maxresdefault.jpg"),
                    new videoInfo("47", "ivDp3n2yPjA","SuperBubbleSlime 4",
                            "https://i.ytimg.com/vi/ivDp3n2yPjA/maxresdefault.jpg"),
                    new videoInfo("46", "ngFPDRNxIHY","SuperBubbleSlime 5",
                            "https://i.ytimg.com/vi/ngFPDRNxIHY/maxresdefault.jpg"),
                    new videoInfo("45", "RFbYaoe0zYw","SuperBubbleSlime 6",
                            "https://i.ytimg.com/vi/RFbYaoe0zYw/maxresdefault.jpg"),
                    new videoInfo("44", "-Ri9HSs2T7g","SuperBubbleSlime 7",
                            "https://i.ytimg.com/vi/-Ri9HSs2T7g/maxresdefault.jpg"),
                    new videoInfo("43", "JRQjsJLYmaA","SuperBubbleSlime 8",
                            "https://i.ytimg.com/vi/JRQjsJLYmaA/maxresdefault.jpg"),
                    new videoInfo("42", "j_SIeTJqRQI","SuperBubbleSlime 9",
                            "https://i.ytimg.com/vi/j_SIeTJqRQI/maxresdefault.jpg"),
                    new videoInfo("41", "Zlzfiw0S1As","SuperBubbleSlime 10",
                            "https://i.ytimg.com/vi/Zlzfiw0S1As/maxresdefault.jpg"),
                    new videoInfo("40", "0aIVavPKELc","SuperBubbleSlime 11",
                            "https://i.ytimg.com/vi/0aIVavPKELc/maxresdefault.jpg"),
                    new videoInfo("39", "b6zN1PrnohE","SuperBubbleSlime 12",
                            "https://i.ytimg.com/vi/b6zN1PrnohE/maxresdefault.jpg"),
                    new videoInfo("38", "hyuKqzRzUB0","SuperBubbleSlime 13",
                            "https://i.ytimg.com/vi/hyuKqzRzUB0/maxresdefault.jpg"),
                    new videoInfo("37", "mwbyPELkTEg","SuperBubbleSlime 14",
                            "https://i.ytimg.com/vi/mwbyPELkTEg/maxresdefault.jpg"),
                    new videoInfo("36", "96LyYNWnX2A","SuperBubbleSlime 15",
                            "https://i.ytimg.com/vi/96LyYNWnX2A/maxresdefault.jpg"),
                    new videoInfo("35", "n9Q1BUlRsf4","SuperBubbleSlime 16",
                            "https://i.ytimg.com/vi/n9Q1BUlRsf4/maxresdefault.jpg"),
                    new videoInfo("34", "_995M6gIdL8","SuperBubbleSlime 17",
                            "https://i.ytimg.com/vi/_995M6gIdL8/maxresdefault.jpg"),
                    new videoInfo("33", "iMJCYfF6joU","SuperBubbleSlime 18",
                            "https://i.ytimg.com/vi/iMJCYfF6joU/maxresdefault.jpg"),
                    new videoInfo("32", "QvnCvdfhBvU","SuperBubbleSlime 19",
                            "https://i.ytimg.com/vi/QvnCvdfhBvU/maxresdefault.jpg"),
                    new videoInfo("31", "dihYfKosFVI","SuperBubbleSlime 20",
                            "https://i.ytimg.com/vi/dihYfKosFVI/maxresdefault.jpg"),
                    new videoInfo("30", "I0c1AYZFkUQ","SuperBubbleSlime 21",
                            "https://i.ytimg.com/vi/I0c1AYZFkUQ/maxresdefault.jpg"),
                    new videoInfo("29", "DV78nzka62E","SuperBubbleSlime 22",
                            "https://i.ytimg.com/vi/DV78nzka62E/maxresdefault.jpg"),
                    new videoInfo("28", "YUrbDn4Vtps","SuperBubbleSlime 23",
                            "https://i.ytimg.com/vi/YUrbDn4Vtps/maxresdefault.jpg"),
                    new videoInfo("27", "QpfO9FtahyU","SuperBubbleSlime 24",
                            "https://i.ytimg.com/vi/QpfO9FtahyU/maxresdefault.jpg"),
                    new videoInfo("26", "rjFqy1QRCzU","SuperBubbleSlime 25",
                            "https://i.ytimg.com/vi/rjFqy1QRCzU/maxresdefault.jpg"),
                    new videoInfo("25", "2wsMETgIhhU","SuperBubbleSlime 26",
                            "https://i.ytimg.com/vi/2wsMETgIhhU/maxresdefault.jpg"),
                    new videoInfo("24", "Jty8yR9aVb8","SuperBubbleSlime 27",
                            "https://i.ytimg.com/vi/Jty8yR9aVb8/maxresdefault.jpg"),
                    new videoInfo("23", "BvisGtvOA_c","SuperBubbleSlime 28",
                            "https://i.ytimg.com/vi/BvisGtvOA_c/maxresdefault.jpg"),
                    new videoInfo("22", "D1fcYjcbemo","SuperBubbleSlime 29",
                            "https://i.ytimg.com/vi/D1fcYjcbemo/maxresdefault.jpg"),
                    new videoInfo("21", "REbETMS4BW8","SuperBubbleSlime 30",
                            "https://i.ytimg.com/vi/REbETMS4BW8/maxresdefault.jpg"),
                    new videoInfo("20", "Mcbngosfj90","SuperBubbleSlime 31",
                            "https://i.ytimg.com/vi/Mcbngosfj90/maxresdefault.jpg"),
                    new videoInfo("19", "iIvKITMKwl0","SuperBubbleSlime 32",
                            "https://i.ytimg.com/vi/iIvKITMKwl0/maxresdefault.jpg"),
                    new videoInfo("18", "vbtZllflNyg","SuperBubbleSlime 33",
                            "https://i.ytimg.com/vi/vbtZllflNyg/maxresdefault.jpg"),
                    new videoInfo("17", "Dh7XYgqcQZs","SuperBubbleSlime 34",
                            "https://i.ytimg.com/vi/Dh7XYgqcQZs/maxresdefault.jpg"),
                    new videoInfo("16", "L8dH3alaNoY","SuperBubbleSlime 35",
                            "https://i.ytimg.com/vi/L8dH3alaNoY/maxresdefault.jpg"),
                    new videoInfo("15", "dAuR6-XcE_s","SuperBubbleSlime 36",
                            "https://i.ytimg.com/vi/dAuR6-XcE_s/maxresdefault.jpg"),
                    new videoInfo("14", "0zU0TTuJoKA","SuperBubbleSlime 37",
                            "https://i.ytimg.com/vi/0zU0TTuJoKA/maxresdefault.jpg"),
                    new videoInfo("13", "ygMNjmlSxXw","SuperBubbleSlime 38",
                            "https://i.ytimg.com/vi/ygMNjmlSxXw/maxresdefault.jpg"),
                    new videoInfo("12", "Np9Wntrsmcw","SuperBubbleSlime 39",
                            "https://i.ytimg.com/vi/Np9Wntrsmcw/maxresdefault.jpg"),
                    new videoInfo("11", "OBb5DRlRPGE","SuperBubbleSlime 40",
                            "https://i.ytimg.com/vi/OBb5DRlRPGE/maxresdefault.jpg"),
                    new videoInfo("10", "429sQbYFwHc","SuperBubbleSlime 41",
                            "https://i.ytimg.com/vi/429sQbYFwHc/maxresdefault.jpg"),
                    new videoInfo("9", "laLHYN5KrsE","SuperBubbleSlime 42",
                            "https://i.ytimg.com/vi/laLHYN5KrsE/maxresdefault.jpg"),
                    new videoInfo("8", "M1abl5vRRik","SuperBubbleSlime 43",
                            "https://i.ytimg.com/vi/M1abl5vRRik/maxresdefault.jpg"),
                    new videoInfo("7", "HZNhQJnTydI","SuperBubbleSlime 44",
                            "https://i.ytimg.com/vi/HZNhQJnTydI/maxresdefault.jpg"),
                    new videoInfo("6", "_3pdkaKqP0M","SuperBubbleSlime 45",
                            "https://i.ytimg.com/vi/_3pdkaKqP0M/maxresdefault.jpg"),
                    new videoInfo("5", "IFj-SBJhZAk","SuperBubbleSlime 46",
                            "https://i.ytimg.com/vi/IFj-SBJhZAk/maxresdefault.jpg"),
                    new videoInfo("4", "eJKVB5w-PQE","SuperBubbleSlime 47",
                            "https://i.ytimg.com/vi/eJKVB5w-PQE/maxresdefault.jpg"),
                    new videoInfo("3", "x0s8bDGh964","SuperBubbleSlime 48",
                            "https://i.ytimg.com/vi/x0s8bDGh964/maxresdefault.jpg"),
                    new videoInfo("2", "cD0c6U5MOBE","SuperBubbleSlime 49",
                            "https://i.ytimg.com/vi/cD0c6U5MOBE/maxresdefault.jpg"),
                    new videoInfo("1", "b8-tSuc_aME","SuperBubbleSlime 50",
                            "https://i.ytimg.com/vi/b8-tSuc_aME/maxresdefault.jpg")
            };
            // Seeds the 50 entries in array order; their ids run from 50 down to 1, so the
            // newest-first sort in DataBase puts the first array entry at position 0. Each
            // insert's boolean result is ignored.
            for (int v = 0; v < _videoInfo.length; v++) {
                dataBase.insertRecordIntoVideoTable(_videoInfo[v]);
            }
            // This branch closes without copying stored IDs into GeneralVariable, so userID and
            // admobID are left as they are here.
            dataBase.close();
        } else {
            if (HardWare.isDeviceConnectedToInternet(_context)) {
                // The update check runs only online and only when the stored LastUpdateOfVideos
                // differs from the device date string. Equality is textual, so the stored value
                // must use the same format that getCurrentDateFromDevice returns, for example one
                // written by setLastUpdateOfVideos.
                if (!getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context))) {
                    getInfoFromServer.getUpdateFromServer(_context);
                }
            }
            // Later runs publish the stored IDs through GeneralVariable statics; a missing key
            // would give "." here rather than null.
            GeneralVariable.userID = dataBase.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID = dataBase.getValueFromAppInfoTable("ADMOB_ID");

            // While the stored user ID is still the "X" placeholder, the fetch retries on every
            // online start, with no date gate.
            if (GeneralVariable.userID.equals("X")) {
                if (HardWare.isDeviceConnectedToInternet(_context)) {
                    getInfoFromServer.getUserIDFromServer(_context);
                }
            }

            if (GeneralVariable.admobID.equals("X")) {
                if (HardWare.isDeviceConnectedToInternet(_context)) {
                    // The ad ID fetch is also gated by LastUpdateOfAdmob, so it is skipped while
                    // the stored date equals the device date, even if the ID is still "X".
                    if (!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context))) {
                        getInfoFromServer.getAdmobIDFromServer(_context);
                    }
                }
            }

            dataBase.close();
        }
    }

    /**
     * Counts rows in the video table through a short-lived DataBase; ListViewAdapter uses this as
     * its row count.
     */
    public static int videoCount(Context _context) {
        DataBase dataBase = new DataBase(_context);
        int count = dataBase.getVideoCountInDataBase();
        dataBase.close();
        return count;
    }

    /**
     * Appends one row with no duplicate check, so adding the same video twice lists it twice; the
     * insert's success flag is discarded.
     */
    public static void AddVideo(Context _context, videoInfo _videoInfo) {
        DataBase dataBase = new DataBase(_context);
        dataBase.insertRecordIntoVideoTable(_videoInfo);
        dataBase.close();
    }

    /**
     * The position indexes the ID-descending order from DataBase.getValueFromVideoTable; an empty
     * table yields the "." placeholder videoInfo.
     */
    public static videoInfo video(Context _context, int _position) {
        DataBase dataBase = new DataBase(_context);
        videoInfo _videoInfo = dataBase.getValueFromVideoTable(_position);
        dataBase.close();
        return _videoInfo;
    }

    //Update appInfo
    public static String getLastUpdateOfVideos(Context _context) {
        // Returns "." if the key row is missing, "0" right after seeding, and otherwise whatever
        // date string was last stored.
        DataBase dataBase = new DataBase(_context);
        String LastUpdateDateOfVideos = dataBase.getValueFromAppInfoTable("LastUpdateOfVideos");
        dataBase.close();
        return LastUpdateDateOfVideos;
    }

    public static String getLastUpdateOfAdmob(Context _context) {
        DataBase dataBase = new DataBase(_context);
        // Same lookup as getLastUpdateOfVideos, for the ad ID date key.
        String LastUpdateDateOfAdmob = dataBase.getValueFromAppInfoTable("LastUpdateOfAdmob");
        dataBase.close();
        return LastUpdateDateOfAdmob;
    }

    public static void setLastUpdateOfVideos(Context _context, String NewDate) {
        DataBase dataBase = new DataBase(_context);
        // Overwrites the existing row only; if the key was never inserted, nothing is stored and
        // no error surfaces, because the result of updateDataInAppTable is ignored.
        dataBase.updateDataInAppTable("LastUpdateOfVideos", NewDate);
        dataBase.close();
    }

    public static void setLastUpdateOfAdmob(Context _context, String NewDate) {
        DataBase dataBase = new DataBase(_context);
        // Same update-only rule as setLastUpdateOfVideos, applied to LastUpdateOfAdmob.
        dataBase.updateDataInAppTable("LastUpdateOfAdmob", NewDate);
        dataBase.close();
    }

    public static void updateAppInfo(Context _context, String newKey, String newValue) {
        DataBase dataBase = new DataBase(_context);
        // Works only for keys that already exist, such as USER_ID or ADMOB_ID seeded on the first
        // run; a new key is not added.
        dataBase.updateDataInAppTable(newKey, newValue);
        dataBase.close();
    }

}
