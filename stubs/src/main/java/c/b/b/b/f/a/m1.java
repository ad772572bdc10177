// Stands for the ads native ad icon.
package c.b.b.b.f.a;

import android.graphics.drawable.Drawable;

public class m1 {
    public final Drawable b;

    public m1(Drawable drawable) {
        this.b = drawable;
    }
}
