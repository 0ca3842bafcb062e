/*
 * Reads every album row, in no declared order, for the album lists.
 */
package com.seldelix.new_tol_173.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.seldelix.new_tol_173.entitys.AlbumJson;

import java.util.List;

@Dao
public interface AlbumDao {
    @Query("SELECT * FROM album")
    List<AlbumJson> getAll();
}
