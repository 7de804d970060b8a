/*
 * Keeps voice recordings in one SQLite table of auto-increment id, name and file name. Insert,
 * rename and delete each open the writable database, run one statement and close it again.
 * getAllRecords reads every row into a list of maps keyed by column name, the form the record grid
 * and pager adapters take. The static getters expose the column names so callers can read those
 * maps.
 */
package com.st.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class RecordDatabaseHelper extends SQLiteOpenHelper {
	
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "sweetdreams_database";
	private static final String TABLE_NAME = "voice_records";
	
	/**
	 * These names are both the table's columns and the keys of the maps getAllRecords builds.
	 */
	private static String idColumn = "record_id";
	private static String nameColumn = "record_name";
	private static String filenameColumn = "record_filename";
	
	public static String getNameColumn() {
		return nameColumn;
	}
	
	public static String getFilenameColumn() {
		return filenameColumn;
	}
	
	public static String getIdColumn() {
		return idColumn;
	}
	
	public RecordDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLiteOpenHelper runs this only when the database file does not exist yet; AUTOINCREMENT
		// stops the ids of deleted rows from being handed out again.
		db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ nameColumn + " TEXT," + filenameColumn + " TEXT)");
	}
	
	public void insertRecord(String name, String filename) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		values.put(nameColumn, name);
		values.put(filenameColumn, filename);
		
		// insert row
		db.insert(TABLE_NAME, null, values);
		db.close();
	}
	
	public void updateRecordName(String id, String name) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		values.put(nameColumn, name);
		
		// The id is bound as a parameter; an id with no matching row updates nothing, and only the
		// name column changes.
		db.update(TABLE_NAME, values, idColumn + "=?", new String[]{id});
		db.close();
	}
	
	public void deleteRecord(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		db.delete(TABLE_NAME, idColumn + "=?", new String[]{id});
		db.close();
	}
	
	public ArrayList<HashMap<String, String>> getAllRecords() {
		SQLiteDatabase db = this.getReadableDatabase();
		
		String selectQuery = "SELECT * FROM " + TABLE_NAME;
		// Selecting every column means each map also carries record_id and record_filename, not
		// just the name.
		Cursor c = db.rawQuery(selectQuery, null);
						
		ArrayList<HashMap<String, String>> allrecords = new ArrayList<HashMap<String, String>>();

		// looping through all rows and adding to hashmap
		if (c.moveToFirst()) {
			do {
				HashMap<String, String> record = new HashMap<String, String>();
				for (int i = 0; i < c.getColumnCount(); i++) {
					// getString returns every column as text, so the integer id arrives as a
					// string such as "3".
					record.put(c.getColumnName(i), c.getString(i));
				}
				allrecords.add(record);
			} while (c.moveToNext());
		}
				
		c.close();
		// Closing here means every later call opens the database again.
		db.close();
		return allrecords;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
