/*
 * Holds one user's record in the users collection: identity, app and version strings, use count,
 * points and flags read by the cloud screen. count drives the admin notifications in saveUser, and
 * ads1 decides whether the banner is shown.
 */
package com.h2m.wordpad.cloud;

import androidx.annotation.Keep;

import b.c.d.q.c0;
import b.c.d.q.k;

import java.io.Serializable;
import java.util.Date;

@Keep
public class User implements Serializable {
    @k
    public String id;
    public String user;
    public String name;
    public String dn;
    public String app;
    public String mail;
    public String phone;
    public boolean verify;

    @c0
    public Date time;
    public String version;
    public long last;
    public long created;
    public int count;
    public int points;
    public int data;
    public boolean notf;
    public boolean ads1;
    public boolean ads2;
    public boolean ads3;
    public String token;

    public User() {
    }

    /**
     * created is the fifth argument and last the sixth; time, version, points, data and token keep
     * their defaults.
     */
    public User(String id, String name, String user, String mail, long created, long last, int count, String app, boolean verify) {
        this.id = id;
        this.name = name;
        this.user = user;
        this.mail = mail;
        this.last = last;
        this.count = count;
        this.app = app;
        this.verify = verify;
        this.created = created;
        this.notf = false;
        this.ads1 = false;
        this.ads2 = false;
        this.ads3 = false;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
