package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.measurement.internal.zzpj;

// The measurement database; upload_queue holds batches queued for upload to an sGTM destination.
public final class MeasurementStore extends SQLiteOpenHelper {
    public final Object a;

    public MeasurementStore(Context context, Object host) {
        super(context, "measurement.db", null, 1);
        a = host;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE upload_queue (rowId INTEGER PRIMARY KEY, app_id TEXT NOT NULL,"
                + " measurement_batch BLOB NOT NULL, upload_uri TEXT NOT NULL, upload_headers TEXT,"
                + " upload_type INTEGER NOT NULL, retry_count INTEGER NOT NULL DEFAULT 0,"
                + " creation_timestamp INTEGER NOT NULL, associated_row_id INTEGER, last_upload_timestamp INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Checks of the worker thread and of an open transaction; this store has neither to check.
    public void J() {
    }

    public void K() {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    // The batch's destination is its upload URI.
    public zzpj createQueuedBatch(String appId, long rowId, byte[] batch, String uploadUri, String headers,
            int uploadType, int retryCount, long createdAt, long associatedRowId, long lastUploadAt) {
        return new zzpj(uploadUri);
    }

    public void deleteQueuedBatch(Long rowId) {
        getDatabase().delete("upload_queue", "rowId=?", new String[]{String.valueOf(rowId)});
    }

    public void incrementRetryCount(Long rowId) {
        getDatabase().execSQL("UPDATE upload_queue SET retry_count = retry_count + 1 WHERE rowId = ?", new Object[]{rowId});
    }
}
