/*
 * Shows the post editor. It reads an optional Post from the fragment arguments, fills the edit
 * text from saved state or that post, and wires buttons that clear, copy, append a hashtag or
 * append a spacing sequence. The currentText field carries the text between these handlers,
 * onSaveInstanceState and onPause. In onPause, non-empty text is passed to
 * PostViewModel.insertPost and the keyboard is hidden. onCreateView must run first, because it
 * creates postViewModel, which onPause uses. Button clicks log Firebase Analytics events, and a
 * banner ad is requested once the view exists.
 */
package com.dranovia.ui.post

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.post.handlers.DismissClickListener
import app.post.handlers.ClearTextDialogListener
import app.post.handlers.HashtagTextWatcher
import app.post.handlers.IgnoringListener
import app.post.handlers.NavigateUpClickListener
import app.post.handlers.OpenInstagramListener
import app.post.handlers.PostFragmentArgs
import app.post.handlers.PostViewModel
import app.viewmodel.PostViewModelFactory
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.dranovia.App
import com.dranovia.DashboardActivity
import com.dranovia.data.Post
import com.dranovia.R
import java.util.Date

class PostFragment : Fragment()  {

    /**
     * Receives the values from postViewModel.isLoading and ignores them, so loading changes have
     * no visible effect.
     */
    object BooleanObserver: Observer<Boolean> {
        override fun onChanged(o: Boolean?) { // loading observing
        }
    }

    lateinit var postViewModel: PostViewModel
    private var post: Post? = null
    /**
     * Set in onViewCreated and by the hashtag and point buttons; reading this lateinit field
     * before it is first set throws.
     */
    lateinit var currentText: String
    companion object {
        const val NO_REQUEST_CODE = 0
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {


        val dataSource = App.database.postDao
        val viewModelFactory = PostViewModelFactory(dataSource)
        // The factory hands the post DAO to the view model; the provider returns the same instance
        // for this fragment across configuration changes.
        postViewModel = ViewModelProvider(this, viewModelFactory).get(PostViewModel::class.java)


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_post, container, false)



        postViewModel.isLoading.observe(viewLifecycleOwner, BooleanObserver)


        return root
    }

