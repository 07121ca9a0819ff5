package ba.klix.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ba.klix.android.App;

/**
 * The app's cache of server answers: JSON text kept under a key ("latest", "category_12", ...)
 * in a table of the app's database, so that it outlives the process. Safe to call from any thread.
 */
public class DataManagerDao {

    private static final String TABLE = "json_cache";

    public static synchronized String getJson(String key) {
        try (Helper helper = new Helper(App.instance);
             Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"json"}, "cache_key = ?",
                     new String[]{key}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public static synchronized void saveJson(String key, String json) {
        try (Helper helper = new Helper(App.instance)) {
            ContentValues values = new ContentValues();
            values.put("cache_key", key);
            values.put("json", json);
            helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, "klix.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (cache_key TEXT PRIMARY KEY, json TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
