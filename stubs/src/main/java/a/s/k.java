// Stand-in for Room's RoomSQLiteQuery (a query with bind arguments), under the obfuscated name the app calls.
package a.s;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

public class k {
    private final String sql;
    private final Long[] args;

    private k(String sql, int argCount) {
        this.sql = sql;
        this.args = new Long[argCount];
    }

    public static k a(String sql, int argCount) {
        return new k(sql, argCount);
    }

    // index is 1-based.
    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    // Release: just clears the arguments.
    public void h() {
        Arrays.fill(args, null);
    }

    String sql() {
        return sql;
    }

    // Binds the arguments into the compiled program; unset ones become NULL.
    void bindTo(SQLiteProgram program) {
        for (int index = 0; index < args.length; index++) {
            if (args[index] == null) {
                program.bindNull(index + 1);
            } else {
                program.bindLong(index + 1, args[index]);
            }
        }
    }
}
