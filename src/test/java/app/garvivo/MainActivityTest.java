package app.garvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import c.b.b.b.f.a.sb2;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void startShowsEmptyFeedAndInitialisesAds() {
        assertEquals(main.getString(R.string.ad_mob_appId), sb2.a().appId);
        assertTrue(feed().feedItems.isEmpty());
        assertTrue(visible(feed().getView().findViewById(R.id.ll_empty)));
    }

    @Test
    public void pastedLinksFillFeedOneRowPerOwner() throws Exception {
        addPost("AAA", "ana", false, 1);
        addPost("BBB", "ana", true, 2);
        addPost("CCC", "bob", false, 3);
        waitUntil(() -> row(1) != null);
        assertEquals(2, feed().feedAdapter.getItemCount());
        assertEquals(2, grid(0).getAdapter().getItemCount());
        assertEquals(1, grid(1).getAdapter().getItemCount());
    }
}
