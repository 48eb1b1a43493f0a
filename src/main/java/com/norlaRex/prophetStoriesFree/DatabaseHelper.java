package com.norlaRex.prophetStoriesFree;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Opens the stories database. On first use it runs res/raw/stories.sql, which creates the
 * story_name and story_content tables and fills them, one statement a line.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "stories.db";
	private static final int DATABASE_VERSION = 1;
	private final Context mContext;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(mContext
					.getResources().openRawResource(R.raw.stories), "UTF-8"));
			for (String line; (line = reader.readLine()) != null;) {
				if (line.trim().length() > 0)
					db.execSQL(line);
			}
			reader.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only one version of the database exists.
	}
}
