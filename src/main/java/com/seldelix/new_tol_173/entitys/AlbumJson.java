/*
 * Room entity for the "album" table, one row per entry with a title, an mp3 link and a picture,
 * all read through getters.
 */
package com.seldelix.new_tol_173.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "album")
public class AlbumJson implements Serializable {
    /**
     * With autoGenerate, Room treats an id of 0 as unset and assigns the next free one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String title1, mp3_url, picture;

    public String getTitle1() {
        return title1;
    }

    public String getMp3_url() {
        return mp3_url;
    }

    public String getPicture() {
        return picture;
    }
}
