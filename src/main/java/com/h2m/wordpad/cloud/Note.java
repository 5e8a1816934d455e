/*
 * Holds one note as stored in the notes collection. It also supplies three placeholder notes that
 * the screen lists while loading, when offline, or when there are no notes.
 */
package com.h2m.wordpad.cloud;

import androidx.annotation.Keep;

import b.c.d.q.c0;
import b.c.d.q.k;

import java.io.Serializable;
import java.util.Date;

@Keep
public class Note implements Serializable {
    @k
    public String id;
    public String name;
    public String content;
    public String user;
    /**
     * New notes get an empty category and private visibility unless a constructor sets them.
     */
    public String cat = "";
    public String privacy = "private";
    @c0
    public Date time;
    public long updated = 0;

    public Note() {
    }

    public Note(String name, String content, String user, String privacy, long updated) {
        this.name = name;
        this.content = content;
        this.user = user;
        this.privacy = privacy;
        this.updated = updated;
    }

    /**
     * Used when a user creates a note; the content starts as placeholder text, which shared text
     * may replace.
     */
    public Note(String name, String user, long updated) {
        this.name = name;
        this.user = user;
        this.updated = updated;
        this.content = "Add something to your note..";
    }

    public Note(String id, String name, String content, String user, String cat, String privacy, long updated) {
        this.id = id;
        this.name = name;
        this.content = content;
        this.user = user;
        this.cat = cat;
        this.privacy = privacy;
        this.updated = updated;
    }

    /**
     * The placeholder factories ignore this note's own fields and return fixed entries with a
     * marker id and an updated value of 100.
     */
    public Note loadingNote() {
        return new Note("Loading", "Loading Your Notes",
                "Please wait a moment", "user",
                "cat", "public", 100);
    }

    public Note noInternetNote() {
        return new Note("no_internet", "NO Connection Found",
                "Please Connect to internet", "user",
                "cat", "public", 100);
    }

    public Note emptyNotes() {
        return new Note("Empty", "You don't have any Notes",
                "Please create a note", "user",
                "cat", "public", 100);
    }

}
