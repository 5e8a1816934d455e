/*
 * Dialog fragment for email and password account actions: sign up, log in, log out and password
 * reset. When the view is created it inflates the login layout, gets the shared helper and note
 * repository, sends every action view's clicks to one handler, and shows the logout link only when
 * the repository reports a logged-in state. The handler compares the clicked view with each action
 * view, validates the input, then starts an auth task. SignUpResultListener or LoginResultListener
 * handles the result: it hides the progress bar, reports through LoginCallback and calls a(false,
 * false). The object returned by o() must implement LoginCallback, or the cast on attach throws
 * ClassCastException.
 */
package app.cloud.notes;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import app.ui.UiHelper;

import com.h2m.wordpad.R;

public class LoginDialogFragment extends a.k.a.c_2 implements View.OnClickListener {

    public Context context;
    public UiHelper app;
    public NoteRepository repo;

    public EditText emailField, passwordField;
    public ProgressBar progressBar;
    public TextView messageView, forgetView;
    /**
     * Set on attach; both result listeners call it only after a successful sign-up or login.
     */
    public LoginCallback callback;
    public View rootView;

    /**
     * On success each result listener calls onAuthReset first, then onSignupDone or onLoginDone
     * for the action that succeeded.
     */
    public interface LoginCallback {
        void onAuthReset();

        void onSignupDone();
        void onLoginDone();
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);

        // dialog style and theme
        this.b0 = STYLE_NO_TITLE;
        int theme = this.b0;
        if (theme == STYLE_NO_FRAME || theme == STYLE_NO_INPUT) {
            c0 = android.R.style.Theme_Panel;
        }
        c0 = android.R.style.Theme_Holo_Light_Dialog;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // onClick identifies clicks by comparing against views looked up on rootView, so rootView
        // must be inflated before any click arrives.
        rootView = inflater.inflate(R.layout.dlg_user_login, container, false);
        context = s();
        app = UiHelper.getInstance(context);

        // The assignment inside the call sets the helper's context to this dialog's context before
        // the repository is fetched with it; init() runs each time the view is created.
        repo = NoteRepository.getInstance(app.context = context);
        repo.init();

        messageView = rootView.findViewById(R.id.tvmsg);
        emailField = rootView.findViewById(R.id.editTextEmail);
        passwordField = rootView.findViewById(R.id.editTextPassword);
        progressBar = rootView.findViewById(R.id.pbFsView);
        forgetView = rootView.findViewById(R.id.tvForget);

        emailField.setVisibility(View.VISIBLE);

        rootView.findViewById(R.id.buttonLogin).setOnClickListener(this);
        rootView.findViewById(R.id.tvForget).setOnClickListener(this);
        rootView.findViewById(R.id.textViewSignup).setOnClickListener(this);
        rootView.findViewById(R.id.textViewLogout).setOnClickListener(this);
        forgetView.setOnClickListener(this);

        // Logout is offered only when the repository already reports a logged-in session.
        if (repo.loggedIn) {
            rootView.findViewById(R.id.textViewLogout).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.textViewLogout).setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void a(Context context) {
        super.a(context);

        // The cast fails fast with ClassCastException if the object from o() does not implement
        // LoginCallback.
        this.callback = (LoginCallback) o();
    }

