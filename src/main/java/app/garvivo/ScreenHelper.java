/*
 * Opens Instagram profiles and the Instagram app, preferring the installed app and falling back to
 * the public site in a browser, and trims the action bar title.
 */
package app.garvivo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Static helpers of the feed and the detail screen.
 */
public class ScreenHelper {

    public static final String INSTAGRAM_PACKAGE = "com.instagram.android";
    public static final String INSTAGRAM_SITE = "https://www.instagram.com/";

    /**
     * Opens a profile in the Instagram app, or on its site when the app is not installed.
     */
    public static void openProfile(Context context, String profileName) {
        Uri profile = Uri.parse(INSTAGRAM_SITE + profileName);
        // setPackage pins the intent to the Instagram app; when that app is absent, startActivity
        // throws ActivityNotFoundException instead of offering another app.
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
    public static void openInstagram(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(INSTAGRAM_PACKAGE);
        // getLaunchIntentForPackage gives null when the package is not installed, which selects
        // the site fallback.
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(INSTAGRAM_SITE));
        }
        context.startActivity(intent);
    }

    /**
     * Hides the toolbar's own title, so the custom action bar views stand alone.
     */
    public static void hideToolbarTitle(AppCompatActivity activity) {
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
}
