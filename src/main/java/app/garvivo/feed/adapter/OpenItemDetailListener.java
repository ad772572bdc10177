/*
 * Opens the detail screen for one media entry when its cell is tapped. The adapter's listener is
 * read at click time, so a null listener makes the tap do nothing, and a non-null one must be a
 * FeedFragmentListener or the cast throws ClassCastException.
 */
package app.garvivo.feed.adapter;

import android.view.View;

import app.garvivo.feed.listener.FeedItemListener;
import app.garvivo.feed.ui.FeedFragment.FeedFragmentListener;
import app.garvivo.model.SocialItem;

public class OpenItemDetailListener implements View.OnClickListener {
    public final MediaGridAdapter adapter;
    public final SocialItem item;

    public OpenItemDetailListener(MediaGridAdapter adapter, SocialItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        FeedItemListener listener = this.adapter.listener;
        if (listener != null) {
            ((FeedFragmentListener) listener).openItemDetail(item);
        }
    }
}
