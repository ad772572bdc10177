/*
 * Base of the app tests: each test starts MainActivity under Robolectric against a local
 * InstagramServer, pointing the fetch task's static address at it and clearing the static database
 * instance before and after. Helpers paste links, wait until asynchronous work shows its effect,
 * find feed rows and their media grids, and open the detail screen from the intent a cell tap
 * records.
 */
package app.garvivo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.download.AppFlags;
import app.garvivo.db.AppDataBase;
import app.garvivo.feed.ui.FeedFragment;
import app.garvivo.instagram.ItemDetailActivity;
import app.garvivo.server.InstagramServer;

import com.downloader.InstagramFetchTask;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Runs the app from MainActivity against the Instagram server stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public InstagramServer server;
    public MainActivity main;

    @Before
    public void startServer() throws Exception {
        // the database instance is static and would outlive this test's files
        AppDataBase.instance = null;
        // as on a device, the public Pictures folder lies in external storage
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        server = new InstagramServer();
        // Fetches now go to the local server, while pasted links must still carry the Instagram
        // prefix.
        InstagramFetchTask.instagramAddress = server.address();
        startApp(true);
    }

    public void startApp(boolean adsEnabled) throws Exception {
        // Set before the activity is built, so the app starts with ads on or off; startApp(false)
        // in a test rebuilds main without ads.
        AppFlags.enabled = adsEnabled;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The feed's list is null until its first load completes, so a test begins only once it
        // exists.
        waitUntil(() -> feed().feedItems != null);
    }

    @After
    public void stopApp() {
        server.stop();
        // Restores the default so a later test class does not send fetches to this stopped server.
        InstagramFetchTask.instagramAddress = InstagramFetchTask.LINK_PREFIX;
        AppDataBase.instance = null;
    }

    public FeedFragment feed() {
        return (FeedFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Lets the main looper, the app's background tasks and Picasso run until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds, each advancing the main looper 50 ms and sleeping 10 ms of real time
        // so background threads progress: about 25 s of looper time before giving up.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // One last check after the loop, so a condition met in the final round still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }

    /** A small real JPEG. */
    public static byte[] jpeg() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // An 8 by 6 black JPEG; tests compare downloaded files with a fresh call, so each call
        // must give the same bytes.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", bytes);
        return bytes.toByteArray();
    }

    /** Pastes the text into the feed's input. */
    public void paste(String text) {
        ((EditText) main.findViewById(R.id.tweetLinkText)).setText(text);
    }

    /** Pastes a post's link and waits until the feed holds that many items. */
    public void addPost(String shortcode, String owner, boolean video, int expectedItems) throws Exception {
        // server.post registers the post with owner id "id-" + owner and 7 likes and returns the
        // text to paste; pasting alone starts the fetch.
        paste(server.post(shortcode, owner, "id-" + owner, video, jpeg(), "caption of " + shortcode, 7));
        // expectedItems is the feed's total, not the number added; row 0 must also be laid out
        // before rows are inspected.
        waitUntil(() -> feed().feedItems.size() == expectedItems && row(0) != null);
    }

    /** The feed's row at that position, laid out. */
    public RecyclerView.ViewHolder row(int position) {
        return ((RecyclerView) feed().getView().findViewById(R.id.recycler)).findViewHolderForAdapterPosition(position);
    }

    /** A row's grid of media cells. */
    public RecyclerView grid(int row) {
        return row(row).itemView.findViewById(R.id.recycler);
    }

    /** Taps a media cell and opens the detail screen with the intent the feed started. */
    public ItemDetailActivity openDetail(int row, int cell) throws Exception {
        waitUntil(() -> grid(row).findViewHolderForAdapterPosition(cell) != null);
        grid(row).findViewHolderForAdapterPosition(cell).itemView.findViewById(R.id.image).performClick();
        // Robolectric records the started activity instead of launching it, so the test builds
        // ItemDetailActivity itself from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
    }

    public static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
