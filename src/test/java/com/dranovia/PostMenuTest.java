/*
 * Checks the popup menu on each row of the home list, using three posts saved 3, 2 and 1 minutes
 * ago so that the list reads three, two lines, one. pick opens the second row's menu, finds the
 * popup's ListView in the newest window root and clicks the item by title. texts reads post texts
 * straight from the database, newest first, and PostsTest reuses it.
 */
package com.dranovia;

import static com.dranovia.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Each post's menu in the home list: Delete asks first, Copy fills the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class PostMenuTest {

    private DashboardActivity activity;

    @Before
    public void setUp() {
        Screens.runInStep();
        // Posts are saved before start so that the home list loads them; their ages in minutes fix
        // the order shown.
        PostsTest.save("one", 3);
        PostsTest.save("two\nlines", 2);
        PostsTest.save("three", 1);
        activity = Screens.start().get();
    }

    @After
    public void tearDown() {
        Screens.reset();
    }

    /**
     * Searches depth first for the first ListView in the tree and gives null when there is none;
     * the loop condition also stops at views that are not groups.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = find(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** Opens the second post's menu and picks the item with the given title. */
    private void pick(String title) {
        // Adapter position 1 is "two\nlines", because the list is newest first. list() lays out
        // the RecyclerView so that the view holder exists.
        PostsTest.list(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.postMenu).performClick();
        idle();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // The popup opens as its own window, and the last registered root name is taken as that
        // menu.
        String[] names = windows.getViewRootNames();
        ListView menu = find(windows.getRootView(names[names.length - 1]));
        // The menu order is fixed, with Delete first and Copy second.
        assertEquals("Delete", menu.getAdapter().getItem(0).toString());
        assertEquals("Copy", menu.getAdapter().getItem(1).toString());
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (menu.getAdapter().getItem(i).toString().equals(title)) {
                // performItemClick with a null view still calls the item click listener. Every
                // item whose title matches is clicked.
                menu.performItemClick(null, i, menu.getAdapter().getItemId(i));
            }
        }
        idle();
    }

    static List<String> texts() {
        // Sorting by date descending matches the home list's order, so results compare directly
        // with the rows.
        Cursor cursor = App.database.query("SELECT text FROM posts ORDER BY date DESC", null);
        List<String> texts = new ArrayList<>();
        while (cursor.moveToNext()) {
            texts.add(cursor.getString(0));
        }
        cursor.close();
        return texts;
    }

    @Test
    public void deleteAsksThenRemovesJustThatPost() {
        pick("Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // After the cancel, all three posts remain.
        assertEquals(List.of("three", "two\nlines", "one"), texts());

        pick("Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Only the confirmed delete removes the second post, and the other two keep their order.
        assertEquals(List.of("three", "one"), texts());
        // Each row is its texts joined by " | ", and the first part is the post text, so the
        // screen must agree with the database.
        assertEquals(List.of("three", "one"), PostsTest.rows(activity).stream().map(row -> row.split(" \\| ")[0]).collect(Collectors.toList()));
        assertTrue(EditorToolsTest.events().contains("delete_text"));
    }

    @Test
    public void copyFillsTheClipboardAndOffersInstagram() {
        EditorToolsTest.installViewers(false);
        pick("Copy");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text gets U+2800 before its newline, just as the editor's copy does.
        assertEquals("two\u2800\nlines", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(Uri.parse("http://instagram.com/"), EditorToolsTest.openFromSnackbar(activity).getData());
        assertTrue(EditorToolsTest.events().containsAll(List.of("copy_click", "open_instagram")));
    }
}
