/*
 * Base for the Robolectric screen tests. Before each test it sets the device state up afresh, so
 * every test starts from the same point whatever ran before it. Subclasses get short ways to
 * switch the network and to see the latest dialog or toast.
 */
package com.h2m.wordpad;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import app.cloud.notes.NoteRepository;
import app.ui.PrefsStore;
import app.ui.UiHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Base of the screen tests: a phone with storage mounted and the network on, and fresh singletons. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void resetDevice() {
        app = RuntimeEnvironment.getApplication();
        // A static instance kept by a getInstance would otherwise carry an earlier test's object,
        // and its context, into this one; nulling them makes the next getInstance build anew.
        UiHelper.instance = null;
        PrefsStore.instance = null;
        NoteRepository.instance = null;
        b.c.d.q.Database.instance = null;
        b.c.d.m.AuthService.instance = null;
        MainActivity.storageState = "inactive";
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        setOnline(true);
    }

    protected void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online is an active, connected Wi-Fi network; offline is no active network at all, so
        // getActiveNetworkInfo returns null.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs what is posted to the main thread (task listeners, dialogs). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static AlertDialog lastDialog() {
        // Returns null when no alert dialog has been shown.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
