/*
 * RecyclerView adapter that shows one row per post, with its text, a capitalized date and an
 * hours:minutes time taken from the post's update time. Each view holder installs two click
 * listeners when created, one for the row and one for its menu button. Each maps the holder's
 * adapter position back to a post index by subtracting the ad rows counted before it, then calls
 * the item or menu callback. The posts list, both callbacks and adInterval are public fields that
 * callers assign; both callbacks must be set before a click.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtilsKt;

import com.dranovia.R;
import com.dranovia.data.Post;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read on each click to count the ad rows before a position; 0 until assigned from outside.
     */
    public int adInterval;
    /**
     * Called with the clicked post; a row click while it is unset throws.
     */
    public Function1<? super Post, Unit> itemClickListener;
    /**
     * Called with the post and the clicked menu button view; a menu click while it is unset
     * throws.
     */
    public Function2<? super Post, ? super View, Unit> menuClickListener;
    /**
     * Read directly when counting, binding and resolving clicks, so after replacing it call
     * notifyDataSetChanged to keep rows in step.
     */
    public List<Post> posts;

    /**
     * One listener class serves both click targets: clickType picks the callback and holder gives
     * the row's adapter position at click time.
     */
    public final class PostItemClickListener implements View.OnClickListener {
        // 0: click on the item, 1: click on its menu button
        public final int clickType;
        public final Object holder;

        public PostItemClickListener(int clickType, Object holder) {
            this.clickType = clickType;
            this.holder = holder;
        }

        @Override
        public final void onClick(View view) {
            if (clickType == 0) {
                PostViewHolder postViewHolder = (PostViewHolder) this.holder;
                // Number of ad rows placed before this position
                int adsBefore = postViewHolder.getAdapterPosition() / (PostAdapter.this.adInterval + 1);
                Function1<? super Post, Unit> itemClick = PostAdapter.this.itemClickListener;
                if (itemClick != null) {
                    // For example, with adInterval 3, adapter position 9 has 9 / 4 = 2 ad rows
                    // before it, so the post at index 7 is passed.
                    itemClick.invoke(PostAdapter.this.posts.get(postViewHolder.getAdapterPosition() - adsBefore));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onItemClick");
                    throw null;
                }
            } else if (clickType == 1) {
                PostViewHolder postViewHolder2 = (PostViewHolder) this.holder;
                int adsBefore2 = postViewHolder2.getAdapterPosition() / (PostAdapter.this.adInterval + 1);
                Function2<? super Post, ? super View, Unit> menuClick = PostAdapter.this.menuClickListener;
                if (menuClick != null) {
                    Post post = PostAdapter.this.posts.get(postViewHolder2.getAdapterPosition() - adsBefore2);
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // The clicked menu button is passed on, letting the callback anchor a popup to
                    // it.
                    menuClick.invoke(post, view);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("onMenuClick");
                throw null;
            } else {
                throw null;
            }
        }
    }

    public final class PostViewHolder extends RecyclerView.ViewHolder {
        /**
         * Listeners are attached once per holder, not per bind; they read the position when
         * clicked, so a recycled holder resolves the post it currently shows.
         */
        public PostViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            view.setOnClickListener(new PostItemClickListener(0, this));
            view.findViewById(R.id.postMenu).setOnClickListener(new PostItemClickListener(1, this));
        }
    }

    public PostAdapter(List<Post> list) {
        Intrinsics.checkNotNullParameter(list, "posts");
        this.posts = list;
    }

    @Override
    public int getItemCount() {
        return this.posts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(pare…      false\n            )");
        return new PostViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String date;
        Intrinsics.checkNotNullParameter(holder, "holder");
        PostViewHolder postViewHolder = (PostViewHolder) holder;
        Post post = this.posts.get(position);
        Intrinsics.checkNotNullParameter(post, "post");
        Date updateAt = post.getUpdateAt();
        // A null update time gives an empty string; otherwise the date uses the default locale as
        // abbreviated weekday, day, abbreviated month and four-digit year.
        if (updateAt == null
                || (date = new SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault()).format(updateAt)) == null) {
            date = "";
        }
        View view = postViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        AppCompatTextView textView = view.findViewById(R.id.postText);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.postText");
        textView.setText(post.getText());
        View view2 = postViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        AppCompatTextView dateView = view2.findViewById(R.id.postDate);
        Intrinsics.checkNotNullExpressionValue(dateView, "itemView.postDate");
        // Only the leading character is upper-cased.
        char first = AppUtilsKt.first(date);
        char upperCase = Character.toUpperCase(first);
        // The rest of the string stays as the locale formatted it.
        String capitalized = upperCase + date.substring(1);
        dateView.setText(capitalized);
        View view3 = postViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view3, "itemView");
        AppCompatTextView timeView = view3.findViewById(R.id.postTime);
        Intrinsics.checkNotNullExpressionValue(timeView, "itemView.postTime");
        Date updateAt2 = post.getUpdateAt();
        String time = null;
        // A null or unformattable date leaves time null, so the time view shows no text.
        try {
            // HH is the 24-hour clock, so a quarter past nine in the evening shows 21:15.
            time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(updateAt2);
        } catch (Exception unused) {
        }
        timeView.setText(time);
    }
}
