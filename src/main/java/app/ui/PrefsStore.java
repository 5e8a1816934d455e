/*
 * Keeps app settings in two private SharedPreferences files behind one lazily created shared
 * instance. The constructor assigns the static smallPrefs and notPrefs, so every getter and setter
 * works only after an instance has been built. smallPrefs holds the sort mode, the last text and
 * three boolean flags; notPrefs holds five int values. Each setter writes through apply, so the
 * new value can be read back at once while the disk write finishes later.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public class PrefsStore {
    /**
     * Built once from the first context passed to getInstance; later calls return it and ignore
     * their argument.
     */
    public static PrefsStore instance = null;
    /**
     * Static and reassigned by each constructor call, so all instances share the same two files.
     */
    public static SharedPreferences notPrefs;
    public static SharedPreferences smallPrefs;
    public Context context;

    public PrefsStore(Context context) {
        this.context = context;
        this.context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        smallPrefs = this.context.getSharedPreferences("MySmallPref", Context.MODE_PRIVATE);
        notPrefs = this.context.getSharedPreferences("notpref", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsStore getInstance(Context ctx) {
        if (instance == null) {
            instance = new PrefsStore(ctx);
        }
        return instance;
    }

    public void setSortMode(String mode) {
        smallPrefs.edit().putString("SORT_MODE", mode).apply();
    }

    public String getSortMode() {
        return smallPrefs.getString("SORT_MODE", "Recent Edited [Desc]");
    }

    public void setLastText(String text) {
        smallPrefs.edit().putString("LAST_TEXT", text).apply();
    }

    public String getLastText() {
        return smallPrefs.getString("LAST_TEXT", "");
    }

    public void setTotalNotes(int total) {
        notPrefs.edit().putInt("TOTAL_NOTES", total).apply();
    }

    public int getTotalNotes() {
        return notPrefs.getInt("TOTAL_NOTES", 0);
    }

    public void setAquas(boolean aquas) {
        smallPrefs.edit().putBoolean("AQUAS", aquas).apply();
    }

    public boolean getAquas() {
        return smallPrefs.getBoolean("AQUAS", false);
    }

    public void setReload(boolean reload) {
        smallPrefs.edit().putBoolean("RELOAD", reload).apply();
    }

    public boolean getReload() {
        return smallPrefs.getBoolean("RELOAD", false);
    }

    public void setFirstUse(boolean firstUse) {
        smallPrefs.edit().putBoolean("FIRST_USE", firstUse).apply();
    }

    /**
     * Defaults to true, so it reads true until setFirstUse(false) has been stored.
     */
    public boolean getFirstUse() {
        return smallPrefs.getBoolean("FIRST_USE", true);
    }

    public void setRlSize(int size) {
        notPrefs.edit().putInt("RL_SIZE", size).apply();
    }

    public int getRlSize() {
        return notPrefs.getInt("RL_SIZE", 200);
    }

    public void setBgValue(int value) {
        notPrefs.edit().putInt("BG_VALUE", value).apply();
    }

    /**
     * Colours are stored as packed ARGB ints; with nothing stored, this reads Color.BLACK and
     * getColorValue reads Color.YELLOW.
     */
    public int getBgValue() {
        return notPrefs.getInt("BG_VALUE", Color.BLACK);
    }

    public void setColorValue(int value) {
        notPrefs.edit().putInt("COLOR_VALUE", value).apply();
    }

    public int getColorValue() {
        return notPrefs.getInt("COLOR_VALUE", Color.YELLOW);
    }

    public void setSize(int size) {
        notPrefs.edit().putInt("SIZE", size).apply();
    }

    public int getSize() {
        return notPrefs.getInt("SIZE", 33);
    }
}
