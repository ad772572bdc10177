/*
 * Shows the feed of saved items and takes pasted post links. Text entered in the URL field is
 * checked for the Instagram web address and, if it passes, handed to an InstagramFetchTask
 * together with the hosting MainActivity; anything else shows an error toast. The repository's
 * LiveData, reached through MainActivity, drives the list, and each update groups entries by owner
 * for the FeedAdapter. When AppFlags.enabled is set, onCreate prepares the object held in
 * interstitialAd, which FeedFragmentListener calls before starting ItemDetailActivity for a tapped
 * entry.
 */
package app.garvivo.feed.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.download.AppFlags;
import app.download.MainActivityHolder;
import app.garvivo.MainActivity;
import app.garvivo.R;
import app.garvivo.ScreenHelper;
import app.garvivo.feed.adapter.FeedAdapter;
import app.garvivo.feed.listener.FeedItemListener;
import app.garvivo.instagram.ItemDetailActivity;
import app.garvivo.model.SocialItem;

import c.b.b.b.a.d_2;
import c.b.b.b.a.j;

import com.downloader.InstagramFetchTask;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FeedFragment extends Fragment implements View.OnClickListener {

    public TextInputLayout urlInputLayout;
    public TextInputEditText urlInput;
    public LinearLayout pasteDataView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout emptyView;
    public FeedAdapter feedAdapter;
    public List<SocialItem> feedItems;
    public MaterialButton startButton;
    public j interstitialAd;

    public FeedFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed_instagram, container, false);

        this.startButton = view.findViewById(R.id.btn_start);
        this.startButton.setOnClickListener(view1 -> ScreenHelper.openInstagram(getContext()));

        this.swipeRefresh = view.findViewById(R.id.srl);
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
        this.emptyView = view.findViewById(R.id.ll_empty);

        this.urlInputLayout = view.findViewById(R.id.tweetLinkLabel);
        this.urlInputLayout.setEndIconOnClickListener(view1 -> ScreenHelper.openInstagram(requireContext()));

        this.pasteDataView = view.findViewById(R.id.paste_data_view);

        this.urlInput = view.findViewById(R.id.tweetLinkText);
        this.urlInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                // Any non-empty change, even one typed character, triggers a fetch attempt;
                // clearing the field then fires this callback again with empty text, which this
                // check ignores.
                if (!TextUtils.isEmpty(text)) {
                    downloadData(text.toString());
                    urlInput.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            private Fragment downloadData(String url) {
                if (url != null && !url.equals("") && url.contains("https://www.instagram.com")) {

                    // The host must be a MainActivity, or this cast throws.
                    MainActivity activity = (MainActivity) FeedFragment.this.getActivity();
                    MainActivityHolder activityHolder = new MainActivityHolder(activity);
                    InstagramFetchTask task = new InstagramFetchTask(activity, activityHolder);
                    task.execute(url);
                } else {
                    Toast.makeText(FeedFragment.this.getActivity(), FeedFragment.this.getString(R.string.error_msg_wrong_url_copied), Toast.LENGTH_LONG).show();
                }
                return FeedFragment.this;
            }
        });

        this.recyclerView = view.findViewById(R.id.recycler);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false));

        // OpenItemDetailListener casts any listener it calls to FeedFragmentListener, so this type
        // is the one it accepts.
        this.feedAdapter = new FeedAdapter(new FeedFragmentListener());
        this.recyclerView.setAdapter(this.feedAdapter);

        // The feed follows the stored items: one row per owner, and the empty view only while
        // there are none.
        ((MainActivity) this.getActivity()).repository.items.observe(this, items -> {
            this.feedItems = items;
            // The first entry seen for each profileId stands for its owner, so rows follow the
            // order of first appearance: ids A, B, A, C give rows A, B, C, while allItems keeps
            // all four entries for the grids.
            Set<String> ownerIds = new HashSet<String>();
            List<SocialItem> owners = new ArrayList<SocialItem>();
            for (SocialItem item : items) {
                if (ownerIds.add(item.profileId)) owners.add(item);
            }
            // Both lists are replaced before notifyDataSetChanged, so the next bind sees rows and
            // grid entries from the same update.
            this.feedAdapter.allItems = items;
            this.feedAdapter.items = owners;
            this.feedAdapter.notifyDataSetChanged();
            // Since each row comes from an entry, an empty list means zero rows, and only then is
            // the empty view shown.
            this.emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        });

        return view;
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when this flag is set is the object created; otherwise interstitialAd stays null
        // and openItemDetail skips it.
        if (AppFlags.enabled) {
            this.interstitialAd = new j(this.getContext());
            this.interstitialAd.a(this.getString(R.string.interstitial_detail));
          d_2 adRequest  = new d_2.a_2().a();
            this.interstitialAd.a(adRequest);
        }
    }

    public class FeedFragmentListener implements FeedItemListener {

        // Shows the interstitial ad if there is one, then opens the item's detail screen
        public void openItemDetail(SocialItem item) {
            // Read at tap time, so this is null whenever AppFlags.enabled was off during onCreate.
            j ad = FeedFragment.this.interstitialAd;
            if (ad != null) {
                ad.a();
            }
            Intent intent = new Intent(FeedFragment.this.getActivity(), ItemDetailActivity.class);
            // Stored under the SOCIALITEM key, which the detail screen must read with the same
            // name; putExtra accepts it only because SocialItem is Serializable or Parcelable.
            intent.putExtra("SOCIALITEM", item);
            // Needs the fragment to be attached, because getActivity returns null once it is
            // detached.
            FeedFragment.this.getActivity().startActivity(intent);
        }
    }
}
