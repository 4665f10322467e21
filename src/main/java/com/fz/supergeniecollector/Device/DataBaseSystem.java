/*
 * Static entry points that each open a new DataBase, perform one read or write, and close it
 * again, so no caller holds a connection. setAppInfoToDataBase runs at startup. On a first launch
 * it seeds the settings rows and a built-in video list. On later launches it checks whether videos
 * and the ad ID should be refreshed from the server and copies the stored user and ad IDs into
 * GeneralVariable. The setters only update existing rows, so they depend on the first-launch
 * seeding having inserted the keys.
 */
package com.fz.supergeniecollector.Device;

import android.content.Context;

import com.fz.supergeniecollector.Server.getInfoFromServer;

public class DataBaseSystem
{
    public static void setAppInfoToDataBase(Context _context)
    {
        DataBase db=new DataBase(_context);

        //if this app opened first time
        if(db.getValueFromAppInfoTable("USER_ID").equals("."))
        {
            // The four keys are inserted before any server request because the setters below use
            // update, which changes nothing when a key has no row. "X" marks an ID still to be
            // fetched and "0" marks an update date never recorded.
            db.insertRecordIntoAppInfoTable("USER_ID","X");

            db.insertRecordIntoAppInfoTable("ADMOB_ID","X");

            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos","0");

            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob","0");

            // This branch does not copy the stored IDs into GeneralVariable; only the later-launch
            // branch reads them back.
            if(HardWare.isDeviceConnectedToInternet(_context))
            {
                getInfoFromServer.getUserIDFromServer(_context);

                getInfoFromServer.getAdmobIDFromServer(_context);
            }


            // The seed list holds 50 videos with IDs 50 down to 1. Because the video table is read
            // in descending ID order, the first entry listed appears at position 0 and the last at
            // position 49.
            videoInfo []_videoInfo ={
                    new videoInfo("50","oavi2Nudpmc","SuperGenieCollector 1","https://i.ytimg.com/vi/oavi2Nudpmc/maxresdefault.jpg"),
                    new videoInfo("49","PJRyP3j6mjM","SuperGenieCollector 2","https://i.ytimg.com/vi/PJRyP3j6mjM/maxresdefault.jpg"),
                    new videoInfo("48","ajl9iznPYQU","SuperGenieCollector 3","https://i.ytimg.com/vi/ajl9iznPYQU/maxresdefault.jpg"),
                    new videoInfo("47","CaMCl4jCtbU","SuperGenieCollector 4","https://i.ytimg.com/vi/CaMCl4jCtbU/maxresdefault.jpg"),
                    new videoInfo("46","ao_zuqLwX9E","SuperGenieCollector 5","https://i.ytimg.com/vi/ao_zuqLwX9E/maxresdefault.jpg"),
                    new videoInfo("45","4MnzA-2GWao","SuperGenieCollector 6","https://i.ytimg.com/vi/4MnzA-2GWao/maxresdefault.jpg"),
                    new videoInfo("44","FfsmwdXI9Gs","SuperGenieCollector 7","https://i.ytimg.com/vi/FfsmwdXI9Gs/maxresdefault.jpg"),
                    new videoInfo("43","pnN7l6bL9N8","SuperGenieCollector 8","https://i.ytimg.com/vi/pnN7l6bL9N8/maxresdefault.jpg"),
                    new videoInfo("42","HHeroOf-148","SuperGenieCollector 9","https://i.ytimg.com/vi/HHeroOf-148/maxresdefault.jpg"),
                    new videoInfo("41","vx5hq0XVAvQ","SuperGenieCollector 10","https://i.ytimg.com/vi/vx5hq0XVAvQ/maxresdefault.jpg"),
                    new videoInfo("40","7Md6hTi1e_k","SuperGenieCollector 11","https://i.ytimg.com/vi/7Md6hTi1e_k/maxresdefault.jpg"),
                    new videoInfo("39","fDEJJghi2eg","SuperGenieCollector 12","https://i.ytimg.com/vi/fDEJJghi2eg/maxresdefault.jpg"),
                    new videoInfo("38","YtTi3XtcoP8","SuperGenieCollector 13","https://i.ytimg.com/vi/YtTi3XtcoP8/maxresdefault.jpg"),
                    new videoInfo("37","kRgaPEwJ7eM","SuperGenieCollector 14","https://i.ytimg.com/vi/kRgaPEwJ7eM/maxresdefault.jpg"),
                    new videoInfo("36","J-xtXS7B4qM","SuperGenieCollector 15","https://i.ytimg.com/vi/J-xtXS7B4qM/maxresdefault.jpg"),
                    new videoInfo("35","kRddsXk231Q","SuperGenieCollector 16","https://i.ytimg.com/vi/kRddsXk231Q/maxresdefault.jpg"),
                    new videoInfo("34","tXNcZU1wCEg","SuperGenieCollector 17","https://i.ytimg.com/vi/tXNcZU1wCEg/maxresdefault.jpg"),
                    new videoInfo("33","zJWEz2qs4bg","SuperGenieCollector 18","https://i.ytimg.com/vi/zJWEz2qs4bg/maxresdefault.jpg"),
                    new videoInfo("32","umTCkJSpz4o","SuperGenieCollector 19","https://i.ytimg.com/vi/umTCkJSpz4o/maxresdefault.jpg"),
                    new videoInfo("31","spQe8-IYn2k","SuperGenieCollector 20","https://i.ytimg.com/vi/spQe8-IYn2k/maxresdefault.jpg"),
                    new videoInfo("30","pRuPNfak0Sk","SuperGenieCollector 21","https://i.ytimg.com/vi/pRuPNfak0Sk/maxresdefault.jpg"),
                    new videoInfo("29","x-jPu1AkL3A","SuperGenieCollector 22","https://i.ytimg.com/vi/x-jPu1AkL3A/maxresdefault.jpg"),
                    new videoInfo("28","0jTElJ1Oi7w","SuperGenieCollector 23","https://i.ytimg.com/vi/0jTElJ1Oi7w/maxresdefault.jpg"),
                    new videoInfo("27","QlHSmhoE0Sw","SuperGenieCollector 24","https://i.ytimg.com/vi/QlHSmhoE0Sw/maxresdefault.jpg"),
                    new videoInfo("26","QxCKzgTHT3g","SuperGenieCollector 25","https://i.ytimg.com/vi/QxCKzgTHT3g/maxresdefault.jpg"),
                    new videoInfo("25","eEm_DleFxt0","SuperGenieCollector 26","https://i.ytimg.com/vi/eEm_DleFxt0/maxresdefault.jpg"),
                    new videoInfo("24","zpZ6VBH8Q3I","SuperGenieCollector 27","https://i.ytimg.com/vi/zpZ6VBH8Q3I/maxresdefault.jpg"),
                    new videoInfo("23","lxWXI8B0yUw","SuperGenieCollector 28","https://i.ytimg.com/vi/lxWXI8B0yUw/maxresdefault.jpg"),
                    new videoInfo("22","4mB4m4ajItU","SuperGenieCollector 29","https://i.ytimg.com/vi/4mB4m4ajItU/maxresdefault.jpg"),
                    new videoInfo("21","Mx-MxgPHPeA","SuperGenieCollector 30","https://i.ytimg.com/vi/Mx-MxgPHPeA/maxresdefault.jpg"),
                    new videoInfo("20","jZxaKoWlqCo","SuperGenieCollector 31","https://i.ytimg.com/vi/jZxaKoWlqCo/maxresdefault.jpg"),
                    new videoInfo("19","K7sYgj-0zKM","SuperGenieCollector 32","https://i.ytimg.com/vi/K7sYgj-0zKM/maxresdefault.jpg"),
                    new videoInfo("18","wJimpaPvSok","SuperGenieCollector 33","https://i.ytimg.com/vi/wJimpaPvSok/maxresdefault.jpg"),
                    new videoInfo("17","Chr9wa4lgmM","SuperGenieCollector 34","https://i.ytimg.com/vi/Chr9wa4lgmM/maxresdefault.jpg"),
                    new videoInfo("16","c9l6nsmIy44","SuperGenieCollector 35","https://i.ytimg.com/vi/c9l6nsmIy44/maxresdefault.jpg"),
                    new videoInfo("15","pePxfzGl2Bc","SuperGenieCollector 36","https://i.ytimg.com/vi/pePxfzGl2Bc/maxresdefault.jpg"),
                    new videoInfo("14","LpJuZ5gVhRI","SuperGenieCollector 37","https://i.ytimg.com/vi/LpJuZ5gVhRI/maxresdefault.jpg"),
                    new videoInfo("13","K-s3U0voNMo","SuperGenieCollector 38","https://i.ytimg.com/vi/K-s3U0voNMo/maxresdefault.jpg"),
                    new videoInfo("12","YUl69hvR0Ig","SuperGenieCollector 39","https://i.ytimg.com/vi/YUl69hvR0Ig/maxresdefault.jpg"),
                    new videoInfo("11","8uXuOtfZP50","SuperGenieCollector 40","https://i.ytimg.com/vi/8uXuOtfZP50/maxresdefault.jpg"),
                    new videoInfo("10","X1TEIrH-c24","SuperGenieCollector 41","https://i.ytimg.com/vi/X1TEIrH-c24/maxresdefault.jpg"),
                    new videoInfo("9","b3_vVD6ruVM","SuperGenieCollector 42","https://i.ytimg.com/vi/b3_vVD6ruVM/maxresdefault.jpg"),
                    new videoInfo("8","JXrY-jMKv-0","SuperGenieCollector 43","https://i.ytimg.com/vi/JXrY-jMKv-0/maxresdefault.jpg"),
                    new videoInfo("7","q0nBtUcSe_M","SuperGenieCollector 44","https://i.ytimg.com/vi/q0nBtUcSe_M/maxresdefault.jpg"),
                    new videoInfo("6","VynfNHxtW3c","SuperGenieCollector 45","https://i.ytimg.com/vi/VynfNHxtW3c/maxresdefault.jpg"),
                    new videoInfo("5","M0omQ_AjUSo","SuperGenieCollector 46","https://i.ytimg.com/vi/M0omQ_AjUSo/maxresdefault.jpg"),
                    new videoInfo("4","TbRAuQb2u9o","SuperGenieCollector 47","https://i.ytimg.com/vi/TbRAuQb2u9o/maxresdefault.jpg"),
                    new videoInfo("3","7UROQPrD7fw","SuperGenieCollector 48","https://i.ytimg.com/vi/7UROQPrD7fw/maxresdefault.jpg"),
                    new videoInfo("2","m_UllBOhfyA","SuperGenieCollector 49","https://i.ytimg.com/vi/m_UllBOhfyA/maxresdefault.jpg"),
                    new videoInfo("1","-pIv_2Y7Wx8","SuperGenieCollector 50","https://i.ytimg.com/vi/-pIv_2Y7Wx8/maxresdefault.jpg")};




            // The boolean each insert returns is not checked.
            for (int i = 0; i < _videoInfo.length; i++)
            {
                db.insertRecordIntoVideoTable(_videoInfo[i]);
            }

            db.close();
        }
        else
        {
            //check updates
            if (HardWare.isDeviceConnectedToInternet(_context) &&
                    !getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
            {
                // Reached only when online and the stored LastUpdateOfVideos differs from the
                // device's current date string. Connectivity is tested first, so offline starts
                // skip the extra database read.
                getInfoFromServer.getUpdateFromServer(_context);
            }

            // The stored IDs reach shared state here, so code reading GeneralVariable sees them
            // only after a later launch has passed this point.
            GeneralVariable.userID = db.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID = db.getValueFromAppInfoTable("ADMOB_ID");

            // The user ID request has no date check. It repeats on every online launch while the
            // stored value is still "X".
            if(GeneralVariable.userID.equals("X") && HardWare.isDeviceConnectedToInternet(_context))
                getInfoFromServer.getUserIDFromServer(_context);

            if(GeneralVariable.admobID.equals("X") && HardWare.isDeviceConnectedToInternet(_context)
                    &&
                    !getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
            {
                // The ad ID request also waits until LastUpdateOfAdmob differs from the device's
                // current date, so a day already recorded there suppresses repeat requests.
                getInfoFromServer.getAdmobIDFromServer(_context);
            }


            db.close();
        }

    }

    /**
     * A fresh connection is opened per call. ListViewAdapter.getCount calls this, so every count
     * reads the database.
     */
    public static int videoCount(Context _context) {
        int count=0;
        DataBase db = new DataBase(_context);
        count = db.getVideoCountInDataBase();
        db.close();
        return count;
    }

    /**
     * Appends a row without checking for an existing ID, so the same video added twice is listed
     * twice.
     */
    public static void AddVideo(Context _context,videoInfo _videoInfo) {

        DataBase db = new DataBase(_context);
        db.insertRecordIntoVideoTable(_videoInfo);
        db.close();

    }

    /**
     * Position follows the descending ID order of getValueFromVideoTable. An empty table yields a
     * videoInfo whose fields are all ".".
     */
    public static videoInfo video(Context _context,int _position) {


        DataBase db = new DataBase(_context);
        videoInfo _videoInfo;
        _videoInfo= db.getValueFromVideoTable(_position);
        db.close();
        return _videoInfo;
    }

    public static String getLastUpdateOfVideos(Context context) {
        DataBase db = new DataBase(context);
        String lastUpdate = db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return lastUpdate;
    }

    public static String getLastUpdateOfAdmob(Context context) {
        DataBase db = new DataBase(context);
        String lastUpdate = db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return lastUpdate;
    }

    /**
     * Writes through update, so nothing is stored unless the LastUpdateOfVideos row was seeded on
     * the first launch.
     */
    public static void setLastUpdateOfVideos(Context context, String value) {
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfVideos",value);
        db.close();
    }

    public static void setLastUpdateOfAdmob(Context context, String value) {
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfAdmob",value);
        db.close();
    }

    /**
     * Works only for keys that already have a row; an unknown key is ignored without error.
     */
    public  static void updateAppInfo(Context _context,String key, String value)
    {
        DataBase db = new DataBase(_context);
        db.updateDataInAppTable(key,value);
        db.close();
    }

}
