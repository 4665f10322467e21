/*
 * Wraps DataBase in static calls that each open a helper, do one read or write, and close it. It
 * also provides the startup routine that seeds or refreshes stored settings. A first run is
 * detected when USER_ID reads as ".". It then inserts placeholder settings, asks the server for
 * the user and ad IDs when online, and fills the video table with 50 built-in entries. On later
 * runs it copies the stored IDs into GeneralVariable and calls the server only when a stored date
 * differs from the device date or an ID is still "X". The setters rely on the rows the first run
 * inserts.
 */
package com.fz.funnybubbleslime.Device;

import android.content.Context;

import com.fz.funnybubbleslime.Server.getInfoFromServer;

public class DataBaseSystem {

    /**
     * Runs at startup through System.initialization, with one helper held open for the whole
     * routine and closed at the end of each branch.
     */
    public static void setAppInfoToDataBase(Context _context){
        DataBase _db = new DataBase(_context);
        String userID = _db.getValueFromAppInfoTable("USER_ID");

        // "." is the sentinel for a missing key, meaning the settings table has never been seeded.
        if(userID.equals("."))
        {

            // The placeholder rows must exist before anything writes these keys, because the
            // setters below only run UPDATE, and UPDATE changes nothing when the row is missing.
            // "X" is the value Admob and the later-run branch treat as "no ID yet".
            _db.insertRecordIntoAppInfoTable("USER_ID","X");
            _db.insertRecordIntoAppInfoTable("ADMOB_ID","X");
            _db.insertRecordIntoAppInfoTable("LastUpdateOfVideos","0");
            _db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob","0");



            // Without a connection the placeholders stay, and the later-run branch retries the IDs
            // while they are still "X".
            if (HardWare.isDeviceConnectedToInternet(_context)){
                // Unlike the later-run branch, this branch does not copy stored IDs into
                // GeneralVariable.
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }


            // The array size equals the number of entries filled in, so all 50 slots hold a value
            // and the loop inserts 50 rows.
            videoInfo _videoInfo[] = new videoInfo[50];
            _videoInfo[0] = new videoInfo("50","C8xSZX-5EuA","Funny BubbleSlime 1","https://i.ytimg.com/vi/C8xSZX-5EuA/maxresdefault.jpg");
            _videoInfo[1] = new videoInfo("49","9d5fXG25nF0","Funny BubbleSlime 2","https://i.ytimg.com/vi/9d5fXG25nF0/maxresdefault.jpg");
            _videoInfo[2] = new videoInfo("48","IN806AvY8hE","Funny BubbleSlime 3","https://i.ytimg.com/vi/IN806AvY8hE/maxresdefault.jpg");
            _videoInfo[3] = new videoInfo("47","Cgqnm0ZtnCY","Funny BubbleSlime 4","https://i.ytimg.com/vi/Cgqnm0ZtnCY/maxresdefault.jpg");
            _videoInfo[4] = new videoInfo("46","G0iJ0iTMBYg","Funny BubbleSlime 5","https://i.ytimg.com/vi/G0iJ0iTMBYg/maxresdefault.jpg");
            _videoInfo[5] = new videoInfo("45","Ay65IMBD3cs","Funny BubbleSlime 6","https://i.ytimg.com/vi/Ay65IMBD3cs/maxresdefault.jpg");
            _videoInfo[6] = new videoInfo("44","AtCfMOueJow","Funny BubbleSlime 7","https://i.ytimg.com/vi/AtCfMOueJow/maxresdefault.jpg");
            _videoInfo[7] = new videoInfo("43","qQlCdrx_-qM","Funny BubbleSlime 8","https://i.ytimg.com/vi/qQlCdrx_-qM/maxresdefault.jpg");
            _videoInfo[8] = new videoInfo("42","-rdBmDL8Kc0","Funny BubbleSlime 9","https://i.ytimg.com/vi/-rdBmDL8Kc0/maxresdefault.jpg");
            _videoInfo[9] = new videoInfo("41","TlAbtrBc0ZU","Funny BubbleSlime 10","https://i.ytimg.com/vi/TlAbtrBc0ZU/maxresdefault.jpg");
            _videoInfo[10] = new videoInfo("40","JzzIQN2NPVI","Funny BubbleSlime 11","https://i.ytimg.com/vi/JzzIQN2NPVI/maxresdefault.jpg");
            _videoInfo[11] = new videoInfo("39","eK_eY1aWbh8","Funny BubbleSlime 12","https://i.ytimg.com/vi/eK_eY1aWbh8/maxresdefault.jpg");
            _videoInfo[12] = new videoInfo("38","uXrdLeu397M","Funny BubbleSlime 13","https://i.ytimg.com/vi/uXrdLeu397M/maxresdefault.jpg");
            _videoInfo[13] = new videoInfo("37","9s4kdWpgBU8","Funny BubbleSlime 14","https://i.ytimg.com/vi/9s4kdWpgBU8/maxresdefault.jpg");
            _videoInfo[14] = new videoInfo("36","6HDGQF7Xo_c","Funny BubbleSlime 15","https://i.ytimg.com/vi/6HDGQF7Xo_c/maxresdefault.jpg");
            _videoInfo[15] = new videoInfo("35","lhlS_JpJK08","Funny BubbleSlime 16","https://i.ytimg.com/vi/lhlS_JpJK08/maxresdefault.jpg");
            _videoInfo[16] = new videoInfo("34","zE9guCaihTI","Funny BubbleSlime 17","https://i.ytimg.com/vi/zE9guCaihTI/maxresdefault.jpg");
            _videoInfo[17] = new videoInfo("33","rlJuBWtX6yM","Funny BubbleSlime 18","https://i.ytimg.com/vi/rlJuBWtX6yM/maxresdefault.jpg");
            _videoInfo[18] = new videoInfo("32","wN3dXjwVg2o","Funny BubbleSlime 19","https://i.ytimg.com/vi/wN3dXjwVg2o/maxresdefault.jpg");
            _videoInfo[19] = new videoInfo("31","pmP0cd7kPC0","Funny BubbleSlime 20","https://i.ytimg.com/vi/pmP0cd7kPC0/maxresdefault.jpg");
            _videoInfo[20] = new videoInfo("30","qrtb_89mKlY","Funny BubbleSlime 21","https://i.ytimg.com/vi/qrtb_89mKlY/maxresdefault.jpg");
            _videoInfo[21] = new videoInfo("29","owSu2yar178","Funny BubbleSlime 22","https://i.ytimg.com/vi/owSu2yar178/maxresdefault.jpg");
            _videoInfo[22] = new videoInfo("28","pk8DfyAxjTw","Funny BubbleSlime 23","https://i.ytimg.com/vi/pk8DfyAxjTw/maxresdefault.jpg");
            _videoInfo[23] = new videoInfo("27","kutnsWd-XHE","Funny BubbleSlime 24","https://i.ytimg.com/vi/kutnsWd-XHE/maxresdefault.jpg");
            _videoInfo[24] = new videoInfo("26","7Bouppj-my8","Funny BubbleSlime 25","https://i.ytimg.com/vi/7Bouppj-my8/maxresdefault.jpg");
            _videoInfo[25] = new videoInfo("25","w21i2WxQaoY","Funny BubbleSlime 26","https://i.ytimg.com/vi/w21i2WxQaoY/maxresdefault.jpg");
            _videoInfo[26] = new videoInfo("24","JGEKlM2qEiA","Funny BubbleSlime 27","https://i.ytimg.com/vi/JGEKlM2qEiA/maxresdefault.jpg");
            _videoInfo[27] = new videoInfo("23","tgZE6fSAUJE","Funny BubbleSlime 28","https://i.ytimg.com/vi/tgZE6fSAUJE/maxresdefault.jpg");
            _videoInfo[28] = new videoInfo("22","UrwAQJM7hUc","Funny BubbleSlime 29","https://i.ytimg.com/vi/UrwAQJM7hUc/maxresdefault.jpg");
            _videoInfo[29] = new videoInfo("21","B-wLQcU9kFo","Funny BubbleSlime 30","https://i.ytimg.com/vi/B-wLQcU9kFo/maxresdefault.jpg");
            _videoInfo[30] = new videoInfo("20","Gu_LfEZ_QsA","Funny BubbleSlime 31","https://i.ytimg.com/vi/Gu_LfEZ_QsA/maxresdefault.jpg");
            _videoInfo[31] = new videoInfo("19","wSdp_-3SE0E","Funny BubbleSlime 32","https://i.ytimg.com/vi/wSdp_-3SE0E/maxresdefault.jpg");
            _videoInfo[32] = new videoInfo("18","szWjv5wqV90","Funny BubbleSlime 33","https://i.ytimg.com/vi/szWjv5wqV90/maxresdefault.jpg");
            _videoInfo[33] = new videoInfo("17","TzH__X_IN2o","Funny BubbleSlime 34","https://i.ytimg.com/vi/TzH__X_IN2o/maxresdefault.jpg");
            _videoInfo[34] = new videoInfo("16","-gh8uM-_hvM","Funny BubbleSlime 35","https://i.ytimg.com/vi/-gh8uM-_hvM/maxresdefault.jpg");
            _videoInfo[35] = new videoInfo("15","mEfm5QedGok","Funny BubbleSlime 36","https://i.ytimg.com/vi/mEfm5QedGok/maxresdefault.jpg");
            _videoInfo[36] = new videoInfo("14","wqGZ_4oLNYk","Funny BubbleSlime 37","https://i.ytimg.com/vi/wqGZ_4oLNYk/maxresdefault.jpg");
            _videoInfo[37] = new videoInfo("13","JslQeprFeD4","Funny BubbleSlime 38","https://i.ytimg.com/vi/JslQeprFeD4/maxresdefault.jpg");
            _videoInfo[38] = new videoInfo("12","W520vxh_APs","Funny BubbleSlime 39","https://i.ytimg.com/vi/W520vxh_APs/maxresdefault.jpg");
            _videoInfo[39] = new videoInfo("11","ksO7CWg_H7k","Funny BubbleSlime 40","https://i.ytimg.com/vi/ksO7CWg_H7k/maxresdefault.jpg");
            _videoInfo[40] = new videoInfo("10","TuTq0dhPQ6k","Funny BubbleSlime 41","https://i.ytimg.com/vi/TuTq0dhPQ6k/maxresdefault.jpg");
            _videoInfo[41] = new videoInfo("9","xSoWJDV0ovA","Funny BubbleSlime 42","https://i.ytimg.com/vi/xSoWJDV0ovA/maxresdefault.jpg");
            _videoInfo[42] = new videoInfo("8","yMkQWFYQgjs","Funny BubbleSlime 43","https://i.ytimg.com/vi/yMkQWFYQgjs/maxresdefault.jpg");
            _videoInfo[43] = new videoInfo("7","AA7ZGQdXRg0","Funny BubbleSlime 44","https://i.ytimg.com/vi/AA7ZGQdXRg0/maxresdefault.jpg");
            _videoInfo[44] = new videoInfo("6","R6rIyhB53pY","Funny BubbleSlime 45","https://i.ytimg.com/vi/R6rIyhB53pY/maxresdefault.jpg");
            _videoInfo[45] = new videoInfo("5","ns1RWzMSHyI","Funny BubbleSlime 46","https://i.ytimg.com/vi/ns1RWzMSHyI/maxresdefault.jpg");
            _videoInfo[46] = new videoInfo("4","NoyB6BGEYyg","Funny BubbleSlime 47","https://i.ytimg.com/vi/NoyB6BGEYyg/maxresdefault.jpg");
            _videoInfo[47] = new videoInfo("3","yV2eYcxonJg","Funny BubbleSlime 48","https://i.ytimg.com/vi/yV2eYcxonJg/maxresdefault.jpg");
            _videoInfo[48] = new videoInfo("2","v5-R0TjrcwU","Funny BubbleSlime 49","https://i.ytimg.com/vi/v5-R0TjrcwU/maxresdefault.jpg");
            _videoInfo[49] = new videoInfo("1","7JIFnaluMpQ","Funny BubbleSlime 50","https://i.ytimg.com/vi/7JIFnaluMpQ/maxresdefault.jpg");

            // Each insert's true/false result is ignored, so a failed row is skipped without
            // notice.
            for(int i=0;i<_videoInfo.length;i++){
                _db.insertRecordIntoVideoTable(_videoInfo[i]);
            }
            _db.close();
        }
        else
        {
            // The braceless ifs nest: the update request runs only when online and the stored
            // video date is not today's device date.
            if (HardWare.isDeviceConnectedToInternet(_context))
                if(!getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
                    getInfoFromServer.getUpdateFromServer(_context);



            // Read after the update request is issued, these values become the in-memory IDs that
            // Admob.init and Show test against "X".
            GeneralVariable.userID = _db.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID = _db.getValueFromAppInfoTable("ADMOB_ID");
            // The braceless outer if governs the whole inner if. The user ID is requested on every
            // online start while it is "X", with no date check.
            if(GeneralVariable.userID.equals("X"))
            if (HardWare.isDeviceConnectedToInternet(_context)){
                getInfoFromServer.getUserIDFromServer(_context);
            }

            // The ad ID request is limited by the LastUpdateOfAdmob date, so it happens at most
            // once per distinct device date while the ID is "X".
            if(GeneralVariable.admobID.equals("X"))
                if (HardWare.isDeviceConnectedToInternet(_context) ){
                    if (!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
                        getInfoFromServer.getAdmobIDFromServer(_context);
                }

            _db.close();
         }

    }

    /**
     * Opens and closes a helper on each call. The list adapter calls this every time it needs its
     * count.
     */
    public static int videoCount(Context _context){
        DataBase _db = new DataBase(_context);
        int count = _db.getVideoCountInDataBase();
        _db.close();
        return count;
    }

    public static void AddVideo(Context _context,videoInfo _videoInfo) {
        DataBase _db = new DataBase(_context);
        _db.insertRecordIntoVideoTable(_videoInfo);
        _db.close();
    }

    /**
     * Positions follow the ID-descending order of getValueFromVideoTable, so 0 is the newest row.
     */
    public static videoInfo video(Context _context, int _position){
        DataBase _db = new DataBase(_context);
        videoInfo _videoInfo = _db.getValueFromVideoTable(_position);
        _db.close();
        return _videoInfo;
    }

    public static String getLastUpdateOfVideos(Context context){
        DataBase _db = new DataBase(context);
        String result = _db.getValueFromAppInfoTable("LastUpdateOfVideos");
        _db.close();
        return result;
    }
    public static String getLastUpdateOfAdmob(Context context){
        DataBase _db = new DataBase(context);
        String result = _db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        _db.close();
        return result;
    }


    /**
     * Uses UPDATE only, so the row seeded on first run must exist or the call changes nothing.
     */
    public static void setLastUpdateOfVideos(Context context,String value){
        DataBase _db = new DataBase(context);
        _db.updateDataInAppTable("LastUpdateOfVideos",value);
        _db.close();
    }
    public static void setLastUpdateOfAdmob(Context context,String value){
        DataBase _db = new DataBase(context);
        _db.updateDataInAppTable("LastUpdateOfAdmob",value);
        _db.close();
    }

    /**
     * Any key not already present in the settings table is left unchanged, since no row is
     * inserted.
     */
    public static void updateAppInfo(Context _context, String key , String value){
        DataBase _db = new DataBase(_context);
        _db.updateDataInAppTable(key,value);
        _db.close();

    }
}
