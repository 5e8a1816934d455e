// Stand-in for the ads banner view: an empty FrameLayout that serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a request: does nothing. */
    public void a(b.c.b.a.a.d_2 request) {
    }
}
