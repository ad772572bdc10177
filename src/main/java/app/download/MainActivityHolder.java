/*
 * Receives each fetched SocialItem through FetchCallback and passes it straight to the activity's
 * onItemFetched, adding no logic of its own.
 */
package app.download;

import app.garvivo.MainActivity;
import app.garvivo.model.SocialItem;

import com.downloader.FetchCallback;

/**
 * Holds a reference to the main activity
 */
public class MainActivityHolder implements FetchCallback {
    
    public final MainActivity activity;
    
    public MainActivityHolder(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFetched(SocialItem item) {
        activity.onItemFetched(item);
    }
}
