/*
 * Fills one owner's media grid. Each cell loads the entry's mediaUrl into its image, shows the
 * play icon only for videos, and gets an OpenItemDetailListener that reads this adapter's listener
 * at tap time. The list given at construction is kept as is; it must not be null, since
 * getItemCount calls size on it.
 */
package app.garvivo.feed.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.garvivo.R;
import app.garvivo.feed.listener.FeedItemListener;
import app.garvivo.model.SocialItem;

import c.d.a.u;
import c.d.a.x;
import c.d.a.y;

import java.util.List;

public class MediaGridAdapter extends RecyclerView.Adapter {

    /**
     * Entries of one owner, shown in the order given.
     */
    public List<SocialItem> items;

    @Nullable
    public FeedItemListener listener;

    public MediaGridAdapter(List<SocialItem> items,@Nullable FeedItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new MediaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insta_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaHolder mediaHolder = (MediaHolder) holder;
        SocialItem socialItem = items.get(position);

        // Holders are reused, so the play icon is shown for videos and hidden for images.
        if (socialItem.isVideo)
            mediaHolder.playIcon.setVisibility(View.VISIBLE);
        else
            mediaHolder.playIcon.setVisibility(View.GONE);

        mediaHolder.image.setVisibility(View.VISIBLE);
        y requestCreator =
                u.a().a(socialItem.mediaUrl);
        requestCreator.c_4 = true;
        x.b_2 requestBuilder = requestCreator.b;
        requestBuilder.e = true;
        requestBuilder.f = Gravity.CENTER;
        requestCreator.a(mediaHolder.image,null);
        // A new listener on each bind ties the click to this position's item and replaces the one
        // a recycled holder carried.
        mediaHolder.image.setOnClickListener(new OpenItemDetailListener(this,socialItem));

    }

    public class MediaHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView playIcon;

        public MediaHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            playIcon = v.findViewById(R.id.image_play);
            // Hidden from the start; only a bind for a video entry makes it visible.
            playIcon.setVisibility(View.GONE);
        }
    }
}
