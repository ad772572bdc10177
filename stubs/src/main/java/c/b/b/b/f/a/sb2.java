// Stands for the ads SDK initialiser (MobileAds); a plain stand-in that only records the app id.
package c.b.b.b.f.a;

import android.content.Context;

public class sb2 {
    private static final sb2 instance = new sb2();

    // the app id given at initialisation
    public String appId;

    public static sb2 a() {
        return instance;
    }

    // initialize(context, appId, settings)
    public void a(Context context, String appId, Object settings) {
        this.appId = appId;
    }
}
