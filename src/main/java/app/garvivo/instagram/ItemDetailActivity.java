/*
 * Shows one social item passed in the launching intent: its profile header, its image or video,
 * the caption and the like count, with download, repost, share and delete actions. onCreate reads
 * the item, wires the views and, when the ad flag is on, requests a native ad. The static
 * populateNativeAd fills a native ad view from a loaded ad. Taps arrive in onClick. Delete removes
 * the row through the view model's repository and closes the screen. The three file actions first
 * check the storage write permission, then start background tasks that all report through one
 * shared progress listener.
 */
package app.garvivo.instagram;

import a.s.n;
import a.u.a.f.f_2;

import android.Manifest;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.garvivo.R;
import app.garvivo.ScreenHelper;

import app.download.AppFlags;
import app.download.DownloadAndShareTask;
import app.download.DownloadTask;
import app.database.SocialItemDao;
import app.garvivo.feed.ItemDetailAdCallback;
import app.download.feed.viewmodel.ItemDetailViewModel;
import app.download.permission.PermissionHelper;
import app.download.listener.ProgressListener;
import app.garvivo.model.SocialItem;

import c.b.b.b.a.c_2;
import c.b.b.b.a.d_2;
import c.b.b.b.a.r.j;
import c.b.b.b.c.q.e_2;
import c.b.b.b.f.a.g92;
import c.b.b.b.f.a.k92;
import c.b.b.b.f.a.m1;
import c.b.b.b.f.a.m3;
import c.b.b.b.f.a.r92;
import c.b.b.b.f.a.u9;
import c.b.b.b.f.a.v3;
import c.b.b.b.f.a.y82;
import c.d.a.u;
import c.d.a.x;
import c.d.a.y;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Objects;

