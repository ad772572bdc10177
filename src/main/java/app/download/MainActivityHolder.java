package app.download;

import app.garvivo.MainActivity;
import app.garvivo.model.SocialItem;

import c.c.b.a_2;

/**
 * Holds a reference to the main activity
 */
public class MainActivityHolder implements a_2 {
    
    /**
     * Final, so the holder always refers to the activity it was built with.
     */
    public final MainActivity activity;
    
    public MainActivityHolder(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(SocialItem item) {
        activity.onItemFetched(item);
    }
}
