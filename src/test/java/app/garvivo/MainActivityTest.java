/*
 * Tests the feed screen: ad setup and the empty view at start, pasted links becoming one feed row
 * per post owner, wrong or unknown links giving the wrong-URL toast, and the controls that open
 * Instagram or a profile.
 */
package app.garvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import app.garvivo.feed.adapter.MediaGridAdapter;

import c.b.b.b.f.a.sb2;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    @Test
    public void startShowsEmptyFeedAndInitialisesAds() {
        // Start must have passed the app's ad_mob_appId to the ad setup.
        assertEquals(main.getString(R.string.ad_mob_appId), sb2.a().appId);
        assertTrue(feed().feedItems.isEmpty());
        assertTrue(visible(feed().getView().findViewById(R.id.ll_empty)));
    }

    @Test
    public void pastedLinksFillFeedOneRowPerOwner() throws Exception {
        addPost("AAA", "ana", false, 1);
        assertFalse(visible(feed().getView().findViewById(R.id.ll_empty)));
        // Three posts, two owners: ana's AAA and BBB share row 0 with two cells, bob's CCC gets
        // row 1 with one cell, while feedItems holds all three.
        addPost("BBB", "ana", true, 2);
        addPost("CCC", "bob", false, 3);
        waitUntil(() -> row(1) != null);
        assertEquals(2, feed().feedAdapter.getItemCount());
        assertEquals(2, grid(0).getAdapter().getItemCount());
        assertEquals(1, grid(1).getAdapter().getItemCount());
        // a cell that showed a video and is reused for an image shows no play icon
        MediaGridAdapter cells = (MediaGridAdapter) grid(0).getAdapter();
        MediaGridAdapter.MediaHolder cell = (MediaGridAdapter.MediaHolder) cells.onCreateViewHolder(grid(0), 0);
        // Picks whichever position in ana's grid holds the video post BBB, since the test does not
        // fix the cell order.
        int video = cells.items.get(0).isVideo ? 0 : 1;
        cells.onBindViewHolder(cell, video);
        // Binding the image after the video on one holder must clear the play icon the video set.
        cells.onBindViewHolder(cell, 1 - video);
        assertFalse(visible(cell.playIcon));
        assertEquals("caption of CCC", feed().feedItems.get(2).description);
    }

    @Test
    public void otherTextShowsWrongUrlAndFetchesNothing() throws Exception {
        // No Instagram prefix in the text, so the fetch fails before any request and the server
        // log stays empty.
        paste("http://example.com/p/AAA/");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(main.getString(R.string.error_msg_wrong_url_copied), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void unknownPostAddsNothingAndShowsWrongUrl() throws Exception {
        paste("https://www.instagram.com/p/NONE/");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(main.getString(R.string.error_msg_wrong_url_copied), ShadowToast.getTextOfLatestToast());
        // The server received the post path without the appended query and had no such post; the
        // failed fetch stores nothing.
        assertEquals("/p/NONE/", server.requests.get(0));
        assertTrue(feed().feedItems.isEmpty());
    }

    @Test
    public void startButtonAndEndIconOpenInstagram() {
        feed().getView().findViewById(R.id.btn_start).performClick();
        Intent start = shadowOf(main).getNextStartedActivity();
        // Without the Instagram app installed, both controls fall back to the Instagram site.
        assertEquals("https://www.instagram.com/", start.getDataString());
        ((TextInputLayout) feed().getView().findViewById(R.id.tweetLinkLabel)).findViewById(R.id.text_input_end_icon).performClick();
        assertEquals("https://www.instagram.com/", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void ownerPictureOpensProfile() throws Exception {
        addPost("AAA", "ana", false, 1);
        ImageView picture = row(0).itemView.findViewById(R.id.profile_image);
        waitUntil(() -> picture.getDrawable() instanceof BitmapDrawable);
        // The owner picture was loaded from the server under the owner id given in addPost.
        assertTrue(server.requests.contains("/media/id-ana.jpg"));
        picture.performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals("https://www.instagram.com/ana", profile.getDataString());
        // The profile intent stays pinned to the Instagram app, since the first attempt does not
        // throw here.
        assertEquals("com.instagram.android", profile.getPackage());
    }
}
