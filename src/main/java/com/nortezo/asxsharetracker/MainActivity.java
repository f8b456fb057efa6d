package com.nortezo.asxsharetracker;

import a.b.c.l;
import a.b.e.a.d_2;
import a.l.b.b0;
import a.l.b.j0;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.DrawerItemListener;
import app.ui.DrawerOpenedToggle;

import b.f.b.b.e.a.a0;
import b.f.b.b.e.a.gk2;
import b.f.b.b.e.a.ki;
import b.f.b.b.e.a.qa;
import b.f.b.b.e.a.qm2;
import b.f.b.b.e.a.rm2;
import b.f.b.b.e.a.sm2;
import b.f.b.b.e.a.tm2;
import b.f.b.b.e.a.wm;
import b.f.b.b.e.a.za;

import com.nortezo.asxsharetracker.ui.portfolio.PortfolioFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class MainActivity extends l{

    public String logTag = "MainActivity";

    public AdView adView;

    public Toolbar toolbar;

    public b0 fragmentManager;
    public j0 fragmentTransaction;

    public a.b.c.a_2 actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The returned instance is unused; the call only makes sure analytics is created when the
        // activity starts.
        FirebaseAnalytics.getInstance(this);

        toolbar = findViewById(R.id.toolbar);
        q().y(toolbar);

        actionBar = r();

        actionBar.m(true);
        actionBar.p(true);
        actionBar.r("Home");

        final NavigationView navigationView = findViewById(R.id.nav_view);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        a.b.c.c_2 toggle = new DrawerOpenedToggle(this, this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // The listener list starts out null, so it is created before the toggle is added to it.
        if (drawer.z == null) {
            drawer.z = new ArrayList<>();
        }
        drawer.z.add(toggle);

        // Sync the toggle's indicator with the current state of the start (8388611) drawer
        DrawerLayout toggleDrawer = toggle.b;
        View startDrawer = toggleDrawer.d(8388611);
        // Set to 1.0 only when a start drawer is found and open; with no start drawer it falls
        // back to 0.0.
        toggle.e((startDrawer != null ? toggleDrawer.m(startDrawer) : false) ? 1.0F : 0.0F);
        if (toggle.e) {
            d_2 arrow = toggle.c;
            DrawerLayout indicatorDrawer = toggle.b;
            View openDrawer = indicatorDrawer.d(8388611);
            // Picks one of the toggle's two descriptions using the same start-drawer check as
            // above.
            int description = (openDrawer != null ? indicatorDrawer.m(openDrawer) : false) ? toggle.g : toggle.f;
            // The flag is set after the first warning, so the warning is logged at most once for
            // this toggle.
            if (!toggle.h && !toggle.a.b()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.h = true;
            }
            toggle.a.a(arrow, description);
        }

        navigationView.setNavigationItemSelectedListener(new DrawerItemListener(this, drawer));

        fragmentManager = i.a.e;

        //Don't show the Portfolio fragment if we are loading from a saved state
        if(savedInstanceState == null) {
            showPortfolioFragment();
        }

        // Initialize the Google Mobile Ads SDK.
        OnInitializationCompleteListener listener =
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                };
        rm2 instance = rm2.e();
        // The first caller sets the flag tested at the top of this block before doing the work, so
        // later calls under the same lock only queue their listener.
        synchronized (instance.c) {
            if (instance.e) {
                rm2.e().b_4.add(listener);
            } else if (instance.f) {
                instance.a();
            } else {
                instance.e = true;
                rm2.e().b_4.add(listener);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    if (qa.a == null) {
                        qa.a = new qa();
                    }
                    qa.a.b(this, null);
                    instance.d(this);
                    instance.d.a3(instance.new a_2(null));
                    instance.d.G0(new za());
                    instance.d.t0();
                    instance.d.V5(
                            null, new ObjectWrapper<>(new qm2(instance, this)));
                    a0.a(this);
                    if (!gk2.a.g.a(a0.y2).booleanValue()) {
                        if (!instance.b().endsWith("0")) {
                            ki.m2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");

                            instance.i = new sm2(instance);
                            wm.a.post(new tm2(instance, listener));
                        }
                    }
                } catch (RemoteException e) {
                    // The started flag stays set after this failure, so later calls only queue
                    // listeners and initialization is not retried.
                    ki.W1("MobileAdsSettingManager initialization failed", e);
                }

            }

        }
        adView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder, null);
        adView.loadAd(adRequest);
    }

    /**
     * Each call builds a new transaction and a new fragment placed in nav_host_fragment under the
     * tag PortfolioFragment.
     */
    public final void showPortfolioFragment(){
        b0 manager = fragmentManager;
        fragmentTransaction = new a.l.b.a_2(manager);

        PortfolioFragment fragment = new PortfolioFragment();

        Log.d(logTag, "Creating Portfolio fragment");

        fragmentTransaction.f(R.id.nav_host_fragment, fragment, "PortfolioFragment");

        fragmentTransaction.d();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("!!!!!!!", "in on destroy");
    }
}
