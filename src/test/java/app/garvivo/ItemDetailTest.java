/*
 * Tests the detail screen opened from a feed cell: the interstitial before it, the shown fields,
 * the native ad, the profile link, and the download, share, repost, delete and back actions. Most
 * tests add post AAA by ana through the local server and open row 0, cell 0; downloads are checked
 * as files under Pictures/Garvivo named after the shortcode.
 */
package app.garvivo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import app.garvivo.instagram.ItemDetailActivity;

import c.b.b.b.f.a.m3;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class ItemDetailTest extends AppTest {

    public ItemDetailActivity openPost(boolean video) throws Exception {
        addPost("AAA", "ana", video, 1);
        return openDetail(0, 0);
    }

    public File saved(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Garvivo/" + name);
    }

    @Test
    public void cellOpensDetailAfterInterstitial() throws Exception {
        ItemDetailActivity detail = openPost(false);
        // Ads are on by default, so the tap shows the interstitial exactly once before the detail
        // opens.
        assertEquals(1, feed().interstitialAd.shown);
        assertEquals("AAA", detail.socialItem.objectId);
        assertEquals("ana", ((TextView) detail.findViewById(R.id.profileName)).getText().toString());
        assertEquals("ana", ((TextView) detail.findViewById(R.id.tv_actionbar_title)).getText().toString());
        assertEquals("caption of AAA", ((TextView) detail.findViewById(R.id.desc)).getText().toString());
        // The 7 is the like count addPost hands to the server.
        assertEquals("7 Likes", ((TextView) detail.findViewById(R.id.likes)).getText().toString());
        // The title bit is clear, as hideToolbarTitle leaves it; the owner name shows in the
        // custom tv_actionbar_title view instead.
        assertEquals(0, detail.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
        assertFalse(visible(detail.findViewById(R.id.video)));
        ImageView image = detail.findViewById(R.id.image);
        waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        // The image was requested from the local server under the post's media path.
        assertTrue(server.requests.contains("/media/AAA.jpg"));
    }

    @Test
    public void withoutAdsCellOpensDetailDirectly() throws Exception {
        // Rebuilds main with ads off; the feed then has no interstitial and the detail's ad slot
        // stays empty.
        startApp(false);
        ItemDetailActivity detail = openPost(true);
        assertNull(feed().interstitialAd);
        assertEquals(0, ((FrameLayout) detail.findViewById(R.id.native_ad_view_layout)).getChildCount());
        assertTrue(visible(detail.findViewById(R.id.video)));
        assertFalse(visible(detail.findViewById(R.id.image)));
    }

    @Test
    public void nativeAdFillsItsSlot() throws Exception {
        ItemDetailActivity detail = openPost(false);
        UnifiedNativeAdView adView = ((FrameLayout) detail.findViewById(R.id.native_ad_view_layout)).findViewById(R.id.native_ad_view);
        // The test ad fills the headline and advertiser lines, and the view keeps references to
        // the ad and its advertiser view.
        assertEquals("Test ad", ((TextView) adView.findViewById(R.id.primary)).getText().toString());
        assertEquals("Advertiser", ((TextView) adView.findViewById(R.id.secondary)).getText().toString());
        assertTrue(adView.nativeAd != null && adView.advertiserView != null);
        // a store without advertiser goes on the secondary line; a rating replaces that line
        ItemDetailActivity.populateNativeAd(detail, new m3("h", "b", "c", null, "Store", null, null), adView);
        assertEquals("Store", ((TextView) adView.findViewById(R.id.secondary)).getText().toString());
        assertTrue(adView.storeView != null);
        // The same view is filled again: a rating now hides the secondary line and shows 4.0
        // stars, so each call resets what the previous call showed.
        ItemDetailActivity.populateNativeAd(detail, new m3("h", "b", "c", "Adv", null, 4.0, null), adView);
        assertFalse(visible(adView.findViewById(R.id.secondary)));
        assertTrue(visible(adView.findViewById(R.id.rating_bar)));
        assertEquals(4.0f, ((RatingBar) adView.findViewById(R.id.rating_bar)).getRating(), 0);
    }

    @Test
    public void ownerPictureOpensProfile() throws Exception {
        ItemDetailActivity detail = openPost(false);
        detail.findViewById(R.id.profile_image).performClick();
        // Tapping the owner picture opens the profile URL built from the owner's name.
        assertEquals("https://www.instagram.com/ana", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void downloadSavesFileOnceWithPermission() throws Exception {
        ItemDetailActivity detail = openPost(false);
        detail.findViewById(R.id.tv_download).performClick();
        // Without permission the tap only asks for WRITE_EXTERNAL_STORAGE with request code 1000
        // and saves nothing.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(detail).getLastRequestedPermission().requestedPermissions);
        assertEquals(1000, shadowOf(detail).getLastRequestedPermission().requestCode);
        assertFalse(saved("AAA.jpg").exists());

        // Once granted on the application, the same tap downloads; the toast marks the end and
        // names the Pictures/Garvivo path.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.findViewById(R.id.tv_download).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertArrayEquals(jpeg(), Files.readAllBytes(saved("AAA.jpg").toPath()));
        // The label keeps its last value, 100%, while the overlay is hidden again after the
        // download ends.
        assertEquals("100%", ((TextView) detail.findViewById(R.id.loaderValue)).getText().toString());
        assertFalse(visible(detail.findViewById(R.id.loadingView)));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Pictures/Garvivo/"));

        ShadowToast.reset();
        int requests = server.requests.size();
        // Marks the complete file with modification time 1000: an unchanged time after the next
        // tap shows it was not rewritten, though exactly one more request reached the server.
        saved("AAA.jpg").setLastModified(1000);
        detail.findViewById(R.id.tv_download).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(1000, saved("AAA.jpg").lastModified());
        assertEquals(requests + 1, server.requests.size());

        // a partial file left by a broken download is downloaded again
        Files.write(saved("AAA.jpg").toPath(), new byte[]{1, 2});
        ShadowToast.reset();
        detail.findViewById(R.id.tv_download).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertArrayEquals(jpeg(), Files.readAllBytes(saved("AAA.jpg").toPath()));
    }

    @Test
    public void videoDownloadSavesTheVideo() throws Exception {
        ItemDetailActivity detail = openPost(true);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.findViewById(R.id.tv_download).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // A video post saves the file from its video URL as AAA.mp4, not the display image.
        assertTrue(saved("AAA.mp4").isFile());
        assertTrue(server.requests.contains("/media/AAA.mp4"));
    }

    /**
     * Grants storage permission, taps the action and returns the intent wrapped in the chooser;
     * the start is recorded on the application, so the wait polls its shadow.
     */
    public Intent sent(ItemDetailActivity detail, int action) throws Exception {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.findViewById(action).performClick();
        waitUntil(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareAndRepostSendTheFile() throws Exception {
        ItemDetailActivity detail = openPost(false);
        // a partial file left by a broken download is not shared as it is
        saved("AAA.jpg").getParentFile().mkdirs();
        Files.write(saved("AAA.jpg").toPath(), new byte[]{1, 2});
        Intent share = sent(detail, R.id.tv_share);
        // Sharing first completes the file: the two bytes are replaced by the full JPEG.
        assertArrayEquals(jpeg(), Files.readAllBytes(saved("AAA.jpg").toPath()));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals("caption of AAA", share.getStringExtra(Intent.EXTRA_TEXT));
        // No package, so the chooser offers every app that accepts images.
        assertNull(share.getPackage());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file goes out as a content URI of the app.garvivo.provider authority, with
        // Pictures/Garvivo/AAA.jpg mapped to pictures/Garvivo/AAA.jpg.
        assertEquals("content://app.garvivo.provider/pictures/Garvivo/AAA.jpg", stream.toString());
        assertTrue(saved("AAA.jpg").isFile());

        // Repost sends the same stream, pinned to the Instagram package.
        Intent repost = sent(detail, R.id.tv_repost);
        assertEquals("com.instagram.android", repost.getPackage());
        assertEquals(stream, repost.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void itemWithoutMediaSharesItsCaption() throws Exception {
        ItemDetailActivity detail = openPost(false);
        // With mediaUrl null the share falls back to plain text: the caption only, with no stream.
        detail.socialItem.mediaUrl = null;
        Intent share = sent(detail, R.id.tv_share);
        assertEquals("text/plain", share.getType());
        assertEquals("caption of AAA", share.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteRemovesItemAndCloses() throws Exception {
        addPost("BBB", "bob", false, 1);
        ItemDetailActivity detail = openDetail(0, 0);
        // The screen finishes at once; the feed empties later, once the deletion has gone through,
        // and then shows its empty view.
        detail.findViewById(R.id.tv_delete).performClick();
        assertTrue(detail.isFinishing());
        waitUntil(() -> feed().feedItems.isEmpty());
        assertTrue(visible(feed().getView().findViewById(R.id.ll_empty)));
    }

    @Test
    public void backCloses() throws Exception {
        ItemDetailActivity detail = openPost(false);
        detail.findViewById(R.id.btn_back).performClick();
        assertTrue(detail.isFinishing());
    }
}
