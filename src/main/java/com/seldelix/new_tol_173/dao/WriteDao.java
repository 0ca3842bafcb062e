/*
 * Inserts notes, deletes a note by its primary key and lists every saved note; with no ORDER BY,
 * rows come in SQLite's order.
 */
package com.seldelix.new_tol_173.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.seldelix.new_tol_173.entitys.WriteEntity;

import java.util.List;

@Dao
public interface WriteDao {
    @Insert
    void insert(WriteEntity entity);

    @Delete
    void delete(WriteEntity entity);

    @Query("SELECT * FROM WriteEntity")
    List<WriteEntity> getAll();
}
