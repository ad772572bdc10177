/*
 * Shows a vertical feed with one row per owner. onBindViewHolder takes the row's item from items,
 * fills in the profile name and picture, and builds a new MediaGridAdapter over the entries of
 * allItems that share that item's profileId. Both lists are set from outside before a refresh:
 * items drives the row count, while allItems supplies every grid. The listener is handed unchanged
 * to each grid, so taps on media reach one callback.
 */
package app.garvivo.feed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garvivo.R;
import app.garvivo.ScreenHelper;
import app.garvivo.feed.listener.FeedItemListener;
import app.garvivo.model.SocialItem;

import c.d.a.u;
import c.d.a.y;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per entry in items. Each row shows the owner's profile and a three-column grid of every
 * entry in allItems with the same profileId.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Rows to show, one per owner; getItemCount treats null as zero rows.
     */
    public List<SocialItem> items;

    /**
     * May be null; OpenItemDetailListener only calls it when it is set.
     */
    @Nullable
    public FeedItemListener listener;

    public FeedAdapter(@Nullable FeedItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Every stored entry, scanned in full on each bind; it must not be null whenever items has
     * entries, or the loop below throws.
     */
    public List<SocialItem> allItems;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View newFeedItemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.instragram_item_feed, parent, false);
        return new FeedItemHolder(newFeedItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FeedItemHolder feedHolder = (FeedItemHolder) holder;
        SocialItem feedItem = items.get(position);
        // The profile is opened by its name, not by its id.
        feedHolder.profileImage.setOnClickListener(view -> ScreenHelper.openProfile(feedHolder.profileImage.getContext(), feedItem.profileName));

        feedHolder.profileName.setText(feedItem.profileName);
        y requestCreator =
                u.a().a(feedItem.profileUrl);
        requestCreator.c_4 = true;
        requestCreator.a(feedHolder.profileImage,null);

        // Media of the same owner go into this item's grid
        String ownerId = feedItem.profileId;
        // A new list and grid adapter are built on every bind, so a recycled row never keeps
        // another owner's media; with 5 rows over 200 entries, binding them all makes 1000
        // comparisons.
        List<SocialItem> ownerMedia = new ArrayList<SocialItem>();
        // Every entry needs a non-null profileId, since equals is called on it.
        for (SocialItem item : allItems) {
            if (item.profileId.equals(ownerId)) ownerMedia.add(item);
        }
        MediaGridAdapter adapter = new MediaGridAdapter(ownerMedia,listener);
        feedHolder.mediaList.setAdapter(adapter);

    }

    public static class FeedItemHolder extends RecyclerView.ViewHolder {

        public ImageView profileImage;
        public TextView profileName;
        public RecyclerView mediaList;

        public FeedItemHolder(@NonNull View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profile_image);
            profileName = itemView.findViewById(R.id.profileName);

            mediaList = itemView.findViewById(R.id.recycler);
            mediaList.setHasFixedSize(true);
            // Three columns: an owner with seven media fills rows of 3, 3 and 1.
            mediaList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        }
    }
}
