/*
 * Gathers UI and device helpers behind one shared instance that keeps the first context given:
 * keyboard show and hide, a message dialog, styled toasts, text sharing, a storage permission
 * check, a numeric timestamp, a connectivity check and two progress dialogs. Most helpers use the
 * stored context rather than an argument, so they act on whatever screen or application it belongs
 * to. The two progress dialogs are kept in fields, and the dismiss methods reach them through the
 * getters, so a dismiss call can also build a dialog.
 */
package app.ui;

import a.b.k.k;
import a.b.k.l;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import com.h2m.wordpad.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UiHelper {
    public static UiHelper instance = null;
    public Context context;
    public final boolean enabled = false;
    public k loadingDialog;
    public k openingDialog;

    public UiHelper(Context ctx) {
        this.context = ctx;
    }

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static synchronized UiHelper getInstance(Context ctx) {
        if (instance == null) {
            instance = new UiHelper(ctx);
        }
        return instance;
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        // With nothing focused, a new View stands in so there is still a view to ask for a window
        // token.
        inputMethodManager.hideSoftInputFromWindow(((currentFocus == null ? new View(activity) : currentFocus).getWindowToken()), 0);
    }

    public void showKeyboard(EditText editText) {
        editText.requestFocus();
        ((InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Same steps as showKeyboard; toggleSoftInput toggles the keyboard rather than only showing
     * it.
     */
    public void focusAndShowKeyboard(EditText editText) {
        editText.requestFocus();
        ((InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void showMessage(String message) {
        // Any exception while building or showing the dialog is dropped, so a failure only means
        // no dialog appears.
        try {
            k.a_2 builder = new k.a_2(this.context);
            builder.a_5.c = R.mipmap.ic_new;
            builder.a_5.h = message;
            AlertController.b_2 params = builder.a_5;
            params.o = "OK";
            params.q = null;
            builder.a().show();
        } catch (Exception e) {
        }
    }

    // Duration codes: 1 short, 2 long, 3 shows a plain long toast first and then a short styled one.
    public void showToast(String msg, int duration) {
        // Remaps to Toast's durations. The checks run in order, so 1 becomes LENGTH_SHORT (0) and
        // 2 becomes LENGTH_LONG (1), and neither then matches a later check. Any other value
        // passes through unchanged.
        if (duration == 1) {
            duration = Toast.LENGTH_SHORT;
        }
        if (duration == 2) {
            duration = Toast.LENGTH_LONG;
        }
        if (duration == 3) {
            try {
                Toast.makeText(this.context, msg, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
            }
            duration = Toast.LENGTH_SHORT;
        }
        try {
            Toast toast = Toast.makeText(this.context.getApplicationContext(), msg, duration);
            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
            // The text view is built from the stored context, while the Toast itself uses the
            // application context.
            TextView v = new TextView(this.context);
            v.setBackgroundResource(R.drawable.bg_curved_border);
            v.setTextColor(Color.parseColor("#7b2c2c"));
            v.setTextSize(25.0f);
            v.setTypeface(Typeface.create("serif", Typeface.BOLD));
            v.setPadding(10, 15, 10, 15);
            v.setText(msg);
            toast.setView(v);
            toast.show();
        } catch (Exception e) {
            // If styling fails, a plain toast with the same duration still shows; for code 3 that
            // gives two plain toasts.
            Toast.makeText(this.context.getApplicationContext(), msg, duration).show();
        }
    }

    public void shareText(String prefix, String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, this.context.getResources().getString(R.string.mylist_simple_activity_title) + " - App: " + "\n");
        // Prefix and text are joined with nothing between them, so any separator must be part of
        // prefix.
        sendIntent.putExtra(Intent.EXTRA_TEXT, prefix + text);
        this.context.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    public boolean checkStoragePermission(boolean grantRevoked) {
        // Below Android M storage permission is granted at install, so it reports true without
        // checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.v("GC:APP", "Permission is granted");
            return true;
        } else if (this.context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Log.v("GC:APP", "Permission is granted");
            return true;
        } else if (!grantRevoked) {
            return false;
        } else {
            Log.v("GC:APP", "Permission is revoked");
            // Requests the permission with code 1 and returns false without waiting for the
            // answer; the stored context must be an l or this cast throws ClassCastException.
            a.h.d.a_2.a((l) this.context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
    }

    public long timestamp() {
        // Fourteen digits from year down to second, read as one number, so later times give larger
        // values; the fixed locale keeps the digits readable by parseLong.
        return Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss", Locale.CANADA).format(new Date()));
    }

    public boolean isOffline() {
        return !isConnected().booleanValue();
    }

    public Boolean isConnected() {
        NetworkInfo networkInfo = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives false; the boxed result is never null.
        return Boolean.valueOf(networkInfo != null && networkInfo.isConnected());
    }

    public final k getLoadingDialog() {
        // A new ProgressBar is made on every call, though it is only used when a dialog is built.
        ProgressBar progressBar = new ProgressBar(this.context);
        // Reused while it shows; otherwise built again with the current context, as the screen
        // that the last one was built for may have closed.
        if (this.loadingDialog == null || !this.loadingDialog.isShowing()) {
            k.a_2 builder = new k.a_2(this.context);
            builder.a_5.f = "     << Loading >>";
            builder.a_5.r = false;
            builder.a_5.z = progressBar;
            AlertController.b_2 params = builder.a_5;
            params.y = 0;
            params.E = false;
            this.loadingDialog = builder.a();
        }
        return this.loadingDialog;
    }

    public final k getOpeningDialog() {
        ProgressBar progressBar = new ProgressBar(this.context);
        // Unlike the loading dialog, this one is built only once and then always reused.
        if (this.openingDialog == null) {
            k.a_2 builder = new k.a_2(this.context);
            builder.a_5.f = "     << Opening >>";
            builder.a_5.r = false;
            builder.a_5.z = progressBar;
            AlertController.b_2 params = builder.a_5;
            params.y = 0;
            params.E = false;
            this.openingDialog = builder.a();
        }
        return this.openingDialog;
    }

    public void dismissLoadingDialog() {
        // When nothing is showing, this call still builds a new dialog through getLoadingDialog;
        // when one is showing, both getter calls return that same dialog, which is then cancelled.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().cancel();
        }
    }

    public void dismissOpeningDialog() {
        if (getOpeningDialog().isShowing()) {
            getOpeningDialog().cancel();
        }
    }

    public String getAppPackageName() {
        return this.context.getApplicationContext().getPackageName();
    }

    public void doNothing() {
    }
}
