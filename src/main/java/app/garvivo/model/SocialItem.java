/*
 * Plain serializable holder for one fetched post, filled field by field by InstagramFetchTask.
 */
package app.garvivo.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One saved post, a row of the SocialItem table. The timestamp is the primary key.
 */
public class SocialItem implements Serializable {
    public long timestamp;
    public String objectId;
    public int platformType;
    public String description;
    public String profileName;
    public String profileId;
    public String profileUrl;
    public boolean isVideo;
    public int width;
    public int height;
    public String videoUrl;
    public String mediaUrl;
    public int likes;
    public String screenName;

    /**
     * The media URL as a list, empty when there is none.
     */
    public List<String> getMediaUrls() {
        List<String> urls = new ArrayList<>();
        // Null and empty both give an empty list; otherwise the list holds exactly one URL, so
        // isEmpty() tells whether the post has media.
        if (mediaUrl != null && !mediaUrl.isEmpty()) {
            urls.add(mediaUrl);
        }
        return urls;
    }
}
