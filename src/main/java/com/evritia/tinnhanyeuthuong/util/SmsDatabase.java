/*
 * Gives read-only access to a prebuilt SQLite file named smskute shipped in the app's assets.
 * prepareDatabase copies the asset byte for byte into the app's databases directory, openDatabase
 * opens that copy into a static handle shared by every instance, and getTextMessages queries it,
 * so calls must follow that order. onCreate and onUpgrade do nothing because the schema comes from
 * the asset.
 */
package com.evritia.tinnhanyeuthuong.util;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.evritia.tinnhanyeuthuong.model.TextMessage;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class SmsDatabase extends SQLiteOpenHelper {

	private String storedValue = "fshkfskglk469699";
	private Context context;

	public SmsDatabase(Context context) {
		super(context, "smskute", null, 1);
		this.context = context;
	}

	private static String databasePath = "/data/data/com.evritia.tinnhanyeuthuong/databases/";
	/**
	 * Null until openDatabase succeeds; getTextMessages reads through it.
	 */
	private static SQLiteDatabase database;

	private boolean checkDatabase() {
		SQLiteDatabase checkDB = null;
		try {
			String myPath = databasePath + "smskute";
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);			
		} catch (SQLiteException e) {}
		if (checkDB != null) {
			checkDB.close();
		}

		// True only if the file opened as SQLite; an open failure is swallowed and gives false.
		return checkDB != null;
	}

	public void prepareDatabase(Context context) throws IOException {
		boolean dbExist = checkDatabase();
		// An existing copy is replaced with a fresh one from the asset on each call.
		if (dbExist) {
			context.deleteDatabase(databasePath + "smskute");
			copyDatabaseFromAssets();
		} else {
			// Lets the helper create the file and its directory first, so the copy below has a
			// place to write.
			this.getReadableDatabase();
			try {
				copyDatabaseFromAssets();
			} catch (IOException e) {
				// A copy failure on this path surfaces as an Error instead of the declared
				// IOException.
				throw new Error("Error copying database");
			}
		}

	}


	public void openDatabase() throws SQLException {
		String myPath = databasePath + "smskute";
		try {
			database = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READONLY);
			Log.d("Open DB", "OKEEEEEE");
		}catch(Exception e){
			Log.d("Open DB",e.toString());
		}
	}

	public void copyDatabaseFromAssets() throws IOException {
		InputStream myInput = context.getAssets().open("smskute");
		String outFileName = databasePath + "smskute" ;
		OutputStream myOutput = new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;
		// Copies in 1024-byte chunks until read signals end of stream.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	public List<TextMessage> getTextMessages(int cateId) {
		List<TextMessage> list = new ArrayList<TextMessage>();
		// cateId is an int, so the query reads e.g. "WHERE cateid =3"; only the content column is
		// fetched.
		String _Sql = "SELECT content FROM TextSMS WHERE cateid =" + cateId;
		Cursor c = database.rawQuery(_Sql, null);
	    // No rows leaves the list empty.
	    if(c!=null && c.getCount()>0){
	    	c.moveToFirst();
	    	do{
	    		list.add(new TextMessage(c.getString(0)));
	    	}while(c.moveToNext());
	    }
		c.close();
		return list;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
