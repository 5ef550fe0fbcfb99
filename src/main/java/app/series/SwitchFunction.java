/*
 * Bundles many unrelated one-argument callbacks into one Function1, choosing the body by the kind
 * fixed at construction. Most branches cast the argument to the type their kind expects, so a
 * mismatched argument throws ClassCastException. Most kinds return Unit after setting fields or
 * registering handlers on the object passed in. The rest return a derived value such as a key, a
 * string, a view or a serializer. Kinds 11 and 13 meet on the s type: 11 sets its flag c and
 * appends to its list a, while 13 reads a, b and c from the s held in the plugin's b field.
 */
package app.series;

import L4.q_2;

import P1.E_2;

import android.content.Context;

import b4.t_2;

import com.lanvetec.tv.data.models.Episode;

import e3.D_2;
import e3.F_2;
import e3.G_2;
import e3.H_2;
import e3.J_2;
import e3.V_2;
import e3.c0_2;
import e3.o_2;
import e3.p_2;
import e3.s;
import e3.v_2;
import e3.w_2;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;

import q0.O_2;

import r4.a0_2;

import t4.C_2;

import v4.r_2;

public final class SwitchFunction implements Function1 {
    /**
     * Fixed at construction, this selects the one branch that invoke runs for this instance.
     */
    public final int kind;

    public SwitchFunction(int i) {
        this.kind = i;
    }

