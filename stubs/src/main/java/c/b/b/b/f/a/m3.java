// Stands for the ads native ad implementation; a plain stand-in holding fixed values.
package c.b.b.b.f.a;

import android.os.RemoteException;

import c.b.b.b.a.r.j;

public class m3 extends j {
    // the remote ad's text assets
    public final a_2 a;
    // icon, may be null
    public final m1 c_4;

    private final String advertiser;
    private final String store;
    private final Double starRating;

    public m3(String headline, String body, String callToAction, String advertiser, String store,
              Double starRating, m1 icon) {
        this.a = new a_2(headline, body, callToAction);
        this.advertiser = advertiser;
        this.store = store;
        this.starRating = starRating;
        this.c_4 = icon;
    }

    @Override
    public String a() {
        return advertiser;
    }

    @Override
    public Double b() {
        return starRating;
    }

    @Override
    public String c() {
        return store;
    }

    // Stands for the remote native ad interface.
    public static class a_2 {
        private final String headline;
        private final String body;
        private final String callToAction;

        public a_2(String headline, String body, String callToAction) {
            this.headline = headline;
            this.body = body;
            this.callToAction = callToAction;
        }

        // headline
        public String f() throws RemoteException {
            return headline;
        }

        // body
        public String h() throws RemoteException {
            return body;
        }

        // call to action
        public String i() throws RemoteException {
            return callToAction;
        }
    }
}
