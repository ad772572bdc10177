package app.garvivo.feed;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.garvivo.R;
import app.garvivo.instagram.ItemDetailActivity;

import c.b.b.b.a.r.j;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Fills the activity's native ad slot each time a native ad arrives.
 */
public class ItemDetailAdCallback implements j.a_2 {

    public final ItemDetailActivity activity;

    public ItemDetailAdCallback(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j ad) {

        // Get your FrameLayout that will hold the ad
        FrameLayout frameLayout =
                this.activity.findViewById(R.id.native_ad_view_layout);

        // Inflate the ad into a new View using the ad container class from your XML
        RelativeLayout adLayout =
                (RelativeLayout) this.activity.getLayoutInflater().inflate(R.layout.item_medium_adview, null);

        // Locate the view within ad container that will hold your ad
        UnifiedNativeAdView unifiedNativeAdView =
                adLayout.findViewById(R.id.native_ad_view);

        // Set ad asset views on your unifiedNativeAdView
        ItemDetailActivity.populateNativeAd(this.activity, ad, unifiedNativeAdView);

        // Add your ad to the FrameLayout
        frameLayout.removeAllViews();
        // The frame is emptied just above, so a repeated callback replaces the earlier ad instead
        // of stacking a second one under it.
        frameLayout.addView(adLayout);
    }
}
