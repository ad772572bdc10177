// Stands for the ads client factory; a plain stand-in.
package c.b.b.b.f.a;

public class y82 {
}
