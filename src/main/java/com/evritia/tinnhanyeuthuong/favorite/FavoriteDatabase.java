/*
 * Stores favourite messages in a SQLite table named Favorite inside the AddtoFav database, one row
 * per saved message. Rows are added from a Favorite's three string fields, read back either all at
 * once or filtered by category and position, and deleted by that same category and position pair,
 * so that pair serves as a favourite's identity. A schema version change drops and rebuilds the
 * table.
 */
package com.evritia.tinnhanyeuthuong.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class FavoriteDatabase extends SQLiteOpenHelper {

	public FavoriteDatabase(Context context) {
		super(context, "AddtoFav", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// As INTEGER PRIMARY KEY, id is assigned by SQLite when addFavorite leaves it out.
		String CREATE_TABLE = "CREATE TABLE Favorite(id INTEGER PRIMARY KEY,cateId TEXT,position TEXT,textMessage TEXT )";
		db.execSQL(CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change discards every saved favourite before recreating an empty table.
		db.execSQL("DROP TABLE IF EXISTS Favorite");
		onCreate(db);
	}
	public void addFavorite(Favorite favorite) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("cateId", favorite.getCateId());
		values.put("position", favorite.getPosition());
		values.put("textMessage", favorite.getTextMessage());

		// The Favorite's id is not written; the table assigns a new one.
		db.insert("Favorite", null, values);
		db.close();
	}

	public List<Favorite> getFavorites() {
		List<Favorite> list = new ArrayList<Favorite>();

		String selectQuery = "SELECT  * FROM Favorite";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery(selectQuery, null);
		if (c.moveToFirst()) {
			do {
				Favorite favorite = new Favorite();
				// Column indexes follow the CREATE TABLE order: 0 id, 1 cateId, 2 position, 3
				// textMessage; id comes back as text and is parsed to int.
				favorite.setId(Integer.parseInt(c.getString(0)));
				favorite.setCateId(c.getString(1));
				favorite.setPosition(c.getString(2));
				favorite.setTextMessage(c.getString(3));
				list.add(favorite);
			} while (c.moveToNext());
		}
		c.close();

		return list;
	}

	public List<Favorite> findFavorites(String cateId, int position) {
		List<Favorite> list = new ArrayList<Favorite>();

		String selectQuery = "SELECT  * FROM Favorite WHERE cateId=? AND position=?";
		SQLiteDatabase db = this.getWritableDatabase();
		// a null category never matches a row
		if (cateId == null) {
			return list;
		}
		// position is bound as text, so 5 becomes "5" and matches the TEXT value stored from
		// getPosition.
		Cursor c = db.rawQuery(selectQuery, new String[] { cateId, String.valueOf(position) });
		if (c.moveToFirst()) {
			do {
				Favorite favorite = new Favorite();
				favorite.setId(Integer.parseInt(c.getString(0)));
				favorite.setCateId(c.getString(1));
				favorite.setPosition(c.getString(2));
				favorite.setTextMessage(c.getString(3));
				list.add(favorite);
			} while (c.moveToNext());
		}
		c.close();

		return list;
	}

	public void removeFavorite(Favorite f) {
		SQLiteDatabase db = this.getWritableDatabase();
		String deleteQuery = "DELETE FROM Favorite WHERE cateId = ? AND position = ?";
		// Deletes every row with this category and position, so a favourite added twice is removed
		// in one call; the id plays no part.
		db.execSQL(deleteQuery, new Object[] { f.getCateId(), f.getPosition() });
		db.close();
	}

}
