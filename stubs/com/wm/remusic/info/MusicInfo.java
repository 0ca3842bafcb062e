// Stand-in for the music library, not served here.
package com.wm.remusic.info;

public class MusicInfo {
    public long songId;
    public String musicName, data, songUrl, coverUrl, albumData;
    public boolean islocal;
}
