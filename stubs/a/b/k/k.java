// Stand-in for the AndroidX alert dialog (shrunken name a.b.k.k) over android.app.AlertDialog.
package a.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertController;

public class k {
    /** The framework dialog that is shown. */
    public final AlertDialog dialog;

    public k(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void cancel() {
        dialog.cancel();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        dialog.setOnShowListener(listener);
    }

    /** The button for DialogInterface.BUTTON_POSITIVE, _NEGATIVE or _NEUTRAL (exists once shown). */
    public Button a(int which) {
        return dialog.getButton(which);
    }

    /** The builder: callers fill in a_5, then a() makes the dialog. */
    public static class a_2 {
        public final AlertController.b_2 a_5 = new AlertController.b_2();
        public final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** Sets the positive button. */
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            a_5.i = text;
            a_5.k = listener;
            return this;
        }

        public k a() {
            AlertController.b_2 p = a_5;
            // A button with no text is not shown; an item pick calls x and then closes the dialog.
            return new k(new AlertDialog.Builder(context).setIcon(p.c).setTitle(p.f).setMessage(p.h)
                    .setView(p.z).setPositiveButton(p.i, p.k).setNegativeButton(p.l, p.n)
                    .setNeutralButton(p.o, p.q).setCancelable(p.r).setItems(p.v, p.x).create());
        }
    }
}
