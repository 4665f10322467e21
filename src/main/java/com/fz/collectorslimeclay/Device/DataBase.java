/*
 * Wraps an SQLite file with two tables: a key/value table of app settings and a table of video
 * records. Each public method opens the database through the helper, runs one query, insert or
 * update, and returns a plain value. Callers create one instance per operation and close it
 * afterwards. Reads report a missing value with "." rather than null, and writes report only
 * whether an exception was thrown.
 */
package com.fz.collectorslimeclay.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {

    /**
     * Evaluated once when the class loads, so the file name follows the value
     * GeneralVariable.appID holds at that moment.
     */
    public static final String DataBase_Name= GeneralVariable.appID + ".db";
    public static final String TableName_app = "appinfo";
    public static final String Key_Column_appinfo_table = "my_keys";
    public static final String Value_Column_appinfo_table = "my_values";

    public static final String videoTableName_app = "videoInfo";
    public static final String videoID_Column_videoTable_table = "ID";
    public static final String videoName_Column_videoTable_table = "Name";
    public static final String videoTag_Column_videoTable_table = "Tag";
    public static final String videoPath_Column_videoTable_table = "path";

    public DataBase(Context context) {
        // Version 1; raising it makes the helper call onUpgrade, which drops both tables and every
        // stored value with them.
        super(context, DataBase_Name, null, 1);
        // Opening here makes onCreate run during the first construction instead of at the first
        // query.
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // No column is unique, so repeated inserts of one key leave several rows with that key.
        String CREATE_APP_TABLE = "CREATE TABLE " + TableName_app + "(" +
                        Key_Column_appinfo_table + " TEXT," +
                        Value_Column_appinfo_table + " TEXT)";

        sqLiteDatabase.execSQL(CREATE_APP_TABLE);

        String CREATE_Video_TABLE = "CREATE TABLE " + videoTableName_app + "(" +
                videoID_Column_videoTable_table + " INTEGER," +
                videoName_Column_videoTable_table + " TEXT," +
                videoTag_Column_videoTable_table + " TEXT," +
                videoPath_Column_videoTable_table + " TEXT)";

        sqLiteDatabase.execSQL(CREATE_Video_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TableName_app);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + videoTableName_app);
        onCreate(sqLiteDatabase);
    }

    public String getValueFromAppInfoTable(String keyName){
        SQLiteDatabase db = this.getReadableDatabase();
        String [] col={Value_Column_appinfo_table};
        String[] selectionArgs ={keyName};
        Cursor cursor = db.query(TableName_app, col, Key_Column_appinfo_table + "=?",
                selectionArgs, null, null, null, null);
        cursor.moveToFirst();
        // An absent key yields "."; when several rows share the key, the value of the first row
        // the cursor returns is used.
        String value = cursor.getCount()==0 ? "." :cursor.getString(0);
        cursor.close();
        return value;
    }

    public boolean insertRecordIntoAppInfoTable(String _key ,String _value){
        boolean success=true;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table, _key);
            contentValues.put(Value_Column_appinfo_table, _value);
            // The row id that insert returns is not read, so success stays true unless an
            // exception escapes.
            db.insert(TableName_app, null, contentValues);
        }
        catch (Exception ignore){
            success=false;
        }
        return success;
    }

    public boolean updateDataInAppTable(String _key, String _value){
        boolean success=true;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Value_Column_appinfo_table, _value);
            String [] whereArgs={_key};
            // Changes every row with this key and adds none; a key with no row stays absent while
            // the method still returns true.
            db.update(TableName_app, contentValues,
                    Key_Column_appinfo_table + " =?", whereArgs);
        }
        catch (Exception ignore){
            success=false;
        }
        return success;
    }


    public videoInfo getValueFromVideoTable(int position){
        videoInfo _videoInfo;
        SQLiteDatabase db = this.getReadableDatabase();
        String [] col={videoName_Column_videoTable_table,videoTag_Column_videoTable_table,videoPath_Column_videoTable_table};
        // Rows are sorted by the INTEGER ID column, highest first. Under SQLite column affinity,
        // text such as "9" and "50" is stored as a number, so rows with IDs 50, 9 and 1 come back
        // in that order at positions 0, 1 and 2.
        Cursor cursor = db.query(videoTableName_app, col, null,
                null, null, null, videoID_Column_videoTable_table + " DESC", null);
        cursor.moveToFirst();
        if(cursor.getCount()==0){
            // An empty table gives a record of three "." values instead of reading a row.
            _videoInfo=new videoInfo(".",".",".");
        }
        else{
            cursor.moveToPosition(position);
            // Indexes 0, 1 and 2 follow the order of col: name, tag, path.
            _videoInfo=new videoInfo(cursor.getString(0),cursor.getString(1),cursor.getString(2));
        }
        cursor.close();
        return _videoInfo;
    }

    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo){
        boolean success=true;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(videoID_Column_videoTable_table, _videoInfo.id);
            contentValues.put(videoName_Column_videoTable_table, _videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table, _videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table, _videoInfo.path);
            db.insert(videoTableName_app, null, contentValues);
        }
        catch (Exception ignore){
            success=false;
        }
        return success;
    }

    public int getVideoCountInDataBase(){
        SQLiteDatabase db = this.getReadableDatabase();
        String [] col={videoName_Column_videoTable_table};
        Cursor cursor = db.query(videoTableName_app, col, null,
                null, null, null, null, null);
        // The count is taken from a cursor over every row's name column.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
