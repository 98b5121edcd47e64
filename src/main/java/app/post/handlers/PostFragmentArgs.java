/*
 * Holds the post screen's navigation argument in a map keyed by post. fromBundle fails unless the
 * bundle has that key, and equality, hashing and the text form all derive from the stored post.
 */
package app.post.handlers;

import android.os.Bundle;
import android.os.Parcelable;

import app.util2.StringUtils;

import com.dranovia.data.Post;

import java.io.Serializable;
import java.util.HashMap;

public class PostFragmentArgs {

    public final HashMap arguments = new HashMap<>();

    /**
     * Reads the post argument from the bundle.
     */
    public static PostFragmentArgs fromBundle(Bundle bundle) {
        PostFragmentArgs result = new PostFragmentArgs();
        // Setting this class's loader first lets the bundle unpack a parcelled Post class
        // belonging to the app.
        bundle.setClassLoader(PostFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("post")) {
            // Post must be Parcelable or Serializable to travel in a bundle; otherwise
            // UnsupportedOperationException is thrown.
            if (!Parcelable.class.isAssignableFrom(Post.class) && !Serializable.class.isAssignableFrom(Post.class)) {
                throw new UnsupportedOperationException(Post.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"post\" is missing and does not have an android:defaultValue");
        }
        // A key present with a null value is accepted and yields a null post.
        Post post = (Post) bundle.get("post");
        result.arguments.put("post", post);
        return result;
    }

    public Post getPost() {
        return (Post) arguments.get("post");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || PostFragmentArgs.class != other.getClass()) {
            return false;
        }
        PostFragmentArgs that = (PostFragmentArgs) other;
        if (this.arguments.containsKey("post") != that.arguments.containsKey("post")) {
            return false;
        } else {
            return this.getPost() != null ? this.getPost().equals(that.getPost()) : that.getPost() == null;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null post hashes to 31; a post whose hash is 5 gives 36.
        return 31 * result + (this.getPost() != null ? this.getPost().hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringUtils.newBuilderOf("PostFragmentArgs{post=").append(this.getPost()).append("}").toString();
    }
}
