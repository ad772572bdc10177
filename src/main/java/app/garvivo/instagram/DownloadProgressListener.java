/*
 * Reflects download progress on the detail screen's loading overlay and percentage label; it only
 * ever shows the overlay and never hides it.
 */
package app.garvivo.instagram;

import android.view.View;

import app.download.listener.ProgressListener;
import app.garvivo.model.SocialItem;

/**
 * The detail screen's download progress listener. Shows the overlay only for progress above zero,
 * e.g. 42 becomes "42%". Zero leaves it hidden.
 */
public class DownloadProgressListener implements ProgressListener {

    public final ItemDetailActivity activity;

    public DownloadProgressListener(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(Integer progress, SocialItem item) {
        // progress must not be null: the comparison unboxes it and would throw
        // NullPointerException.
        if (progress > 0) {
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.loaderValueView.setText(progress + "%");
        }
    }
}
