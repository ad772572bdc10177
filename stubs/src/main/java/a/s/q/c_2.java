// Stand-in for Room's TableInfo (schema description used for validation), under the obfuscated name the app calls.
package a.s.q;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/**
 * Describes a table's schema so it can be compared with an expected one: two tables match on name,
 * columns and foreign keys, and on indices only when both sides know them.
 */
public class c_2 {
    private final String name;
    private final Map<String, a_2> columns;
    private final Set<b_2> foreignKeys;
    private final Set<d_2> indices;   // null when unknown

    public c_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    // Reads the rows of PRAGMA foreign_key_list into mappings, sorted by id then seq.
    public static List<c_3> a(Cursor cursor) {
        int idIndex = cursor.getColumnIndex("id");
        int seqIndex = cursor.getColumnIndex("seq");
        int fromIndex = cursor.getColumnIndex("from");
        int toIndex = cursor.getColumnIndex("to");
        List<c_3> mappings = new ArrayList<>();
        int count = cursor.getCount();
        for (int position = 0; position < count; position++) {
            cursor.moveToPosition(position);
            mappings.add(new c_3(cursor.getInt(idIndex), cursor.getInt(seqIndex),
                    cursor.getString(fromIndex), cursor.getString(toIndex)));
        }
        Collections.sort(mappings);
        return mappings;
    }

    // Reads an index through PRAGMA index_xinfo; null when its columns can't be found.
    public static d_2 a(a.u.a.b_2 db, String indexName, boolean unique) {
        Cursor cursor = ((a.u.a.f.a_2) db).b("PRAGMA index_xinfo(`" + indexName + "`)");
        try {
            int seqnoIndex = cursor.getColumnIndex("seqno");
            int cidIndex = cursor.getColumnIndex("cid");
            int nameIndex = cursor.getColumnIndex("name");
            int keyIndex = cursor.getColumnIndex("key");
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || keyIndex == -1) {
                return null;
            }
            TreeMap<Integer, String> ordered = new TreeMap<>();
            while (cursor.moveToNext()) {
                // Only key columns of the table (cid -1 is the rowid or an expression).
                if (cursor.getInt(keyIndex) == 0 || cursor.getInt(cidIndex) < 0) {
                    continue;
                }
                ordered.put(cursor.getInt(seqnoIndex), cursor.getString(nameIndex));
            }
            return new d_2(indexName, unique, new ArrayList<>(ordered.values()));
        } finally {
            cursor.close();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof c_2)) {
            return false;
        }
        c_2 that = (c_2) other;
        if (!Objects.equals(name, that.name) || !Objects.equals(columns, that.columns)
                || !Objects.equals(foreignKeys, that.foreignKeys)) {
            return false;
        }
        // Indices are compared only when both sides know them.
        if (indices == null || that.indices == null) {
            return true;
        }
        return indices.equals(that.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "Table{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }

    // A column.
    public static class a_2 {
        private final String name;
        private final String type;
        private final boolean notNull;
        private final int primaryKeyPosition;
        private final String defaultValue;
        private final String affinity;

        /**
         * createdFrom is dropped here, and defaultValue never enters equals or hashCode, unlike
         * Room's TableInfo.Column, which keeps createdFrom to decide when default values must
         * match.
         */
        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
                   int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.affinity = affinity(type);
        }

        // SQLite's type affinity rules, applied to the declared type.
        private static String affinity(String type) {
            if (type == null) {
                return "BLOB";
            }
            String upper = type.toUpperCase(Locale.US);
            if (upper.contains("INT")) {
                return "INTEGER";
            }
            if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
                return "TEXT";
            }
            if (upper.contains("BLOB") || upper.isEmpty()) {
                return "BLOB";
            }
            if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
                return "REAL";
            }
            return "NUMERIC";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof a_2)) {
                return false;
            }
            a_2 that = (a_2) other;
            return Objects.equals(name, that.name) && affinity.equals(that.affinity)
                    && notNull == that.notNull && primaryKeyPosition == that.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, affinity, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull="
                    + notNull + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='"
                    + defaultValue + "'}";
        }
    }

    // A foreign key.
    public static class b_2 {
        private final String referenceTable;
        private final String onDelete;
        private final String onUpdate;
        private final List<String> columnNames;
        private final List<String> referenceColumnNames;

        public b_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
                   List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = columnNames;
            this.referenceColumnNames = referenceColumnNames;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof b_2)) {
                return false;
            }
            b_2 that = (b_2) other;
            return Objects.equals(referenceTable, that.referenceTable) && Objects.equals(onDelete, that.onDelete)
                    && Objects.equals(onUpdate, that.onUpdate) && Objects.equals(columnNames, that.columnNames)
                    && Objects.equals(referenceColumnNames, that.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            return Objects.hash(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete + "', onUpdate='"
                    + onUpdate + "', columnNames=" + columnNames + ", referenceColumnNames="
                    + referenceColumnNames + "}";
        }
    }

    // One column pair of a foreign key, as read from PRAGMA foreign_key_list.
    public static class c_3 implements Comparable<c_3> {
        public final int b;      // id
        public final int c;      // seq
        public final String d;   // from column
        public final String e;   // to column

        public c_3(int id, int seq, String from, String to) {
            this.b = id;
            this.c = seq;
            this.d = from;
            this.e = to;
        }

        @Override
        public int compareTo(c_3 other) {
            int byId = Integer.compare(b, other.b);
            return byId != 0 ? byId : Integer.compare(c, other.c);
        }
    }

    // An index.
    public static class d_2 {
        private final String name;
        private final boolean unique;
        private final List<String> columns;

        public d_2(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
        }

        /**
         * Names are compared exactly here, unlike Room's TableInfo.Index, where a name starting
         * with the default index_ prefix matches any other name with that prefix.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof d_2)) {
                return false;
            }
            d_2 that = (d_2) other;
            return unique == that.unique && Objects.equals(name, that.name) && Objects.equals(columns, that.columns);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, unique, columns);
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + "}";
        }
    }
}
