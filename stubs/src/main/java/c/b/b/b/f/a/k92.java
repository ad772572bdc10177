// Stands for the ads client registry; holds the client factory.
package c.b.b.b.f.a;

public class k92 {
    public static final k92 j = new k92();

    public final y82 b = new y82();
}
