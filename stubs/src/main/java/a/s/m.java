// Stand-in for Room's SQLiteCopyOpenHelper (copy-from-asset open helper), under the obfuscated name the app calls.
package a.s;

// The app only checks instanceof and sets the configuration.
public abstract class m implements a.u.a.c_2 {
    public a_2 f;
}
