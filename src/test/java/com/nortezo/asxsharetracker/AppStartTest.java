/*
 * Checks the first screen after a cold start with an empty database: Portfolio is the title and
 * the only attached screen, the empty-list image is visible and both total labels are hidden.
 */
package com.nortezo.asxsharetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.nortezo.asxsharetracker.ui.portfolio.PortfolioFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        // Drops the database instance so this test starts with no holdings.
        AppTestSupport.freshDatabase();
    }

    @Test
    public void startShowsTheEmptyPortfolio() {
        MainActivity activity = AppTestSupport.startApp();

        assertEquals("Portfolio", activity.getActionBar().getTitle());
        assertTrue(activity.fragmentManager.fragments.get(0) instanceof PortfolioFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgEmptyList).getVisibility());
        // INVISIBLE keeps the totals' space in the layout, unlike GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.txtTotal).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.txtTotalChange).getVisibility());
    }
}
