// Stand-in for Room's EntityDeletionOrUpdateAdapter, under the obfuscated name the app calls.
package a.s;

/**
 * Declares no bind or handle methods, unlike Room's adapter.
 */
public abstract class b_2<T> extends n {
    public b_2(i_2 database) {
        super(database);
    }
}
