/*
 * A SQLite store with two tables: events, a queue of named events with a params string, and
 * installing_apps, rows of package name and timestamp. insertEvent adds events to a database the
 * caller supplies, and loadEvents reads them all and then empties the table. The installing_apps
 * methods each open the database, do one insert, query or delete, and close it again. The event
 * methods lock the class, while the installing_apps methods lock the instance.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public final class TrackingDatabase extends SQLiteOpenHelper {

    public TrackingDatabase(Context context) {
        // The database file is "db" at schema version 2. A first open runs onCreate, and opening a
        // version 1 file runs onUpgrade.
        super(context, "db", null, 2);
    }

    /**
     * Writes to the database the caller passes in and does not close it; a null database is
     * ignored. Being static synchronized, it holds the class lock that loadEvents also takes.
     */
    public static synchronized void insertEvent(SQLiteDatabase database, String eventName, String message) {
        if (database != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("event_name", eventName);
            contentValues.put("params", message);
            database.insert("events", null, contentValues);
        }
    }

    /**
     * Returns every queued event and then empties the table, so each event is returned at most
     * once. Rows whose name RequestType.fromPath maps to null are skipped but still deleted. It
     * holds insertEvent's lock, so no event lands between the query and the delete.
     */
    public final List<RequestModel> loadEvents() {
        synchronized (TrackingDatabase.class) {
            List<RequestModel> requestModels;
            SQLiteDatabase db = getReadableDatabase();
            requestModels = new ArrayList<>();
            if (db != null) {
                Cursor cursor = db.query("events", null, null, null, null, null, null);
                if (cursor != null) {
                    int eventNameIndex = cursor.getColumnIndex("event_name");
                    int paramsIndex = cursor.getColumnIndex("params");
                    while (cursor.moveToNext()) {
                        RequestType type = RequestType.fromPath(cursor.getString(eventNameIndex));
                        if (type != null) {
                            requestModels.add(new RequestModel(type, cursor.getString(paramsIndex)));
                        }
                    }
                    cursor.close();
                }
                // The delete runs even when the query returned no cursor, so the table is emptied
                // either way.
                db.delete("events", null, null);
                db.close();
            }
            return requestModels;
        }
    }

    /**
     * Instance-synchronized, so it holds this object's lock, not the class lock the event methods
     * use.
     */
    public final synchronized void saveInstallingApp(ImportRecord importRecord) {
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("package_name", importRecord.packageName);
            // The timestamp is stored as a long in the timestamp column.
            contentValues.put("timestamp", Long.valueOf(importRecord.timestamp));
            db.insert("installing_apps", null, contentValues);
            db.close();
        }
    }

    /**
     * Returns a new list with every row in query order; it is empty when the table has no rows or
     * the database is null.
     */
    public final synchronized List<ImportRecord> loadInstallingApps() {
        List<ImportRecord> importRecords;
        SQLiteDatabase db = getReadableDatabase();
        importRecords = new ArrayList<>();
        if (db != null) {
            Cursor cursor = db.query("installing_apps", null, null, null, null, null, null);
            if (cursor != null) {
                int packageNameIndex = cursor.getColumnIndex("package_name");
                int timestampIndex = cursor.getColumnIndex("timestamp");
                while (cursor.moveToNext()) {
                    importRecords.add(new ImportRecord(cursor.getString(packageNameIndex), cursor.getLong(timestampIndex)));
                }
                cursor.close();
            }
            db.close();
        }
        return importRecords;
    }

    public final synchronized void removeInstallingApp(ImportRecord importRecord) {
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            // Deletes every row whose package name matches, so duplicate saves for one package are
            // removed together.
            db.delete("installing_apps", "package_name=?", new String[]{String.valueOf(importRecord.packageName)});
            db.close();
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // A new install creates both tables at once.
        db.execSQL("create table events (id integer primary key autoincrement,event_name var(50),params text);");
        db.execSQL("create table installing_apps (id integer primary key autoincrement,timestamp long,package_name var(100));");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the exact step from version 1 to version 2 adds installing_apps; any other version
        // pair leaves the schema unchanged.
        if (oldVersion == 1 && newVersion == 2) {
            db.execSQL("create table installing_apps (id integer primary key autoincrement,timestamp long,package_name var(100));");
        }
    }
}
