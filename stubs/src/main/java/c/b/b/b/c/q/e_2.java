// Stands for the ads log helper.
package c.b.b.b.c.q;

import android.util.Log;

public class e_2 {
    private static final String TAG = "Ads";

    // error
    public static void c(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    // warning
    public static void d(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }
}
