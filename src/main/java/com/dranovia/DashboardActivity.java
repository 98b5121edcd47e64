package com.dranovia;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationView;

import e.b.c.j;
import e.i.b.e_2;

import h.h.b.c_2;

import java.lang.ref.WeakReference;

public final class DashboardActivity extends j {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        NavigationView navView = (NavigationView) findViewById(R.id.nav_view);
        NavController navController = e_2.s(this, R.id.nav_host_fragment);
        // Connect the drawer to the nav controller.
        navView.setNavigationItemSelectedListener(new e.r.v.a(navController, navView));
        // The destination listener holds the drawer view weakly, so the navigation controller's
        // listener list does not keep the view alive.
        WeakReference<NavigationView> navViewReference = new WeakReference<>(navView);
        e.r.v.b destinationListener = new e.r.v.b(navViewReference, navController);
        // The current top of the back stack is replayed to the listener by hand so the drawer
        // reflects a destination already shown. An empty back stack has nothing to replay.
        if (!navController.h.isEmpty()) {
            e.r.e_2 entry = navController.h.peekLast();
            destinationListener.a(navController, entry.e_4, entry.f);
        }
        // Registered only after the replay, so that first destination is not handled twice.
        navController.l.add(destinationListener);
    }

    @Override
    public boolean v() {
        e_2.s(this, R.id.nav_host_fragment);
        // appBarConfiguration is never assigned, so this always fails.
        c_2.i("appBarConfiguration");
        throw null;
    }
}
