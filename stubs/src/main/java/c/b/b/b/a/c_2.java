// Stands for the ads AdLoader; a plain stand-in that delivers one placeholder ad.
package c.b.b.b.a;

import android.content.Context;

import c.b.b.b.f.a.m3;
import c.b.b.b.f.a.r92;

public class c_2 {
    public final r92 loader;

    public c_2(Context context, r92 loader) {
        this.loader = loader;
    }

    // loadAd: at once, and only when a listener is registered
    public void a(d_2 request) {
        if (loader.listener != null) {
            loader.listener.a(new m3("Test ad", "This is a placeholder ad.", "Open", "Advertiser",
                    null, null, null));
        }
    }
}
