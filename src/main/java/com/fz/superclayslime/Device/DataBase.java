/*
 * Keeps the app's local SQLite store: a key/value table of app settings and a table of video
 * records, both created when the helper first opens the file. Each accessor opens the database
 * through the helper and runs one query, insert or update; reads close their cursor before
 * returning. Missing data comes back as the string "." rather than null: an absent key gives ".",
 * and an empty video table gives a record of three "." fields. Writes catch any exception and
 * report it as false. Updates never add rows, so a setting must be inserted before it can be
 * updated.
 */
package com.fz.superclayslime.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database Class
 */
public class DataBase extends SQLiteOpenHelper {
    /*
    * -----Table Name------------------------------
    * these are table that our dataBase have it
    * ----------------------------------------------
    * */
    public static final String TableName_app = "appinfo"; // Table Name in Database
    public static final String videoTableName_app="videoInfo";

    /*
    * ----------------------------------------------
    * key
    * ----------------------------------------------
    * */
    public static final String Key_Column_appinfo_table = "my_keys";
    /**
     * The key column has no unique constraint, so inserting the same key twice keeps both rows,
     * and reads then take whichever row the cursor returns first.
     */
    public static final String Value_Column_appinfo_table = "my_values";

    /**
     * Declared INTEGER, so SQLite stores numeric strings such as "50" as integers, and the ID DESC
     * ordering sorts them as numbers, not text.
     */
    public static final String videoID_Column_videoTable_table="ID";
    public static final String videoName_Column_videoTable_table="Name";
    public static final String videoTag_Column_videoTable_table="Tag";
    public static final String videoPath_Column_videoTable_table="path";



    /**
     * Built once when the class loads, so the file name follows whatever appID holds at that
     * moment.
     */
    public static final String DataBase_Name = GeneralVariable.appID + ".db"; // DataBase Name

    // constructor
    public DataBase(Context context) {
        // Schema version 1; raising this number makes SQLiteOpenHelper call onUpgrade, which drops
        // and rebuilds both tables.
        super(context, DataBase_Name, null, 1);
        // Opening the database here makes onCreate run on the first construction rather than on
        // the first read or write.
        this.getWritableDatabase();
    }

    // ...................................On Create.............................................
    // execute when our database will create.
    @Override
    public void onCreate(SQLiteDatabase db) {

        // .......................appinfo table.................................
        String CREATE_APP_TABLE = "CREATE TABLE " + TableName_app + "("
                + Key_Column_appinfo_table + " TEXT,"
                + Value_Column_appinfo_table + " TEXT" + ")";

        db.execSQL(CREATE_APP_TABLE);
        // ..........................................................

        // .......................videoinfo table.................................
        String CREATE_Video_TABLE = "CREATE TABLE " + videoTableName_app + "("
                + videoID_Column_videoTable_table + " INTEGER,"
                + videoName_Column_videoTable_table + " TEXT,"
                + videoTag_Column_videoTable_table + " TEXT,"
                + videoPath_Column_videoTable_table + " TEXT" + ")";

        db.execSQL(CREATE_Video_TABLE);
        // ..........................................................
    }

    // ...................................onUpgrade.............................................
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TableName_app);
        // Dropping both tables discards all settings and videos. In the rebuilt empty tables
        // USER_ID reads as ".", which DataBaseSystem treats as a fresh install and reseeds.
        db.execSQL("DROP TABLE IF EXISTS " + videoTableName_app);

        // Create tables again
        onCreate(db);
    }

    /*
     * Returns the value stored for the given key in the AppInfo table,
     * or "." if the key is not found.
     */
    public String getValueFromAppInfoTable(String key) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = new String[]{Value_Column_appinfo_table};
        String[] selectionArgs = new String[]{key};
        // The key is bound as a selection argument rather than concatenated into the SQL text.
        Cursor cursor = db.query(TableName_app, col,
                Key_Column_appinfo_table + "=?", selectionArgs, null, null, null, null);
        cursor.moveToFirst();

        // Checking the count first avoids reading column 0 from a cursor that has no row.
        if (cursor.getCount() == 0) {
            cursor.close();
            return ".";

        } else {
            String value = cursor.getString(0);
            cursor.close();
            return value;
        }
    }

    /*
    * Insert Record into AppInfo Table
    * Returns False if an error occurs.
    * */
    public boolean insertRecordIntoAppInfoTable(String key, String _value) {
        boolean res = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(Key_Column_appinfo_table, key);
            values.put(Value_Column_appinfo_table, _value);
            db.insert(TableName_app, null, values);
            res = true;
        } catch (Exception e) {
        }
        return res;
    }

    /*
    * Update Record in AppInfo Table
    * Returns False if an error occurs.
    * */
    public boolean updateDataInAppTable(String key, String _value) {
        boolean res = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues value = new ContentValues();
            value.put(Value_Column_appinfo_table, _value);
            String[] whereArgs = new String[]{key};
            // The returned flag only reports whether an exception was thrown: a key with no
            // matching row changes nothing and still yields true.
            db.update(TableName_app, value, Key_Column_appinfo_table + " =?", whereArgs);
            res = true;
        } catch (Exception e) {
        }
        return res;
    }

    /*
    * Get value in Video Table
    * Returns a videoInfo filled with "." if the table is empty
    * */
    public videoInfo getValueFromVideoTable(int _position){
        SQLiteDatabase db = this.getReadableDatabase();
        String[] cols = new String[]{videoName_Column_videoTable_table, videoTag_Column_videoTable_table, videoPath_Column_videoTable_table};
        // Sorting by ID descending puts the highest ID at position 0. With the seeded IDs 50 to 1,
        // position 0 is ID 50 and position 49 is ID 1.
        Cursor cursor = db.query(videoTableName_app, cols, null, null, null, null, videoID_Column_videoTable_table + " DESC", null);
        cursor.moveToFirst();

        if (cursor.getCount() == 0) {
            videoInfo _videoInfo = new videoInfo(".", ".", ".");
            cursor.close();
            return _videoInfo;
        } else {

            cursor.moveToPosition(_position);
            // The ID column is not selected, so the record is built with the three-argument
            // constructor from name, tag and path only.
            videoInfo _videoInfo = new videoInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2));
            cursor.close();
            return _videoInfo;
        }
    }

    /*
    * Insert Video To VideoTable
    * Returns False if an error occurs.
    * */
    public boolean  insertRecordIntoVideoTable(videoInfo _videoInfo) {
        boolean res = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(videoID_Column_videoTable_table, _videoInfo.id);
            values.put(videoName_Column_videoTable_table, _videoInfo.name);
            values.put(videoTag_Column_videoTable_table, _videoInfo.tag);
            values.put(videoPath_Column_videoTable_table, _videoInfo.path);
            db.insert(videoTableName_app, null, values);
            res = true;
        } catch (Exception e) {
        }
        return res;
    }

    /*
    * Get Video Count From Database
    * */
    public int getVideoCountInDataBase(){
        SQLiteDatabase db = this.getReadableDatabase();
        String[] cols = new String[]{videoName_Column_videoTable_table};
        // Only the row count is needed, so a single column is selected.
        Cursor cursor = db.query(videoTableName_app, cols, null, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
