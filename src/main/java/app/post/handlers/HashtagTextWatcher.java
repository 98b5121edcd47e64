/*
 * Watches the post editor's main text field and, on each change, refreshes two counters in the
 * hosting fragment's views: characters against a 2200 limit and hashtag characters against a 30
 * limit. Each counter shows what is left in white until its limit is passed, then shows the actual
 * total in red. Finally it copies the field's text into the fragment's currentText, so the
 * fragment holds the latest input. Views are looked up again through findCachedView on every call.
 */
package app.post.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.dranovia.R;
import com.dranovia.ui.post.PostFragment;

import kotlin.text.StringsKt;

public final class HashtagTextWatcher implements TextWatcher {

    public final PostFragment fragment;

    /**
     * Handle keyboard text change
     */
    public HashtagTextWatcher(PostFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Update Text count
        boolean exceededMainInput = ((AppCompatEditText) fragment.findCachedView(R.id.main_edit_text)).getText().length() > 2200;
        // Exactly 2200 characters still counts as within the limit and shows 0; for example 2000
        // characters shows 200 in white, and 2300 shows 2300 in red.
        if (exceededMainInput) {
            ((AppCompatTextView) fragment.findCachedView(R.id.text_count)).setText(String.valueOf(((AppCompatEditText) fragment.findCachedView(R.id.main_edit_text)).getText().length()));
            ((AppCompatTextView) fragment.findCachedView(R.id.text_count)).setTextColor(fragment.getResources().getColor(R.color.redColor));
        } else {
            ((AppCompatTextView) fragment.findCachedView(R.id.text_count)).setText(String.valueOf(2200 - ((AppCompatEditText) fragment.findCachedView(R.id.main_edit_text)).getText().length()));
            ((AppCompatTextView) fragment.findCachedView(R.id.text_count)).setTextColor(fragment.getResources().getColor(R.color.white));
        }

        // Update Hashtags count
        int currentHashesCount = 0;
        CharSequence text = String.valueOf(((AppCompatEditText) fragment.findCachedView(R.id.main_edit_text)).getText());

        for(int i = 0; i < text.length(); ++i) {
            char ch = text.charAt(i);
            String charAt = fragment.getString(R.string.hashtag);
            // Counts every character of the text that occurs in the hashtag string resource,
            // matched case-sensitively, so each repeated occurrence adds one.
            if (StringsKt.contains(charAt, ch, false)) {
                ++currentHashesCount;
            }
        }
        // Same rule as the character counter: 30 shows 0, 12 shows 18 in white, and 31 shows 31 in
        // red.
        boolean exceededHashesLimitations = currentHashesCount > 30;
        if (exceededHashesLimitations) {
            ((AppCompatTextView) fragment.findCachedView(R.id.hashtags_count)).setText(String.valueOf(currentHashesCount));
            ((AppCompatTextView) fragment.findCachedView(R.id.hashtags_count)).setTextColor(fragment.getResources().getColor(R.color.redColor));
        } else {
            ((AppCompatTextView) fragment.findCachedView(R.id.hashtags_count)).setText(String.valueOf(30 - currentHashesCount));
            ((AppCompatTextView) fragment.findCachedView(R.id.hashtags_count)).setTextColor(fragment.getResources().getColor(R.color.white));
        }

        // Update currentText of PostFragment
        fragment.currentText = String.valueOf(((AppCompatEditText) fragment.findCachedView(R.id.main_edit_text)).getText());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // nothing
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }
}
