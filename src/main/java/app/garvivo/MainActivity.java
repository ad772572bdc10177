/*
 * Launcher activity that shows the feed fragment and persists each post the feed's fetches
 * deliver, handing it to an InsertItemTask over the repository.
 */
package app.garvivo;

import android.os.Bundle;
import android.widget.Toast;

import app.download.AdInitActivity;
import app.garvivo.feed.repository.InsertItemTask;
import app.garvivo.feed.repository.SocialItemRepository;
import app.garvivo.feed.ui.FeedFragment;
import app.garvivo.model.SocialItem;

/**
 * The launcher: shows the feed and stores the posts that the feed's fetches bring.
 */
public class MainActivity extends AdInitActivity {

    public SocialItemRepository repository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = new SocialItemRepository(getApplication());
        setContentView(R.layout.activity_main);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second feed in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new FeedFragment()).commit();
        }
    }

    /**
     * Stores a fetched item; a failed fetch (null) shows the wrong-URL message.
     */
    public void onItemFetched(SocialItem item) {
        if (item != null) {
            new InsertItemTask(repository, item).execute();
        } else {
            Toast.makeText(this, getString(R.string.error_msg_wrong_url_copied), Toast.LENGTH_LONG).show();
        }
    }
}
