/*
 * A SQLiteOpenHelper opened with the default cursor factory, whose create and upgrade hooks take
 * no action.
 */
package app.events;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The event store's database under a name and schema version. */
public final class StoreDatabase extends SQLiteOpenHelper {
    public static final int DEFAULT_VALUE = 1;

    public StoreDatabase(int version, Context context, String name) {
        // The version must be at least 1; SQLiteOpenHelper throws IllegalArgumentException for
        // anything lower.
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
