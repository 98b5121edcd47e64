/*
 * Drives DashboardActivity through its navigation drawer, the Info screen's cards and the Up
 * action from the post editor. It checks which fragment the nav host shows and which intents the
 * cards start. Each test starts a fresh activity with background work made synchronous by
 * Screens.runInStep, and tearDown undoes those global hooks so later test classes get the default
 * schedulers again.
 */
package com.dranovia;

import static com.dranovia.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.dranovia.ui.home.HomeFragment;
import com.dranovia.ui.info.InfoFragment;
import com.dranovia.ui.post.PostFragment;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer between Home and Info, the Info cards, and Up from the editor. */
@RunWith(RobolectricTestRunner.class)
public class DrawerInfoTest {

    private DashboardActivity activity;

    @Before
    public void setUp() {
        // runInStep must run before start, so that the work the activity does while it is created
        // is already synchronous.
        Screens.runInStep();
        activity = Screens.start().get();
    }

    @After
    public void tearDown() {
        Screens.reset();
    }

    /**
     * Fires a drawer menu item as if it were tapped, then drains the main looper so the navigation
     * has taken effect before the caller asserts.
     */
    private void drawer(int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    private Intent click(int card) {
        activity.findViewById(card).performClick();
        // Robolectric records started activities instead of launching them, and this takes the
        // next one off that record. Each call should therefore follow a click that starts exactly
        // one intent; a click that starts nothing gives null here.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerGoesToInfoAndBack() {
        drawer(R.id.nav_info);
        assertTrue(Screens.shown(activity) instanceof InfoFragment);
        assertEquals("ver. 1.0.9", ((TextView) activity.findViewById(R.id.appVersion)).getText().toString());
        drawer(R.id.nav_home);
        assertTrue(Screens.shown(activity) instanceof HomeFragment);
    }

    @Test
    public void infoCardsOpenTheirLinks() {
        drawer(R.id.nav_info);
        String store = "https://play.google.com/store/apps/details?id=com.dranovia";
        Intent share = click(R.id.shareCard);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the end of the shared text is checked, so the text may carry a lead-in before the
        // store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
        assertEquals(Uri.parse(store), click(R.id.rateCard).getData());

        Intent developer = click(R.id.developCard);
        assertEquals(Uri.parse("http://instagram.com/sample.developer"), developer.getData());
        assertEquals("com.instagram.android", developer.getPackage());
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"), click(R.id.ourCard).getData());
        // containsAll ignores order and any extra events, so other logged events do not break this
        // check.
        assertTrue(EditorToolsTest.events().containsAll(List.of("rate_app", "open_my_instagram", "our_app")));
    }

    @Test
    public void upFromTheEditorReturnsToTheList() {
        activity.findViewById(R.id.fab).performClick();
        idle();
        assertTrue(Screens.shown(activity) instanceof PostFragment);
        assertTrue(activity.onSupportNavigateUp());
        idle();
        assertTrue(Screens.shown(activity) instanceof HomeFragment);
    }
}
