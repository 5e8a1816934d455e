/*
 * Forwards the notes adapter's refresh callback to the owning activity, which reruns its notes
 * query.
 */
package com.h2m.wordpad.cloud;

import app.cloud.notes.NotesAdapter;

public class RefreshListener implements NotesAdapter.NotesAdapterListener {
    public final CloudNotesMainAct own;

    public RefreshListener(CloudNotesMainAct own) {
        this.own = own;
    }

    @Override
    public void onRefresh() {
        CloudNotesMainAct.loadNotesFor(this.own, true);
    }
}
