/*
 * Keeps string key-value pairs in one SQLite table behind a singleton. init opens the helper for a
 * context, getValue and setValue read and write through it, and close releases it. setValue
 * upserts in two steps, reading first and then inserting or updating. getValue uses the helper
 * directly, so init must run before it, while setValue does nothing when no helper is set. The
 * table has no key constraint, so unique keys depend on writes going through setValue.
 */
package com.caltabex.android.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataManager {
    
    /**
     * The one shared instance; the private constructor keeps others from being made.
     */
    public static final DataManager manager = new DataManager();
    
    private SQLite sql;
    
    private DataManager() {
    }

    public void init(Context context) {
        sql = new SQLite(context);
    }
    
    public void close() {
        if (sql != null) {
            try {
                sql.close();
            } catch (Exception e) {
                // nothing to do...
            }
        }
        
        // Cleared even if close failed, so setValue is ignored until init runs again.
        sql = null;
    }

    public String getValue(String key) {
        return sql.get(key);
    }

    public void setValue(String key, String value) {
        if (sql != null) {
            // get returns null when the key is missing or the read failed, and either case leads
            // to an insert.
            if (sql.get(key) == null) {
                sql.insert(key, value);
            } else {
                sql.update(key, value);
            }
        }
    }

    private class SQLite extends SQLiteOpenHelper {
        
        private static final String DATABASE_NAME = "12322";
        private static final int DATABASE_VERSION = 2;
        
        private static final String TABLE = "test";
        private static final String KEY = "key";
        private static final String VALUE = "value";
        
        private static final String QUERY_HAS = "select count( * ) from `" + TABLE + "`";
        private static final String QUERY_CREATE_TABLE = "create table `" + TABLE + "` "
                                                         + "( `" + KEY + "` text not null, "
                                                         + "`" + VALUE + "` text not null );";
        
        private static final String QUERY_DELETE_TABLE = "drop table if exists `" + TABLE + "`";
        
        public SQLite(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(QUERY_CREATE_TABLE);
        }

        /**
         * Empty, so a version change leaves the existing table and rows as they are.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
        
        public boolean insert(String key, String value) {
            SQLiteDatabase db = getWritableDatabase();
            // insert returns the new row id or -1 on error, so any id of 1 or more counts as
            // success.
            return (1 <= db.insert(TABLE, null, getValue(key, value)));
        }

        public boolean update(String key, String value) {
            SQLiteDatabase db = getWritableDatabase();
            // Succeeds when at least one row with this key was rewritten.
            return (0 < db.update(TABLE, getValue(key, value), KEY + "=?", new String[] { key }));
        }

        public boolean delete(String key) {
            SQLiteDatabase db = getWritableDatabase();
            return (0 < db.delete(TABLE, KEY + "=?", new String[] { key }));
        }

        /**
         * Returns the value of the first row for the key, or null when there is none; a failure to
         * open or query is swallowed and leaves cursor null.
         */
        public String get(String key) {
            Cursor cursor = null;
            
            try {
                SQLiteDatabase db = getReadableDatabase();
                cursor = db.rawQuery("select * from `" + TABLE + "` where `" + KEY + "`=?", new String[] { key });
            } catch (Exception e) {
            }
            
            try {
                if (cursor != null && cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    return cursor.getString(cursor.getColumnIndex(VALUE));
                }
            } finally {
                // Runs even when the value is returned from inside the try, so the cursor is
                // always closed.
                if (cursor != null) cursor.close();
            }
            
            return null;
        }

        private ContentValues getValue(String key, String value) {
            ContentValues values = new ContentValues();
            values.put(KEY, key);
            values.put(VALUE, value);
            return values;
        }
    }
}
