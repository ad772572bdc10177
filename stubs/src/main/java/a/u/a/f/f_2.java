// Stand-in for FrameworkSQLiteStatement, under the obfuscated name the app calls.
package a.u.a.f;

import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

public class f_2 {
    // Both refer to the same statement: b for binding, c for executing.
    public final SQLiteProgram b;
    public final SQLiteStatement c;

    public f_2(SQLiteStatement statement) {
        this.b = statement;
        this.c = statement;
    }
}
