// Stand-in for SupportSQLiteDatabase, under the obfuscated name the app calls.
package a.u.a;

// The app always casts it to a.u.a.f.a_2.
public interface b_2 {
}
