/*
 * Completion handler for the sign-up task. It hides the progress bar; on success it calls
 * onAuthReset and onSignupDone, then a(false, false).
 */
package app.cloud.notes;

import android.view.View;

import com.h2m.wordpad.R;

public class SignUpResultListener implements b.c.b.a.l.c_2<b.c.d.m.e_2> {

    public final LoginDialogFragment login;

    public SignUpResultListener(LoginDialogFragment l) {
        this.login = l;
    }

    @Override
    public void a(b.c.b.a.l.g<b.c.d.m.e_2> task) {
        login.progressBar.setVisibility(View.GONE);
        if (task.d()) {
            login.callback.onAuthReset();
            login.callback.onSignupDone();

            login.a(false, false);

        } else if (task.a() instanceof b.c.d.m.o) {

            login.app.showToast("You are already registered \n Sign In", 2);

        } else if (task.a() instanceof b.c.d.m.k) {
            login.app.showToast("Email or password Error", 2);
            login.rootView.findViewById(R.id.tvForget).setVisibility(View.VISIBLE);

        } else {
            login.app.showToast(task.a().getMessage(), 2);
        }

    }
}
