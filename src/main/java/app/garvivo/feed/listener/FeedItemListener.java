package app.garvivo.feed.listener;

/**
 * Listener of the feed's media cells; FeedFragment.FeedFragmentListener is its implementation.
 */
public interface FeedItemListener {
}
