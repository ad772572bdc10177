/*
 * Abstract database type that hands out its item data access object through getDao.
 */
package app.garvivo.db;

import a.s.i_2;
import app.database.ItemDatabase;

public abstract class AppDataBase extends i_2 {
    public static AppDataBase instance;

    public abstract ItemDatabase getDao();
}
