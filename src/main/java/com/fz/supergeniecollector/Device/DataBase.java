/*
 * Keeps the app's local data in one SQLite file with two tables: a key/value table for settings
 * such as the user and ad IDs and update dates, and a video table whose rows hold an ID, a name, a
 * tag and a path. Lookups that find nothing return the string "." (or a videoInfo whose fields are
 * all "."). Callers treat that value as the empty marker.
 */
package com.fz.supergeniecollector.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper
{
    /**
     * The file name is appID followed by ".db". It is fixed when the class loads, so later changes
     * to GeneralVariable.appID do not move the database.
     */
    public static final String DataBase_Name=GeneralVariable.appID+".db";

    public static final String TableName_app="appinfo";
    /**
     * No uniqueness constraint is declared on the key column, so inserting a key twice creates two
     * rows. The first-run path in DataBaseSystem checks for "." before it inserts.
     */
    public static final String Key_Column_appinfo_table="my_keys";
    public static final String Value_Column_appinfo_table="my_values";

    public static final String videoTableName_app="videoInfo";
    public static final String videoID_Column_videoTable_table="ID";
    public static final String videoName_Column_videoTable_table="Name";
    public static final String videoTag_Column_videoTable_table="Tag";
    public static final String videoPath_Column_videoTable_table="path";


    public DataBase(Context context)
    {
        // The eager getWritableDatabase call makes onCreate or onUpgrade run during construction
        // rather than on the first query.
        super(context, DataBase_Name, null, 1);
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        String CREATE_APP_TABLE="CREATE TABLE "+TableName_app+"("+Key_Column_appinfo_table+" TEXT,"+Value_Column_appinfo_table+" TEXT)";
        db.execSQL(CREATE_APP_TABLE);


        String CREATE_Video_TABLE="CREATE TABLE "+videoTableName_app+"("+videoID_Column_videoTable_table+" INTEGER,"+
                videoName_Column_videoTable_table+" TEXT,"+
                videoTag_Column_videoTable_table+" TEXT,"+
                videoPath_Column_videoTable_table+" TEXT)";
        db.execSQL(CREATE_Video_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // An upgrade drops both tables and recreates them empty, so all stored settings and videos
        // are lost. The next USER_ID lookup then returns "." and the first-launch seeding runs
        // again.
        db.execSQL("DROP TABLE IF EXISTS " + TableName_app);
        db.execSQL("DROP TABLE IF EXISTS " + videoTableName_app);
        onCreate(db);
    }


    public String getValueFromAppInfoTable(String key)
    {
        SQLiteDatabase db=this.getReadableDatabase();
        String[] col={Value_Column_appinfo_table};
        String[] selectionArgs={key};

        Cursor cursor = db.query(TableName_app, col, Key_Column_appinfo_table + "=?", selectionArgs, null, null, null, null);
        cursor.moveToFirst();

        // A key with no row yields ".", which DataBaseSystem uses to detect a first launch.
        if(cursor.getCount()==0) {
            cursor.close();
            return ".";
        }

        String value = cursor.getString(0);
        cursor.close();
        return value;
    }

    public boolean insertRecordIntoAppInfoTable(String key,String _value)
    {
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put(Key_Column_appinfo_table, key);
            values.put(Value_Column_appinfo_table, _value);


            // The row id returned by insert is ignored, so true only means that no exception
            // escaped.
            db.insert(TableName_app, null, values);
            return true;
        }
        catch (Exception ex)
        {
            return false;
        }
    }

    public boolean updateDataInAppTable(String key, String _value) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(Value_Column_appinfo_table, _value);

            String[] whereArgs = {key};

            // Every row with the key is changed. If the key has no row, nothing is written and the
            // method still returns true.
            db.update(TableName_app, values, Key_Column_appinfo_table + " =?", whereArgs);
            return true;
        }
        catch (Exception ex)
        {
            return false;
        }
    }



    public videoInfo getValueFromVideoTable(int _position)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {videoName_Column_videoTable_table,videoTag_Column_videoTable_table,videoPath_Column_videoTable_table};


        // Rows are ordered by ID descending, so position 0 holds the highest ID. With the seeded
        // IDs 50 down to 1, position 0 reads ID 50 and position 49 reads ID 1. The position must
        // lie in 0..count-1.
        Cursor cursor = db.query(videoTableName_app, col, null, null, null, null, videoID_Column_videoTable_table+ " DESC", null);

        cursor.moveToFirst();

        videoInfo _videoInfo;

        if (cursor.getCount() == 0)
        {
            _videoInfo =new videoInfo(".",".",".");
        }
        else
        {
            cursor.moveToPosition(_position);
            _videoInfo =new videoInfo(cursor.getString(0),cursor.getString(1),cursor.getString(2));
        }

        cursor.close();
       return _videoInfo;

    }

    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo)
    {
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put(videoID_Column_videoTable_table, _videoInfo.id);
            values.put(videoName_Column_videoTable_table, _videoInfo.name);
            values.put(videoTag_Column_videoTable_table, _videoInfo.tag);
            values.put(videoPath_Column_videoTable_table, _videoInfo.path);

            db.insert(videoTableName_app, null, values);
            return true;
        }
        catch (Exception ex)
        {
            return false;
        }
    }

    public int getVideoCountInDataBase()
    {

        SQLiteDatabase db=this.getReadableDatabase();
        String[] col={videoName_Column_videoTable_table};

        // The result is the number of rows in the video table; a single column is selected just to
        // count them.
        Cursor cursor = db.query(videoTableName_app, col, null, null, null, null, null, null);

        int count = cursor.getCount();
        cursor.close();
        return count;

    }
}
