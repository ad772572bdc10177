package a.b.k;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Static helpers of the feed, the detail screen and the DAO.
 */
public class s {

    public static final String INSTAGRAM_PACKAGE = "com.instagram.android";
    public static final String INSTAGRAM_SITE = "https://www.instagram.com/";

    /**
     * The index of a cursor's column; a missing column throws.
     */
    public static int a(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        if (index >= 0) {
            return index;
        }
        throw new IllegalArgumentException("column '" + column + "' does not exist");
    }

    /**
     * Opens a profile in the Instagram app, or on its site when the app is not installed.
     */
    public static void b(Context context, String profileName) {
        Uri profile = Uri.parse(INSTAGRAM_SITE + profileName);
        Intent intent = new Intent(Intent.ACTION_VIEW, profile).setPackage(INSTAGRAM_PACKAGE);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, profile));
        }
    }

    /**
     * Opens the Instagram app, or its site when the app is not installed.
     */
    public static void b(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(INSTAGRAM_PACKAGE);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(INSTAGRAM_SITE));
        }
        context.startActivity(intent);
    }

    /**
     * Hides the toolbar's own title, so the custom action bar views stand alone.
     */
    public static void b(AppCompatActivity activity) {
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Throws a NullPointerException with the message when the value is null.
     */
    public static void b(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }
}
