/*
 * Creates one SQLite table per EventTable in the map, with an autoincrement id, text value,
 * generation time and a cypher type that defaults to 0.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.ConcurrentHashMap;

public final class EventTables {
    public static void createTables(SQLiteDatabase db, ConcurrentHashMap<String, EventTable> tables) {
        for (EventTable table : tables.values()) {
            // IF NOT EXISTS lets this run on every open without failing on tables that already
            // exist.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table.definition.jdl()
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, value TEXT, gen_time INTEGER, cypher_type INTEGER DEFAULT 0)");
        }
    }
}
