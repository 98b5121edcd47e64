/*
 * Covers the home list and saving: written posts appear newest first with day and time, and
 * tapping a row edits that post in place. It also checks that pauses do not duplicate a new post,
 * that an ad row sits at adapter position 3, that an empty editor saves nothing, and that text
 * left in preferences becomes one post. The static helpers save, list, rows and clickUp are shared
 * with other test classes. Some tests route io work to a TestScheduler so that database writes
 * wait until the editor has been left.
 */
package com.dranovia;

import static com.dranovia.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dranovia.data.Post;
import com.dranovia.ui.home.HomeFragment;
import com.dranovia.ui.post.PostFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home list, new posts, edits, the ad rows and the pending text. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {

    private DashboardActivity activity;

    /** An io scheduler that queues its tasks until the test runs them. */
    private final TestScheduler io = new TestScheduler();

    @Before
    public void setUp() {
        Screens.runInStep();
    }

    @After
    public void tearDown() {
        Screens.reset();
    }

    static void save(String text, long minutesAgo) {
        // Inserts through the DAO and blocks until the write is done. The date is minutesAgo
        // minutes before now, so 3 gives now minus 180000 ms.
        App.database.getPostDao().insertPost(new Post(text, new Date(System.currentTimeMillis() - minutesAgo * 60000))).blockingGet();
    }

    static RecyclerView list(DashboardActivity activity) {
        RecyclerView list = activity.findViewById(R.id.postRecycler);
        // Forces a fresh measure and layout at 480 by 2000 so that the adapter's current items are
        // bound to view holders before callers look them up. A row beyond that height would get no
        // holder, and the lookup would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    static List<String> rows(DashboardActivity activity) {
        RecyclerView list = list(activity);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row becomes its visible non-empty texts joined by " | ", for example post text,
            // day and time; an ad row gives just "Ad".
            rows.add(String.join(" | ", Screens.texts(list.findViewHolderForAdapterPosition(i).itemView)));
        }
        return rows;
    }

    static void clickUp(DashboardActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton child is clicked, and the toolbar's navigation (Up) button is one
            // of them.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle();
    }

    private void write(String text) {
        activity.findViewById(R.id.fab).performClick();
        idle();
        ((TextView) activity.findViewById(R.id.main_edit_text)).setText(text);
        leaveEditorThenRunIo();
    }

    /** Leaves the editor and only then runs the io work that it queued. */
    private void leaveEditorThenRunIo() {
        // The save is queued when the editor is left, so triggerActions has to come after clickUp.
        // idle then delivers the results on the main thread.
        clickUp(activity);
        io.triggerActions();
        idle();
    }

    @Test
    public void newPostsShowNewestFirstWithDateAndTime() throws Exception {
        // Set before start, so the activity's io work goes to the TestScheduler instead of the
        // trampoline that runInStep installed.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        activity = Screens.start().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
        // Both posts and the expected time fall in one minute.
        while (java.time.LocalTime.now().getSecond() >= 50) {
            // Starting before second 50 leaves up to 10 seconds for both writes and the 1.1 s
            // pause between them.
            Thread.sleep(200);
        }
        write("first");
        // A pause of over a second gives the two posts different dates, so "second" sorts above
        // "first".
        Thread.sleep(1100);
        write("second");

        assertTrue(Screens.shown(activity) instanceof HomeFragment);
        Date now = new Date();
        // Both patterns use the default locale, the same way the rows are expected to be
        // formatted.
        String day = new SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault()).format(now);
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now);
        assertEquals(List.of("second | " + day + " | " + time, "first | " + day + " | " + time), rows(activity));
        // The weekday must start with a capital letter.
        assertTrue(Character.isUpperCase(day.charAt(0)));
        assertEquals(View.GONE, activity.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void tappingAPostEditsItUnderTheSameId() {
        save("older", 10);
        save("newer", 5);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        activity = Screens.start().get();
        // Position 1 is "older", because it is 10 minutes old and "newer" is 5.
        list(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        PostFragment editorFragment = (PostFragment) Screens.shown(activity);
        TextView editor = activity.findViewById(R.id.main_edit_text);
        assertEquals("older", editor.getText().toString());

        editor.setText("older, edited");
        leaveEditorThenRunIo();
        // isLoading must be false again once the queued update has run.
        assertFalse(editorFragment.postViewModel.isLoading.getValue());
        assertEquals(2, rows(activity).size());
        assertTrue(rows(activity).get(1).startsWith("older, edited | "));
        // There are still two posts, and the edited one still sorts after "newer". The edit
        // therefore replaced "older" under its id without moving its date forward.
        assertEquals(List.of("newer", "older, edited"), PostMenuTest.texts());
    }

    @Test
    public void pausingANewPostTwiceKeepsOnePost() {
        ActivityController<DashboardActivity> controller = Screens.start();
        activity = controller.get();
        activity.findViewById(R.id.fab).performClick();
        idle();
        ((TextView) activity.findViewById(R.id.main_edit_text)).setText("draft");
        // The first pause saves the new post, and the second pause must update that same post
        // instead of inserting another.
        controller.pause().resume();
        ((TextView) activity.findViewById(R.id.main_edit_text)).setText("draft, longer");
        controller.pause();
        idle();
        assertEquals(List.of("draft, longer"), PostMenuTest.texts());
    }

    @Test
    public void theRowAfterTheAdOpensTheFourthPost() {
        // Post i is 10 - i minutes old, so post 5 is the newest and the rows run post 5, 4, 3, Ad,
        // post 2, post 1.
        for (int i = 1; i <= 5; i++) {
            save("post " + i, 10 - i);
        }
        activity = Screens.start().get();
        List<String> rows = rows(activity);
        assertEquals(6, rows.size());
        // The ad takes adapter position 3 and pushes the later posts down by one.
        assertEquals("Ad", rows.get(3));
        assertTrue(rows.get(4).startsWith("post 2 | "));

        // Clicking adapter position 4 must open post 2, so the click handler has to account for
        // the ad row before it.
        list(activity).findViewHolderForAdapterPosition(4).itemView.performClick();
        idle();
        assertEquals("post 2", ((TextView) activity.findViewById(R.id.main_edit_text)).getText().toString());
    }

    @Test
    public void anEmptyEditorSavesNothing() {
        activity = Screens.start().get();
        // write opens the editor, leaves it empty and goes back, and no row may appear.
        write("");
        assertTrue(rows(activity).isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void pendingTextBecomesOnePost() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the pending text is already stored when the activity
        // starts.
        context.getSharedPreferences("text", Context.MODE_PRIVATE).edit().putString("text", "pending").commit();
        ActivityController<DashboardActivity> controller = Screens.start();
        activity = controller.get();
        assertEquals(1, rows(activity).size());
        assertTrue(rows(activity).get(0).startsWith("pending | "));
        // The key is removed once the post is made, so the recreation below finds nothing and adds
        // no second post.
        assertFalse(context.getSharedPreferences("text", Context.MODE_PRIVATE).contains("text"));

        activity = controller.recreate().get();
        idle();
        assertEquals(1, rows(activity).size());
    }
}
