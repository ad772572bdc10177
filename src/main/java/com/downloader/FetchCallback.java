/*
 * Single-method callback through which InstagramFetchTask hands back its result on the main
 * thread.
 */
package com.downloader;

import app.garvivo.model.SocialItem;

/**
 * Receives the result of a post fetch: the item, or null when the fetch failed.
 */
public interface FetchCallback {
    void onFetched(SocialItem item);
}
