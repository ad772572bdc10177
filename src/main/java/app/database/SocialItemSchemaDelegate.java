package app.database;

import a.s.j;
import a.s.q.c_2;
import a.u.a.b_2;
import a.u.a.f.a_2;

import android.database.Cursor;

import app.garvivo.db.AppDataBase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class SocialItemSchemaDelegate extends j.a_2 {
    
    public final AppDataBase_Impl database;
    
    public SocialItemSchemaDelegate(AppDataBase_Impl database, int version) {
        super(version);
        this.database = database;
    }
    
    /**
     * IF NOT EXISTS makes both CREATE statements harmless when the tables already exist. INSERT OR
     * REPLACE keeps a single master row with id 42 and overwrites any earlier hash. The SocialItem
     * columns created here must match the expected map built in b, or validating a freshly created
     * database fails.
     */
    @Override
    public void a(b_2 db) {
        ((a_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS `SocialItem` (`timestamp` INTEGER NOT NULL, `objectId` TEXT, `platformType` INTEGER NOT NULL, `description` TEXT, `profileName` TEXT, `profileId` TEXT, `profileUrl` TEXT, `isVideo` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `videoUrl` TEXT, `mediaUrl` TEXT, `likes` INTEGER NOT NULL, `screenName` TEXT, PRIMARY KEY(`timestamp`))");
        ((a_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((a_2) db).b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d0bb0e5c102af0877e6786de992512a')");
    }
    
    @Override
    public j.b_2 b(b_2 _db) {
        final a_2 db = (a_2) _db;
        // Holds one expected column for each field the DAO reads and writes, so 14 is the exact
        // count. Only timestamp has a nonzero primary-key position (1), matching PRIMARY
        // KEY(`timestamp`), and only the INTEGER columns are flagged NOT NULL, as in the CREATE
        // statement.
        final HashMap<String, c_2.a_2> _columnsSocialItem = new HashMap<>(14);
        _columnsSocialItem.put("timestamp", new c_2.a_2("timestamp", "INTEGER", true, 1, null, 1));
        _columnsSocialItem.put("objectId", new c_2.a_2("objectId", "TEXT", false, 0, null, 1));
        _columnsSocialItem.put("platformType", new c_2.a_2("platformType", "INTEGER", true, 0, null, 1));
        _columnsSocialItem.put("description", new c_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsSocialItem.put("profileName", new c_2.a_2("profileName", "TEXT", false, 0, null, 1));
        _columnsSocialItem.put("profileId", new c_2.a_2("profileId", "TEXT", false, 0, null, 1));
        _columnsSocialItem.put("profileUrl", new c_2.a_2("profileUrl", "TEXT", false, 0, null, 1));
        _columnsSocialItem.put("isVideo", new c_2.a_2("isVideo", "INTEGER", true, 0, null, 1));
        _columnsSocialItem.put("width", new c_2.a_2("width", "INTEGER", true, 0, null, 1));
        _columnsSocialItem.put("height", new c_2.a_2("height", "INTEGER", true, 0, null, 1));
        _columnsSocialItem.put("videoUrl", new c_2.a_2("videoUrl", "TEXT", false, 0, null, 1));
        _columnsSocialItem.put("mediaUrl", new c_2.a_2("mediaUrl", "TEXT", false, 0, null, 1));
        _columnsSocialItem.put("likes", new c_2.a_2("likes", "INTEGER", true, 0, null, 1));
        _columnsSocialItem.put("screenName", new c_2.a_2("screenName", "TEXT", false, 0, null, 1));
        // Both expected sets are empty, so a foreign key, or an index made with CREATE INDEX,
        // found on the stored table keeps the two descriptions from being equal.
        final HashSet<c_2.b_2> _foreignKeysSocialItem = new HashSet<>(0);
        final HashSet<c_2.d_2> _indicesSocialItem = new HashSet<>(0);
        final c_2 _infoSocialItem = new c_2("SocialItem", _columnsSocialItem, _foreignKeysSocialItem, _indicesSocialItem);
        
        // read the existing columns
        final Cursor _columnCursor = db.b("PRAGMA table_info(`SocialItem`)");
        final HashMap<String, c_2.a_2> _existingColumns = new HashMap<>();
        try {
            if (_columnCursor.getColumnCount() > 0) {
                final int _nameIndex = _columnCursor.getColumnIndex("name");
                final int _typeIndex = _columnCursor.getColumnIndex("type");
                final int _notNullIndex = _columnCursor.getColumnIndex("notnull");
                final int _pkIndex = _columnCursor.getColumnIndex("pk");
                final int _defaultValueIndex = _columnCursor.getColumnIndex("dflt_value");
                while (_columnCursor.moveToNext()) {
                    final String _name = _columnCursor.getString(_nameIndex);
                    final String _type = _columnCursor.getString(_typeIndex);
                    final boolean _notNull = _columnCursor.getInt(_notNullIndex) != 0;
                    // SQLite reports pk as the column's 1-based position in the primary key and 0
                    // for other columns, so timestamp reads 1 here, the same value as its expected
                    // entry.
                    final int _primaryKeyPosition = _columnCursor.getInt(_pkIndex);
                    final String _defaultValue = _columnCursor.getString(_defaultValueIndex);
                    _existingColumns.put(_name, new c_2.a_2(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
                }
            }
        } finally {
            _columnCursor.close();
        }
        
        // read the existing foreign keys
        final HashSet<c_2.b_2> _existingForeignKeys = new HashSet<>();
        final Cursor _foreignKeyCursor = db.b("PRAGMA foreign_key_list(`SocialItem`)");
        try {
            final int _idIndex = _foreignKeyCursor.getColumnIndex("id");
            final int _seqIndex = _foreignKeyCursor.getColumnIndex("seq");
            final int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
            final int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
            final int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
            final List<c_2.c_3> _ordered = c_2.a(_foreignKeyCursor);
            final int _count = _foreignKeyCursor.getCount();
            // Example: a two-column foreign key with id 0 returns rows with seq 0 and seq 1. The
            // seq 1 row is skipped, and both mappings whose b equals 0 fill the from and to lists
            // in the order of _ordered.
            for (int _position = 0; _position < _count; _position++) {
                _foreignKeyCursor.moveToPosition(_position);
                // each foreign key is read once, from its first row; its columns come from the mappings
                if (_foreignKeyCursor.getInt(_seqIndex) != 0) {
                    continue;
                }
                final int _id = _foreignKeyCursor.getInt(_idIndex);
                final ArrayList<String> _fromColumns = new ArrayList<>();
                final ArrayList<String> _toColumns = new ArrayList<>();
                for (c_2.c_3 _mapping : _ordered) {
                    if (_mapping.b == _id) {
                        _fromColumns.add(_mapping.d);
                        _toColumns.add(_mapping.e);
                    }
                }
                _existingForeignKeys.add(new c_2.b_2(_foreignKeyCursor.getString(_tableIndex), _foreignKeyCursor.getString(_onDeleteIndex),
                        _foreignKeyCursor.getString(_onUpdateIndex), _fromColumns, _toColumns));
            }
        } finally {
            _foreignKeyCursor.close();
        }
        
        // read the existing indices; null when they can't be read
        final Cursor _indexCursor = db.b("PRAGMA index_list(`SocialItem`)");
        HashSet<c_2.d_2> _existingIndices;
        try {
            final int _nameIndex = _indexCursor.getColumnIndex("name");
            final int _originIndex = _indexCursor.getColumnIndex("origin");
            final int _uniqueIndex = _indexCursor.getColumnIndex("unique");
            if (_nameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
                _existingIndices = null;
            } else {
                _existingIndices = new HashSet<>();
                while (_indexCursor.moveToNext()) {
                    // only indices created with CREATE INDEX are compared
                    if (!"c".equals(_indexCursor.getString(_originIndex))) {
                        continue;
                    }
                    // SQLite's index_list reports unique as 1 for a UNIQUE index, so the flag is
                    // true only for that value.
                    final c_2.d_2 _index = c_2.a(db, _indexCursor.getString(_nameIndex), _indexCursor.getInt(_uniqueIndex) == 1);
                    // A single index that cannot be read gives up on the whole set, and break
                    // stops reading any further rows.
                    if (_index == null) {
                        _existingIndices = null;
                        break;
                    }
                    _existingIndices.add(_index);
                }
            }
        } finally {
            _indexCursor.close();
        }
        
        final c_2 _existingSocialItem = new c_2("SocialItem", _existingColumns, _existingForeignKeys, _existingIndices);
        // The stored table passes only when its columns, foreign keys and indices all equal the
        // expected ones; the failure message holds the expected description followed by the found
        // one.
        if (! _infoSocialItem.equals(_existingSocialItem)) {
            return new j.b_2(false, "SocialItem(app.garvivo.model.SocialItem).\n"
                    + " Expected:\n" + _infoSocialItem + "\n"
                    + " Found:\n" + _existingSocialItem);
        }
        return new j.b_2(true, null);
    }
}
