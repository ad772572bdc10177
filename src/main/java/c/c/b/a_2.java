package c.c.b;

import app.garvivo.model.SocialItem;

/**
 * Receives the result of a post fetch: the item, or null when the fetch failed.
 */
public interface a_2 {
    void a(SocialItem item);
}
