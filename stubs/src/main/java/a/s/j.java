// Stand-in for Room's RoomOpenHelper (the open helper callback), under the obfuscated name the app calls.
package a.s;

import android.database.Cursor;

public class j {
    private final a_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    public j(a.s.a_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public int getVersion() {
        return delegate.a;
    }

    // New database: the delegate creates the tables (and writes the identity hash).
    public void onCreate(a.u.a.b_2 db) {
        delegate.a(db);
    }

    // No migrations exist, so a version change cannot be handled.
    public void onUpgrade(a.u.a.b_2 db, int oldVersion, int newVersion) {
        throw new IllegalStateException("No migration from version " + oldVersion + " to " + newVersion);
    }

    // Checks the stored identity hash, then the schema.
    public void onOpen(a.u.a.b_2 db) {
        String found = readIdentityHash((a.u.a.f.a_2) db);
        if (!identityHash.equals(found) && !legacyHash.equals(found)) {
            throw new IllegalStateException("Database identity hash mismatch: expected " + identityHash
                    + ", found " + found);
        }
        b_2 result = delegate.b(db);
        if (!result.a) {
            throw new IllegalStateException("Database schema is not valid: " + result.b);
        }
    }

    // Returns the hash in room_master_table, or null when the table or row is missing.
    private static String readIdentityHash(a.u.a.f.a_2 db) {
        Cursor tables = db.b("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'");
        try {
            if (!tables.moveToFirst()) {
                return null;
            }
        } finally {
            tables.close();
        }
        Cursor cursor = db.b("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1");
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    // Creates and validates the schema.
    public abstract static class a_2 {
        public final int a;   // version

        public a_2(int version) {
            this.a = version;
        }

        // Creates the tables.
        public abstract void a(a.u.a.b_2 db);

        // Validates the schema.
        public abstract j.b_2 b(a.u.a.b_2 db);
    }

    // Result of a validation.
    public static class b_2 {
        public final boolean a;
        public final String b;

        public b_2(boolean valid, String message) {
            this.a = valid;
            this.b = message;
        }
    }
}
