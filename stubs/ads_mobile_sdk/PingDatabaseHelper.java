// Stand-in for the ads SDK's offline ping database helper: an empty SQLite database behind a mutex.
package ads_mobile_sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public class PingDatabaseHelper extends SQLiteOpenHelper {
    public final Mutex mutex = MutexKt.Mutex(false);

    public PingDatabaseHelper(Context context) {
        super(context, "pings.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
