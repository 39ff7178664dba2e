package com.tordemex.queue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.tordemex.TordemexLog;
import com.tordemex.Stateful;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps queued URLs in a SQLite table. Every public method asserts the queue is started, since
 * data exists only between onStart and onStop.
 */
public class OfflineQueue extends Stateful implements TordemexQueue {
	private static final String TAG = OfflineQueue.class.getSimpleName();
	
	private final Context context;
	private DataHelper data;

	public OfflineQueue(Context context) {
		this.context = context.getApplicationContext();
	}
	
	private void changed() {
		setChanged();
		notifyObservers();
	}
	

	
	public List<String> all() {
		assertStarted();
		return data.selectAll();
	}
	
	/**
	 * Clears the queue
	 */
	public void clear() {

		TordemexLog.d(TAG, "clear()");
		assertStarted();
		data.deleteAll();
		changed();
	}
	
	public void convertToOnline(OnlineQueue nonPersistentQueue) {
		
		TordemexLog.d(TAG, "convertToOnline()");
		
		assertStarted();
		// Rows are copied to the online queue before they are deleted, so a throw in between
		// leaves them stored. An empty table hands over an empty list.
		nonPersistentQueue.enqueue(data.selectAll());
		data.deleteAll();
		changed();
	}

	public boolean enqueue(String url) {
		TordemexLog.d(TAG, "enqueue(): " + url);
		assertStarted();
		data.insert(url);
		changed();
		return true;
	}

	@Override
	public boolean enqueue(Collection<String> collection) {
		TordemexLog.d(TAG, "enqueue(Collection)");
		assertStarted();
		data.bulkInsert(collection);
		changed();
		return true;
	}
	

	@Override
	protected void onStart() {
		TordemexLog.d(TAG, "onStart()");
		// Opens the database, creating the table on first use. data stays null until here and is
		// set back to null in onStop.
		data = new DataHelper(context);
	}

	@Override
	protected void onStop() {
		TordemexLog.d(TAG, "onStop()");
		data.close();
		data = null;
	}
	
	public int size() {
		assertStarted();
		return data.size();
	}
	
	private static class DataHelper {

		private static final String INSERT = "insert into api_calls(url) values (?)";
		private static final String DATABASE_NAME = "Tordemex.db";
		private static final int DATABASE_VERSION = 1;
		private static final String TABLE_NAME = "api_calls";

		private SQLiteDatabase db;
		private SQLiteStatement insertStmt;

		public DataHelper(Context context) {
			this.db = new OpenHelper(context).getWritableDatabase();
			this.insertStmt = this.db.compileStatement(INSERT);
		}
		
		/**
		 * Multiple insert of URL's into the database.
		 * This method uses a transaction to bulk insert all the data.
		 * 
		 * @param urls the URL's to save
		 */
		public void bulkInsert(Collection<String> urls) {
			// All inserts commit together; if one throws, the transaction ends without success and
			// none are kept.
			db.beginTransaction();
			try {
				for (String url : urls) {
					insert(url);
				}
				db.setTransactionSuccessful();
			}
			finally {
				db.endTransaction();
			}
		}

		/**
		 * Close the underlying sqlite connection.
		 * 
		 */
		public void close() {

			this.db.close();
			insertStmt.close();
		}

		/**
		 * Delete all rows from the table.
		 */
		public void deleteAll() {
			this.db.delete(TABLE_NAME, null, null);
		}

		/**
		 * Insert the given URL to the table
		 * 
		 * @param url URL to insert to the database.
		 * @return long represents the row id of the inserted raw or -1 when an error happen.
		 */
		public long insert(String url) {
			// The one compiled statement is reused, and binding index 1 replaces the previous
			// call's url.
			this.insertStmt.bindString(1, url);
			return this.insertStmt.executeInsert();
		}

		/**
		 * Get all the URL's stored in the database.
		 * 
		 * @return URL's list stored in the OfflineQueue. 
		 */
		public List<String> selectAll() {
			List<String> list = new ArrayList<String>();
			Cursor cursor = this.db
					.query(TABLE_NAME, new String[] { "url" },
							null, null, null, null,
							"id asc");
			// moveToFirst is false on an empty table, which gives an empty list.
			if (cursor.moveToFirst()) {
				do {
					list.add(cursor.getString(0));
				} while (cursor.moveToNext());
			}
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			return list;
		}
		
		/**
		 * Get the count of all the rows in the database.
		 * The size is the row count of a cursor over all the rows.
		 * 
		 * @return int represents the rows count.
		 */
		public int size(){
			Cursor cursor = this.db.query(TABLE_NAME,
					new String[] { "url" }, null, null,
					null, null, "id asc");
			int size = cursor.getCount();
			cursor.close();
			return size;
		}
		private static class OpenHelper extends SQLiteOpenHelper {

			OpenHelper(Context context) {
				super(context, DATABASE_NAME, null, DATABASE_VERSION);
			}

			@Override
			public void onCreate(SQLiteDatabase db) {
				// id INTEGER PRIMARY KEY is filled in automatically, which is why INSERT names
				// only url.
				db.execSQL("CREATE TABLE " + TABLE_NAME
						+ " (id INTEGER PRIMARY KEY, url TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion,
					int newVersion) {
			}
		}
	}
}
