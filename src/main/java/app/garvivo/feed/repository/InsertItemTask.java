/*
 * Writes one SocialItem to the database away from the main thread. A null item is skipped.
 * Otherwise it begins a transaction on the writable SQLite database, binds the item to the insert
 * statement and runs executeInsert. setTransactionSuccessful is called only if that returned
 * normally, and the finally block runs either way.
 */
package app.garvivo.feed.repository;

import a.s.i_2;
import a.u.a.f.f_2;

import android.os.AsyncTask;

import app.database.SocialItemDao;
import app.garvivo.model.SocialItem;

public class InsertItemTask extends AsyncTask<Void, Void,Void> {

    public final SocialItemRepository repository;
    public final SocialItem item;

    public InsertItemTask(SocialItemRepository repository, SocialItem item) {
        this.repository = repository;
        this.item = item;
    }


    // Inserts the item inside a database transaction
    @Override
    public Void doInBackground(Void... voids) {
        SocialItem item = this.item;
        if (item != null) {
            SocialItemDao dao = this.repository.database;
            dao.database.b();
            i_2 roomDatabase = dao.database;
            roomDatabase.a();
            a.u.a.b_2 writableDatabase = roomDatabase.d.a();
            roomDatabase.e.b(writableDatabase);
            ((a.u.a.f.a_2) writableDatabase).b.beginTransaction();
            try {
                a.s.c_2 insertionAdapter = dao.insertionAdapter;
                f_2 statement = insertionAdapter.a();
                try {
                    insertionAdapter.a(statement, item);
                    statement.c.executeInsert();
                } catch (Throwable e) {
                    // On a failed bind or insert the statement goes to insertionAdapter.a before
                    // the error is rethrown, so setTransactionSuccessful is skipped.
                    insertionAdapter.a(statement);
                    throw e;
                }
                if (statement == insertionAdapter.c) {
                    insertionAdapter.a.set(false);
                }
                ((a.u.a.f.a_2) dao.database.d.a()).b.setTransactionSuccessful();
            } finally {
                dao.database.c();
            }
        }
        return null;
    }
}