    @Override
    public void onClick(View v) {

        // The branches are separate ifs, not else-ifs, so every check runs on each click; each
        // compares against a different view.
        if (v == rootView.findViewById(R.id.textViewSignup)) {
            //signup user
            if (emailField.getText().toString().equals("raa")) {
                return;
            }
            emailField.setVisibility(View.VISIBLE);
            // Checks run in this order: offline, empty email, email pattern, empty password,
            // length. The first failure sets an error or message and returns before any network
            // call.
            if (app.isOffline()) {
                app.showToast("Please Connect to Internet", 1);
                messageView.setText(R.string.conInternet);
                return;
            }

            String email = emailField.getText().toString().trim();
            String password = passwordField.getText().toString().trim();

            if (email.isEmpty()) {
                emailField.setError("Email is required");
                emailField.requestFocus();
                return;
            }

            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailField.setError("Please enter a valid email");
                emailField.requestFocus();
                return;
            }

            if (password.isEmpty()) {
                passwordField.setError("Password is required");
                passwordField.requestFocus();
                return;
            }

            // Length is counted after trimming, so a password typed as '  abc12 ' counts 5
            // characters and is rejected.
            if (password.length() < 6) {
                passwordField.setError("Minimum length of password should be 6");
                passwordField.requestFocus();
                return;
            }

            // The progress bar stays visible until SignUpResultListener hides it on completion,
            // whether the task succeeded or failed.
            progressBar.setVisibility(View.VISIBLE);
            b.c.b.a.l.g<b.c.d.m.e_2> task = repo.auth.a(email, password);

            // The listener gets this fragment so it can reach the progress bar, root view, helper
            // and callback.
            task.a(new SignUpResultListener(this));
        }

        if (v == rootView.findViewById(R.id.buttonLogin)) {
            //Login Into Account
            if (app.isOffline()) {
                app.showToast("Please Connect partner Internet", 1);
                messageView.setText(R.string.conInternet);
                return;
            }

            String email = emailField.getText().toString().trim();
            String password = passwordField.getText().toString().trim();

            if (email.isEmpty()) {
                emailField.setError("Email is required");
                emailField.requestFocus();
                return;
            }

            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailField.setError("Please enter a valid email");
                emailField.requestFocus();
                return;
            }

            if (password.isEmpty()) {
                passwordField.setError("Password is required");
                passwordField.requestFocus();
                return;
            }

            if (password.length() < 6) {
                passwordField.setError("Minimum lenght of password should be 6");
                passwordField.requestFocus();
                return;
            }

            //login user
            progressBar.setVisibility(View.VISIBLE);

            // Same checks as sign-up; LoginResultListener hides the progress bar and reports the
            // outcome.
            b.c.b.a.l.g<b.c.d.m.e_2> task = repo.auth.b(email, password);

            task.a(new LoginResultListener(this));
        }

        if (v == rootView.findViewById(R.id.textViewLogout)) {
            repo.auth.c();
            // This is the same call the result listeners make after a success.
            a(false, false);
        }

        // Matched by id rather than by view identity. The email is not trimmed here, so leading or
        // trailing spaces fail the pattern match.
        if (v.getId() == R.id.tvForget) {

            final String email = emailField.getText().toString();

            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailField.setError("Please enter a valid email \n try again");
                emailField.requestFocus();
                return;
            }

            // A confirmation dialog comes first; the reset request goes out only when its 'Reset'
            // button is pressed.
            a.b.k.k.a_2 builder = new a.b.k.k.a_2(context);
            builder.a_5.f = "Reset Password";
            builder.a_5.h = "click on 'Reset' to Receive reset password Mail, Then open the link in mail and give new Password";

            DialogInterface.OnClickListener actionListener = new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // email is final so this nested listener can capture it.
                    b.c.b.a.l.g<Void> resetTask = repo.auth.a(email);
                    b.c.b.a.l.c_2<Void> c = new b.c.b.a.l.c_2<Void>() {
                        @Override
                        public void a(b.c.b.a.l.g<Void> task) {
                            // On success the forget link is hidden, which removes the way to send
                            // another request from this view; on failure the task's exception
                            // message is shown.
                            if (task.d()) {
                                forgetView.setVisibility(View.GONE);
                                app.showMessage("A password reset link is send to your INBOX/JUNK/SPAM Folders, Please check it..");
                            } else {

                                app.showMessage(task.a().getMessage());
                            }
                        }
                    };
                    resetTask.a(c);
                }
            };
            AlertController.b_2 p = builder.a_5;
            p.i = "Reset";
            p.k = actionListener;
            builder.a().show();
        }
    }
}