    /**
     * The owner is not stored; this constructor only fixes kind at 11.
     */
    public SwitchFunction(Y2.e_2 owner) {
        this.kind = 11;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 7, 20 and 21 return this null when they have nothing to yield.
        Object nothing = null;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Builds an E_2 for the given context with setUseController and
                // setControllerAutoShow both on, and returns the view itself.
                Context ctx = (Context) obj;
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                E_2 playerView = new E_2(ctx);
                playerView.setUseController(true);
                playerView.setControllerAutoShow(true);
                return playerView;
            case 1:
                Episode it = (Episode) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                String id = it.getId();
                // Prefers the episode id and falls back to the title only when StringsKt.s0 holds
                // for the id.
                return !StringsKt.s0(id) ? id : it.getTitle();
            case 2:
                // Returns an Integer equal to its input, so the argument acts as its own key.
                int intValue = ((Integer) obj).intValue();
                return Integer.valueOf(intValue);
            case 3:
                ShowCard it2 = (ShowCard) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Maps a card to its id; for example, a card with id 42 yields Integer 42.
                return Integer.valueOf(it2.id);
            case 4:
                Y2.d_2 install = (Y2.d_2) obj;
                Intrinsics.checkNotNullParameter(install, "$this$install");
                P4.b_2 marker = p_2.a;
                // Registers one handler on install.l, then two on install.m under the same
                // m3.a_2.k key. The o_2 handler, which is given install, is registered before the
                // q_2 one.
                install.l.f(l3.f_2.j, new q_2(3, null, 5));
                install.m.f(m3.a_2.k, new o_2(install, null));
                install.m.f(m3.a_2.k, new q_2(3, null, 6));
                return unit;
            case 5:
                // Kinds 5, 6, 9 and 25 only null-check their argument and return Unit; kind 22
                // does not even check.
                Intrinsics.checkNotNullParameter((c3.a_2) obj, "<this>");
                return unit;
            case 6:
                Intrinsics.checkNotNullParameter(obj, "<this>");
                return unit;
            case 7:
                H3.g_2 element = (H3.g_2) obj;
                // Narrows the element to t_2, returning null for any other H3.g_2.
                return element instanceof t_2 ? (t_2) element : nothing;
            case 8:
                v4.q_2 options = (v4.q_2) obj;
                Intrinsics.checkNotNullParameter(options, "<this>");
                // Switches off h and i and switches on f on the given options, leaving their other
                // fields as they are.
                options.h = false;
                options.i = false;
                options.f = true;
                return unit;
            case 9:
                Intrinsics.checkNotNullParameter((r_2) obj, "it");
                return unit;
            case 10:
                f3.b_2 createClientPlugin = (f3.b_2) obj;
                Intrinsics.checkNotNullParameter(createClientPlugin, "$this$createClientPlugin");
                // Registers d.f_2 under e3.a_2.j, then e3.c_2 under e3.a_2.i, on the plugin
                // builder.
                createClientPlugin.a(e3.a_2.j, new d.f_2(3, null));
                createClientPlugin.a(e3.a_2.i, new e3.c_2(2, null));
                return unit;
            case 11:
                s HttpResponseValidator = (s) obj;
                Intrinsics.checkNotNullParameter(HttpResponseValidator, "$this$HttpResponseValidator");
                // Writes into an s like the one kind 13 reads: flag c goes false and an e3.j_2
                // handler is appended to list a.
                HttpResponseValidator.c = false;
                HttpResponseValidator.a.add(new e3.j_2(2, null));
                return unit;
            case 12:
                f3.b_2 createClientPlugin2 = (f3.b_2) obj;
                Intrinsics.checkNotNullParameter(createClientPlugin2, "$this$createClientPlugin");
                ((c0_2) createClientPlugin2.b).getClass();
                // Reads the c0_2 config only to cast it, then registers a q_2 handler under
                // m3.a_2.g on a.o.
                createClientPlugin2.a.o.f(m3.a_2.g, new q_2(3, null, 7));
                return unit;
            case 13:
                f3.b_2 createClientPlugin3 = (f3.b_2) obj;
                Intrinsics.checkNotNullParameter(createClientPlugin3, "$this$createClientPlugin");
                s validatorConfig = (s) createClientPlugin3.b;
                // Both lists pass through CollectionsKt.P0 before being handed on, and flag c
                // travels to v_2 as the enabled argument.
                List validators = CollectionsKt.P0(validatorConfig.a);
                final List handlers = CollectionsKt.P0(validatorConfig.b);
                boolean enabled = validatorConfig.c;
                createClientPlugin3.a(f3.h_2.j, new v_2(enabled, null));
                createClientPlugin3.a(f3.h_2.i, new Y2.b_2(validators, null, 2));
                // The same handlers list goes to both w_2 instances, which differ only by their
                // last argument, 0 or 1.
                createClientPlugin3.a(e3.a_2.m, new w_2(handlers, null, 0));
                createClientPlugin3.a(e3.a_2.k, new w_2(handlers, null, 1));
                return unit;
            case 14:
                f3.b_2 createClientPlugin4 = (f3.b_2) obj;
                Intrinsics.checkNotNullParameter(createClientPlugin4, "$this$createClientPlugin");
                D_2 config = (D_2) createClientPlugin4.b;
                // Charsets in config.b carry weights; they are ordered with H_2(1) and written
                // after the unweighted ones.
                List<Pair> weighted = CollectionsKt.sortedWith(MapsKt.B0(config.b), new H_2(1));
                Iterable iterable = config.a;
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : iterable) {
                    Charset charset = (Charset) obj2;
                    // Keeps only the charsets of config.a that have no weight in config.b, so a
                    // charset in both appears once, in its weighted form.
                    if (!config.b.containsKey(charset)) {
                        arrayList.add(obj2);
                    }
                }
                List sortedCharsets = CollectionsKt.sortedWith(arrayList, new H_2(0));
                StringBuilder sb = new StringBuilder();
                Iterator it3 = sortedCharsets.iterator();
                while (it3.hasNext()) {
                    Charset charset2 = (Charset) it3.next();
                    // Commas go only between entries, never before the first.
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(d1.c_2.p(charset2));
                }
                for (Pair pair : weighted) {
                    Charset weightedCharset = (Charset) pair.getFirst();
                    float floatValue = ((Number) pair.getSecond()).floatValue();
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    double d = floatValue;
                    // A weight outside 0 to 1, or NaN, fails this check and throws
                    // IllegalStateException after part of the header is already built.
                    boolean inRange = 0.0d <= d && d <= 1.0d;
                    if (!inRange) {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                    // The q value is MathKt.X of the weight times 100, divided by 100.0. It is
                    // written after ";q=" next to the charset text from d1.c_2.p.
                    double rounded = MathKt.X(100 * floatValue) / 100.0;
                    sb.append(d1.c_2.p(weightedCharset) + ";q=" + rounded);
                }
                // When both lists are empty, the header falls back to config.c alone.
                if (sb.length() == 0) {
                    sb.append(d1.c_2.p(config.c));
                }
                String header = sb.toString();
                Intrinsics.checkNotNullExpressionValue(header, "toString(...)");
                // The charset passed on comes from the unweighted list first, then from the first
                // weighted pair, and is Charsets.a when neither yields one.
                Charset charset3 = (Charset) CollectionsKt.E0(sortedCharsets);
                if (charset3 == null) {
                    Pair pair2 = (Pair) CollectionsKt.E0(weighted);
                    if (pair2 == null || (charset3 = (Charset) pair2.getFirst()) == null) {
                        charset3 = Charsets.a;
                    }
                }
                // The header and the chosen charset go to F_2 under e3.a_2.l, and config.c goes
                // separately to G_2 under f3.h_2.l.
                createClientPlugin4.a(e3.a_2.l, new F_2(header, charset3, null));
                createClientPlugin4.a(f3.h_2.l, new G_2(config.c, null));
                return unit;
            case 15:
                f3.b_2 createClientPlugin5 = (f3.b_2) obj;
                Intrinsics.checkNotNullParameter(createClientPlugin5, "$this$createClientPlugin");
                ((J_2) createClientPlugin5.b).getClass();
                // Case 15 registers Y2.b_2 variant 3 with the builder itself under f3.h_2.i; case
                // 16 uses variant 4 under e3.a_2.n.
                createClientPlugin5.a(f3.h_2.i, new Y2.b_2(createClientPlugin5, null, 3));
                return unit;
            case 16:
                f3.b_2 createClientPlugin6 = (f3.b_2) obj;
                Intrinsics.checkNotNullParameter(createClientPlugin6, "$this$createClientPlugin");
                createClientPlugin6.a(e3.a_2.n, new Y2.b_2(createClientPlugin6, null, 4));
                return unit;
            case 17:
                f3.b_2 createClientPlugin7 = (f3.b_2) obj;
                Intrinsics.checkNotNullParameter(createClientPlugin7, "$this$createClientPlugin");
                V_2 config2 = (V_2) createClientPlugin7.b;
                Long requestTimeout = config2.a;
                Long connectTimeout = config2.b;
                Long socketTimeout = config2.c;
                // Passes V_2's a, b and c to o_2 in that order, without changing them.
                createClientPlugin7.a(f3.h_2.i, new o_2(requestTimeout, connectTimeout, socketTimeout, null));
                return unit;
            case 18:
                f3.b_2 createClientPlugin8 = (f3.b_2) obj;
                Intrinsics.checkNotNullParameter(createClientPlugin8, "$this$createClientPlugin");
                g3.b_2 contentNegotiationConfig = (g3.b_2) createClientPlugin8.b;
                ArrayList registrations = contentNegotiationConfig.b;
                Set ignoredTypes = contentNegotiationConfig.a;
                // Both g3.d_2 and g3.e_2 receive the same registrations list and ignoredTypes set
                // objects, registered under f3.h_2.k and f3.h_2.l.
                createClientPlugin8.a(f3.h_2.k, new g3.d_2(null, createClientPlugin8, registrations, ignoredTypes));
                createClientPlugin8.a(f3.h_2.l, new g3.e_2(null, createClientPlugin8, registrations, ignoredTypes));
                return unit;
            case 19:
                g3.a_2 registration = (g3.a_2) obj;
                Intrinsics.checkNotNullParameter(registration, "it");
                // Renders a registration by the toString of its a field.
                return registration.a.toString();
            case 20:
                V3.b_2 type = (V3.b_2) obj;
                Intrinsics.checkNotNullParameter(type, "it");
                // The lookup order is f3.e_2.y first, then a new n4.c_2 when a0_2.g accepts the
                // type, else null; kind 21 uses the same order.
                Object found = f3.e_2.y(type);
                if (found != null) {
                    return found;
                }
                if (a0_2.g(type)) {
                    return new n4.c_2(type);
                }
                return nothing;
            case 21:
                V3.b_2 type2 = (V3.b_2) obj;
                Intrinsics.checkNotNullParameter(type2, "it");
                KSerializer resolved = f3.e_2.y(type2);
                if (resolved == null) {
                    if (a0_2.g(type2)) {
                        resolved = new n4.c_2(type2);
                    } else {
                        resolved = null;
                    }
                }
                // Unlike kind 20, a found result is wrapped by d0.g_2.j before it is returned.
                return resolved != null ? d0.g_2.j(resolved) : nothing;
            case 22:
                O_2 listScope = (O_2) obj;
                return unit;
            case 23:
                // Passes the argument through unchanged; any object that is not an o2.i_2 throws
                // ClassCastException.
                return (o2.i_2) obj;
            case 24:
                Pair entryPair = (Pair) obj;
                Intrinsics.checkNotNullParameter(entryPair, "it");
                String key = (String) entryPair.getFirst();
                Object value = entryPair.getSecond();
                // Formats one pair as key=value: ("page", 2) gives "page=2", while ("flag", null)
                // gives just "flag".
                return value != null ? key + "=" + value : key;
            case 25:
                Intrinsics.checkNotNullParameter((p4.a_2) obj, "<this>");
                return unit;
            case 26:
                p4.a_2 buildSerialDescriptor = (p4.a_2) obj;
                Intrinsics.checkNotNullParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
                // Adds five named elements in this order, each wrapping a K4.b_2 with its own
                // number from 16 to 20.
                p4.a_2.a(buildSerialDescriptor, "JsonPrimitive", new s4.p_2(new K4.b_2(16)));
                p4.a_2.a(buildSerialDescriptor, "JsonNull", new s4.p_2(new K4.b_2(17)));
                p4.a_2.a(buildSerialDescriptor, "JsonLiteral", new s4.p_2(new K4.b_2(18)));
                p4.a_2.a(buildSerialDescriptor, "JsonObject", new s4.p_2(new K4.b_2(19)));
                p4.a_2.a(buildSerialDescriptor, "JsonArray", new s4.p_2(new K4.b_2(20)));
                return unit;
            case 27:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String str = (String) entry.getKey();
                s4.m_2 jsonValue = (s4.m_2) entry.getValue();
                StringBuilder sb3 = new StringBuilder();
                // C_2.a writes the key, then a colon and the value's own toString follow.
                C_2.a(sb3, str);
                String sb4 = sb3.append(':').append(jsonValue).toString();
                Intrinsics.checkNotNullExpressionValue(sb4, "toString(...)");
                return sb4;
            case 28:
                s4.i_2 Json = (s4.i_2) obj;
                Intrinsics.checkNotNullParameter(Json, "$this$Json");
                // Turns on a, d, n and o and turns off e and p on the Json builder.
                Json.a = true;
                Json.d = true;
                Json.n = true;
                Json.o = true;
                Json.e = false;
                Json.p = false;
                return unit;
            default:
                Map.Entry it5 = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(it5, "$this$DelegatingMutableSet");
                // Any kind outside 0 to 28 lands here, building an M.a_2 from the key's a field, 1
                // and the entry's value.
                return new M.a_2(((u3.d_2) it5.getKey()).a, 1, it5.getValue());
        }
    }
}
