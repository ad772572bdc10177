package app.garvivo.instagram;

import android.view.View;

import app.download.listener.ProgressListener;
import app.garvivo.model.SocialItem;

/**
 * The detail screen's download progress listener. Shows the overlay only for progress above zero,
 * e.g. 42 becomes "42%". Zero leaves it hidden.
 */
public class ItemDetailActivity$DownloadProgressListener implements ProgressListener {

    public final ItemDetailActivity this$0;

    public ItemDetailActivity$DownloadProgressListener(ItemDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onProgress(Integer progress, SocialItem item) {
        if (progress > 0) {
            this$0.loadingView.setVisibility(View.VISIBLE);
            this$0.loaderValueView.setText(progress + "%");
        }
    }
}
