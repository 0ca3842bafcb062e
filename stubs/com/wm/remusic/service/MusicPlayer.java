// Stand-in for the music library, not served here: plays a list of songs from their links.
package com.wm.remusic.service;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.wm.remusic.info.MusicInfo;
import com.wm.remusic.uitl.PreferencesUtility;

import java.util.HashMap;

public class MusicPlayer {
    /** Told each time a song starts. */
    public static Runnable listener;
    private static MediaPlayer player;
    private static HashMap<Long, MusicInfo> songs;
    private static long[] list;
    private static int current, repeatMode;

    /**
     * This stub ignores the shuffle flag and plays the songs in list order from the given
     * position, whereas remusic uses it to force shuffled play.
     */
    public static void playAll(HashMap<Long, MusicInfo> map, long[] ids, int position, boolean shuffle) {
        songs = map;
        list = ids;
        play(position);
    }

    /** 1 repeats the song, 2 the list; any other mode stops after the last song. */
    public static void setRepeatMode(int mode) {
        repeatMode = mode;
    }

    public static boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public static void playOrPause() {
        if (isPlaying()) {
            player.pause();
        } else if (player != null) {
            player.start();
        }
    }

    public static String getTrackName() {
        return player == null ? null : songs.get(list[current]).musicName;
    }

    private static void play(int position) {
        if (player != null) {
            player.release();
        }
        current = position;
        player = new MediaPlayer();
        Context context = PreferencesUtility.getContext();
        try {
            player.setDataSource(context, Uri.parse(PreferencesUtility.getInstance(context).getPlayLink(list[position])));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        player.setOnPreparedListener(mp -> {
            mp.start();
            if (listener != null) {
                listener.run();
            }
        });
        player.setOnCompletionListener(mp -> {
            int next = repeatMode == 1 ? current : current + 1;
            if (repeatMode == 2 || next < list.length) {
                play(next % list.length);
            }
        });
        player.prepareAsync();
    }
}
