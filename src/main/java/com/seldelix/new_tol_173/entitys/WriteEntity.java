/*
 * Room row for one note, stored in a table named after the class. An id of 0 on insert lets Room
 * assign the next key, and the setters fill the four text columns.
 */
package com.seldelix.new_tol_173.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class WriteEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String writeName, writeContent, writeUrl, writeTime;

    public void setWriteName(String writeName) {
        this.writeName = writeName;
    }

    public void setWriteContent(String writeContent) {
        this.writeContent = writeContent;
    }

    public void setWriteUrl(String writeUrl) {
        this.writeUrl = writeUrl;
    }

    public void setWriteTime(String writeTime) {
        this.writeTime = writeTime;
    }
}
