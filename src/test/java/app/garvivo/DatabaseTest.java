/*
 * Checks that the app refuses a SocialItems database whose SocialItem table differs from the
 * expected schema: it writes such a file first and expects an IllegalStateException that names the
 * table and lists the expected and found layouts.
 */
package app.garvivo;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteDatabase;

import app.garvivo.db.AppDataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void tableThatDiffersFromSchemaFailsToOpen() {
        // Cleared so the app opens the file written below instead of reusing an instance cached by
        // an earlier test.
        AppDataBase.instance = null;
        SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("SocialItems", 0, null);
        old.execSQL("CREATE TABLE SocialItem (timestamp INTEGER NOT NULL PRIMARY KEY, objectId TEXT)");
        old.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)");
        old.execSQL("INSERT INTO room_master_table VALUES (42, '9d0bb0e5c102af0877e6786de992512a')");
        old.setVersion(1);
        old.close();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        try {
            // Reaching fail() means the chain did not throw, which fails the test.
            main.repository.database.database.d.a();
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("SocialItem(app.garvivo.model.SocialItem).\n Expected:\n"));
            assertTrue(e.getMessage(), e.getMessage().contains(" Found:\n"));
        } finally {
            // Cleared again so later tests do not reuse the instance opened on this file.
            AppDataBase.instance = null;
        }
    }
}
