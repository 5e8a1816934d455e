/*
 * Holds one crash report: a name, the report text and the user it belongs to. The three-argument
 * constructor leaves the id and time fields unset.
 */
package com.h2m.wordpad.cloud;

import androidx.annotation.Keep;

import b.c.d.q.c0;
import b.c.d.q.k;

import java.io.Serializable;
import java.util.Date;

@Keep
public class Crashes implements Serializable {
    @k
    public String id;
    public String user;
    public String name;
    public String report;
    @c0
    public Date time;

    public Crashes() {}

    public Crashes(String name, String report, String user) {
        this.name = name;
        this.report = report;
        this.user = user;
    }
}
