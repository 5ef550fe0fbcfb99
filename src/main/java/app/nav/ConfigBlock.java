/*
 * One Function1 type stands in for many small callbacks: kind, fixed at construction, picks one
 * branch of invoke, which casts the single argument to the type that branch expects and then
 * either configures it and returns Unit or maps it to a result. The navigation kinds 0, 2, 4 and 8
 * each build a second ConfigBlock (1, 3, 5 or 9) and hand it to popUpTo, so those pairs must be
 * kept in step. An argument of the wrong type fails at its cast with ClassCastException, and
 * rethrow lets any throwable escape unchanged.
 */
package app.nav;

import androidx.navigation.NavOptionsBuilder;

import androidx.navigation.PopUpToBuilder;

import androidx.room.util.SQLiteStatementUtil;

import com.lanvetec.tv.data.FavoriteItem;

import com.lanvetec.tv.data.models.TvChannel;

import db.LivePayload;

import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.HttpTimeoutConfig;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonBuilder;

/**
 * Each kind is a separate lambda body run by invoke. Kinds 0 to 9 configure navigation, and 10, 13 and
 * 15 configure Json builders. Kind 11 sets timeouts, 12 the default request and 14 a database
 * read, and the rest are per-item mappers and checks.
 */
public final class ConfigBlock implements Function1 {
    /**
     * Read on every invoke. Values 0 to 28 have their own branches, and any other value, negative
     * ones included, falls to the default branch that builds a "pin_" key.
     */
    public final int kind;

