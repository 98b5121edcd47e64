/*
 * RxJava error callback for saving a post: it clears the view model's loading flag and logs the
 * error's localized message under the tag POST.
 */
package app.post.handlers;

import android.util.Log;

public final class InsertErrorObserver<T> implements io.reactivex.functions.Consumer {
    public final PostViewModel viewModel;

    /**
     * Insert error observer
     */
    public InsertErrorObserver(PostViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        // postValue is used because it may be called from any thread.
        this.viewModel.loading.postValue(Boolean.FALSE);
        String tag = "POST";
        StringBuilder sb = new StringBuilder();
        sb.append("inserted error: ");
        sb.append(throwable.getLocalizedMessage());
        Log.e(tag, sb.toString());
    }
}