    override fun onPause() {
        // a new post is created for saving and kept in the field, so a later pause saves it again
        val postToSave = if (post != null) {
            post!!.text = currentText
            post
        } else {
            Post(currentText, Date()).also { post = it }
        }

        // Empty text is not saved: with no argument post, a blank editor still creates and keeps a
        // Post, but insertPost is skipped.
        if (!postToSave?.text.isNullOrEmpty()) {
            postViewModel.insertPost(postToSave!!)

        }



        // Hides the soft keyboard for this view's window while the view still exists, before the
        // fragment finishes pausing.
        val inputMethodManager: InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        val rootView = requireView()
        inputMethodManager.hideSoftInputFromWindow(rootView.windowToken, 0)

        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        val bundle = arguments
        // The argument post is read before the currentText fallback below uses its text; the next
        // line also requires the host activity to be DashboardActivity, and any other host makes
        // that cast throw.
        post = bundle?.let {
            PostFragmentArgs.fromBundle(it).post
        }
        (activity as DashboardActivity).supportActionBar?.setCustomView(R.layout.post_toolbar)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(NavigateUpClickListener(this))

        requireView().findViewById<AppCompatEditText>(R.id.main_edit_text).addTextChangedListener(HashtagTextWatcher(this))


        requireView().findViewById<AppCompatImageButton>(R.id.clear).setOnClickListener {



            // With no activity the builder is null and no dialog appears; confirming runs
            // ClearTextDialogListener and cancelling uses DismissClickListener.INSTANCE.
            val builder = activity?.let { it1 -> androidx.appcompat.app.AlertDialog.Builder(it1) }
            builder?.setTitle(resources.getString(R.string.delete_text))
                ?.setMessage(resources.getString(R.string.delete_message))
                ?.setPositiveButton(resources.getString(R.string.delete),ClearTextDialogListener(this))
                ?.setNegativeButton(resources.getString(R.string.cancel), DismissClickListener.INSTANCE)
            val dialog = builder?.create()
            dialog?.show()


        }


        requireView().findViewById<AppCompatButton>(R.id.copy_button).setOnClickListener {



            val currentText = requireView().findViewById<AppCompatEditText>(R.id.main_edit_text).text.toString().replace(
                "\n",
                "\u2800\n"
            )
            val clip: ClipData = ClipData.newPlainText("text", currentText)
            val scb = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            scb.setPrimaryClip(clip)
            // This snackbar uses the short duration, and its action button is tinted yellow
            // through the same SnackbarContentLayout cast.
            val snackbar: Snackbar = Snackbar.make(requireView(), activity?.resources?.getString(R.string.text_copied)!!, Snackbar.LENGTH_SHORT)
                    .setAction(activity?.resources?.getString(R.string.open_instagram)!!, OpenInstagramListener(this))
            val sbv = snackbar.view as ViewGroup
            (sbv.getChildAt(0) as SnackbarContentLayout).getActionView().setTextColor(Color.YELLOW)
            snackbar.show()

            val firebaseAnalytics = FirebaseAnalytics.getInstance(requireView().context)
            val bundle2 = Bundle()
            bundle2.putString("copy_click", "copied")
            firebaseAnalytics.logEvent("copy_click", bundle2)


        }

        requireView().findViewById<AppCompatTextView>(R.id.hashtag_button).setOnClickListener {

            // Appends one "#", so "Hi" becomes "Hi#"; setText also fires the HashtagTextWatcher
            // added above.
            currentText = requireView().findViewById<AppCompatEditText>(R.id.main_edit_text).text.toString() + "#"
            requireView().findViewById<AppCompatEditText>(R.id.main_edit_text).setText(currentText)

            val firebaseAnalytics = FirebaseAnalytics.getInstance(requireView().context)
            val bundle2 = Bundle()
            bundle2.putString("hashtag_button_click", "hashtags_added")
            firebaseAnalytics.logEvent("hashtag_button_click", bundle2)



        }

        requireView().findViewById<AppCompatTextView>(R.id.point_button).setOnClickListener {

            currentText = requireView().findViewById<AppCompatEditText>(R.id.main_edit_text).text.toString() + "\u2800" + "\n" + "\u2800"
            requireView().findViewById<AppCompatEditText>(R.id.main_edit_text).setText(currentText)

            val firebaseAnalytics = FirebaseAnalytics.getInstance(requireView().context)
            val bundle2 = Bundle()
            bundle2.putString("point_space_click", "space_added")
            firebaseAnalytics.logEvent("point_space_click", bundle2)



        }
        // Logs the saved text at error level; it prints "null" when there is no saved state or no
        // "text" key.
        Log.e("TAG", savedInstanceState?.getString("text").toString())

        // Saved state takes priority over the argument post, so text typed before a recreation
        // survives; with neither, the editor starts empty.
        currentText = if (savedInstanceState != null) {
            savedInstanceState.getString("text") ?: ""
        } else {
            post?.text ?: ""
        }


        requireView().findViewById<AppCompatEditText>(R.id.main_edit_text).setText(currentText)

        // load ad
        MobileAds.initialize(context, IgnoringListener.INSTANCE)

        // The ad loads only if the layout has an AdView with this id; the SDK initialisation above
        // reports its result to IgnoringListener.
        val adView = this.view?.findViewById<AdView>(R.id.adView)

        val adRequest = AdRequest.Builder()
                .build()
        adView?.loadAd(adRequest)

    }
    /**
     * Looks the id up in the current view; null when there is no view or no such id.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {

        super.onDestroyView()
    }


    /**
     * Stores currentText under "text", the key that onViewCreated reads back after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("text", currentText)
        super.onSaveInstanceState(outState)
    }
}
