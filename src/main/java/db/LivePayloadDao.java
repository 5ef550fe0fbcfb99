package db;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Upsert;

/**
 * Reads and writes the cached live guide row (id 0).
 */
@Dao
public interface LivePayloadDao {
    @Query("SELECT * FROM live_payload WHERE id = 0")
    LivePayload get();

    @Upsert
    void upsert(LivePayload payload);
}
