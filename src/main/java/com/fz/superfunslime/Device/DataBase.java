/*
 * Keeps the app's local SQLite store: a key/value table of app settings and a table of video rows.
 * Reads run a query, copy the first or chosen row into a String or videoInfo, and close the
 * cursor. Writes build ContentValues and report success as a boolean. The constructor opens the
 * database at once, so the tables exist before any accessor runs. A missing key or an empty video
 * table is signalled by the "." sentinel rather than by null.
 */
package com.fz.superfunslime.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {

    /**
     * Fixed when the class is first loaded, so appID must be set before then; later changes to
     * appID do not rename the file.
     */
    public static final String DataBase_Name = GeneralVariable.appID+".db";


    public static final String TableName_app = "appinfo";
    public static final String Key_Column_appinfo_table = "my_keys";
    public static final String Value_Column_appinfo_table = "my_values";


    public static final String videoTableName_app = "videoInfo";
    public static final String videoID_Column_videoTable_table = "ID";
    public static final String videoName_Column_videoTable_table = "Name";
    public static final String videoTag_Column_videoTable_table = "Tag";
    public static final String videoPath_Column_videoTable_table = "path";



    public DataBase(Context context) {
        super(context, DataBase_Name, null, 1);

        // Opening here makes onCreate (or onUpgrade) run during construction instead of on the
        // first query.
        getWritableDatabase();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Neither table has a key or unique constraint, so the same key can be stored more than
        // once; inserts add rows and updates change every match.
        String CREATE_APP_TABLE = "CREATE TABLE " + TableName_app + "(" + Key_Column_appinfo_table + " TEXT," +
                Value_Column_appinfo_table + " TEXT)";
        db.execSQL(CREATE_APP_TABLE);

        // The ID column has INTEGER affinity, so IDs given as numeric text such as "50" are stored
        // as numbers and sort 50 before 9.
        String CREATE_Video_TABLE = "CREATE TABLE " + videoTableName_app + "(" + videoID_Column_videoTable_table + " INTEGER," +
                videoName_Column_videoTable_table + " TEXT," +
                videoTag_Column_videoTable_table + " TEXT," +
                videoPath_Column_videoTable_table + " TEXT)";
        db.execSQL(CREATE_Video_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // An upgrade discards all stored settings and videos and rebuilds empty tables.
        db.execSQL("DROP TABLE IF EXISTS " + TableName_app);
        db.execSQL("DROP TABLE IF EXISTS " + videoTableName_app);
        onCreate(db);

    }


    /**
     * Returns "." when no row has the key, and callers compare against that string. With duplicate
     * keys the cursor's first row wins.
     */
    public String getValueFromAppInfoTable(String key) {

        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {Value_Column_appinfo_table};
        String[] selectionArgs = {key};
        Cursor cursor = db.query(TableName_app, col, Key_Column_appinfo_table + "=?",
                selectionArgs, null, null, null, null);
        cursor.moveToFirst();
        String value;
        if (cursor.getCount() == 0)
            value = ".";
        else
            value = cursor.getString(0);
        cursor.close();
        return value;
    }


    /**
     * Always adds a new row, even if the key already exists. True means no exception escaped; the
     * row ID returned by insert is not checked.
     */
    public boolean insertRecordIntoAppInfoTable(String key, String _value) {

        boolean success = false;

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table, key);
            contentValues.put(Value_Column_appinfo_table, _value);
            db.insert(TableName_app, null, contentValues);
            success = true;
        } catch (Exception e) {
        }

        return success;
    }

    /**
     * Only changes existing rows, so a key that was never inserted stays absent; zero matching
     * rows still returns true.
     */
    public boolean updateDataInAppTable(String key, String _value) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Value_Column_appinfo_table, _value);
            String[] whereArgs = {key};
            db.update(TableName_app, contentValues, Key_Column_appinfo_table + " =?", whereArgs);

        } catch (Exception e) {

            return false;

        }

        return true;
    }




    /**
     * Position counts rows sorted by ID descending: with IDs 1 to 50 stored, position 0 is ID 50
     * and position 49 is ID 1. An empty table yields a videoInfo of three "." values.
     */
    public videoInfo getValueFromVideoTable(int _position) {

        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {  videoName_Column_videoTable_table ,videoTag_Column_videoTable_table , videoPath_Column_videoTable_table};
        Cursor cursor = db.query(videoTableName_app, col, null , null , null, null,

               videoID_Column_videoTable_table +" DESC",null);
        cursor.moveToFirst();

        videoInfo _videoInfo;
        if (cursor.getCount() == 0)
            _videoInfo = new videoInfo(".",".",".");
        else
        {
            cursor.moveToPosition(_position);
            _videoInfo = new videoInfo(cursor.getString(0) ,
                    cursor.getString(1) , cursor.getString(2));

        }
        cursor.close();
        return _videoInfo;

    }



    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo) {

        boolean success = false;

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(videoID_Column_videoTable_table, _videoInfo.id);
            contentValues.put(videoName_Column_videoTable_table, _videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table, _videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table, _videoInfo.path);
            db.insert(videoTableName_app, null, contentValues);
            success = true;
        } catch (Exception e) {
        }

        return success;
    }



    /**
     * Counts every row; selecting one column is enough because only getCount is read.
     */
    public int getVideoCountInDataBase() {



        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {  videoName_Column_videoTable_table};
        Cursor cursor = db.query(videoTableName_app, col, null , null , null, null, null,null);
        int count = cursor.getCount();
        cursor.close();
        return count;


    }


}
