/*
 * Turns text holding a post link into a SocialItem: in the background it cuts the post path out of
 * the first Instagram link, requests that path's JSON from instagramAddress and copies the fields
 * into a new item. Every failure, from a missing link to a non-OK status or a missing JSON key,
 * ends as null through the catch-all. onPostExecute passes item or null to the callback on the
 * main thread; instagramAddress is static, so changing it redirects every later fetch.
 */
package com.downloader;

import android.os.AsyncTask;

import app.garvivo.MainActivity;
import app.garvivo.model.SocialItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a pasted post's JSON and hands the SocialItem built from it, or null on any failure,
 * to the callback.
 */
public class InstagramFetchTask extends AsyncTask<String, Void, SocialItem> {

    public static final String LINK_PREFIX = "https://www.instagram.com";

    /**
     * The address the post's JSON is fetched from, in place of the link's own.
     */
    public static String instagramAddress = LINK_PREFIX;

    public final FetchCallback callback;

    public InstagramFetchTask(MainActivity activity, FetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public SocialItem doInBackground(String... params) {
        try {
            // the link runs from the address to the first white space; its path names the post
            String text = params[0];
            String link = text.substring(text.indexOf(LINK_PREFIX)).split("\\s")[0];
            // Drops the prefix, then everything from the first ? or #: the example yields
            // "/p/AAA/", requested as instagramAddress + "/p/AAA/?__a=1".
            String path = link.substring(LINK_PREFIX.length()).split("[?#]")[0];
            HttpURLConnection connection = (HttpURLConnection) new URL(instagramAddress + path + "?__a=1").openConnection();
            // Any status but 200, such as 404 for an unknown post, gives null before the body is
            // read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream input = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
            }
            // The body is gathered whole before decoding, so a UTF-8 character split across two
            // 4096-byte reads still decodes correctly.
            JSONObject media = new JSONObject(body.toString("UTF-8")).getJSONObject("graphql").getJSONObject("shortcode_media");
            JSONObject owner = media.getJSONObject("owner");
            JSONObject dimensions = media.getJSONObject("dimensions");
            JSONArray captions = media.getJSONObject("edge_media_to_caption").getJSONArray("edges");

            SocialItem item = new SocialItem();
            item.timestamp = System.currentTimeMillis();
            item.platformType = 1;
            item.objectId = media.getString("shortcode");
            item.profileName = owner.getString("username");
            item.profileId = owner.getString("id");
            // optString with a null fallback leaves profileUrl, and videoUrl below, null when the
            // key is absent, where getString would throw.
            item.profileUrl = owner.optString("profile_pic_url", null);
            // A post with no caption edges gets an empty description instead of failing.
            item.description = captions.length() > 0 ? captions.getJSONObject(0).getJSONObject("node").getString("text") : "";
            item.likes = media.getJSONObject("edge_media_preview_like").getInt("count");
            item.width = dimensions.getInt("width");
            item.height = dimensions.getInt("height");
            item.mediaUrl = media.getString("display_url");
            item.isVideo = media.getBoolean("is_video");
            item.videoUrl = media.optString("video_url", null);
            return item;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onPostExecute(SocialItem item) {
        callback.onFetched(item);
    }
}
