// Stand-in for FrameworkSQLiteDatabase, under the obfuscated name the app calls.
package a.u.a.f;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class a_2 implements a.u.a.b_2 {
    public final SQLiteDatabase b;

    public a_2(SQLiteDatabase db) {
        this.b = db;
    }

    // Runs a query that has no arguments.
    public Cursor b(String sql) {
        return b.rawQuery(sql, null);
    }
}
