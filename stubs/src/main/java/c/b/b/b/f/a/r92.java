// Stands for the ads AdLoader builder, also used as the built loader.
package c.b.b.b.f.a;

import android.os.RemoteException;

public class r92 {
    // the on-ad-loaded listener, null until registered
    public v3 listener;

    // forUnifiedNativeAd(listener)
    public void a(v3 listener) throws RemoteException {
        this.listener = listener;
    }

    // build
    public r92 K1() throws RemoteException {
        return this;
    }
}
