// Stand-in for Room's InvalidationLiveDataContainer, under the obfuscated name the app calls.
package a.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Has no create method building the live data, unlike Room's container.
 */
public class f_2 {
    public final i_2 b;
    // The active l's.
    private final Set<l<?>> active = Collections.synchronizedSet(
            Collections.newSetFromMap(new IdentityHashMap<l<?>, Boolean>()));

    public f_2(i_2 database) {
        this.b = database;
    }

    void add(l<?> liveData) {
        active.add(liveData);
    }

    void remove(l<?> liveData) {
        active.remove(liveData);
    }

    // A copy, safe to iterate while others add or remove.
    List<l<?>> snapshot() {
        synchronized (active) {
            return new ArrayList<>(active);
        }
    }
}
