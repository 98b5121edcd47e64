/*
 * Handles the popup-menu choices for one post shown in HomeFragment. Delete opens a confirmation
 * dialog whose positive button hands the fragment and post to DeletePostListener. Copy puts the
 * post's text on the clipboard, shows a snackbar whose action runs OpenInstagramListener, and logs
 * an analytics event. A handled choice returns true so the menu treats the click as consumed.
 */
package app.home

import android.content.ClipData
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.dranovia.R
import com.dranovia.data.Post
import com.dranovia.ui.home.HomeFragment
import androidx.appcompat.widget.PopupMenu

class HomePostMenuListener(private val fragment: HomeFragment, val post: Post)
    : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {

        // A null item gives a null itemId, which falls through to the else branch and returns
        // false, as any other id does.
        when (item?.itemId) {

            R.id.action_delete -> {
                val builder = AlertDialog.Builder(fragment.requireContext())

                // DeletePostListener runs only if the user confirms; cancelling goes to the shared
                // DismissListener.INSTANCE and leaves the post alone.
                builder.setTitle(fragment.resources.getString(R.string.delete_text))
                        .setIcon(R.drawable.ic_delete_red_24px)
                        .setMessage(fragment.getString(R.string.delete_message))

                        .setPositiveButton(fragment.getString(R.string.delete),

                                DeletePostListener(fragment, post)
                        )
                        .setNegativeButton(fragment.getString(R.string.cancel),

                                DismissListener.INSTANCE
                        )
                val dialog = builder.create()

                dialog.show()
                return true
            }

            R.id.action_copy -> {

                val root = fragment.requireView()
                val clip: ClipData = android.content.ClipData.newPlainText("text", post.text.replace(
                    "\n",
                    "\u2800\n"
                ))
                val scb = fragment.activity?.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                scb.setPrimaryClip(clip)
                val snackbar: Snackbar = Snackbar.make(root, fragment.getString(R.string.text_copied), Snackbar.LENGTH_LONG)
                        .setAction(fragment.getString(R.string.open_instagram), OpenInstagramListener(fragment))
                // The snackbar's first child is cast to SnackbarContentLayout to reach the action
                // button and tint it yellow; a different child type would make this cast throw.
                val sbv = snackbar.view as ViewGroup
                (sbv.getChildAt(0) as SnackbarContentLayout).getActionView().setTextColor(Color.YELLOW)
                snackbar.show()
                val firebaseAnalytics = FirebaseAnalytics.getInstance(fragment.requireContext())
                val bundle = Bundle()
                bundle.putString("copy_click", "copied")
                firebaseAnalytics.logEvent("copy_click", bundle)
                return true
            }

            else -> {

                return false
            }
        }
    }
}
