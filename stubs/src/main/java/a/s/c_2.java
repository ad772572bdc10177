// Stand-in for Room's EntityInsertionAdapter, under the obfuscated name the app calls.
package a.s;

/**
 * Has no insert methods, unlike Room's adapter.
 */
public abstract class c_2<T> extends n {
    public c_2(i_2 database) {
        super(database);
    }

    // Binds the value's fields into the statement.
    public abstract void a(a.u.a.f.f_2 statement, T value);
}
