package app.database;

/**
 * The data access object that AppDataBase hands out; SocialItemDao is its implementation.
 */
public interface ItemDatabase {
}
