/*
 * Drives the Dividends screen under Robolectric: holdings are written to the database, the screen
 * is opened from the drawer, and the tests wait until the dividends fetched from the local backend
 * are stored. They then check the listed rows, the yearly, monthly and daily totals, which year
 * tab is marked, and the monthly bar chart. Helpers read the screen back as plain strings so the
 * assertions compare text. The last two tests feed the chart update and the bar buffer hand-made
 * data to check month bucketing and bar packing directly.
 */
package com.nortezo.asxsharetracker;

import static com.nortezo.asxsharetracker.AppTestSupport.YEAR;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.chart.buffer.BarBuffer;
import app.dividend.DividendRecord;
import app.dividend.InsertDividendTask;
import app.dividend.InsertShareRunnable;
import app.dividend.RoomDividendDao;
import app.dividend.ShareEntity;
import app.dividend.ShareRepository;
import app.ui.dividends.DividendsFragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.nortezo.asxsharetracker.db.ShareRoomDatabase;
import com.nortezo.asxsharetracker.ui.portfolio.PortfolioFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DividendsTest {
    private MainActivity activity;

    /**
     * Each test gets an empty database and a newly started app; the backend process is started
     * once per run and reused.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshDatabase();
        AppTestSupport.startBackend();
        activity = AppTestSupport.startApp();
    }

    /**
     * Inserts one holding through whichever screen is showing, since the repository sits in a
     * different view model on each. The write runs on the database executor and settle lets it
     * land before the next step. Each call adds a new row, so two calls for one code add their
     * units together.
     */
    private void hold(String code, double units) {
        Object screen = activity.fragmentManager.fragments.get(0);
        ShareRepository repository = screen instanceof PortfolioFragment ? ((PortfolioFragment) screen).viewModel.repository
                : ((DividendsFragment) screen).shareListViewModel.repository;
        ShareRoomDatabase.databaseWriteExecutor.execute(new InsertShareRunnable(repository,
                new ShareEntity(code, "AU", "OK", 10.0, units, 10.0)));
        AppTestSupport.settle();
    }

    /**
     * Taps the row reading Dividends among the rows in the nav view's first child, then returns
     * the fragment now shown.
     */
    private DividendsFragment openDividends() {
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.nav_view)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals("Dividends")) {
                rows.getChildAt(i).performClick();
            }
        }
        AppTestSupport.settle();
        return (DividendsFragment) activity.fragmentManager.fragments.get(0);
    }

    /**
     * Counts the dividend rows stored, read straight from the DAO; the tests use this count to
     * know the fetch has finished.
     */
    private int stored(DividendsFragment f) {
        return ((RoomDividendDao) f.dividendViewModel.repository.dao).getAll().size();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String totals() {
        return text(R.id.txtTotalYearly) + " | " + text(R.id.txtTotalMonthly) + " | " + text(R.id.txtTotalDaily);
    }

    /**
     * Reads each visible list row as name, shown date and amount, in display order.
     */
    private List<String> rows() {
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.recyclerView)).getChildAt(0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.txtShareName)).getText() + " "
                    + ((TextView) row.findViewById(R.id.txtDividendDate)).getText() + " "
                    + ((TextView) row.findViewById(R.id.txtDividend)).getText());
        }
        return out;
    }

    /**
     * Height of the chart bar at a month index, 0 being January.
     */
    private float month(DividendsFragment f, int index) {
        return f.barChart.data.set.getEntryForIndex(index).y;
    }

    /**
     * The marked year tab is drawn white and the other three grey, so this checks that exactly the
     * given tab is marked.
     */
    private void assertTab(int white) {
        for (int id : new int[] {R.id.txtNextYear, R.id.txtCurrentYear, R.id.txtLastYear, R.id.txt2YearsAgo}) {
            int colour = activity.getColor(id == white ? R.color.white : R.color.grey_40);
            assertEquals(colour, ((TextView) activity.findViewById(id)).getCurrentTextColor());
        }
    }

    @Test
    public void openingFetchesListsTotalsAndChartsThisYear() {
        hold("ABAD", 1); // answered first, with an unreadable amount that is skipped
        hold("BHP", 100);
        hold("CBA", 10);
        DividendsFragment f = openDividends();
        // Five records: three for BHP and two for CBA; ABAD's unreadable amount stores nothing.
        AppTestSupport.waitFor(() -> stored(f) == 5);
        AppTestSupport.settle();

        // units x amount for each share: BHP 100 units, CBA 10 units
        List<String> all = new ArrayList<>();
        for (DividendRecord r : ((RoomDividendDao) f.dividendViewModel.repository.dao).getAll()) {
            all.add(r.share + " " + r.date + " " + r.dividend);
        }
        all.sort(null);
        // Worked: BHP 100 x 0.40 = 40.0 last year, 100 x 0.50 = 50.0 and 100 x 0.25 = 25.0 this
        // year; CBA 10 x 2.00 = 20.0 two years ago and 10 x 1.00 = 10.0 next year.
        assertEquals(Arrays.asList("BHP " + (YEAR - 1) + "-03-20 40.0", "BHP " + YEAR + "-03-20 50.0",
                "BHP " + YEAR + "-09-20 25.0", "CBA " + (YEAR - 2) + "-08-15 20.0", "CBA " + (YEAR + 1) + "-02-10 10.0"), all);

        // Only this year's two records are listed, September before March, with dates shown
        // day-month-year.
        assertEquals(Arrays.asList("BHP 20-09-" + YEAR + " $ 25", "BHP 20-03-" + YEAR + " $ 50"), rows());
        // Monthly is the yearly total over 12 and daily over 365, rounded to cents: 75 / 12 = 6.25
        // and 75 / 365 = 0.2055, shown as 0.21.
        assertEquals("$ 75 | Monthly $ 6.25 | Daily $ 0.21", totals());
        assertTab(R.id.txtCurrentYear);
        assertEquals(View.GONE, activity.findViewById(R.id.imgEmptyList).getVisibility());

        BarChart chart = f.barChart;
        // One bar per month with January at index 0, so March is index 2 and September index 8.
        assertEquals(12, chart.data.set.getEntryCount());
        assertEquals(50f, month(f, 2), 0f);
        assertEquals(25f, month(f, 8), 0f);
        // The chart is measured, laid out and drawn into a 600 by 300 bitmap so that its bar
        // buffer holds the drawn bars.
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 300);
        chart.draw(new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)));
        float[] bars = chart.barBuffer.buffer;
        // Four floats per bar (left, top, right, bottom) for twelve bars gives 48.
        assertEquals(48, bars.length);
        // March sits at x 2 and the bar is 0.85 wide, so left is 2 - 0.425 = 1.575, right 2.425,
        // top 50 and bottom 0.
        assertArrayEquals(new float[] {1.575f, 50f, 2.425f, 0f}, Arrays.copyOfRange(bars, 8, 12), 1e-4f);
        // Floats 32 to 35 are the ninth bar, September at x 8.
        assertArrayEquals(new float[] {7.575f, 25f, 8.425f, 0f}, Arrays.copyOfRange(bars, 32, 36), 1e-4f);
        // January has no dividend, so its bar has zero height around x 0.
        assertArrayEquals(new float[] {-0.425f, 0f, 0.425f, 0f}, Arrays.copyOfRange(bars, 0, 4), 1e-4f);
    }

    @Test
    public void yearTabsShowTheirOwnYearAndNextYearOpensADialog() {
        hold("BHP", 100);
        hold("CBA", 10);
        DividendsFragment f = openDividends();
        AppTestSupport.waitFor(() -> stored(f) == 5);
        AppTestSupport.settle();

        // Last year's tab lists only BHP's March payment of 40: 40 / 12 = 3.33 and 40 / 365 =
        // 0.11.
        activity.findViewById(R.id.txtLastYear).performClick();
        AppTestSupport.settle();
        assertEquals(Arrays.asList("BHP 20-03-" + (YEAR - 1) + " $ 40"), rows());
        assertEquals("$ 40 | Monthly $ 3.33 | Daily $ 0.11", totals());
        assertEquals(40f, month(f, 2), 0f);
        assertEquals(0f, month(f, 8), 0f);
        assertTab(R.id.txtLastYear);
        // A write re-queries every year: this year's observers must leave last year's tab alone.
        ShareRoomDatabase.databaseWriteExecutor.execute(new InsertDividendTask(f.dividendViewModel.repository,
                new DividendRecord("XYZ", "AU", (YEAR + 1) + "-01-05", 1.0)));
        // Settling lets the insert and the re-queries it triggers reach the main thread before the
        // rows are read again.
        AppTestSupport.settle();
        assertEquals(Arrays.asList("BHP 20-03-" + (YEAR - 1) + " $ 40"), rows());
        assertEquals("$ 40 | Monthly $ 3.33 | Daily $ 0.11", totals());

        activity.findViewById(R.id.txt2YearsAgo).performClick();
        AppTestSupport.settle();
        // Two years ago holds only CBA's August payment of 20, at month index 7; 20 / 365 =
        // 0.0548, shown as 0.05.
        assertEquals(Arrays.asList("CBA 15-08-" + (YEAR - 2) + " $ 20"), rows());
        assertEquals("$ 20 | Monthly $ 1.67 | Daily $ 0.05", totals());
        assertEquals(20f, month(f, 7), 0f);
        assertEquals(0f, month(f, 2), 0f);
        assertTab(R.id.txt2YearsAgo);

        activity.findViewById(R.id.txtCurrentYear).performClick();
        AppTestSupport.settle();
        // Back on this year, the two BHP rows and the 75 total return.
        assertEquals(2, rows().size());
        assertEquals("$ 75 | Monthly $ 6.25 | Daily $ 0.21", totals());
        assertEquals(50f, month(f, 2), 0f);
        assertTab(R.id.txtCurrentYear);

        // The next-year tab opens a new dialog on each tap, and it must close by either button.
        for (int button : new int[] {R.id.btn_close, R.id.btn_okay}) {
            activity.findViewById(R.id.txtNextYear).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Future Dividends", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        // the next-year tab changes nothing on the screen
        assertEquals(2, rows().size());
        assertTab(R.id.txtCurrentYear);
    }

    @Test
    public void pullDownDeletesStoredDividendsAndRefetchesForTheHoldingsNow() {
        // With only 100 BHP held, three records are stored; an XYZ record worth 999, dated this
        // January, is then added, so this year totals 75 + 999 = 1074.
        hold("BHP", 100);
        DividendsFragment f = openDividends();
        AppTestSupport.waitFor(() -> stored(f) == 3);
        ShareRoomDatabase.databaseWriteExecutor.execute(new InsertDividendTask(f.dividendViewModel.repository,
                new DividendRecord("XYZ", "AU", YEAR + "-01-05", 999.0)));
        AppTestSupport.waitFor(() -> totals().startsWith("$ 1074 |"));
        hold("BHP", 100); // a second BHP row: 200 units in all
        // The probe replaces the screen's shimmer so the thread of each stop can be checked.
        AppTestSupport.ShimmerProbe probe = new AppTestSupport.ShimmerProbe(activity);
        f.shimmerView = probe;

        View pull = activity.findViewById(R.id.pullToRefresh);
        long t = SystemClock.uptimeMillis();
        // A drag from y 10 to y 210, sent as one down, ten moves 20 pixels apart and one up, is
        // the pull gesture the wait below expects to start a refresh.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 30; y <= 210; y += 20) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 50, 210, 0));

        // After the refresh the XYZ record is gone and BHP's three records are refetched for 200
        // units: 200 x 0.50 = 100 and 200 x 0.25 = 50, total 150, monthly 12.5 and daily 150 / 365
        // = 0.41.
        AppTestSupport.waitFor(() -> totals().startsWith("$ 150 |") && stored(f) == 3);
        assertEquals(Arrays.asList("BHP 20-09-" + YEAR + " $ 50", "BHP 20-03-" + YEAR + " $ 100"), rows());
        assertEquals("$ 150 | Monthly $ 12.5 | Daily $ 0.41", totals());
        // January is empty again because the XYZ record was deleted.
        assertEquals(0f, month(f, 0), 0f);
        // the answer arrives on OkHttp's thread; the shimmer is stopped on the main thread
        assertEquals(Arrays.asList(Looper.getMainLooper().getThread()), probe.stops);
    }

    @Test
    public void anEmptyAnswerStoresNothingAndNoThreadDies() {
        // Uncaught exceptions on any thread are collected instead of ending the run, and the
        // previous handler is restored in finally.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            hold("WES", 10); // no dividends in the backend's data
            DividendsFragment f = openDividends();
            AppTestSupport.ShimmerProbe probe = new AppTestSupport.ShimmerProbe(activity);
            f.shimmerView = probe;
            // Fetches directly; the wait ends once the shimmer has been stopped, which marks the
            // answer as handled.
            f.fetchDividends();
            AppTestSupport.waitFor(() -> !probe.stops.isEmpty());
            AppTestSupport.settle();
            // No thread crashed and nothing was stored for a holding with no dividends.
            assertEquals(Arrays.asList(), crashes);
            assertEquals(0, stored(f));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void withoutHoldingsTheEmptyImageShowsAndTotalsAreZero() {
        // Without holdings the empty image shows, these labels and the year tabs are hidden, and
        // the totals read zero with two decimals.
        openDividends();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgEmptyList).getVisibility());
        for (int id : new int[] {R.id.txtShareName, R.id.txtDividendDate, R.id.txtDividend,
                R.id.txtNextYear, R.id.txtCurrentYear, R.id.txtLastYear, R.id.txt2YearsAgo}) {
            assertEquals(View.INVISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals("$ 0.00 | Monthly $ 0.00 | Daily $ 0.00", totals());
        assertEquals(0, rows().size());
    }

    @Test
    public void chartBucketsByTwoDigitMonthOnly() {
        DividendsFragment f = openDividends();
        // Dates are bucketed by a two-digit month: both January records add to 1.5 + 2.0 = 3.5,
        // December holds 4, and the date with month 7 written as one digit lands in no bar, so the
        // twelve bars sum to 7.5.
        DividendsFragment.updateChart(f, Arrays.asList(
                new DividendRecord("A", "AU", YEAR + "-01-05", 1.5),
                new DividendRecord("B", "AU", YEAR + "-01-28", 2.0),
                new DividendRecord("A", "AU", YEAR + "-12-31", 4.0),
                new DividendRecord("A", "AU", YEAR + "-7-01", 8.0)));
        float sum = 0;
        for (int i = 0; i < 12; i++) {
            // Each bar's x equals its month index.
            assertEquals(i, f.barChart.data.set.getEntryForIndex(i).x, 0f);
            sum += month(f, i);
        }
        assertEquals(3.5f, month(f, 0), 0f);
        assertEquals(4f, month(f, 11), 0f);
        assertEquals(0f, month(f, 6), 0f);
        assertEquals(7.5f, sum, 0f);

        // A stored date out of the yyyy-MM-dd form is listed as it is and left out of the chart.
        ShareRoomDatabase.databaseWriteExecutor.execute(new InsertDividendTask(f.dividendViewModel.repository,
                new DividendRecord("A", "AU", YEAR + "/03/05", 16.0)));
        // The records charted above were never stored, so the inserted record is the only listed
        // row, and its amount of 16 is not added to bar 2.
        AppTestSupport.waitFor(() -> rows().size() == 1);
        assertEquals(Arrays.asList("A " + YEAR + "/03/05 $ 16"), rows());
        assertEquals(0f, month(f, 2), 0f);
    }

    @Test
    public void barBufferPacksBarsWithPhasesAndInversion() {
        // Four entries with a null third: the null is skipped, so three bars fill twelve of the
        // sixteen floats.
        BarDataSet set = new BarDataSet(Arrays.asList(new BarEntry(0, 2), new BarEntry(1, -3), null, new BarEntry(3, 5)), null);
        BarBuffer buffer = new BarBuffer(16, 4, false);
        buffer.barWidth = 0.8f;
        buffer.phaseY = 0.5f;
        buffer.feedData(set);
        buffer.feedData(set); // the second feed writes from slot 0 again
        // Worked with width 0.8 and phaseY 0.5: (0, 2) gives -0.4, 1, 0.4, 0; (1, -3) keeps its
        // top at 0 and puts the bottom at -1.5; (3, 5) gives 2.6, 2.5, 3.4, 0; the last four
        // floats stay 0.
        assertArrayEquals(new float[] {-0.4f, 1f, 0.4f, 0f, 0.6f, 0f, 1.4f, -1.5f, 2.6f, 2.5f, 3.4f, 0f, 0f, 0f, 0f, 0f},
                buffer.buffer, 1e-6f);

        // phaseX 0.5 takes only the first two of the four entries, and inversion swaps top and
        // bottom: with a width of 1, (0, 2) gives -0.5, 0, 0.5, 2 and (1, -3) gives 0.5, -3, 1.5,
        // 0.
        BarBuffer half = new BarBuffer(16, 4, false);
        half.phaseX = 0.5f;
        half.inverted = true;
        half.feedData(set);
        assertArrayEquals(new float[] {-0.5f, 0f, 0.5f, 2f, 0.5f, -3f, 1.5f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f},
                half.buffer, 1e-6f);
    }
}
