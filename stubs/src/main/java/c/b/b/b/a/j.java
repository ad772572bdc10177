// Stands for the ads InterstitialAd; a plain stand-in that only records its state.
package c.b.b.b.a;

import android.content.Context;

public class j {
    public String adUnitId;
    public boolean loaded;
    // how many times it was shown
    public int shown;

    public j(Context context) {
    }

    // setAdUnitId
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // loadAd
    public void a(d_2 request) {
        loaded = true;
    }

    // show: only when loaded
    public void a() {
        if (loaded) {
            shown++;
        }
    }
}
