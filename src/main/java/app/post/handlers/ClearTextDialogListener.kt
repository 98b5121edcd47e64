/*
 * Clears the post editor's text in PostFragment once the user confirms the clear dialog, logs a
 * delete_text analytics event, then dismisses the dialog.
 */
package app.post.handlers

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spanned
import androidx.appcompat.widget.AppCompatEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.dranovia.R
import com.dranovia.ui.post.PostFragment

class ClearTextDialogListener(private val fragment: PostFragment) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {

            // The editor's Editable has its whole range, 0 to its length, deleted in place and is
            // set back on the view; the fragment's currentText is not changed here.
            fragment.requireView().findViewById<AppCompatEditText>(R.id.main_edit_text).setText(
                    fragment.requireView().findViewById<AppCompatEditText>(R.id.main_edit_text).text?.delete(0, fragment.requireView().findViewById<AppCompatEditText>(R.id.main_edit_text).length()) as Spanned)

            val firebaseAnalytics = FirebaseAnalytics.getInstance(fragment.requireContext())
            val bundle = Bundle()
            bundle.putString("delete_text", "delete_text")
            firebaseAnalytics.logEvent("delete_text", bundle)



        di.dismiss()

    }
}
