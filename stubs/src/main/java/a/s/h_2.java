// Stand-in for Room's MultiInstanceInvalidationClient, under the obfuscated name the app calls.
package a.s;

import android.content.Context;

import java.util.concurrent.Executor;

// The real client binds to a service this app does not have; the app never sets the flag
// that builds it, so this does nothing.
public class h_2 {
    public h_2(Context context, String name, g_2 tracker, Executor executor) {
    }
}
