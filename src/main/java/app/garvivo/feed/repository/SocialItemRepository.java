/*
 * Opens the app's SQLite database, named SocialItems, and exposes the stored items of platform
 * type 1 as LiveData. The database is built by hand only while AppDataBase.instance is null. The
 * build picks a journal mode by whether the device is low on RAM, loads the generated
 * AppDataBase_Impl by reflection, and attaches a schema delegate and an open helper to it. It then
 * copies the configuration's executors and flags and stores the result as the shared instance.
 * Later constructions reuse that instance and only fetch the DAO.
 */
package app.garvivo.feed.repository;

import a.s.g_2;
import a.s.h_2;
import a.s.i_2;
import a.s.j;
import a.s.m;
import a.s.o;
import a.u.a.c_2;
import a.u.a.f.d_2;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;

import app.database.SocialItemDao;
import app.database.SocialItemSchemaDelegate;
import app.garvivo.db.AppDataBase;
import app.garvivo.db.AppDataBase_Impl;
import app.garvivo.model.SocialItem;

import java.util.List;
import java.util.concurrent.Executor;

public class SocialItemRepository {

    /**
     * Holds the DAO of the shared database; InsertItemTask reaches the database through it.
     */
    public SocialItemDao database;
    /**
     * FeedFragment observes this through MainActivity to build the feed.
     */
    public LiveData<List<SocialItem>> items;

    public SocialItemRepository(Application application) {
        Context applicationContext = application.getApplicationContext();
        // Builds the "SocialItems" database once and keeps it as the shared instance
        if (AppDataBase.instance == null) {
            if ("SocialItems".trim().length() == 0) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
            i_2.b_2 journalMode = i_2.b_2.AUTOMATIC;
            i_2.c_2 migrations = new i_2.c_2();
            if (applicationContext == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
            d_2 openHelperFactory = new d_2();
            // AUTOMATIC is resolved here: write-ahead logging when the device is not low on RAM,
            // TRUNCATE on a low-RAM device or when no ActivityManager is returned.
            if (journalMode == i_2.b_2.AUTOMATIC) {
                ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null && !activityManager.isLowRamDevice()) {
                    journalMode = i_2.b_2.WRITE_AHEAD_LOGGING;
                } else {
                    journalMode = i_2.b_2.TRUNCATE;
                }
            }
            a.s.a_2 configuration = new a.s.a_2(applicationContext, "SocialItems", openHelperFactory, migrations, null,
                    true, journalMode, ioExecutor, ioExecutor, false, true, false, null, null, null);
            String packageName = AppDataBase.class.getPackage().getName();
            String canonicalName = AppDataBase.class.getCanonicalName();
            // Example: the package is app.garvivo.db and the canonical name is
            // app.garvivo.db.AppDataBase. Stripping the package and its dot gives AppDataBase, so
            // the result is AppDataBase_Impl. A nested Outer.Inner would give Outer_Inner_Impl.
            String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                    .replace('.', '_') + "_Impl";
            Object implInstance;
            try {
                // With an empty package the bare name is loaded; otherwise the package is put back
                // in front to form the full class name. The class needs an accessible no-argument
                // constructor, and each reflection failure becomes a RuntimeException naming
                // AppDataBase.
                implInstance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(new StringBuilder("cannot find implementation for ")
                        .append(AppDataBase.class.getCanonicalName()).append(". ").append(implName)
                        .append(" does not exist").toString());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(new StringBuilder("Cannot access the constructor")
                        .append(AppDataBase.class.getCanonicalName()).toString());
            } catch (InstantiationException e) {
                throw new RuntimeException(new StringBuilder("Failed to create an instance of ")
                        .append(AppDataBase.class.getCanonicalName()).toString());
            }
            i_2 roomDatabase = (i_2) implInstance;
            AppDataBase_Impl impl = (AppDataBase_Impl) roomDatabase;
            SocialItemSchemaDelegate delegate = new SocialItemSchemaDelegate(impl, 1);
            j openHelper = new j(configuration, delegate, "9d0bb0e5c102af0877e6786de992512a",
                    "f53e502ed9ba352a14eeac770ba4bcf3");
            Context context = configuration.b;
            String name = configuration.c;
            // Context and name are read back from the configuration built above, so this repeats
            // the earlier null check on the application context.
            if (context == null) {
                throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
            }
            c_2.b_2 helperConfiguration = new c_2.b_2(context, name, openHelper);
            c_2 sqliteOpenHelper = configuration.a.a(helperConfiguration);
            // This helper is what InsertItemTask later asks for the writable database through
            // field d.
            roomDatabase.d = sqliteOpenHelper;
            if (sqliteOpenHelper instanceof m) {
                ((m) sqliteOpenHelper).f = configuration;
            }
            // True only when the configuration's mode is WRITE_AHEAD_LOGGING, so it is false on a
            // low-RAM device; the same value goes to the helper and to field g.
            boolean writeAheadLogging = configuration.g == i_2.b_2.WRITE_AHEAD_LOGGING;
            roomDatabase.d.a(writeAheadLogging);
            roomDatabase.h = configuration.e;
            roomDatabase.b = configuration.h;
            Executor transactionExecutor = configuration.i;
            roomDatabase.c = new o(transactionExecutor);
            roomDatabase.f = configuration.f;
            roomDatabase.g = writeAheadLogging;
            if (configuration.j) {
                g_2 invalidationTracker = roomDatabase.e;
                Context trackerContext = configuration.b;
                String trackerName = configuration.c;
                Executor queryExecutor = invalidationTracker.d.b;
                new h_2(trackerContext, trackerName, invalidationTracker, queryExecutor);
            }
            // Assigned only after all the wiring above, so later constructors on this thread never
            // find a half-built database.
            AppDataBase.instance = (AppDataBase) roomDatabase;
        }
        this.database = (SocialItemDao) AppDataBase.instance.getDao();
        // Only items of platform type 1 are exposed, whatever other types the table holds.
        this.items = this.database.getItemsByPlatformType(1);
    }
}
