package db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The one cached live guide row of table live_payload: the guide's JSON, its version and when it was
 * fetched (epoch ms).
 */
@Entity(tableName = "live_payload")
public final class LivePayload {
    @PrimaryKey
    public final int id;
    @NonNull
    public final String version;
    public final long fetchedAt;
    @NonNull
    public final String json;

    public LivePayload(int id, @NonNull String version, long fetchedAt, @NonNull String json) {
        this.id = id;
        this.version = version;
        this.fetchedAt = fetchedAt;
        this.json = json;
    }
}
