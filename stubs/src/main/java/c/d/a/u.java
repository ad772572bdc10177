// Stands for com.squareup.picasso.Picasso; the work is handed on to the real Picasso.
package c.d.a;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class u {
    private static final u instance = new u();

    // one real Picasso per application context
    private static Picasso picasso;
    private static Context picassoContext;

    // Picasso.get()
    public static u a() {
        return instance;
    }

    // load(path)
    public y a(String path) {
        return new y(path);
    }

    // The real Picasso for this application context, rebuilt when the application changes.
    static synchronized Picasso picasso(Context context) {
        Context app = context.getApplicationContext();
        if (picasso == null || picassoContext != app) {
            picasso = new Picasso.Builder(app).build();
            picassoContext = app;
        }
        return picasso;
    }
}
