package app.gallery;

import e.p.p;
import e.p.w;

/**
 * Initial text is set before the field is published to observers.
 */
public final class GalleryViewModel extends w {

    public final p<String> text;

    public GalleryViewModel() {
        p<String> localData = new p<>();
        localData.i("This is gallery Fragment");
        this.text = localData;
    }
}
