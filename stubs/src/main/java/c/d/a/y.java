// Stands for com.squareup.picasso.RequestCreator.
package c.d.a;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public class y {
    // fit()
    public boolean c_4;
    // the request builder
    public final x.b_2 b = new x.b_2();

    private final String path;

    y(String path) {
        this.path = path;
    }

    // into(target, callback)
    public void a(ImageView target, Callback callback) {
        RequestCreator request = u.picasso(target.getContext()).load(path);
        if (c_4) {
            request.fit();
        }
        if (b.e) {
            request.centerCrop(b.f);
        }
        // Unlike Picasso, a resize with one side zero is dropped rather than scaled to keep the
        // aspect ratio.
        if (b.width > 0 && b.height > 0) {
            request.resize(b.width, b.height);
        }
        request.into(target, callback);
    }
}
