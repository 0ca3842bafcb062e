/*
 * Keeps one Room database with the album and note tables. getInstance builds it lazily, and the
 * album table is seeded from an asset file only when the database file is first created. Queries
 * may run on the main thread, so DAO calls block their caller.
 */
package com.seldelix.new_tol_173.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.seldelix.new_tol_173.entitys.AlbumJson;
import com.seldelix.new_tol_173.entitys.WriteEntity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Scanner;

@Database(entities = {AlbumJson.class, WriteEntity.class}, version = 1, exportSchema = false)
public abstract class DataBaseManager extends RoomDatabase {
    private static DataBaseManager instance;

    public abstract AlbumDao getAlbumDao();

    public abstract WriteDao getWriteDao();

    public static synchronized DataBaseManager getInstance(Context context) {
        if (instance == null) {
            // The long-lived instance holds the application context, so it keeps no activity
            // alive.
            Context app = context.getApplicationContext();
            instance = Room.databaseBuilder(app, DataBaseManager.class, "app.db").allowMainThreadQueries()
                    .addCallback(new Callback() {
                        /** Fills the album table from albums.txt: title, sound and picture resources. */
                        @Override
                        public void onCreate(SupportSQLiteDatabase db) {
                            try (Scanner in = new Scanner(app.getAssets().open("albums.txt"), "UTF-8")) {
                                while (in.hasNextLine()) {
                                    db.execSQL("INSERT INTO album (title1, mp3_url, picture) VALUES (?, ?, ?)",
                                            in.nextLine().replace("\t", "\tandroid.resource://com.max.yszy/").split("\t"));
                                }
                            } catch (IOException e) {
                                // Wrapped because onCreate cannot throw IOException; an unreadable
                                // asset fails database creation.
                                throw new UncheckedIOException(e);
                            }
                        }
                    }).build();
        }
        return instance;
    }
}
