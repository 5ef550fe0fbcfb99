package app.nav;

import D3.A_2;

import Q1.I_2;

import Q1.M_2;

import com.lanvetec.tv.data.FavoriteItem;

import com.lanvetec.tv.data.models.TvChannel;

import db.LivePayload;

import e3.V_2;

import p3.D_2;

/**
 * Each kind is a separate lambda body run by b. Kinds 0 to 9 configure navigation, and 10, 13 and
 * 15 configure Json builders. Kind 11 sets timeouts, 12 the default request and 14 a database
 * read, and the rest are per-item mappers and checks.
 */
public final class ConfigBlock implements Q3.c_2 {
    public final int kind;

    public ConfigBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object obj) {
        // Every throwable leaves b unchanged, checked ones included, without being wrapped.
        try {
            switch (this.kind) {
                case 0:
                    {
                        I_2 options = (I_2) obj;
                        R3.k_2.f(options, "$this$navigate");
                        // Pops back to "home". ConfigBlock(1) sets the popUpTo's a to false,
                        // unlike kinds 3, 5 and 9, which set it to true.
                        options.b("home", new ConfigBlock(1));
                        options.b = true;
                        return A_2.a;
                    }
                case 1:
                    {
                        M_2 popUpTo = (M_2) obj;
                        R3.k_2.f(popUpTo, "$this$popUpTo");
                        popUpTo.a = false;
                        return A_2.a;
                    }
                case 2:
                    {
                        I_2 options = (I_2) obj;
                        // Pops by the id 0 rather than by a route name.
                        options.a(0, new ConfigBlock(3));
                        options.b = true;
                        return A_2.a;
                    }
                case 3:
                    ((M_2) obj).a = true;
                    return A_2.a;
                case 4:
                    {
                        I_2 options = (I_2) obj;
                        R3.k_2.f(options, "$this$navigate");
                        // Pops back to "pair" with a set to true, and leaves b as it is.
                        options.b("pair", new ConfigBlock(5));
                        return A_2.a;
                    }
                case 5:
                    {
                        M_2 popUpTo = (M_2) obj;
                        R3.k_2.f(popUpTo, "$this$popUpTo");
                        popUpTo.a = true;
                        return A_2.a;
                    }
                case 6:
                    {
                        I_2 options = (I_2) obj;
                        R3.k_2.f(options, "$this$navigate");
                        options.b = true;
                        return A_2.a;
                    }
                case 7:
                    {
                        I_2 options = (I_2) obj;
                        R3.k_2.f(options, "$this$navigate");
                        // Identical to kind 6.
                        options.b = true;
                        return A_2.a;
                    }
                case 8:
                    {
                        I_2 options = (I_2) obj;
                        // Same as kind 2.
                        options.a(0, new ConfigBlock(9));
                        options.b = true;
                        return A_2.a;
                    }
                case 9:
                    ((M_2) obj).a = true;
                    return A_2.a;
                case 10:
                    {
                        s4.i_2 json = (s4.i_2) obj;
                        R3.k_2.f(json, "$this$Json");
                        json.c = true;
                        json.d = true;
                        json.g = true;
                        return A_2.a;
                    }
                case 11:
                    {
                        V_2 timeout = (V_2) obj;
                        R3.k_2.f(timeout, "$this$install");
                        // 120 s for the first and third timeout, 10 s for the second
                        Long longTimeout = 120000L;
                        V_2.a(longTimeout);
                        timeout.a = longTimeout;
                        Long shortTimeout = 10000L;
                        V_2.a(shortTimeout);
                        timeout.b = shortTimeout;
                        // The same Long is passed to V_2.a again before it is reused for c.
                        V_2.a(longTimeout);
                        timeout.c = longTimeout;
                        return A_2.a;
                    }
                case 12:
                    {
                        e3.f_2 request = (e3.f_2) obj;
                        R3.k_2.f(request, "$this$defaultRequest");
                        D_2.b(request.b, "https://www.media-portal.example");
                        return A_2.a;
                    }
                case 13:
                    {
                        s4.i_2 json = (s4.i_2) obj;
                        R3.k_2.f(json, "$this$Json");
                        json.c = true;
                        json.d = true;
                        return A_2.a;
                    }
                case 14:
                    {
                        c2.a_2 connection = (c2.a_2) obj;
                        R3.k_2.f(connection, "_connection");
                        // Reads the single cached live payload row, or null when there is none
                        c2.c_2 statement = connection.d0("SELECT * FROM live_payload WHERE id = 0");
                        LivePayload payload;
                        try {
                            // Column positions are looked up by name before stepping, so the
                            // table's column order does not matter.
                            int idIndex = D4.l_2.T(statement, "id");
                            int versionIndex = D4.l_2.T(statement, "version");
                            int fetchedAtIndex = D4.l_2.T(statement, "fetchedAt");
                            int jsonIndex = D4.l_2.T(statement, "json");
                            // Only the first row is read.
                            if (statement.N()) {
                                // The id column is read as a long and narrowed to int.
                                int id = (int) statement.s(idIndex);
                                String version = statement.q(versionIndex);
                                long fetchedAt = statement.s(fetchedAtIndex);
                                String json = statement.q(jsonIndex);
                                payload = new LivePayload(id, version, fetchedAt, json);
                            } else {
                                payload = null;
                            }
                        } finally {
                            // Closed in finally, so a failed read still releases the statement
                            // while the exception propagates.
                            statement.close();
                        }
                        return payload;
                    }
                case 15:
                    {
                        s4.i_2 json = (s4.i_2) obj;
                        R3.k_2.f(json, "$this$Json");
                        json.c = true;
                        json.d = true;
                        json.g = true;
                        // Same as kind 10, plus json.a.
                        json.a = true;
                        return A_2.a;
                    }
                case 16:
                    {
                        D3.j_2 pair = (D3.j_2) obj;
                        R3.k_2.f(pair, "it");
                        return pair.h;
                    }
                case 17:
                    {
                        FavoriteItem item = (FavoriteItem) obj;
                        R3.k_2.f(item, "it");
                        // Kinds 17 and 18 both key a favorite by its id.
                        return item.getId();
                    }
                case 18:
                    {
                        FavoriteItem item = (FavoriteItem) obj;
                        R3.k_2.f(item, "it");
                        return item.getId();
                    }
                case 19:
                    // Only the null check runs and the string is otherwise ignored, as in kinds 20
                    // and 28.
                    R3.k_2.f((String) obj, "it");
                    return A_2.a;
                case 20:
                    R3.k_2.f((String) obj, "it");
                    return A_2.a;
                case 21:
                    {
                        TvChannel channel = (TvChannel) obj;
                        R3.k_2.f(channel, "it");
                        return R3.k_2.a(channel.getContentType(), "live");
                    }
                case 22:
                    {
                        TvChannel channel = (TvChannel) obj;
                        R3.k_2.f(channel, "it");
                        // True when either the region bucket or the bucket passes the "Sports"
                        // check. The bucket is checked only if the region bucket fails.
                        return X3.j_2.h0(channel.getRegionBucket(), "Sports", true)
                                || X3.j_2.h0(channel.getBucket(), "Sports", true);
                    }
                case 23:
                    {
                        TvChannel channel = (TvChannel) obj;
                        R3.k_2.f(channel, "it");
                        return R3.k_2.a(channel.getContentType(), "live");
                    }
                case 24:
                    {
                        D3.j_2 pair = (D3.j_2) obj;
                        R3.k_2.f(pair, "it");
                        return pair.h;
                    }
                case 25:
                    {
                        D3.j_2 pair = (D3.j_2) obj;
                        R3.k_2.f(pair, "it");
                        // Kinds 25 to 27 expect a TvChannel in the pair's h, and any other type
                        // fails the cast.
                        return ((TvChannel) pair.h).getId();
                    }
                case 26:
                    {
                        D3.j_2 pair = (D3.j_2) obj;
                        R3.k_2.f(pair, "it");
                        return ((TvChannel) pair.h).getId();
                    }
                case 27:
                    {
                        D3.j_2 pair = (D3.j_2) obj;
                        R3.k_2.f(pair, "it");
                        return ((TvChannel) pair.h).getId();
                    }
                case 28:
                    R3.k_2.f((String) obj, "it");
                    return A_2.a;
                default:
                    {
                        String key = (String) obj;
                        R3.k_2.f(key, "it");
                        // For example, "42" becomes "pin_42".
                        return "pin_".concat(key);
                    }
            }
        } catch (Throwable thrown) {
            // rethrow never returns, so this throw is never reached.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is,
        // whether checked or not.
        throw (T) thrown;
    }
}
