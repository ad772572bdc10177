// Stands for the native ad options; a plain stand-in.
package c.b.b.b.f.a;

public class u9 {
}
