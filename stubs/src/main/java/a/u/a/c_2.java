// Stand-in for SupportSQLiteOpenHelper, under the obfuscated name the app calls.
package a.u.a;

import android.content.Context;

public interface c_2 {
    // The writable database.
    a.u.a.b_2 a();

    // Turns write-ahead logging on or off.
    void a(boolean enabled);

    // Configuration for creating a helper.
    public static class b_2 {
        public final Context a;
        public final String b;
        public final a.s.j c;

        public b_2(Context context, String name, a.s.j callback) {
            this.a = context;
            this.b = name;
            this.c = callback;
        }
    }
}
