// Stand-in for the architecture components' ArchTaskExecutor, under the obfuscated name the app calls.
package a.c.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class a_2 {
    // Shared IO pool: 4 daemon threads.
    public static final Executor d = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "arch_disk_io");
            t.setDaemon(true);
            return t;
        }
    });
}
