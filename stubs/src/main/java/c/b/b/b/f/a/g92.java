// Stands for the ads call that creates an AdLoader builder.
package c.b.b.b.f.a;

import android.content.Context;

public class g92 {
    public g92(y82 factory, Context context, String adUnitId, u9 options) {
    }

    // returns a new loader builder
    public Object a(Context context, boolean flag) {
        return new r92();
    }
}
