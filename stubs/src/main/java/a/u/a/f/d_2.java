// Stand-in for FrameworkSQLiteOpenHelperFactory, under the obfuscated name the app calls.
package a.u.a.f;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Wraps Android's SQLiteOpenHelper; unlike Room's framework helper, onDowngrade isn't forwarded to
 * the callback, so SQLiteOpenHelper's default throws on a downgrade.
 */
public class d_2 {
    public a.u.a.c_2 a(a.u.a.c_2.b_2 configuration) {
        return new Helper(configuration);
    }

    // Open helper backed by Android's SQLiteOpenHelper, forwarding to the a.s.j callback.
    private static class Helper implements a.u.a.c_2 {
        private final SQLiteOpenHelper helper;

        Helper(a.u.a.c_2.b_2 configuration) {
            final a.s.j callback = configuration.c;
            helper = new SQLiteOpenHelper(configuration.a, configuration.b, null, callback.getVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    callback.onCreate(new a_2(db));
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    callback.onUpgrade(new a_2(db), oldVersion, newVersion);
                }

                @Override
                public void onOpen(SQLiteDatabase db) {
                    callback.onOpen(new a_2(db));
                }
            };
        }

        @Override
        public a.u.a.b_2 a() {
            return new a_2(helper.getWritableDatabase());
        }

        @Override
        public void a(boolean enabled) {
            helper.setWriteAheadLoggingEnabled(enabled);
        }
    }
}
