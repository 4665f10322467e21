/*
 * Stores app settings and a video list in a local SQLite file named after GeneralVariable.appID.
 * The appinfo table holds free-form key/value text pairs, and videoInfo holds one row per video
 * with an integer ID that fixes display order. When nothing matches, reads return "." (or a
 * videoInfo of three "." values) instead of null, and callers test for that marker. Write methods
 * report failure only when an exception is thrown, and each method gets its own database handle
 * from the helper.
 */
package com.fz.superbubbleslime.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {
    public final static String DataBase_Name = GeneralVariable.appID + ".db";
    public final static String TableName_app = "appinfo";
    public final static String videoTableName_app = "videoInfo";

    /**
     * Columns
     */
    public final static String Key_Column_appinfo_table = "my_keys";
    public final static String Value_Column_appinfo_table = "my_values";

    public final static String videoID_Column_videoTable_table = "ID";
    public final static String videoName_Column_videoTable_table = "Name";
    public final static String videoTag_Column_videoTable_table = "Tag";
    public final static String videoPath_Column_videoTable_table = "path";

    public DataBase(Context _context) {
        super(_context, DataBase_Name, null, 1);
        // Opening a writable handle here makes SQLiteOpenHelper create the file and run onCreate
        // on first use, not on the first query.
        this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Tables Creation
        String CREATE_APP_TABLE = "CREATE TABLE " + TableName_app + "("
                + Key_Column_appinfo_table + " TEXT," + Value_Column_appinfo_table
                + " TEXT)";
        // The table has no key constraint, so inserting the same key twice gives two rows, and
        // lookups then return whichever row the cursor yields first.
        db.execSQL(CREATE_APP_TABLE);

        String CREATE_Video_TABLE = "CREATE TABLE " + videoTableName_app + "("
                + videoID_Column_videoTable_table + " INTEGER," + videoName_Column_videoTable_table
                + " TEXT," + videoTag_Column_videoTable_table
                + " TEXT," + videoPath_Column_videoTable_table
                + " TEXT)";
        db.execSQL(CREATE_Video_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TableName_app);
        // Runs only when the version passed to the constructor (now 1) rises; all stored settings
        // and videos are lost and the tables are recreated empty.
        db.execSQL("DROP TABLE IF EXISTS " + videoTableName_app);

        // Create tables again
        onCreate(db);
    }

    public String getValueFromAppInfoTable(String _Key) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // Select column from table appInfo
        String[] col = {Value_Column_appinfo_table};
        String[] selectionArgs = {_Key};
        Cursor cursor = sqLiteDatabase.query(TableName_app,
                col,
                Key_Column_appinfo_table + "=?",
                selectionArgs, null, null, null, null);

        cursor.moveToFirst();

        // An empty cursor means the key is absent, so "." is returned as a marker; DataBaseSystem
        // treats "." for USER_ID as the sign of a first run.
        if (cursor.getCount() == 0) {
            cursor.close();
            return ".";
        } else {
            // Column 0 is the only requested column, my_values.
            String value = cursor.getString(0);
            cursor.close();
            return value;
        }
    }

    public boolean insertRecordIntoAppInfoTable(String _Key, String _value) {
        boolean result = false;
        try {
            SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table, _Key);
            contentValues.put(Value_Column_appinfo_table, _value);

            sqLiteDatabase.insert(TableName_app, null, contentValues);
            result = true;
        } catch (Exception exception) {

        }
        return result;
    }

    public boolean updateDataInAppTable(String _Key, String _NewData) {
        // Starts true because update raises no error when no row matches, so an unknown key
        // changes nothing and still reports success; every row with that key gets the new value.
        boolean result = true;
        try {
            SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

            ContentValues contentValues = new ContentValues();
            contentValues.put(Value_Column_appinfo_table, _NewData);

            String[] whereArgs = {_Key};
            sqLiteDatabase.update(TableName_app, contentValues,
                    Key_Column_appinfo_table + " =?", whereArgs);
        } catch (Exception exception) {
            result = false;
        }

        return result;
    }

    public videoInfo getValueFromVideoTable(int _position) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // Select columns from table videoInfo, newest first
        String[] col = {videoName_Column_videoTable_table,
                videoTag_Column_videoTable_table,
                videoPath_Column_videoTable_table};
        // Rows are sorted by ID descending, so position 0 is the highest ID; with the 50 seeded
        // rows (IDs 50 down to 1), position 0 is ID 50 and position 49 is ID 1.
        Cursor cursor = sqLiteDatabase.query(videoTableName_app,
                col, null,
                null, null, null, videoID_Column_videoTable_table + " DESC", null);

        cursor.moveToFirst();

        if (cursor.getCount() == 0) {
            videoInfo _videoInfo = new videoInfo(".", ".", ".");
            cursor.close();
            return _videoInfo;
        } else {
            cursor.moveToPosition(_position);
            // Columns come back in the requested order, Name, Tag, path, and are passed to the
            // constructor in that order.
            videoInfo _videoInfo = new videoInfo(cursor.getString(0),
                    cursor.getString(1), cursor.getString(2));
            cursor.close();
            return _videoInfo;
        }
    }

    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo) {
        boolean result = false;
        try {
            SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

            ContentValues contentValues = new ContentValues();
            // The ID column has INTEGER affinity, so SQLite stores numeric text such as "50" as
            // the number 50, and the DESC sort in getValueFromVideoTable compares numerically.
            contentValues.put(videoID_Column_videoTable_table, _videoInfo.id);
            contentValues.put(videoName_Column_videoTable_table, _videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table, _videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table, _videoInfo.path);

            sqLiteDatabase.insert(videoTableName_app, null, contentValues);
            result = true;
        } catch (Exception exception) {

        }
        return result;
    }

    public int getVideoCountInDataBase() {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String[] col = {videoName_Column_videoTable_table};
        // Only the row count matters; one column is selected to keep the cursor small.
        Cursor cursor = sqLiteDatabase.query(videoTableName_app, col,
                null, null,
                null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

}
