// Stand-in for Room's InvalidationTracker, under the obfuscated name the app calls.
package a.s;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class g_2 {
    public final Map<String, Integer> a;   // lower-cased table name -> id
    public final i_2 d;
    public final f_2 i;
    // Set when a write transaction begins, cleared on refresh.
    private final AtomicBoolean written = new AtomicBoolean(false);

    public g_2(i_2 database, String... tableNames) {
        this.d = database;
        this.a = new HashMap<>();
        for (int id = 0; id < tableNames.length; id++) {
            a.put(tableNames[id].toLowerCase(Locale.US), id);
        }
        this.i = new f_2(database);
    }

    // Resolves names; no views exist, so they come back as they are.
    public String[] b(String[] names) {
        return Arrays.copyOf(names, names.length);
    }

    // A write transaction is about to begin.
    public void b(a.u.a.b_2 db) {
        written.set(true);
    }

    // After a write, every active l over one of our tables runs again.
    public void refresh() {
        if (!written.compareAndSet(true, false)) {
            return;
        }
        for (l<?> liveData : i.snapshot()) {
            if (tracks(liveData.tableNames)) {
                liveData.run();
            }
        }
    }

    private boolean tracks(String[] names) {
        for (String name : names) {
            if (a.containsKey(name.toLowerCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }
}
