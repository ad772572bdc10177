/*
 * Maps SocialItem objects to rows of the SocialItem table and back. The constructor builds an
 * insert adapter, which binds an item's fourteen fields to the placeholders of an INSERT
 * statement, and a delete adapter whose SQL removes a row by timestamp. getItemsByPlatformType
 * returns a LiveData whose callable re-reads every row with a given platformType. Writing and
 * reading share one column layout, so the bind positions, the column list in the INSERT text and
 * the column names read from the cursor must change together.
 */
package app.database;

import a.s.g_2;
import a.s.i_2;
import a.s.k;
import a.s.l;
import a.u.a.f.f_2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.garvivo.model.SocialItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for SocialItem - database access object
 */
public final class SocialItemDao implements ItemDatabase {
    
    /**
     * Shared by both adapters and the query; the callable in getItemsByPlatformType reaches it
     * through SocialItemDao.this each time it runs.
     */
    public final i_2 database;
    /**
     * timestamp is the table's primary key, so with INSERT OR ABORT an item whose timestamp
     * already exists makes the insert fail instead of replacing the stored row.
     */
    public final a.s.c_2<SocialItem> insertionAdapter;
    /**
     * Supplies only the DELETE text, whose single placeholder is the timestamp primary key.
     */
    public final a.s.b_2<SocialItem> deletionAdapter;
    
