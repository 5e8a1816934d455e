// Stand-in for the AndroidX RecyclerView: a vertical LinearLayout holding one row per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    public LinearLayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** Replaces the rows: for each position, creates a holder, binds it and adds its view. */
    public void setAdapter(g adapter) {
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            d0 holder = adapter.b(this, adapter.b(position));
            holder.position = position;
            adapter.b(holder, position);
            addView(holder.itemView);
        }
    }

    /** The adapter. */
    public static abstract class g {
        /** Creates a holder for a view type. */
        public abstract d0 b(ViewGroup parent, int viewType);

        /** Binds a holder to a position. */
        public abstract void b(d0 holder, int position);

        /** Item count. */
        public abstract int a();

        /** View type. */
        public int b(int position) {
            return 0;
        }

        /** Item id. */
        public long a(int position) {
            return position;
        }

        /** Stable ids: the rows are rebuilt on each setAdapter, so ids are not used. */
        public void a(boolean hasStableIds) {
        }
    }

    /** The row holder. */
    public static abstract class d0 {
        public final View itemView;
        private int position;

        public d0(View itemView) {
            this.itemView = itemView;
        }

        /** Adapter position. */
        public final int c() {
            return position;
        }
    }
}
