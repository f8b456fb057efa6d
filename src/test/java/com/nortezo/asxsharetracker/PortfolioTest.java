/*
 * Robolectric tests that drive the portfolio screen of MainActivity through its views and dialogs,
 * then check what reaches the screen and the database. Each test starts the app and takes its
 * PortfolioFragment. It then either types into the add or edit dialogs, or seeds rows with seed(),
 * which runs the app's InsertShareRunnable on ShareRoomDatabase's write executor in one
 * transaction and blocks until that commits. The list updates asynchronously, so checks poll with
 * waitFor() on the cards that names() and cardText() read. Rounding, sort order, the holding limit
 * and price refresh are checked against worked numbers.
 */
package com.nortezo.asxsharetracker;

import static com.nortezo.asxsharetracker.AppTestSupport.settle;
import static com.nortezo.asxsharetracker.AppTestSupport.startApp;
import static com.nortezo.asxsharetracker.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.room.RoomDatabase;

import app.dividend.InsertShareRunnable;
import app.dividend.ShareDaoImpl;
import app.dividend.ShareEntity;
import app.dividend.ShareRepository;
import app.dividend.UpdateCurrentPriceRunnable;

import com.github.mikephil.charting.data.PieEntry;
import com.nortezo.asxsharetracker.db.ShareRoomDatabase;
import com.nortezo.asxsharetracker.ui.portfolio.PortfolioFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PortfolioTest {

    /**
     * Runs before every test. The database reset comes before the backend start, and the prices
     * the backend serves (BHP at 45) are what the refresh checks below expect.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshDatabase();
        AppTestSupport.startBackend();
    }

    @Test
    public void fabMenuAddsAHolding() {
        MainActivity activity = startApp();
        PortfolioFragment f = fragment(activity);
        // The FAB opens the add menu, and all three entries are visible as soon as the click
        // returns.
        activity.findViewById(R.id.fab).performClick();
        for (View entry : new View[] {f.ausStockLayout, f.usStockLayout, f.cryptoLayout}) {
            assertEquals(View.VISIBLE, entry.getVisibility());
        }
        // A backdrop tap hides the backdrop at once, but the entries only go GONE later. The
        // crypto entry is therefore polled rather than asserted.
        f.backDrop.performClick();
        assertEquals(View.GONE, f.backDrop.getVisibility());
        waitFor(() -> f.cryptoLayout.getVisibility() == View.GONE);

        activity.findViewById(R.id.fab).performClick();
        // Choosing an entry opens its dialog, with a crypto-specific title and hint, and closes
        // the menu. The AU entry going GONE is again only reached asynchronously.
        f.cryptoLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Add Crypto", text(dialog.findViewById(R.id.title)));
        assertEquals("Coin Code", edit(dialog, R.id.edt_share_name).getHint().toString());
        waitFor(() -> f.ausStockLayout.getVisibility() == View.GONE);

        activity.findViewById(R.id.fab).performClick();
        f.ausStockLayout.performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Add AU Shares", text(dialog.findViewById(R.id.title)));
        assertEquals("Share Code", edit(dialog, R.id.edt_share_name).getHint().toString());
        // The code is typed in lower case; the list check below expects the stored code BHP.
        fill(dialog, "bhp", "40", "10");
        dialog.findViewById(R.id.btn_add).performClick();
        assertFalse(dialog.isShowing());
        // The insert runs off the main thread, so the card only appears once the list is
        // re-queried and rebound.
        waitFor(() -> names(activity).equals(List.of("BHP")));
        ShareEntity row = all(f).get(0);
        // The type comes from the menu entry chosen, and the typed price and quantity are stored
        // as doubles.
        assertEquals(List.of("AU", 40.0, 10.0), List.of(row.type, row.originalPrice, row.quantity));
        // The refresh that follows the add prices the new holding (the backend has BHP at 45).
        waitFor(() -> cardText(activity, 0, R.id.txtCurrentSharePrice).equals("$ 450"));
        // The change is value minus cost: 45 * 10 - 40 * 10 = 450 - 400 = 50.
        assertEquals("$ 50", cardText(activity, 0, R.id.txtShareChange));
    }

    @Test
    public void addDialogFlagsEachEmptyFieldAndInsertsNothing() {
        MainActivity activity = startApp();
        PortfolioFragment f = fragment(activity);
        // The entries are clicked without opening the FAB menu first, and their click handlers
        // still open the dialogs.
        f.cryptoLayout.performClick();
        Dialog crypto = ShadowDialog.getLatestDialog();
        crypto.findViewById(R.id.btn_add).performClick();
        // Each empty field gets its own message. The crypto dialog asks for a coin code, where the
        // US dialog below asks for a share code.
        assertEquals("Please enter in your coin code", edit(crypto, R.id.edt_share_name).getError().toString());
        assertEquals("Please enter in your purchase price", edit(crypto, R.id.edt_share_price).getError().toString());
        assertEquals("Please enter in your quantity purchased", edit(crypto, R.id.edt_share_quantity).getError().toString());

        f.usStockLayout.performClick();
        Dialog us = ShadowDialog.getLatestDialog();
        fill(us, "", "40", "");
        us.findViewById(R.id.btn_add).performClick();
        assertEquals("Please enter in your share code", edit(us, R.id.edt_share_name).getError().toString());
        // Only the price was filled in, so it alone is left without an error.
        assertNull(edit(us, R.id.edt_share_price).getError());
        assertNotNull(edit(us, R.id.edt_share_quantity).getError());
        // A failed add keeps its dialog open, and both dialogs are still showing at the same time.
        assertTrue(crypto.isShowing() && us.isShowing());

        f.ausStockLayout.performClick();
        Dialog au = ShadowDialog.getLatestDialog();
        // A lone '.' or '-' is not a number, and the price draws the same message as an empty
        // field.
        fill(au, "BHP", ".", "-");
        au.findViewById(R.id.btn_add).performClick();
        assertEquals("Please enter in your purchase price", edit(au, R.id.edt_share_price).getError().toString());
        // With a valid price, the '-' quantity is the field that gets flagged.
        fill(au, "BHP", "40", "-");
        au.findViewById(R.id.btn_add).performClick();
        assertEquals("Please enter in your quantity purchased", edit(au, R.id.edt_share_quantity).getError().toString());
        assertTrue(au.isShowing());
        // Lets queued work run, so a stray insert would be counted before the row count is
        // checked.
        settle();
        assertEquals(0, all(f).size());
    }

    @Test
    public void cardsAndTotalsRoundEachHoldingHalfEven() {
        Locale.setDefault(Locale.GERMANY); // a decimal comma must not break the rounding
        MainActivity activity = startApp();
        PortfolioFragment f = fragment(activity);
        // A row with status ERR shows 'Failed' in place of its change, yet its value of 1 still
        // counts in the totals.
        ShareEntity failed = share("XDD", "AU", 1, 1, 1);
        failed.status = "ERR";
        seed(f.viewModel.repository, share("XAA", "AU", 2.5, 1, 1.4), // cost 2 (half-even), value 1
                share("XBB", "US", 15.75, 2, 13.7),                  // cost 32, value 27
                share("XCC", "CRYPTO", 100, 1, 100.4), failed);      // cost 100, value 100
        waitFor(() -> names(activity).size() == 4);
        // Each card rounds half-even to whole dollars. XAA: cost 2.5 rounds to 2 and value 1.4 to
        // 1, so the change is -1. XBB: cost 31.5 rounds to 32 and value 27.4 to 27, so the change
        // is -5. XCC: 100.4 rounds to 100, so the change is 0.
        String[][] cards = {{"XAA", "$ 1", "$ -1"}, {"XBB", "$ 27", "$ -5"}, {"XCC", "$ 100", "$ 0"}, {"XDD", "$ 1", "Failed"}};
        // A change of exactly 0 is green, not red, and the failed row is orange.
        int[] colors = {R.color.colorRed, R.color.colorRed, R.color.colorGreen, R.color.colorOrange};
        int[] ids = {R.id.txtShareName, R.id.txtCurrentSharePrice, R.id.txtShareChange};
        for (int i = 0; i < cards.length; i++) {
            for (int j = 0; j < 3; j++) {
                assertEquals(cards[i][j], cardText(activity, i, ids[j]));
            }
            TextView change = rows(activity).getChildAt(i).findViewById(R.id.txtShareChange);
            assertEquals(activity.getColor(colors[i]), change.getCurrentTextColor());
        }
        // Whole dollars per holding: cost 2+32+100+1, value 1+27+100+1 (unrounded sums give 130 and -5).
        assertEquals("$ 129", f.totalValueText.getText().toString());
        // The total change is 129 - 135 = -6, and it is red because it is negative.
        assertEquals("$ -6", f.totalChangeText.getText().toString());
        assertEquals(activity.getColor(R.color.colorRed), f.totalChangeText.getCurrentTextColor());
    }

    @Test
    public void longPressEditsAndDeletesTheHolding() {
        MainActivity activity = startApp();
        PortfolioFragment f = fragment(activity);
        seed(f.viewModel.repository, share("XAA", "AU", 2, 3, 2), share("XBB", "AU", 1, 1, 1));
        waitFor(() -> names(activity).size() == 2);
        rows(activity).getChildAt(0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The fields are prefilled from the row as double text, so 2 shows as '2.0'.
        assertEquals("XAA 2.0 3.0", text(dialog.findViewById(R.id.edt_share_name)) + " "
                + text(dialog.findViewById(R.id.edt_share_price)) + " " + text(dialog.findViewById(R.id.edt_share_quantity)));
        fill(dialog, "XCC", "", "7");
        dialog.findViewById(R.id.btn_update).performClick();
        // An empty price blocks the update and keeps the dialog open, even though the other fields
        // are valid.
        assertEquals("Please enter in your purchase price", edit(dialog, R.id.edt_share_price).getError().toString());
        assertTrue(dialog.isShowing());
        fill(dialog, "XCC", "5", "7");
        dialog.findViewById(R.id.btn_update).performClick();
        // The edited row keeps its first place ahead of XBB, with its new code.
        waitFor(() -> names(activity).equals(List.of("XCC", "XBB")));
        ShareEntity edited = all(f).get(0);
        assertEquals(List.of(5.0, 7.0), List.of(edited.originalPrice, edited.quantity));

        rows(activity).getChildAt(0).performLongClick();
        // The same long press also offers delete, which removes the row from both the list and the
        // table.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        waitFor(() -> names(activity).equals(List.of("XBB")));
        assertEquals(1, all(f).size());
    }

    @Test
    public void sortOrderIsAppliedSavedAndUsedOnTheNextStart() {
        MainActivity activity = startApp();
        PortfolioFragment f = fragment(activity);
        // The insertion order is CCC, AAA, BBB. The 'date' sort below expects that same order.
        seed(f.viewModel.repository, share("CCC", "AU", 1, 10, 2), // value 20, gain 10
                share("AAA", "AU", 10, 1, 5),                      // value 5, gain -5
                share("BBB", "AU", 1, 30, 1));                     // value 30, gain 0
        waitFor(() -> names(activity).equals(List.of("CCC", "AAA", "BBB")));
        // Each row gives the sort button, the value saved for it, and the expected order.
        // Profit/loss runs from highest gain down: 10, 0, -5. Current value runs from highest
        // value down: 30, 20, 5.
        Object[][] sorts = {
            {R.id.btn_sort_name, "name", List.of("AAA", "BBB", "CCC")},
            {R.id.btn_sort_date, "date", List.of("CCC", "AAA", "BBB")},
            {R.id.btn_sort_profit_loss, "profit_loss", List.of("CCC", "BBB", "AAA")},
            {R.id.btn_sort_current_value, "current_value", List.of("BBB", "CCC", "AAA")}};
        for (Object[] sort : sorts) {
            f.sortButton.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById((Integer) sort[0]).performClick();
            assertFalse(dialog.isShowing());
            waitFor(() -> names(activity).equals(sort[2]));
            // The choice is saved under 'sortOrder' in the 'userDetails' preferences, which the
            // restart at the end relies on.
            assertEquals(sort[1], activity.getSharedPreferences("userDetails", Context.MODE_PRIVATE).getString("sortOrder", null));
        }
        // A write re-queries every list; only the order chosen last may reach the screen.
        seed(f.viewModel.repository, share("DDD", "AU", 1, 1, 0));
        List<String> byValue = List.of("BBB", "CCC", "AAA", "DDD");
        // Runs the main looper one task at a time for a second. After each task, the shown names
        // must be a prefix of the value order, so a stale list in any other order fails at once.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            assertEquals(byValue.subList(0, names(activity).size()), names(activity));
        }
        // DDD has value 1 * 0 = 0, so it comes last by value.
        assertEquals(byValue, names(activity));
        // A second start must come up in the saved current_value order without any sort click.
        MainActivity next = startApp();
        waitFor(() -> names(next).equals(byValue));
    }

    @Test
    public void percentagesPieHasSlicesOnlyForHeldClasses() {
        MainActivity activity = startApp();
        PortfolioFragment f = fragment(activity);
        seed(f.viewModel.repository, share("XAA", "AU", 1, 3, 100), share("XCC", "CRYPTO", 500, 1, 100));
        // The button opens a dialog that holds the pie chart.
        f.percentagesButton.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.pieChart));
        List<String> slices = new ArrayList<>();
        for (PieEntry entry : f.pieChart.data.set.entries) {
            slices.add(entry.label + " " + entry.value);
        }
        // Slices follow current value, not cost. The values 3 * 100 = 300 and 1 * 100 = 100 give
        // 75 and 25 percent of 400. There is no US slice because no US holding exists.
        assertEquals(List.of("AU 75.0", "Crypto 25.0"), slices);
    }

    @Test
    public void refreshWritesPricesOnFirstLoadAndOnPullDown() {
        // The rows are written before the app starts, so the refresh on the first load finds them.
        ShareRepository repo = new ShareRepository(RuntimeEnvironment.getApplication());
        seed(repo, share("ABAD", "AU", 1, 1, 1), share("BHP", "AU", 40, 10, 40), share("ZZZ", "AU", 1, 1, 1));
        MainActivity activity = startApp();
        PortfolioFragment f = fragment(activity);
        // ABAD, asked first, gets an unreadable price: it is skipped and the others are written.
        waitFor(() -> cardText(activity, 1, R.id.txtCurrentSharePrice).equals("$ 450")
                && cardText(activity, 2, R.id.txtShareChange).equals("Failed"));
        assertEquals("$ 50", cardText(activity, 1, R.id.txtShareChange));
        // ZZZ's price could not be written, so it ends with status ERR and its card shows
        // 'Failed'.
        assertEquals("ERR", all(f).get(2).status);
        // The skipped ABAD keeps its seeded status OK and price 1.0.
        assertEquals(List.of("OK", 1.0), List.of(all(f).get(0).status, all(f).get(0).currentPrice));

        // Writing 40 back directly puts BHP at $400, so the later $450 can only come from the
        // pull-down refresh.
        ShareRoomDatabase.databaseWriteExecutor.execute(new UpdateCurrentPriceRunnable(f.viewModel.repository, "BHP", 40.0));
        waitFor(() -> cardText(activity, 1, R.id.txtCurrentSharePrice).equals("$ 400"));
        AppTestSupport.ShimmerProbe probe = new AppTestSupport.ShimmerProbe(activity);
        // The probe replaces the real shimmer view and records the thread of each stop call.
        f.shimmerContainer = probe;
        float density = activity.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        View pull = f.refreshLayout;
        // Down, then four moves of 25 dp each, then up: a 100 dp downward drag, scaled by density
        // so it is the same in dp on any screen.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int i = 1; i <= 4; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 50, 10 + 25 * i * density, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 10 + 100 * density, 0));
        // Once the refreshed price shows, the probe must hold exactly one stop, made on the main
        // thread.
        waitFor(() -> cardText(activity, 1, R.id.txtCurrentSharePrice).equals("$ 450"));
        // the answer arrives on OkHttp's thread; the shimmer is stopped on the main thread
        assertEquals(List.of(Looper.getMainLooper().getThread()), probe.stops);
    }

    @Test
    public void freeLimitOf25OpensTheUpgradeDialog() {
        MainActivity activity = startApp();
        PortfolioFragment f = fragment(activity);
        ShareEntity[] shares = new ShareEntity[24];
        for (int i = 0; i < 24; i++) {
            shares[i] = share("X" + i, "AU", 1, 1, 1);
        }
        seed(f.viewModel.repository, shares);
        // shareCount follows the seeded rows. The limit check uses it, so the clicks wait for it.
        waitFor(() -> f.shareCount == 24);
        activity.findViewById(R.id.fab).performClick();
        // Below the limit the FAB only opens the menu. No dialog has been shown yet in this test,
        // so null proves none opened.
        assertNull(ShadowDialog.getLatestDialog());
        f.ausStockLayout.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_add));
        ShadowDialog.getLatestDialog().dismiss();

        seed(f.viewModel.repository, share("X24", "AU", 1, 1, 1));
        waitFor(() -> f.shareCount == 25);
        // At 25 holdings the FAB opens the upgrade dialog in place of the menu.
        activity.findViewById(R.id.fab).performClick();
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertNotNull(upgrade.findViewById(R.id.btn_okay));
        upgrade.findViewById(R.id.btn_okay).performClick();
        // Even after okay is pressed, a menu entry at the limit opens a fresh upgrade dialog
        // rather than the add dialog.
        f.usStockLayout.performClick();
        assertNotSame(upgrade, ShadowDialog.getLatestDialog());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_okay));
    }

    private static PortfolioFragment fragment(MainActivity activity) {
        // The portfolio screen is taken as the first fragment the activity's manager holds.
        return (PortfolioFragment) activity.fragmentManager.fragments.get(0);
    }

    private static ShareEntity share(String code, String type, double price, double quantity, double current) {
        // Every seeded row starts with status OK. The arguments are the code, type, purchase
        // price, quantity and current price.
        return new ShareEntity(code, type, "OK", price, quantity, current);
    }

    /** Inserts in order with the app's runnable, in one transaction (one re-query), and waits. */
    private static void seed(ShareRepository repo, ShareEntity... shares) {
        // The Room database is reached through the DAO, so the whole batch can share one
        // transaction.
        RoomDatabase db = ((ShareDaoImpl) repo.dao).database;
        try {
            // Runs on the app's write executor behind any queued writes, and get() blocks until
            // the batch commits. A failure inside arrives wrapped and is rethrown as an
            // AssertionError that keeps the cause.
            ShareRoomDatabase.databaseWriteExecutor.submit(() -> {
                db.beginTransaction();
                try {
                    for (ShareEntity share : shares) {
                        new InsertShareRunnable(repo, share).run();
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static List<ShareEntity> all(PortfolioFragment f) {
        // Reads the table straight from the DAO, bypassing the screen. The tests use index 0 as
        // the first inserted row.
        return ((ShareDaoImpl) f.viewModel.repository.dao).getAllShares();
    }

    private static ViewGroup rows(MainActivity activity) {
        // The recycler view's first child is cast to a ViewGroup, and its children are the cards
        // that names() and cardText() read.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.recyclerView)).getChildAt(0);
    }

    private static List<String> names(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows(activity).getChildCount(); i++) {
            names.add(cardText(activity, i, R.id.txtShareName));
        }
        return names;
    }

    private static String cardText(MainActivity activity, int row, int id) {
        View card = rows(activity).getChildAt(row);
        // A missing row gives "" instead of throwing, so waitFor conditions can be polled before
        // the card exists.
        return card == null ? "" : text(card.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static EditText edit(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    private static void fill(Dialog dialog, String code, String price, String quantity) {
        // All three fields are set, even to "", so values typed earlier are cleared.
        edit(dialog, R.id.edt_share_name).setText(code);
        edit(dialog, R.id.edt_share_price).setText(price);
        edit(dialog, R.id.edt_share_quantity).setText(quantity);
    }
}
