// Stands for the ads UnifiedNativeAd.
package c.b.b.b.a.r;

public abstract class j {
    // advertiser
    public abstract String a();

    // star rating
    public abstract Double b();

    // store
    public abstract String c();

    // Stands for UnifiedNativeAd.OnUnifiedNativeAdLoadedListener.
    public interface a_2 {
        void a(j ad);
    }
}