    /**
     * No range check is made here, so an unexpected kind only shows itself when invoke runs.
     */
    public ConfigBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every throwable leaves invoke unchanged, checked ones included, without being wrapped.
        try {
            switch (this.kind) {
                case 0:
                    {
                        NavOptionsBuilder options = (NavOptionsBuilder) obj;
                        // Intrinsics.checkNotNullParameter throws when options is null, with
                        // "$this$navigate" as the name in the message; the name has no other
                        // effect.
                        Intrinsics.checkNotNullParameter(options, "$this$navigate");
                        // Pops back to "home". ConfigBlock(1) sets the popUpTo's inclusive to false,
                        // unlike kinds 3, 5 and 9, which set it to true.
                        options.popUpTo("home", new ConfigBlock(1));
                        // launchSingleTop stops a second copy of the destination from being pushed
                        // when it is already on top of the back stack.
                        options.setLaunchSingleTop(true);
                        return Unit.INSTANCE;
                    }
                case 1:
                    {
                        PopUpToBuilder popUpTo = (PopUpToBuilder) obj;
                        Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                        popUpTo.setInclusive(false);
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        NavOptionsBuilder options = (NavOptionsBuilder) obj;
                        // This popUpTo overload takes a destination id, 0 here, rather than a
                        // route. ConfigBlock(3) makes it inclusive, so that destination is popped
                        // too. Kind 8 does the same with ConfigBlock(9).
                        options.popUpTo(0, new ConfigBlock(3));
                        options.setLaunchSingleTop(true);
                        return Unit.INSTANCE;
                    }
                case 3:
                    ((PopUpToBuilder) obj).setInclusive(true);
                    return Unit.INSTANCE;
                case 4:
                    {
                        NavOptionsBuilder options = (NavOptionsBuilder) obj;
                        Intrinsics.checkNotNullParameter(options, "$this$navigate");
                        // Pops back to "pair" with inclusive set to true, and leaves launchSingleTop as it is.
                        options.popUpTo("pair", new ConfigBlock(5));
                        return Unit.INSTANCE;
                    }
                case 5:
                    {
                        PopUpToBuilder popUpTo = (PopUpToBuilder) obj;
                        Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                        popUpTo.setInclusive(true);
                        return Unit.INSTANCE;
                    }
                case 6:
                    {
                        NavOptionsBuilder options = (NavOptionsBuilder) obj;
                        Intrinsics.checkNotNullParameter(options, "$this$navigate");
                        // Kinds 6 and 7 are identical. They set launchSingleTop with no popUpTo,
                        // so the back stack keeps everything below the new destination.
                        options.setLaunchSingleTop(true);
                        return Unit.INSTANCE;
                    }
                case 7:
                    {
                        NavOptionsBuilder options = (NavOptionsBuilder) obj;
                        Intrinsics.checkNotNullParameter(options, "$this$navigate");
                        options.setLaunchSingleTop(true);
                        return Unit.INSTANCE;
                    }
                case 8:
                    {
                        NavOptionsBuilder options = (NavOptionsBuilder) obj;
                        options.popUpTo(0, new ConfigBlock(9));
                        options.setLaunchSingleTop(true);
                        return Unit.INSTANCE;
                    }
                case 9:
                    ((PopUpToBuilder) obj).setInclusive(true);
                    return Unit.INSTANCE;
                case 10:
                    {
                        JsonBuilder json = (JsonBuilder) obj;
                        Intrinsics.checkNotNullParameter(json, "$this$Json");
                        // Decoding skips JSON keys that the target class lacks instead of failing.
                        json.setIgnoreUnknownKeys(true);
                        // Lenient parsing accepts loosely formatted JSON such as unquoted strings.
                        json.setLenient(true);
                        // Coercion replaces an unusable input value, such as null for a non-null
                        // field that has a default, with that default.
                        json.setCoerceInputValues(true);
                        return Unit.INSTANCE;
                    }
                case 11:
                    {
                        HttpTimeoutConfig timeout = (HttpTimeoutConfig) obj;
                        Intrinsics.checkNotNullParameter(timeout, "$this$install");
                        // 120 s for the first and third timeout, 10 s for the second
                        Long longTimeout = 120000L;
                        // The setters take a boxed Long, so longTimeout is boxed once and reused
                        // for both the request limit and the socket limit, while the connect limit
                        // gets shortTimeout.
                        timeout.setRequestTimeoutMillis(longTimeout);
                        Long shortTimeout = 10000L;
                        timeout.setConnectTimeoutMillis(shortTimeout);
                        timeout.setSocketTimeoutMillis(longTimeout);
                        return Unit.INSTANCE;
                    }
                case 12:
                    {
                        DefaultRequest.DefaultRequestBuilder request = (DefaultRequest.DefaultRequestBuilder) obj;
                        Intrinsics.checkNotNullParameter(request, "$this$defaultRequest");
                        // Sets the base URL that requests with relative paths are resolved
                        // against.
                        request.url("https://www.media-portal.example");
                        return Unit.INSTANCE;
                    }
                case 13:
                    {
                        JsonBuilder json = (JsonBuilder) obj;
                        Intrinsics.checkNotNullParameter(json, "$this$Json");
                        // Kind 13 leaves coerceInputValues off, unlike kinds 10 and 15, so a null
                        // or unknown value for a non-null field makes decoding fail instead of
                        // taking the default.
                        json.setIgnoreUnknownKeys(true);
                        json.setLenient(true);
                        return Unit.INSTANCE;
                    }
                case 14:
                    {
                        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                        Intrinsics.checkNotNullParameter(connection, "_connection");
                        // Reads the single cached live payload row, or null when there is none
                        androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM live_payload WHERE id = 0");
                        LivePayload payload;
                        try {
                            // Column indices are looked up by name before stepping and inside the
                            // try, so a missing column throws but the statement is still closed in
                            // finally.
                            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                            int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
                            int fetchedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fetchedAt");
                            int jsonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "json");
                            // step moves to the first result row and returns false when there is
                            // none. Only that first row is read.
                            if (statement.step()) {
                                // The stored id is read as a long and narrowed to int for
                                // LivePayload.
                                int id = (int) statement.getLong(idIndex);
                                String version = statement.getText(versionIndex);
                                long fetchedAt = statement.getLong(fetchedAtIndex);
                                String json = statement.getText(jsonIndex);
                                payload = new LivePayload(id, version, fetchedAt, json);
                            } else {
                                payload = null;
                            }
                        } finally {
                            // Runs whether the read succeeds or throws, so the prepared statement
                            // is closed on both paths.
                            statement.close();
                        }
                        // Unlike the configuring kinds, this one returns data: the LivePayload, or
                        // null.
                        return payload;
                    }
                case 15:
                    {
                        JsonBuilder json = (JsonBuilder) obj;
                        Intrinsics.checkNotNullParameter(json, "$this$Json");
                        json.setIgnoreUnknownKeys(true);
                        json.setLenient(true);
                        json.setCoerceInputValues(true);
                        // Same as kind 10, plus encodeDefaults.
                        json.setEncodeDefaults(true);
                        return Unit.INSTANCE;
                    }
                case 16:
                    {
                        Pair pair = (Pair) obj;
                        Intrinsics.checkNotNullParameter(pair, "it");
                        // Kinds 16 and 24 both return the pair's first element unchanged, whatever
                        // its type.
                        return pair.getFirst();
                    }
                case 17:
                    {
                        FavoriteItem item = (FavoriteItem) obj;
                        Intrinsics.checkNotNullParameter(item, "it");
                        // Kinds 17 and 18 both map a FavoriteItem to its id.
                        return item.getId();
                    }
                case 18:
                    {
                        FavoriteItem item = (FavoriteItem) obj;
                        Intrinsics.checkNotNullParameter(item, "it");
                        return item.getId();
                    }
                case 19:
                    // Kinds 19, 20 and 28 only cast to String and check for null, then return
                    // Unit, so any String argument is accepted and ignored.
                    Intrinsics.checkNotNullParameter((String) obj, "it");
                    return Unit.INSTANCE;
                case 20:
                    Intrinsics.checkNotNullParameter((String) obj, "it");
                    return Unit.INSTANCE;
                case 21:
                    {
                        TvChannel channel = (TvChannel) obj;
                        Intrinsics.checkNotNullParameter(channel, "it");
                        // areEqual tolerates null and is case-sensitive. A content type of "live"
                        // gives true, while "Live" or null gives false. The result comes back as a
                        // boxed Boolean.
                        return Intrinsics.areEqual(channel.getContentType(), "live");
                    }
                case 22:
                    {
                        TvChannel channel = (TvChannel) obj;
                        Intrinsics.checkNotNullParameter(channel, "it");
                        // Matches "Sports" anywhere and in any letter case, checking the region
                        // bucket first and the bucket only after that. For example, a bucket of
                        // "Live SPORTS" passes even when the region bucket has no match.
                        return kotlin.text.StringsKt.contains(channel.getRegionBucket(), "Sports", true)
                                || kotlin.text.StringsKt.contains(channel.getBucket(), "Sports", true);
                    }
                case 23:
                    {
                        TvChannel channel = (TvChannel) obj;
                        Intrinsics.checkNotNullParameter(channel, "it");
                        // Same check as kind 21.
                        return Intrinsics.areEqual(channel.getContentType(), "live");
                    }
                case 24:
                    {
                        Pair pair = (Pair) obj;
                        Intrinsics.checkNotNullParameter(pair, "it");
                        return pair.getFirst();
                    }
                case 25:
                    {
                        Pair pair = (Pair) obj;
                        Intrinsics.checkNotNullParameter(pair, "it");
                        // Kinds 25 to 27 expect a TvChannel in the pair's first, and any other type
                        // fails the cast.
                        return ((TvChannel) pair.getFirst()).getId();
                    }
                case 26:
                    {
                        Pair pair = (Pair) obj;
                        Intrinsics.checkNotNullParameter(pair, "it");
                        // Kinds 26 and 27 repeat kind 25.
                        return ((TvChannel) pair.getFirst()).getId();
                    }
                case 27:
                    {
                        Pair pair = (Pair) obj;
                        Intrinsics.checkNotNullParameter(pair, "it");
                        return ((TvChannel) pair.getFirst()).getId();
                    }
                case 28:
                    Intrinsics.checkNotNullParameter((String) obj, "it");
                    return Unit.INSTANCE;
                default:
                    {
                        String key = (String) obj;
                        Intrinsics.checkNotNullParameter(key, "it");
                        // For any kind outside 0 to 28, the argument is a String key and gets the
                        // "pin_" prefix, so "abc" becomes "pin_abc".
                        return "pin_".concat(key);
                    }
            }
        } catch (Throwable thrown) {
            // rethrow is declared to return RuntimeException so that this line can be written as a
            // throw statement, but rethrow always throws before returning.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it makes no runtime check, and the original
        // throwable, checked or not, is thrown as is.
        throw (T) thrown;
    }
}
