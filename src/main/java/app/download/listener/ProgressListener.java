/*
 * Callback for download progress, given as a percentage together with the item being downloaded.
 */
package app.download.listener;

import app.garvivo.model.SocialItem;

/**
 * Receives a download's progress in percent.
 */
public interface ProgressListener {
    void onProgress(Integer progress, SocialItem item);
}
