/*
 * Shared by all the test classes to start DashboardActivity, drain main-thread work, find the
 * fragment the nav host shows and collect visible texts. runInStep makes Rx io work and
 * Architecture Components tasks run at once on the calling thread, so tests see results without
 * waiting. reset must run in tearDown to undo both global hooks.
 */
package com.dranovia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helper: starts the launcher activity and runs the app's background work in step. */
final class Screens {

    static void runInStep() {
        // trampoline runs each io task on the calling thread, after the task already running there
        // finishes.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            // Reporting every thread as main keeps the framework's main-thread checks from failing
            // while this work runs inline.
            @Override public boolean isMainThread() { return true; }
        });
    }

    static void reset() {
        RxJavaPlugins.reset();
        // A null delegate puts back the default executor.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    static ActivityController<DashboardActivity> start() {
        // setup takes the activity through create, start, resume and visible. idle then runs
        // posted work, such as the first navigation.
        ActivityController<DashboardActivity> controller =
                Robolectric.buildActivity(DashboardActivity.class).setup();
        idle();
        return controller;
    }

    static void idle() {
        // Runs the tasks that are queued on the main looper and due now; tasks delayed into the
        // future stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment shown(DashboardActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        // The nav host marks the destination it shows as its primary navigation fragment.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden views are skipped along with all their children. Empty TextViews add nothing, and
        // texts come out depth first in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
