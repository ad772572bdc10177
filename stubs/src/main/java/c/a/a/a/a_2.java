// Stands for a Kotlin string concatenation helper.
package c.a.a.a;

public class a_2 {
    public static String a(String a, String b) {
        return a + b;
    }
}
