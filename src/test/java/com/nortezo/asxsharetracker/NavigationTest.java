/*
 * Drives the main screen's navigation under Robolectric as a user would: the drawer is opened and
 * closed with the toolbar button, screens are switched from drawer rows, and the About dialog and
 * the Support Us buttons are exercised. Each test starts from a fresh database, the shared backend
 * and a newly started app. The helpers find drawer rows by the exact text they show, so a changed
 * title fails the lookup with a message naming it.
 */
package com.nortezo.asxsharetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.support.ui.SupportUsFragment;
import app.ui.dividends.DividendsFragment;

import com.nortezo.asxsharetracker.ui.portfolio.PortfolioFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshDatabase();
        AppTestSupport.startBackend();
        activity = AppTestSupport.startApp();
    }

    @Test
    public void toolbarToggleOpensAndClosesTheDrawer() {
        // The drawer starts closed.
        assertFalse(drawerOpen());

        tapToggle();
        assertTrue(drawerOpen());
        // The toggle's content description follows the drawer state, naming the action the next
        // tap would take.
        assertEquals("Close navigation drawer", activity.toolbar.getNavigationContentDescription());

        tapToggle();
        assertFalse(drawerOpen());
        assertEquals("Open navigation drawer", activity.toolbar.getNavigationContentDescription());
    }

    @Test
    public void drawerItemsShowTheirScreensAndCloseTheDrawer() {
        // Kept to show that returning to Portfolio builds a new fragment instead of reusing the
        // first one.
        Object first = activity.fragmentManager.fragments.get(0);

        chooseFromDrawer("Dividends");
        assertScreen(DividendsFragment.class, "Dividends");

        chooseFromDrawer("Support Us");
        assertScreen(SupportUsFragment.class, "Support Us");

        chooseFromDrawer("Portfolio");
        assertScreen(PortfolioFragment.class, "Portfolio");
        assertNotSame(first, activity.fragmentManager.fragments.get(0));
    }

    @Test
    public void aboutDialogClosesByEitherButton() {
        chooseFromDrawer("About");
        // Choosing About shows a dialog and also closes the drawer.
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertNotNull(about.findViewById(R.id.txtBlurb));
        assertFalse(drawerOpen());
        about.findViewById(R.id.btn_close).performClick();
        assertFalse(about.isShowing());

        chooseFromDrawer("About");
        Dialog again = ShadowDialog.getLatestDialog();
        // Reopening creates another dialog object rather than showing the closed one again.
        assertNotSame(about, again);
        assertTrue(again.isShowing());
        again.findViewById(R.id.btn_okay).performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void copyButtonCopiesTheCodeAndShowsAShortSnackbar() {
        chooseFromDrawer("Support Us");

        activity.findViewById(R.id.btn_spaceship_referral_copy).performClick();

        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // The copy puts the referral code as the text of the first clip item.
        assertEquals("SPACESHIP_REFERRAL_CODE", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Spaceship Code Copied", snackbarText());

        // The snackbar is still shown after 1400 ms and gone after 1600 ms in all, which bounds
        // how long it stays.
        idle(1400);
        assertEquals("Spaceship Code Copied", snackbarText());
        idle(200);
        assertNull(snackbarText());
    }

    @Test
    public void rateUsOpensTheStorePage() {
        chooseFromDrawer("Support Us");

        activity.findViewById(R.id.btn_rate_us).performClick();

        // The button starts a view intent for the app's store page instead of opening a screen in
        // the app.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.trackerapp"),
                started.getData());
    }

    /**
     * Takes the last ImageButton among the toolbar's children and checks that it shows the
     * navigation icon, so the tap lands on the drawer toggle and not another button.
     */
    private void tapToggle() {
        ImageButton button = null;
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            View child = activity.toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                button = (ImageButton) child;
            }
        }
        assertNotNull("toolbar has no navigation button", button);
        assertSame(activity.toolbar.getNavigationIcon(), button.getDrawable());
        button.performClick();
    }

    private boolean drawerOpen() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        return drawer.isDrawerOpen(activity.findViewById(R.id.nav_view));
    }

    /** Opens the drawer with the toggle and taps the row with the title, as a user does. */
    private void chooseFromDrawer(String title) {
        tapToggle();
        assertTrue(drawerOpen());
        View row = findText(activity.findViewById(R.id.nav_view), title);
        assertNotNull("no drawer row " + title, row);
        row.performClick();
        // Settling lets the screen swap and the drawer closing finish before the caller checks
        // them.
        AppTestSupport.settle();
    }

    /**
     * Exactly one fragment is attached after a switch, so each screen replaces the previous one
     * instead of stacking on it.
     */
    private void assertScreen(Class<?> type, String title) {
        assertEquals(1, activity.fragmentManager.fragments.size());
        assertTrue(type.isInstance(activity.fragmentManager.fragments.get(0)));
        assertEquals(title, activity.getActionBar().getTitle());
        assertFalse(drawerOpen());
    }

    private String snackbarText() {
        // Looks up the snackbar's message view under the content view; null means no snackbar is
        // showing.
        TextView message = activity.findViewById(android.R.id.content).findViewById(R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Depth-first in child order, returning the first TextView whose text matches exactly, or null
     * when none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Advances the main looper's clock by the given time, running whatever falls due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
