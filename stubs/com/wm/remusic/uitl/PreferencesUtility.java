// Stand-in for the music library, not served here: keeps each song's play link.
package com.wm.remusic.uitl;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtility {
    private static final PreferencesUtility INSTANCE = new PreferencesUtility();
    private static Context context;

    public static PreferencesUtility getInstance(Context app) {
        context = app.getApplicationContext();
        return INSTANCE;
    }

    /** The application's context, for the player, which is given none. */
    public static Context getContext() {
        return context;
    }

    public void setPlayLink(long id, String link) {
        prefs().edit().putString(String.valueOf(id), link).apply();
    }

    public String getPlayLink(long id) {
        return prefs().getString(String.valueOf(id), "");
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("play_links", Context.MODE_PRIVATE);
    }
}
