// Stands for the ads AdRequest; a plain stand-in.
package c.b.b.b.a;

public class d_2 {

    // Stands for AdRequest.Builder.
    public static class a_2 {
        // build()
        public d_2 a() {
            return new d_2();
        }
    }
}
