package app.garvivo.db;

import app.database.ItemDatabase;
import app.database.SocialItemDao;

public final class AppDataBase_Impl extends AppDataBase {
    public volatile ItemDatabase dao;

    @Override
    public ItemDatabase getDao() {
        // Double-checked locking: the volatile field lets calls skip the lock once the dao exists.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new SocialItemDao(this);
            }
        }
        return this.dao;
    }
}
