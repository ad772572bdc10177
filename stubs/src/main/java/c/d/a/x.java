// Stands for com.squareup.picasso.Request; only holds the builder.
package c.d.a;

public class x {

    // Stands for Request.Builder.
    public static class b_2 {
        // centerCrop
        public boolean e;
        // centre crop gravity
        public int f;

        int width;
        int height;

        // resize(width, height)
        public void a(int width, int height) {
            // Unlike Picasso, this accepts negative or both-zero sizes without throwing.
            this.width = width;
            this.height = height;
        }
    }
}
