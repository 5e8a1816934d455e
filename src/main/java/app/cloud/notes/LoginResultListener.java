/*
 * Completion handler for the login task. It always hides the dialog's progress bar first. On
 * success it shows a toast, calls onAuthReset and onLoginDone on the callback, then a(false,
 * false); otherwise it shows the exception's message briefly.
 */
package app.cloud.notes;

import android.view.View;
import android.widget.Toast;

public class LoginResultListener implements b.c.b.a.l.c_2<b.c.d.m.e_2> {

    public final LoginDialogFragment dialog;

    public LoginResultListener(LoginDialogFragment d) {
        this.dialog = d;
    }

    @Override
    public void a(b.c.b.a.l.g<b.c.d.m.e_2> task) {
        dialog.progressBar.setVisibility(View.GONE);
        if (task.d()) {
            dialog.app.showToast("Login SuccessFull, Restart", 1);
            dialog.callback.onAuthReset();
            dialog.callback.onLoginDone();
            dialog.a(false, false);

        } else {
            Toast.makeText(dialog.context, task.a().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
