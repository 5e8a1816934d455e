// Stand-in for the AndroidX dialog fragment (shrunken name a.k.a.c_2) over android.app.DialogFragment.
package a.k.a;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class c_2 extends DialogFragment {
    /** Style and theme that the subclass sets in b(Bundle); applied with setStyle right after. */
    public int b0, c0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b(savedInstanceState);
        setStyle(b0, c0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    /** Hook: on create. */
    public void b(Bundle savedInstanceState) {
    }

    /** Hook: makes the dialog's content view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Hook: on attach. */
    public void a(Context context) {
    }

    public Context s() {
        return getContext();
    }

    public Activity o() {
        return getActivity();
    }

    /** Dismisses the dialog. */
    public void a(boolean allowStateLoss, boolean fromOnDismiss) {
        dismiss();
    }

    /** Shows the dialog (the transaction commits when the main looper runs). */
    public void a(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
