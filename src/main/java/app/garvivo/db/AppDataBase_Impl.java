/*
 * Concrete database subclass that builds its item data access object on first request and then
 * returns that same instance.
 */
package app.garvivo.db;

import a.s.g_2;

import app.database.ItemDatabase;
import app.database.SocialItemDao;

public final class AppDataBase_Impl extends AppDataBase {
    public volatile ItemDatabase dao;

    @Override
    protected g_2 e() {
        // the invalidation tracker follows the one table
        return new g_2(this, "SocialItem");
    }

    @Override
    public ItemDatabase getDao() {
        if (this.dao != null) {
            return this.dao;
        }
        // The volatile field and the second null check under the lock mean that two threads racing
        // on the first call still create only one SocialItemDao.
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new SocialItemDao(this);
            }
        }
        return this.dao;
    }
}
