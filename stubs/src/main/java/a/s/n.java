// Stand-in for Room's SharedSQLiteStatement, under the obfuscated name the app calls.
package a.s;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class n {
    public final AtomicBoolean a = new AtomicBoolean(false);   // lock on the cached statement
    public final i_2 b;
    public volatile a.u.a.f.f_2 c;                              // cached statement

    public n(i_2 database) {
        this.b = database;
    }

    // The SQL of the statement.
    public abstract String c();

    // Hands out the cached statement when it is free, else a fresh one.
    public a.u.a.f.f_2 a() {
        b.a();
        if (a.compareAndSet(false, true)) {
            if (c == null) {
                c = compile();
            } else {
                // Bindings persist on a SQLiteStatement.
                c.c.clearBindings();
            }
            return c;
        }
        return compile();
    }

    // Unlocks the cached statement.
    public void a(a.u.a.f.f_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }

    private a.u.a.f.f_2 compile() {
        return new a.u.a.f.f_2(((a.u.a.f.a_2) b.d.a()).b.compileStatement(c()));
    }
}
