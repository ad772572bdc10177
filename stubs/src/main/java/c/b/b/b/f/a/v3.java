// Stands for the ads wrapper around the on-ad-loaded listener.
package c.b.b.b.f.a;

import c.b.b.b.a.r.j;

public class v3 {
    public final j.a_2 listener;

    public v3(j.a_2 listener) {
        this.listener = listener;
    }

    // hands a loaded ad to the listener
    public void a(j ad) {
        listener.a(ad);
    }
}