    public SocialItemDao(i_2 database) {
        this.database = database;
        insertionAdapter = new a.s.c_2(database) {
            @Override
            public void a(f_2 statement, Object value) {
                SocialItem item = (SocialItem) value;
                long timestamp = item.timestamp;
                statement.b.bindLong(1, timestamp);
                String objectId = item.objectId;
                if (objectId == null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindString(2, objectId);
                }
                long platformType = item.platformType;
                statement.b.bindLong(3, platformType);
                String description = item.description;
                if (description == null) {
                    statement.b.bindNull(4);
                } else {
                    statement.b.bindString(4, description);
                }
                String profileName = item.profileName;
                if (profileName == null) {
                    statement.b.bindNull(5);
                } else {
                    statement.b.bindString(5, profileName);
                }
                String profileId = item.profileId;
                if (profileId == null) {
                    statement.b.bindNull(6);
                } else {
                    statement.b.bindString(6, profileId);
                }
                String profileUrl = item.profileUrl;
                if (profileUrl == null) {
                    statement.b.bindNull(7);
                } else {
                    statement.b.bindString(7, profileUrl);
                }
                // SQLite has no boolean type, so isVideo is stored as 1 or 0; the reader turns it
                // back with != 0, so any nonzero value reads as true.
                long isVideo = (long) (item.isVideo ? 1 : 0);
                statement.b.bindLong(8, isVideo);
                long width = item.width;
                statement.b.bindLong(9, width);
                long height = item.height;
                statement.b.bindLong(10, height);
                String videoUrl = item.videoUrl;
                if (videoUrl == null) {
                    statement.b.bindNull(11);
                } else {
                    statement.b.bindString(11, videoUrl);
                }
                String mediaUrl = item.mediaUrl;
                if (mediaUrl == null) {
                    statement.b.bindNull(12);
                } else {
                    statement.b.bindString(12, mediaUrl);
                }
                long likes = item.likes;
                statement.b.bindLong(13, likes);
                String screenName = item.screenName;
                if (screenName == null) {
                    statement.b.bindNull(14);
                } else {
                    statement.b.bindString(14, screenName);
                }
            }
            
            @Override
            public String c() {
                // Reordering this column list without reordering the binds above would put values
                // in the wrong columns; swapping width and height, for example, would store a
                // 1080x1920 item as 1920x1080 with no error.
                return "INSERT OR ABORT INTO `SocialItem` (`timestamp`,`objectId`,`platformType`,`description`,`profileName`,`profileId`,`profileUrl`,`isVideo`,`width`,`height`,`videoUrl`,`mediaUrl`,`likes`,`screenName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        deletionAdapter = new a.s.b_2<SocialItem>(database) {
            @Override
            public String c() {
                return "DELETE FROM `SocialItem` WHERE `timestamp` = ?";
            }
        };
    }
    
    public LiveData<List<SocialItem>> getItemsByPlatformType(int platformType) {
        // One placeholder is declared here, matching the single bindLong below; the int
        // platformType is widened to long for binding.
        final k query = k.a("SELECT * FROM socialItem WHERE platformType = ? ", 1);
        query.bindLong(1, platformType);
        g_2 invalidationTracker = database.e;
        String[] tableNames = {"socialItem"};
        // Each call re-executes the same bound query and returns a new list, so later calls see
        // the rows as they are then rather than an earlier result.
        Callable<List<SocialItem>> computeFunction = new Callable<List<SocialItem>>() {
            @Override
            public List<SocialItem> call() {
                Cursor cursor = SocialItemDao.this.database.a(query, null);
                ArrayList<SocialItem> items;
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks
                    // a column, for example after a schema change; the finally block still closes
                    // the cursor.
                    int timestampIndex = cursor.getColumnIndexOrThrow("timestamp");
                    int objectIdIndex = cursor.getColumnIndexOrThrow("objectId");
                    int platformTypeIndex = cursor.getColumnIndexOrThrow("platformType");
                    int descriptionIndex = cursor.getColumnIndexOrThrow("description");
                    int profileNameIndex = cursor.getColumnIndexOrThrow("profileName");
                    int profileIdIndex = cursor.getColumnIndexOrThrow("profileId");
                    int profileUrlIndex = cursor.getColumnIndexOrThrow("profileUrl");
                    int isVideoIndex = cursor.getColumnIndexOrThrow("isVideo");
                    int widthIndex = cursor.getColumnIndexOrThrow("width");
                    int heightIndex = cursor.getColumnIndexOrThrow("height");
                    int videoUrlIndex = cursor.getColumnIndexOrThrow("videoUrl");
                    int mediaUrlIndex = cursor.getColumnIndexOrThrow("mediaUrl");
                    int likesIndex = cursor.getColumnIndexOrThrow("likes");
                    int screenNameIndex = cursor.getColumnIndexOrThrow("screenName");
                    // Sized from the row count so the list does not grow while it fills; a query
                    // that matches no rows yields an empty list, never null.
                    items = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        SocialItem item = new SocialItem();
                        item.timestamp = cursor.getLong(timestampIndex);
                        item.objectId = cursor.getString(objectIdIndex);
                        item.platformType = cursor.getInt(platformTypeIndex);
                        item.description = cursor.getString(descriptionIndex);
                        item.profileName = cursor.getString(profileNameIndex);
                        item.profileId = cursor.getString(profileIdIndex);
                        item.profileUrl = cursor.getString(profileUrlIndex);
                        item.isVideo = cursor.getInt(isVideoIndex) != 0;
                        item.width = cursor.getInt(widthIndex);
                        item.height = cursor.getInt(heightIndex);
                        item.videoUrl = cursor.getString(videoUrlIndex);
                        item.mediaUrl = cursor.getString(mediaUrlIndex);
                        item.likes = cursor.getInt(likesIndex);
                        item.screenName = cursor.getString(screenNameIndex);
                        items.add(item);
                    }
                } finally {
                    cursor.close();
                }
                return items;
            }
            
            @Override
            public void finalize() {
                query.h();
            }
        };
        a.s.f_2 container = invalidationTracker.i;
        String[] resolvedTableNames = invalidationTracker.b(tableNames);
        for (String tableName : resolvedTableNames) {
            if (!invalidationTracker.a.containsKey(tableName.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + tableName);
            }
        }
        // Reached only after every resolved table name has passed the check above.
        return new l<>(container.b, container, false, computeFunction, resolvedTableNames);
    }
}
