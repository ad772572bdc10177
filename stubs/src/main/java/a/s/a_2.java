// Stand-in for Room's DatabaseConfiguration, under the obfuscated name the app calls.
package a.s;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class a_2 {
    public final a.u.a.f.d_2 a;     // open helper factory
    public final Context b;
    public final String c;          // database name
    public final List<?> e;         // callbacks
    public final boolean f;         // allow main-thread queries
    public final i_2.b_2 g;         // journal mode
    public final Executor h;        // query executor
    public final Executor i;        // transaction executor
    public final boolean j;         // multi-instance invalidation

    // Only the values the app reads are kept.
    public a_2(Context context, String name, a.u.a.f.d_2 factory, i_2.c_2 migrations, List<?> callbacks,
               boolean allowMainThreadQueries, i_2.b_2 journalMode, Executor queryExecutor,
               Executor transactionExecutor, boolean multiInstanceInvalidation, boolean requireMigration,
               boolean allowMigrationOnDowngrade, Set<Integer> migrationNotRequiredFrom,
               String copyFromAssetPath, File copyFromFile) {
        // Drops the migrations, the migration flags, the migrationNotRequiredFrom set and the
        // copy-from sources, unlike Room's DatabaseConfiguration, which keeps them.
        this.a = factory;
        this.b = context;
        this.c = name;
        this.e = callbacks;
        this.f = allowMainThreadQueries;
        this.g = journalMode;
        this.h = queryExecutor;
        this.i = transactionExecutor;
        this.j = multiInstanceInvalidation;
    }
}
