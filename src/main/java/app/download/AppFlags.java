package app.download;

/**
 * Flags usados no processo do app
 */
public class AppFlags {

    /**
     * Public and mutable, so any class can change it; it starts true.
     */
    public static boolean enabled = true;
}
