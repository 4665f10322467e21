/*
 * Keeps a SQLite file, named from the app ID, with two tables: key/value app settings and video
 * rows of id, name, tag and path. Each method gets the database from the helper and does one
 * query, insert or update. Reads return "." when nothing matches, and callers test for that
 * sentinel. Writers catch exceptions and return false. The schema is version 1, and an upgrade
 * drops both tables and recreates them empty.
 */
package com.fz.funnybubbleslime.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {

    /**
     * Set when the class is first loaded, so later changes to GeneralVariable.appID do not rename
     * the file.
     */
    public static final String DataBase_Name = GeneralVariable.appID + ".db";


    public static final String TableName_app = "appinfo";
    public static final String Key_Column_appinfo_table = "my_keys";
    public static final String Value_Column_appinfo_table = "my_values";

    public static final String videoTableName_app = "videoInfo";
    public static final String videoID_Column_videoTable_table = "ID";
    public static final String videoName_Column_videoTable_table = "Name";
    public static final String videoTag_Column_videoTable_table = "Tag";
    public static final String videoPath_Column_videoTable_table = "path";


    public DataBase(Context _context) {
        super(_context, DataBase_Name, null, 1);
        // Opening the database here makes onCreate run on first construction, so both tables exist
        // before any query.
        this.getWritableDatabase();
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // The settings table has no primary key or unique constraint, so inserting a key twice
        // stores two rows.
        String CREATE_APP_TABLE =
                "CREATE TABLE " + TableName_app +
                        "(" +
                        Key_Column_appinfo_table + " TEXT," +
                        Value_Column_appinfo_table + " TEXT" +
                        ")";
        db.execSQL(CREATE_APP_TABLE);

        String CREATE_Video_TABLE =
                "CREATE TABLE " + videoTableName_app +
                        "(" +
                        videoID_Column_videoTable_table + " INTEGER," +
                        videoName_Column_videoTable_table + " TEXT," +
                        videoTag_Column_videoTable_table + " TEXT," +
                        videoPath_Column_videoTable_table + " TEXT" +
                        ")";
        db.execSQL(CREATE_Video_TABLE);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TableName_app);
        db.execSQL("DROP TABLE IF EXISTS " + videoTableName_app);
        onCreate(db);
    }

    /**
     * Returns the value of the first row the cursor yields for the key, or "." if the key is
     * absent.
     */
    public String getValueFromAppInfoTable(String key) {
        SQLiteDatabase db = this.getReadableDatabase();

        String[] col = {Value_Column_appinfo_table};
        String[] selectionArgs = {key};

        Cursor cursor = db.query(TableName_app, col, Key_Column_appinfo_table + "=?", selectionArgs, null, null, null, null);
        // On an empty cursor moveToFirst fails, and the count check returns the sentinel before
        // any getString call.
        cursor.moveToFirst();
        if (cursor.getCount() == 0) {
            cursor.close();
            return ".";
        } else {
            String value = cursor.getString(0);
            cursor.close();
            return value;
        }
    }

    /**
     * Adds a row without checking for an existing key. True only means no exception was thrown.
     */
    public boolean insertRecordIntoAppInfoTable(String key, String _value) {
        boolean isStorage_DataBase_Successfull = true;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table, key);
            contentValues.put(Value_Column_appinfo_table, _value);
            db.insert(TableName_app, null, contentValues);
        } catch (Exception ex) {
            isStorage_DataBase_Successfull = false;
        }
        return isStorage_DataBase_Successfull;
    }

    /**
     * Changes every row with this key and changes nothing if the key is absent, so the key must
     * have been inserted first.
     */
    public boolean updateDataInAppTable(String key, String _value) {
        boolean isSuccessful = true;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Value_Column_appinfo_table, _value);
            String[] whereArgs = new String[]{key};
            db.update(
                    TableName_app,
                    contentValues,
                    Key_Column_appinfo_table + " =?",
                    whereArgs
            );
        } catch (Exception ex) {
            isSuccessful = false;
        }
        return isSuccessful;
    }


    /**
     * Rows are sorted by ID descending, so position 0 has the highest ID. An empty table yields a
     * videoInfo of three "." fields. Otherwise _position must be below the row count for the
     * getString calls to read a row.
     */
    public videoInfo getValueFromVideoTable(int _position) {

        SQLiteDatabase db = this.getReadableDatabase();
        // Column order name, tag, path matches getString(0), (1), (2) and the three-argument
        // constructor below.
        String[] col = {videoName_Column_videoTable_table, videoTag_Column_videoTable_table, videoPath_Column_videoTable_table};

        Cursor cursor = db.query(videoTableName_app, col, null, null, null, null, videoID_Column_videoTable_table + " DESC" , null);
        cursor.moveToFirst();
        if (cursor.getCount() == 0) {
            videoInfo _videoInfo = new videoInfo(".", ".", ".");
            cursor.close();
            return _videoInfo;
        } else {
            cursor.moveToPosition(_position);
            videoInfo _videoInfo = new videoInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2));
            cursor.close();
            return _videoInfo;
        }
    }
    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo) {
        boolean isStorage_DataBase_Successfull = true;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(videoID_Column_videoTable_table, _videoInfo.id);
            contentValues.put(videoName_Column_videoTable_table, _videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table, _videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table, _videoInfo.path);
            db.insert(videoTableName_app, null, contentValues);
        } catch (Exception ex) {
            isStorage_DataBase_Successfull = false;
        }
        return isStorage_DataBase_Successfull;
    }


    /**
     * Counts rows by querying one column of every row. The adapter uses this as its row count.
     */
    public int getVideoCountInDataBase() {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {videoName_Column_videoTable_table};

        Cursor cursor = db.query(videoTableName_app, col, null, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }



}
