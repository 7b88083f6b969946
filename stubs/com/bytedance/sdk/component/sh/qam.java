// Stand-in for the ad network's logger database base class: a real SQLiteOpenHelper over the subclass's hooks.
package com.bytedance.sdk.component.sh;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class qam {
    private final Context context;
    private SQLiteOpenHelper helper;

    public qam(Context context) {
        this.context = context;
    }

    // Built on first use: the name and version come from subclass fields set after super().
    public synchronized SQLiteOpenHelper no() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(context, nf(), null, sh()) {
                @Override
                public void onConfigure(SQLiteDatabase db) {
                    qam(db);
                }

                @Override
                public void onCreate(SQLiteDatabase db) {
                    nf(db);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    qam(db, oldVersion, newVersion);
                }
            };
            helper.setWriteAheadLoggingEnabled(true);
        }
        return helper;
    }

    public SQLiteDatabase getReadableDatabase() {
        return no().getReadableDatabase();
    }

    public SQLiteDatabase getWritableDatabase() {
        return no().getWritableDatabase();
    }

    public abstract String nf();

    public abstract int sh();

    public abstract void nf(SQLiteDatabase db);

    public abstract void qam(SQLiteDatabase db, int oldVersion, int newVersion);

    public abstract void qam(SQLiteDatabase db);

    public abstract String qam();
}
