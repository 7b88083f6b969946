/*
 * Configures an SQLite open helper for event logging. It derives a per-process table name, reports
 * a flag taken from settings, creates the tables listed in the event config and upgrades older
 * schemas. Readable and writable databases are fetched from the object returned by no().
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.component.sh.qam;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class EventDbHelper extends qam implements LoggerDbConfig {
    public final String tableName;
    public final ConcurrentHashMap tables;
    public final boolean encrypted;

    public EventDbHelper(Context context, EventConfig config, LoggerSettings settings) {
        super(context);
        String name = settings.sh();
        // The name is events_ plus the settings name, an underscore and
        // CommonUtils.processSuffix(). For example, name main with suffix 1 gives events_main_1,
        // and a null name becomes events_null through String.valueOf.
        this.tableName = StringBuilders.builderOf("events_".concat(String.valueOf(name)), "_").append(CommonUtils.processSuffix()).toString();
        this.encrypted = settings.no();
        // The map reference is shared with config, not copied, so later changes to config.tables
        // are seen by table creation and upgrade.
        this.tables = config.tables;
    }

    @Override
    public final SQLiteDatabase getReadableDatabase() {
        return no().getReadableDatabase();
    }

    @Override
    public final SQLiteDatabase getWritableDatabase() {
        return no().getWritableDatabase();
    }

    @Override
    public final boolean jdl() {
        return this.encrypted;
    }

    @Override
    public final String lej() {
        return this.tableName;
    }

    @Override
    public final String qam() {
        return "AppLoggerDBOpenHelperV2";
    }

    @Override
    public final int sh() {
        // Schema version 2; an upgrade from any lower version adds the cypher_type column.
        return 2;
    }

    @Override
    public final void nf(SQLiteDatabase database) {
        EventTables.createTables(database, this.tables);
    }

    @Override
    public final String nf() {
        return this.tableName;
    }

    @Override
    public final void qam(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Coming from version 1, each table in the map gets ALTER TABLE name ADD COLUMN
        // cypher_type INTEGER DEFAULT 0. A table that already has the column makes execSQL throw.
        if (oldVersion < 2) {
            Iterator it = this.tables.values().iterator();
            while (it.hasNext()) {
                EventTable table = (EventTable) it.next();
                String name = table.definition.jdl();
                StringBuilder sb = new StringBuilder("ALTER TABLE ");
                sb.append(name);
                sb.append(" ADD COLUMN");
                sb.append(" ");
                sb.append("cypher_type INTEGER DEFAULT 0;");
                database.execSQL(sb.toString());
            }
        }
    }

    @Override
    public final void qam(SQLiteDatabase database) {
        try {
            if (!database.isWriteAheadLoggingEnabled()) {
                return;
            }
            database.execSQL("PRAGMA synchronous = NORMAL;");
        } catch (Exception ignored) {
        }
    }
}
