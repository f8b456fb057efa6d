// Stand-in for AndroidX Room's DatabaseConfiguration: the open-helper factory
// (sqliteOpenHelperFactory), the context and the database name, plus the builder's callbacks and
// migrations.
package androidx.room;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

public class DatabaseConfiguration {
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final Context context;
    public final String name;
    final List<RoomDatabase.Callback> callbacks;
    final List<Migration> migrations;

    DatabaseConfiguration(SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory, Context context, String name,
            List<RoomDatabase.Callback> callbacks, List<Migration> migrations) {
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.context = context;
        this.name = name;
        this.callbacks = callbacks;
        this.migrations = migrations;
    }
}
