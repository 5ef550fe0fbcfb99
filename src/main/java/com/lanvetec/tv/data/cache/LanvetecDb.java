package com.lanvetec.tv.data.cache;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.store.DbCompanion;

import db.LivePayload;
import db.LivePayloadDao;

/**
 * The app's Room database, streamapp.db. LanvetecApp builds the one instance, locking on Companion.
 */
@Database(entities = {LivePayload.class}, version = 1, exportSchema = false)
public abstract class LanvetecDb extends RoomDatabase {
    public static final DbCompanion Companion = new DbCompanion();
    public static volatile LanvetecDb instance;

    public abstract LivePayloadDao livePayloadDao();
}
