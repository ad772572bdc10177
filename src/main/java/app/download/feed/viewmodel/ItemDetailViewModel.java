/*
 * Holds a SocialItemRepository built from the Application, so the detail screen reaches stored
 * posts through a view model that survives configuration changes.
 */
package app.download.feed.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.garvivo.feed.repository.SocialItemRepository;

/**
 * Gives the detail screen its repository.
 */
public class ItemDetailViewModel extends AndroidViewModel {

    public SocialItemRepository repository;

    public ItemDetailViewModel(@NonNull Application application) {
        super(application);
        repository = new SocialItemRepository(application);
    }
}
