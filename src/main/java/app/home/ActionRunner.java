/*
 * Bundles several small callbacks into one Function0, and the kind given at construction picks
 * which one runs. Each invoke runs the branch for that kind on first and second, whose types
 * depend on the branch. Some branches forward to callbacks: they set UI state, pick a channel id
 * or call two functions in a set order. One opens a byte channel fed by an HTTP fetch coroutine,
 * and one extracts a URL path. Two build serialization metadata: an enum descriptor, and a map
 * from JSON names to element indices. Callers must pair each kind with matching first and second
 * objects, because every branch casts them directly and a mismatch throws ClassCastException.
 */
package app.home;

import app.epg.ui.LiveChannel;
import app.text.StringUtils;

import collections.CollectionsKt;
import collections.EmptyMap;
import content.HttpRequest;
import context.CoroutineContext;
import core.Unit;
import coroutines.GlobalScope;
import enums.EnumDescriptor;
import enums.EnumSerializer;
import enums.GeneratedDescriptor;
import functions.Function0;
import functions.Function1;
import http.FetchLambda;
import intrinsics.Checks;
import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.ByteWriteChannelOperationsKt;
import json.JsonConfig;
import json.JsonNameAnnotation;
import jsonnames.DescriptorUtils;
import kinds.SerialKind;
import androidx.compose.runtime.MutableState;
import urls.ParsedUrl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonNamingStrategy;

public final class ActionRunner implements Function0 {
    /**
     * Selects the invoke branch: 0 to 6 have their own cases, and any other value falls to the
     * JSON name map.
     */
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * Fixes kind 3, whose branch calls function1 with an empty string and then calls function0.
     */
    public ActionRunner(Function0 function0, Function1 function1) {
        this.kind = 3;
        this.second = function1;
        this.first = function0;
    }

    /**
     * General constructor: obj becomes first and obj2 becomes second, while the other constructor
     * takes its parameters in the opposite order.
     */
    public ActionRunner(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Sets the state to true before calling the action, so the action already sees true.
            case 0: {
                ((MutableState) this.second).setValue(Boolean.TRUE);
                ((Function0) this.first).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                // An empty list gives null, and then the callback is not called; otherwise only
                // the first channel's id is passed on.
                LiveChannel first = (LiveChannel) CollectionsKt.firstOrNull((List) this.first);
                if (first != null) {
                    Integer channelId = first.id;
                    ((Function1) this.second).invoke(channelId);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ((Function1) this.first).invoke((LiveChannel) this.second);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Function1) this.second).invoke("");
                ((Function0) this.first).invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                HttpRequest request = (HttpRequest) this.second;
                // The fetch block is started as a writer coroutine in GlobalScope, using the
                // context held in first. The block writes into the job's channel, and that channel
                // is returned so the caller can read what the fetch produces.
                FetchLambda block = new FetchLambda(request, null);
                return (ByteReadChannel) ByteWriteChannelOperationsKt.writer(GlobalScope.INSTANCE, (CoroutineContext) this.first, block, 2).channel;
            }
            case 5: {
                // path of the URL, up to the query or fragment
                String path = "";
                // The path stays empty when the list in first is empty; the list is only checked
                // for emptiness.
                if (!((ArrayList) this.first).isEmpty()) {
                    ParsedUrl url = (ParsedUrl) this.second;
                    int start = StringUtils.indexOf(url.urlString, '/', url.protocol.name.length() + 3, false, 4);
                    if (start != -1) {
                        String urlString = url.urlString;
                        int end = StringUtils.indexOfAny(urlString, new char[]{'?', '#'}, start, false);
                        // With no '?' or '#' after the start, the path runs to the end of the
                        // string.
                        if (end == -1) {
                            path = urlString.substring(start);
                        } else {
                            path = urlString.substring(start, end);
                        }
                    }
                }
                return path;
            }
            case 6: {
                EnumSerializer serializer = (EnumSerializer) this.first;
                // Adds one element per enum constant, in array order, each named by the constant's
                // name(), with false passed for every element.
                Enum[] values = serializer.values;
                int length = values.length;
                String serialName = (String) this.second;
                GeneratedDescriptor descriptor = new EnumDescriptor(serialName, length);
                for (Enum value : values) {
                    descriptor.addElement(false, value.name());
                }
                return descriptor;
            }
            default: {
                // element names and their alternative JSON names, mapped to element indices
                LinkedHashMap map = new LinkedHashMap<>();
                JsonConfig json = (JsonConfig) this.second;
                boolean caseInsensitive = json.configuration.decodeEnumsCaseInsensitive;
                SerialDescriptor descriptor = (SerialDescriptor) this.first;
                // Names are lowercased only when case-insensitive enum decoding is configured and
                // the descriptor is an enum; other kinds keep their case.
                boolean lowercase = caseInsensitive && Checks.areEqual(descriptor.getKind(), SerialKind.ENUM);
                JsonNamingStrategy strategy = DescriptorUtils.namingStrategy(descriptor, json);
                int count = descriptor.getElementsCount();
                for (int index = 0; index < count; index++) {
                    Iterable annotations = descriptor.getElementAnnotations(index);
                    ArrayList jsonNamesList = new ArrayList<>();
                    for (Object annotation : annotations) {
                        if (annotation instanceof JsonNameAnnotation) {
                            jsonNamesList.add(annotation);
                        }
                    }
                    // singleOrNull yields null when the element has no JsonName annotation or more
                    // than one, so alternatives are used only when exactly one annotation is
                    // present.
                    JsonNameAnnotation jsonNames = (JsonNameAnnotation) CollectionsKt.singleOrNull(jsonNamesList);
                    if (jsonNames != null) {
                        String[] alternatives = jsonNames.names();
                        if (alternatives != null) {
                            for (String alternative : alternatives) {
                                if (lowercase) {
                                    alternative = alternative.toLowerCase(Locale.ROOT);
                                }
                                // Each alternative is entered for the current index before the
                                // element's own name, with the descriptor handed to putOrThrow
                                // alongside each name.
                                DescriptorUtils.putOrThrow(map, descriptor, alternative, index);
                            }
                        }
                    }
                    String elementName;
                    // The element's own name is added in lowercase mode, or as the naming strategy
                    // transforms it. With neither, the map holds alternatives only.
                    if (lowercase) {
                        elementName = descriptor.getElementName(index).toLowerCase(Locale.ROOT);
                    } else if (strategy != null) {
                        elementName = strategy.serialNameForJson(descriptor, index, descriptor.getElementName(index));
                    } else {
                        elementName = null;
                    }
                    if (elementName != null) {
                        DescriptorUtils.putOrThrow(map, descriptor, elementName, index);
                    }
                }
                // A map that stayed empty is replaced by the shared EmptyMap instance instead of
                // the new LinkedHashMap.
                return map.isEmpty() ? EmptyMap.INSTANCE : map;
            }
        }
    }
}
