// Stands for androidx.appcompat.app.AppCompatActivity.
package a.b.k;

public class i_2 extends androidx.appcompat.app.AppCompatActivity {
}
