/*
 * Static entry points over DataBase: each one opens a fresh DataBase on the given context,
 * performs one read or write and closes it again. setAppInfoToDataBase is the start-up step. When
 * no USER_ID row exists, it seeds the settings table and fifty built-in video records; otherwise
 * it copies the stored user and Admob IDs into GeneralVariable. In both paths it calls
 * getInfoFromServer only when HardWare reports an internet connection. On later runs it also
 * compares the stored last-update dates with the device date to decide whether to ask again.
 */
package com.fz.collectorslimeclay.Device;

import android.content.Context;

import com.fz.collectorslimeclay.Server.getInfoFromServer;

public class DataBaseSystem {

    public static void setAppInfoToDataBase(Context _context){
        DataBase db = new DataBase(_context);

        // The "." that getValueFromAppInfoTable returns for a missing key marks the first run,
        // before any settings row exists.
        if(db.getValueFromAppInfoTable("USER_ID").equals(".")){
            // "X" is the placeholder that the later branch and Admob compare against to tell that
            // an ID has not been stored yet.
            db.insertRecordIntoAppInfoTable("USER_ID","X");
            db.insertRecordIntoAppInfoTable("ADMOB_ID","X");
            // Both dates start as "0" and are compared with HardWare.getCurrentDateFromDevice on
            // later runs.
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos","0");
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob","0");

            // Unlike the later branch, this one does not copy the stored IDs into GeneralVariable,
            // so those fields keep the values they already hold unless the server calls change
            // them.
            if(HardWare.isDeviceConnectedToInternet(_context)){
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }

            // The first argument counts down from 50 to 1, while the number inside the third
            // argument counts up from 1 to 50.
            videoInfo [] _videoInfo=new videoInfo[]{
                    new videoInfo("50","npzPk0aZ8dw","CollectorSlimeClay 1","https://i.ytimg.com/vi/npzPk0aZ8dw/maxresdefault.jpg"),
                    new videoInfo("49","Kbrc7Hk6i-E","CollectorSlimeClay 2","https://i.ytimg.com/vi/Kbrc7Hk6i-E/maxresdefault.jpg"),
                    new videoInfo("48","jK36vYYZV2E","CollectorSlimeClay 3","https://i.ytimg.com/vi/jK36vYYZV2E/maxresdefault.jpg"),
                    new videoInfo("47","WC4sqUy5rC0","CollectorSlimeClay 4","https://i.ytimg.com/vi/WC4sqUy5rC0/maxresdefault.jpg"),
                    new videoInfo("46","EVCYQQmfcV8","CollectorSlimeClay 5","https://i.ytimg.com/vi/EVCYQQmfcV8/maxresdefault.jpg"),
                    new videoInfo("45","Vxqn66tSOC4","CollectorSlimeClay 6","https://i.ytimg.com/vi/Vxqn66tSOC4/maxresdefault.jpg"),
                    new videoInfo("44","XDgkm7Lr-Pk","CollectorSlimeClay 7","https://i.ytimg.com/vi/XDgkm7Lr-Pk/maxresdefault.jpg"),
                    new videoInfo("43","v9SZF7FyGE0","CollectorSlimeClay 8","https://i.ytimg.com/vi/v9SZF7FyGE0/maxresdefault.jpg"),
                    new videoInfo("42","c9jTGgV73Hg","CollectorSlimeClay 9","https://i.ytimg.com/vi/c9jTGgV73Hg/maxresdefault.jpg"),
                    new videoInfo("41","1J94aaSeaZE","CollectorSlimeClay 10","https://i.ytimg.com/vi/1J94aaSeaZE/maxresdefault.jpg"),
                    new videoInfo("40","JjlE8Om8jsI","CollectorSlimeClay 11","https://i.ytimg.com/vi/JjlE8Om8jsI/maxresdefault.jpg"),
                    new videoInfo("39","Em6RjzYMk2I","CollectorSlimeClay 12","https://i.ytimg.com/vi/Em6RjzYMk2I/maxresdefault.jpg"),
                    new videoInfo("38","591x3IgetqY","CollectorSlimeClay 13","https://i.ytimg.com/vi/591x3IgetqY/maxresdefault.jpg"),
                    new videoInfo("37","ZW3oefq6P40","CollectorSlimeClay 14","https://i.ytimg.com/vi/ZW3oefq6P40/maxresdefault.jpg"),
                    new videoInfo("36","ahsBSG5Ojwg","CollectorSlimeClay 15","https://i.ytimg.com/vi/ahsBSG5Ojwg/maxresdefault.jpg"),
                    new videoInfo("35","d7AfURHv-bE","CollectorSlimeClay 16","https://i.ytimg.com/vi/d7AfURHv-bE/maxresdefault.jpg"),
                    new videoInfo("34","_l0XKPFRu7Y","CollectorSlimeClay 17","https://i.ytimg.com/vi/_l0XKPFRu7Y/maxresdefault.jpg"),
                    new videoInfo("33","s6Ij_3_hZp0","CollectorSlimeClay 18","https://i.ytimg.com/vi/s6Ij_3_hZp0/maxresdefault.jpg"),
                    new videoInfo("32","MNmTfx9vXEA","CollectorSlimeClay 19","https://i.ytimg.com/vi/MNmTfx9vXEA/maxresdefault.jpg"),
                    new videoInfo("31","c2hRNsfEp0w","CollectorSlimeClay 20","https://i.ytimg.com/vi/c2hRNsfEp0w/maxresdefault.jpg"),
                    new videoInfo("30","4209MybFzMk","CollectorSlimeClay 21","https://i.ytimg.com/vi/4209MybFzMk/maxresdefault.jpg"),
                    new videoInfo("29","9iMc7HP8ctg","CollectorSlimeClay 22","https://i.ytimg.com/vi/9iMc7HP8ctg/maxresdefault.jpg"),
                    new videoInfo("28","e6M1RBUEV8A","CollectorSlimeClay 23","https://i.ytimg.com/vi/e6M1RBUEV8A/maxresdefault.jpg"),
                    new videoInfo("27","0UeKUMiNVkw","CollectorSlimeClay 24","https://i.ytimg.com/vi/0UeKUMiNVkw/maxresdefault.jpg"),
                    new videoInfo("26","7ccYoUiI9hc","CollectorSlimeClay 25","https://i.ytimg.com/vi/7ccYoUiI9hc/maxresdefault.jpg"),
                    new videoInfo("25","jsrh9JXjEB8","CollectorSlimeClay 26","https://i.ytimg.com/vi/jsrh9JXjEB8/maxresdefault.jpg"),
                    new videoInfo("24","-5mbM_Ruu3M","CollectorSlimeClay 27","https://i.ytimg.com/vi/-5mbM_Ruu3M/maxresdefault.jpg"),
                    new videoInfo("23","wAUU4gUueM0","CollectorSlimeClay 28","https://i.ytimg.com/vi/wAUU4gUueM0/maxresdefault.jpg"),
                    new videoInfo("22","FjuCwl9nffQ","CollectorSlimeClay 29","https://i.ytimg.com/vi/FjuCwl9nffQ/maxresdefault.jpg"),
                    new videoInfo("21","8CNH9kB67-k","CollectorSlimeClay 30","https://i.ytimg.com/vi/8CNH9kB67-k/maxresdefault.jpg"),
                    new videoInfo("20","JLHmGkzLyzM","CollectorSlimeClay 31","https://i.ytimg.com/vi/JLHmGkzLyzM/maxresdefault.jpg"),
                    new videoInfo("19","ARrqG0SUFRE","CollectorSlimeClay 32","https://i.ytimg.com/vi/ARrqG0SUFRE/maxresdefault.jpg"),
                    new videoInfo("18","WWX_sk2Fr24","CollectorSlimeClay 33","https://i.ytimg.com/vi/WWX_sk2Fr24/maxresdefault.jpg"),
                    new videoInfo("17","8jftJcZHg2c","CollectorSlimeClay 34","https://i.ytimg.com/vi/8jftJcZHg2c/maxresdefault.jpg"),
                    new videoInfo("16","bNN-Z6wKB1I","CollectorSlimeClay 35","https://i.ytimg.com/vi/bNN-Z6wKB1I/maxresdefault.jpg"),
                    new videoInfo("15","51J0D0Mqb68","CollectorSlimeClay 36","https://i.ytimg.com/vi/51J0D0Mqb68/maxresdefault.jpg"),
                    new videoInfo("14","juPHXI5W6tA","CollectorSlimeClay 37","https://i.ytimg.com/vi/juPHXI5W6tA/maxresdefault.jpg"),
                    new videoInfo("13","yyR_pDa5DCw","CollectorSlimeClay 38","https://i.ytimg.com/vi/yyR_pDa5DCw/maxresdefault.jpg"),
                    new videoInfo("12","ET4g-upL3kA","CollectorSlimeClay 39","https://i.ytimg.com/vi/ET4g-upL3kA/maxresdefault.jpg"),
                    new videoInfo("11","hPmBop7QLFo","CollectorSlimeClay 40","https://i.ytimg.com/vi/hPmBop7QLFo/maxresdefault.jpg"),
                    new videoInfo("10","bHeNi9Xq2sE","CollectorSlimeClay 41","https://i.ytimg.com/vi/bHeNi9Xq2sE/maxresdefault.jpg"),
                    new videoInfo("9","zC3VzM_RvgM","CollectorSlimeClay 42","https://i.ytimg.com/vi/zC3VzM_RvgM/maxresdefault.jpg"),
                    new videoInfo("8","KAalKK109L4","CollectorSlimeClay 43","https://i.ytimg.com/vi/KAalKK109L4/maxresdefault.jpg"),
                    new videoInfo("7","PEOj6jADGVI","CollectorSlimeClay 44","https://i.ytimg.com/vi/PEOj6jADGVI/maxresdefault.jpg"),
                    new videoInfo("6","97g3wO38TJ0","CollectorSlimeClay 45","https://i.ytimg.com/vi/97g3wO38TJ0/maxresdefault.jpg"),
                    new videoInfo("5","_qKq6-OwDvU","CollectorSlimeClay 46","https://i.ytimg.com/vi/_qKq6-OwDvU/maxresdefault.jpg"),
                    new videoInfo("4","Y3ERyC7ChvQ","CollectorSlimeClay 47","https://i.ytimg.com/vi/Y3ERyC7ChvQ/maxresdefault.jpg"),
                    new videoInfo("3","sqP664b6nIk","CollectorSlimeClay 48","https://i.ytimg.com/vi/sqP664b6nIk/maxresdefault.jpg"),
                    new videoInfo("2","DAT527fSBFU","CollectorSlimeClay 49","https://i.ytimg.com/vi/DAT527fSBFU/maxresdefault.jpg"),
                    new videoInfo("1","OtPyFb7MEww","CollectorSlimeClay 50","https://i.ytimg.com/vi/OtPyFb7MEww/maxresdefault.jpg")
            };

            // Each record is inserted separately and the flag each insert returns is ignored, so a
            // failed row is simply missing.
            for(int i=0;i<_videoInfo.length;i++)
                db.insertRecordIntoVideoTable(_videoInfo[i]);
            // Closed here for the first-run branch; the other branch closes at its own end.
            db.close();
        }
        else{

            // The update request is skipped when offline and on any run whose device date equals
            // the stored LastUpdateOfVideos value.
            if(HardWare.isDeviceConnectedToInternet(_context)){
                if(!getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
                    getInfoFromServer.getUpdateFromServer(_context);
            }

            // These shared fields are what Admob.init and Admob.Show test against "X" before
            // touching the ad.
            GeneralVariable.userID = db.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID = db.getValueFromAppInfoTable("ADMOB_ID");

            // A missing user ID is requested again on every online start for as long as the stored
            // value is still "X".
            if(GeneralVariable.userID.equals("X")){
                if(HardWare.isDeviceConnectedToInternet(_context))
                    getInfoFromServer.getUserIDFromServer(_context);
            }

            // The Admob ID is requested only while it is still "X", the device is online and
            // LastUpdateOfAdmob differs from the device date, so a stored date equal to the
            // current one suppresses the retry.
            if(GeneralVariable.admobID.equals("X")){
                if(HardWare.isDeviceConnectedToInternet(_context)){
                    if(!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
                        getInfoFromServer.getAdmobIDFromServer(_context);
                }

            }
            db.close();
        }
    }

    public static int videoCount(Context _context){
        int videoCount;
        // Each call opens and closes its own DataBase, so calling these helpers in a loop reopens
        // the file every time.
        DataBase db=new DataBase(_context);
        videoCount=db.getVideoCountInDataBase();
        db.close();
        return videoCount;
    }

    public static void AddVideo(Context _context,videoInfo _videoInfo){
        DataBase db=new DataBase(_context);
        // No duplicate check is made, so adding a video that is already stored leaves two rows.
        db.insertRecordIntoVideoTable(_videoInfo);
        db.close();
    }

    public static videoInfo video(Context _context,int videoPosition){
        videoInfo _videoInfo;
        DataBase db=new DataBase(_context);
        // videoPosition indexes the list sorted by descending ID, where 0 is the highest ID; an
        // empty table returns the "." record.
        _videoInfo=db.getValueFromVideoTable(videoPosition);
        db.close();
        return _videoInfo;
    }

    public static String getLastUpdateOfVideos(Context context){
        String lastUpdate;
        DataBase db=new DataBase(context);
        // Returns "." if the row was never seeded.
        lastUpdate=db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return lastUpdate;
    }

    public static String getLastUpdateOfAdmob(Context context){
        String lastUpdate;
        DataBase db=new DataBase(context);
        lastUpdate=db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return lastUpdate;
    }

    public static void setLastUpdateOfVideos(Context context,String value){
        DataBase db=new DataBase(context);
        // updateDataInAppTable only changes an existing row, so this relies on the row seeded on
        // the first run.
        db.updateDataInAppTable("LastUpdateOfVideos",value);
        db.close();
    }

    public static void setLastUpdateOfAdmob(Context context,String value){
        DataBase db=new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfAdmob",value);
        db.close();
    }

    public static void updateAppInfo(Context _context,String key,String value){
        DataBase db=new DataBase(_context);
        // Any key is accepted, but only rows that already exist are changed; a new key is not
        // created.
        db.updateDataInAppTable(key,value);
        db.close();
    }
}
