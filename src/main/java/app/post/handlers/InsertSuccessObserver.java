/*
 * RxJava success callback for saving a post: it logs the row id returned by the insert under the
 * tag POST, then clears the view model's loading flag.
 */
package app.post.handlers;

import android.util.Log;

public final class InsertSuccessObserver<T> implements io.reactivex.functions.Consumer {
    public final PostViewModel viewModel;

    /**
     * Insert Success observer
     */
    public InsertSuccessObserver(PostViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        Long inserted = (Long) o;
        String tag = "POST";
        StringBuilder sb = new StringBuilder();
        sb.append("inserted: ");
        sb.append(inserted);
        Log.e(tag, sb.toString());
        this.viewModel.loading.postValue(Boolean.FALSE);
    }
}