public class ItemDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to this activity in onCreate so the profile click lambda can pass it when opening the
     * profile.
     */
    public Context activityContext;
    /**
     * Read from the "SOCIALITEM" intent extra. When the extra is absent it stays null, onCreate
     * wires no views or listeners, and the handlers in onClick that dereference it are never
     * attached.
     */
    public SocialItem socialItem;
    public ItemDetailViewModel viewModel;
    public RelativeLayout loadingView;
    public AppCompatTextView loaderValueView;

    /**
     * Built once with this activity and handed to every download, repost and share task started
     * from onClick.
     */
    public ProgressListener progressListener = new DownloadProgressListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        setContentView(R.layout.activity_item_detail);
        setSupportActionBar(findViewById(R.id.toolbar));

        // Taken from a ViewModelProvider scoped to this activity, so it outlives configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(ItemDetailViewModel.class);
        loadingView = findViewById(R.id.loadingView);
        loaderValueView = findViewById(R.id.loaderValue);

        loadingView.setVisibility(View.GONE);

        socialItem = (SocialItem) getIntent().getSerializableExtra("SOCIALITEM");

        if(socialItem != null){

            ImageView profilePicImage = findViewById(R.id.profile_image);
            profilePicImage.setOnClickListener(v ->
                ScreenHelper.openProfile(activityContext, socialItem.profileName));

            // The request built from the profile URL is configured through its public fields (c_4,
            // then e and centre gravity on b) before the profile ImageView is passed to it.
            y profileRequest = u.a().a(socialItem.profileUrl);
            profileRequest.c_4 = true;
            x.b_2 profileRequestData = profileRequest.b;
            profileRequestData.e = true;
            profileRequestData.f = Gravity.CENTER;
            profileRequest.a(profilePicImage, null);
            ((TextView) findViewById(R.id.profileName)).setText(socialItem.profileName);

            ImageView imageView = findViewById(R.id.image);
            imageView.setVisibility(View.GONE);

            VideoView videoView = findViewById(R.id.video);
            videoView.setVisibility(View.GONE);

            // Both media views start hidden above. The item's isVideo flag decides which one is
            // made visible and given the item's height in pixels.
            if (socialItem.isVideo) {
                videoView.getLayoutParams().height = socialItem.height;
                videoView.setVisibility(View.VISIBLE);
                videoView.setVideoURI(Uri.parse(socialItem.videoUrl));
                // Playback starts only once the player reports the URI prepared. Until then the
                // view is visible but idle.
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        videoView.start();
                    }
                });
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.getLayoutParams().height = socialItem.height;
                y imageRequest = u.a().a(socialItem.mediaUrl);
                // The request gets the item's width and height before the ImageView is passed in.
                imageRequest.b.a(socialItem.width, socialItem.height);
                imageRequest.a(imageView, null);
            }

            ((TextView) findViewById(R.id.desc)).setText(socialItem.description);
            ((TextView) findViewById(R.id.likes)).setText(socialItem.likes + " Likes");

            // All four action views route to onClick on this activity, which switches on the view
            // id.
            findViewById(R.id.tv_download).setOnClickListener(this);
            findViewById(R.id.tv_repost).setOnClickListener(this);
            findViewById(R.id.tv_share).setOnClickListener(this);
            findViewById(R.id.tv_delete).setOnClickListener(this);

            // Turns the shared toolbar into a detail header: back button and profile-name title
            // shown, app name and heart icon hidden, white background.
            ScreenHelper.hideToolbarTitle(this);
            findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_app_name).setVisibility(View.GONE);
            findViewById(R.id.tv_actionbar_title).setVisibility(View.VISIBLE);
            findViewById(R.id.icon_heart).setVisibility(View.GONE);

            // The back button gets its own lambda, so onClick is not its handler.
            findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());

            findViewById(R.id.action_bar).setBackgroundColor(getResources().getColor(R.color.md_white_1000));
            ((TextView) findViewById(R.id.tv_actionbar_title)).setText(socialItem.profileName);

            // The ad is requested only while this global flag is set; otherwise the screen has no
            // ad.
            if (AppFlags.enabled) {
                String ad_unit_id = getString(R.string.ad_native_detail);
                Objects.requireNonNull(this, "context cannot be null");

                // If clientFactory is null, throw null raises a NullPointerException out of
                // onCreate before any loader is built.
                y82 clientFactory = k92.j.b;
                u9 nativeAdOptions = new u9();
                if (clientFactory == null) {
                    throw null;
                }
                r92 loaderBuilder = (r92) new g92(clientFactory, this, ad_unit_id, nativeAdOptions).a(this, false);
                ItemDetailAdCallback adListener = new ItemDetailAdCallback(this);
                // Errors when attaching the listener or building the loader are logged and
                // swallowed. A failed build leaves adLoader null, which skips the request below.
                try {
                    loaderBuilder.a(new v3(adListener));
                } catch (RemoteException e) {
                    e_2.d("Failed to add google native ad listener", e);
                }
                c_2 adLoader = null;
                try {
                    adLoader = new c_2(this, loaderBuilder.K1());
                } catch (RemoteException e) {
                    e_2.c("Failed to build AdLoader.", e);
                }
                if (adLoader != null)
                    adLoader.a(new d_2.a_2().a());
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Headline, body and call-to-action text are read through nativeAdImpl.a. Each read logs a
     * RemoteException and falls back to null, which leaves that view's text empty. The secondary
     * line ends up showing a store label, an advertiser name or a star rating.
     */
    public static void populateNativeAd(ItemDetailActivity context, j nativeAd, UnifiedNativeAdView adView) {
        String secondaryCTA = nativeAd.c();

        String advertiser = nativeAd.a();

        m3 nativeAdImpl = (m3) nativeAd;

        String headline;
        try {
            headline = nativeAdImpl.a.f();
        } catch (RemoteException e) {
            e_2.c("", e);
            headline = null;
        }

        String body;
        try {
            body = nativeAdImpl.a.h();
        } catch (RemoteException e) {
            e_2.c("", e);
            body = null;
        }

        String cta = null;
        try {
            cta = nativeAdImpl.a.i();
        } catch (RemoteException e) {
            e_2.c("", e);
        }

        Double starRating = nativeAd.b();

        m1 icon = nativeAdImpl.c_4;

        TextView headlineView = adView.findViewById(R.id.primary);
        TextView secondaryView = adView.findViewById(R.id.secondary);
        TextView bodyView = adView.findViewById(R.id.body);
        RatingBar ratingBar = adView.findViewById(R.id.rating_bar);
        // The rating bar only displays a value; it never takes input.
        ratingBar.setEnabled(false);
        Button callToActionView = adView.findViewById(R.id.cta);
        ImageView iconView = adView.findViewById(R.id.icon);
        MediaView mediaView = adView.findViewById(R.id.media_view);
        ConstraintLayout mediaLayout = adView.findViewById(R.id.background);

        adView.setCallToActionView(callToActionView);
        adView.setHeadlineView(headlineView);
        adView.setMediaView(mediaView);

        secondaryView.setVisibility(View.VISIBLE);
        // Example: secondaryCTA "Free" with an empty advertiser makes isApp true and registers the
        // secondary view as the store view. With advertiser "Shop" the text becomes "Shop" and the
        // view is registered as the advertiser view. With both empty the text is "".
        boolean isApp = !TextUtils.isEmpty(secondaryCTA) && TextUtils.isEmpty(advertiser);

        if (isApp) {
            adView.setStoreView(secondaryView);
        } else if (!TextUtils.isEmpty(advertiser)) {
            secondaryCTA = advertiser;
            adView.setAdvertiserView(secondaryView);
        } else {
            secondaryCTA = "";
        }

        headlineView.setText(headline);
        callToActionView.setText(cta);

        //Set the secondary view to be the star rating if available.
        if (starRating != null && starRating > 0) {
            // A positive rating overrides the text chosen above. A rating of 4.5 hides the
            // secondary view and shows 4.5 of 5 stars, while null or 0 keeps the text and hides
            // the bar.
            secondaryView.setVisibility(View.GONE);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setMax(5);
            ratingBar.setRating(starRating.floatValue());

            adView.setStarRatingView(ratingBar);
        } else {
            secondaryView.setText(secondaryCTA);
            secondaryView.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.GONE);
        }

        // Without an icon the icon view is set to GONE, so it takes no layout space.
        if (icon != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(icon.b);
        } else {
            iconView.setVisibility(View.GONE);
        }

        // The layout may lack a body view. In that case the body text is dropped and no body view
        // is registered.
        if (bodyView != null) {
            bodyView.setText(body);
            adView.setBodyView(bodyView);
        }

        // Attached last, after every asset view has been filled and registered.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.tv_delete:
                // Deletion needs the view model. When it is null, the tap does nothing and the
                // screen stays open.
                if (viewModel != null) {
                    SocialItem item = socialItem;
                    // delete the item by its id inside a transaction
                    SocialItemDao dao = viewModel.repository.database;
                    dao.database.b();
                    a.s.i_2 database = dao.database;
                    database.a();
                    a.u.a.b_2 writableDatabase = database.d.a();
                    database.e.b(writableDatabase);
                    ((a.u.a.f.a_2) writableDatabase).b.beginTransaction();
                    try {
                        n deleteStatement = dao.deletionAdapter;
                        f_2 statement = deleteStatement.a();
                        try {
                            // The item's timestamp, not its objectId, is bound as the statement's
                            // only parameter (index 1), so deletion is keyed on that value.
                            long id = item.timestamp;
                            statement.b.bindLong(1, id);
                            statement.c.executeUpdateDelete();
                        } catch (Throwable e) {
                            // On failure the statement is passed back to the deletion adapter
                            // before rethrowing. The transaction is then never marked successful,
                            // and the finally block still runs.
                            deleteStatement.a(statement);
                            throw e;
                        }
                        if (statement == deleteStatement.c) {
                            deleteStatement.a.set(false);
                        }
                        ((a.u.a.f.a_2) dao.database.d.a()).b.setTransactionSuccessful();
                    } finally {
                        dao.database.c();
                    }

                    viewModel.repository.database.getItemsByPlatformType(1);

                    // The screen closes once the transaction block has finished.
                    onBackPressed();
                }
                break;

            case R.id.tv_download:
                // Each file action checks the storage write permission first. If it is missing,
                // the action only requests it with code 1000, and the user must tap again because
                // the result callback starts nothing.
                if (PermissionHelper.getInstance().hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // The task gets the whole item and reports progress through progressListener.
                    new DownloadTask(this, progressListener).execute(socialItem);
                } else {
                    PermissionHelper.getInstance().requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1000);
                }
                break;

            case R.id.tv_repost:
                if (PermissionHelper.getInstance().hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Uses the first media URL. An item with a null or empty list passes an empty
                    // string instead.
                    String imageUrl = (socialItem.getMediaUrls() != null && socialItem.getMediaUrls().size() > 0) ? socialItem.getMediaUrls().get(0) : "";
                    String sharingText = socialItem.description;

                    // Repost and share build the same task and differ only in this flag, which is
                    // false for share.
                    boolean saveToLocal = true;
                    // Repost saves the file locally before sharing to Instagram. Arguments are
                    // passed as strings in this order: image URL, object id, video URL, "true"/"false"
                    // for video, and caption.
                    new DownloadAndShareTask(this, saveToLocal, false, "com.instagram.android", progressListener)
                            .execute(imageUrl, socialItem.objectId + "", socialItem.videoUrl, socialItem.isVideo + "", sharingText);
                } else {
                    PermissionHelper.getInstance().requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1000);
                }
                break;

            case R.id.tv_share:
                if (PermissionHelper.getInstance().hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    String shareImageUrl = (socialItem.getMediaUrls() != null && socialItem.getMediaUrls().size() > 0) ? socialItem.getMediaUrls().get(0) : "";

                    String shareSharingText = socialItem.description;

                    boolean saveToLocal = false;
                    // Identical to the repost call except that saveToLocal is false.
                    new DownloadAndShareTask(this, saveToLocal, false, "com.instagram.android", progressListener)
                            .execute(shareImageUrl, socialItem.objectId + "", socialItem.videoUrl, socialItem.isVideo + "", shareSharingText);
                } else {
                    PermissionHelper.getInstance().requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1000);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only forwards to the superclass. No pending download, repost or share is resumed here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
