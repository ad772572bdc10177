// Stands for androidx.lifecycle.ViewModelProvider.
package a.p;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class z {
    private final ViewModelStoreOwner owner;

    public z(ViewModelStoreOwner owner) {
        this.owner = owner;
    }

    // get(cls)
    public <T extends ViewModel> T a(Class<T> cls) {
        return new ViewModelProvider(owner).get(cls);
    }
}
