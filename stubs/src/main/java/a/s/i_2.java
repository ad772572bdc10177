// Stand-in for Room's RoomDatabase, under the obfuscated name the app calls.
package a.s;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class i_2 {
    public Executor b;          // query executor
    public Executor c;          // transaction executor
    public a.u.a.c_2 d;         // open helper
    public final g_2 e;         // invalidation tracker
    public boolean f;           // allow main-thread queries
    public boolean g;           // write-ahead logging
    public List<?> h;           // callbacks (kept, never used)

    public i_2() {
        e = e();
    }

    protected abstract g_2 e();

    // Refuses database access on the main thread unless allowed.
    public void a() {
        if (!f && Looper.getMainLooper() != null && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access the database on the main thread");
        }
    }

    // Would assert that no suspending transaction is open; this stand-in has none, so it does nothing.
    public void b() {
    }

    // Ends the transaction; once none is left open, the tracker refreshes.
    public void c() {
        SQLiteDatabase db = ((a.u.a.f.a_2) d.a()).b;
        db.endTransaction();
        if (!db.inTransaction()) {
            e.refresh();
        }
    }

    // Runs the query with its bound arguments on the writable database.
    public Cursor a(final k query, CancellationSignal signal) {
        a();
        SQLiteDatabase db = ((a.u.a.f.a_2) d.a()).b;
        SQLiteDatabase.CursorFactory factory = new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery program) {
                query.bindTo(program);
                return new SQLiteCursor(driver, editTable, program);
            }
        };
        return db.rawQueryWithFactory(factory, query.sql(), null, null, signal);
    }

    // Journal mode.
    public enum b_2 {
        AUTOMATIC, TRUNCATE, WRITE_AHEAD_LOGGING
    }

    // Migration container; no migrations exist.
    public static class c_2 {
    }
}
