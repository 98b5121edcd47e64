/*
 * Holds a fixed gallery label in LiveData that already has its value, so observers receive it on
 * subscribing.
 */
package app.gallery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class GalleryViewModel extends ViewModel {

    public final MutableLiveData<String> text;

    public GalleryViewModel() {
        MutableLiveData<String> localData = new MutableLiveData<>();
        localData.setValue("This is gallery Fragment");
        this.text = localData;
    }
}
