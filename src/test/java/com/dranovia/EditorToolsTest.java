/*
 * Exercises the post editor that the floating action button opens: the live counters, the append
 * buttons, the confirmed clear, copying with its Instagram snackbar, Up, and survival across
 * recreation. It also holds helpers that other test classes reuse. events reads analytics calls
 * back from the log, installViewers registers handlers for the Instagram link, and
 * openFromSnackbar taps the snackbar action and returns what it started.
 */
package com.dranovia;

import static com.dranovia.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranovia.ui.home.HomeFragment;
import com.dranovia.ui.post.PostFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The post editor's counters, buttons, copy, Instagram link, Up and saved state. */
@RunWith(RobolectricTestRunner.class)
public class EditorToolsTest {

    private ActivityController<DashboardActivity> controller;
    private DashboardActivity activity;

    @Before
    public void setUp() {
        Screens.runInStep();
        controller = Screens.start();
        activity = controller.get();
        // Every test begins inside the editor: the fab navigates to PostFragment, and idle lets
        // that navigation finish.
        activity.findViewById(R.id.fab).performClick();
        idle();
    }

    @After
    public void tearDown() {
        Screens.reset();
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private String editorText() {
        return view(R.id.main_edit_text).getText().toString();
    }

    /**
     * Keeps the first space-separated word of each message logged under the FirebaseAnalytics tag
     * as the event name, in log order and with duplicates. A message that starts "copy_click "
     * gives copy_click.
     */
    static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg.split(" ")[0]);
        }
        return events;
    }

    /** Lets the VIEW link open in a browser, and in the Instagram app when it is installed. */
    static void installViewers(boolean instagram) {
        // With checkActivities on, startActivity throws unless some registered activity resolves
        // the intent, so the registrations below decide whether the link can open at all.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        installViewer(null, "com.browser");
        if (instagram) {
            installViewer("com.instagram.android", "com.instagram.android");
        }
    }

    private static void installViewer(String restrictedTo, String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".View";
        // With restrictedTo null, the match is the plain VIEW intent for the Instagram URL. With a
        // package, only an intent bound to that package resolves, so a package-bound lookup
        // succeeds only when instagram is true.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/")).setPackage(restrictedTo);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** Clicks the snackbar's action and returns the activity that it started. */
    static Intent openFromSnackbar(Activity activity) {
        // Drains pending main-thread work so that the snackbar and its action view exist before
        // the click.
        idle();
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void countersShowWhatIsLeftAndTurnRedPastTheLimits() {
        view(R.id.main_edit_text).setText("a #b #c");
        // "a #b #c" has 7 characters and 2 hashtags, so the counters show what is left: 2200 - 7 =
        // 2193 and 30 - 2 = 28.
        assertEquals("2193", view(R.id.text_count).getText().toString());
        assertEquals("28", view(R.id.hashtags_count).getText().toString());
        assertEquals(activity.getColor(R.color.white), view(R.id.text_count).getCurrentTextColor());

        view(R.id.main_edit_text).setText("a".repeat(2201));
        // Past the limit, the counter shows the full length, 2201, rather than a negative
        // remainder, and it turns red.
        assertEquals("2201", view(R.id.text_count).getText().toString());
        assertEquals(activity.getColor(R.color.redColor), view(R.id.text_count).getCurrentTextColor());

        view(R.id.main_edit_text).setText("#".repeat(31));
        // Thirty-one "#" characters count as 31 hashtags, one over the limit of 30, so the total
        // is shown in red.
        assertEquals("31", view(R.id.hashtags_count).getText().toString());
        assertEquals(activity.getColor(R.color.redColor), view(R.id.hashtags_count).getCurrentTextColor());
    }

    @Test
    public void hashtagAndPointButtonsAppend() {
        view(R.id.main_edit_text).setText("a");
        view(R.id.hashtag_button).performClick();
        assertEquals("a#", editorText());
        view(R.id.point_button).performClick();
        // The point button appends U+2800, a newline and another U+2800 to the end of the text,
        // after the "#" that was added before it.
        assertEquals("a#\u2800\n\u2800", editorText());
        assertTrue(events().containsAll(List.of("hashtag_button_click", "point_space_click")));
    }

    @Test
    public void clearAsksFirst() {
        view(R.id.main_edit_text).setText("keep");
        // The first round taps the negative button, which must leave the text untouched.
        activity.findViewById(R.id.clear).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("keep", editorText());

        activity.findViewById(R.id.clear).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button empties the editor and logs delete_text.
        assertEquals("", editorText());
        assertTrue(events().contains("delete_text"));
    }

    @Test
    public void copyFillsTheClipboardAndOffersInstagram() {
        // Without the Instagram app, only the browser entry is registered, so the link must open
        // with no package set.
        installViewers(false);
        view(R.id.main_edit_text).setText("a\nb");
        activity.findViewById(R.id.copy_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("a\u2800\nb", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        idle();
        assertEquals("Text copied", ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        Intent opened = openFromSnackbar(activity);
        assertEquals(Uri.parse("http://instagram.com/"), opened.getData());
        // No package on the intent means the app did not aim it at Instagram, because the
        // package-bound lookup failed.
        assertNull(opened.getPackage());
        assertTrue(events().containsAll(List.of("copy_click", "open_instagram")));
    }

    @Test
    public void instagramOpensInItsAppWhenInstalled() {
        installViewers(true);
        activity.findViewById(R.id.copy_button).performClick();
        // When the package-bound intent resolves, the started intent targets the Instagram app.
        assertEquals("com.instagram.android", openFromSnackbar(activity).getPackage());
    }

    @Test
    public void upGoesBackToTheList() {
        // clickUp taps the toolbar's navigation button and then idles.
        PostsTest.clickUp(activity);
        assertTrue(Screens.shown(activity) instanceof HomeFragment);
    }

    @Test
    public void textSurvivesRecreation() {
        view(R.id.main_edit_text).setText("draft");
        // recreate destroys the activity and builds a new one from saved state, so the field must
        // be pointed at the new instance.
        activity = controller.recreate().get();
        idle();
        assertTrue(Screens.shown(activity) instanceof PostFragment);
        assertEquals("draft", editorText());
    }
}
