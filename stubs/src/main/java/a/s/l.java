// Stand-in for Room's RoomTrackingLiveData, under the obfuscated name the app calls.
package a.s;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class l<T> extends LiveData<T> {
    private final i_2 database;
    private final f_2 container;
    private final boolean inTransaction;
    private final Callable<T> compute;
    final String[] tableNames;

    public l(i_2 database, f_2 container, boolean inTransaction, Callable<T> compute, String[] tableNames) {
        this.database = database;
        this.container = container;
        this.inTransaction = inTransaction;
        this.compute = compute;
        this.tableNames = tableNames;
    }

    @Override
    protected void onActive() {
        container.add(this);
        run();
    }

    @Override
    protected void onInactive() {
        container.remove(this);
    }

    // Computes the value on the database's executor and posts it.
    void run() {
        Executor executor = inTransaction ? database.c : database.b;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // One computation at a time, so the last value posted is the newest.
                synchronized (l.this) {
                    T value;
                    try {
                        value = compute.call();
                    } catch (Exception e) {
                        throw new RuntimeException("Exception while computing database live data.", e);
                    }
                    postValue(value);
                }
            }
        });
    }
}
