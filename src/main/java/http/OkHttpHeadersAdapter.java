/*
 * Exposes a HeaderList through the HeaderValues interface. Lookups go through getAll, which turns
 * an absent name into null, and get takes the first of those values; names builds a sorted
 * case-insensitive set of every header name, while entries and forEach go through the list's
 * multimap view and a shared iteration helper.
 */
package http;

import callbacks.EntryVisitor;

import collection.ListHelpers;

import functions.Func2;

import iteration.ValuesIteration;

import runtime.Checks;

import v4.HeaderList;

import web.HeaderValues;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public final class OkHttpHeadersAdapter implements HeaderValues {
    public final HeaderList values;

    public OkHttpHeadersAdapter(HeaderList headerList) {
        this.values = headerList;
    }

    @Override
    public Set entries() {
        return this.values.toMultimap().entrySet();
    }

    @Override
    public boolean isCaseInsensitive() {
        return true;
    }

    @Override
    public void forEach(Func2 body) {
        ValuesIteration.forEach(this, (EntryVisitor) body);
    }

    @Override
    public String get(String str) {
        List list = getAll(str);
        if (list != null) {
            return (String) ListHelpers.firstItem(list);
        }
        return null;
    }

    @Override
    public List getAll(String str) {
        Checks.checkParam(str, "name");
        List found = this.values.values(str);
        // An empty result becomes null, so callers never receive an empty list.
        if (found.isEmpty()) {
            return null;
        }
        return found;
    }

    @Override
    public Set names() {
        HeaderList headerList = this.values;
        Comparator CASE_INSENSITIVE_ORDER = String.CASE_INSENSITIVE_ORDER;
        Checks.checkValue(CASE_INSENSITIVE_ORDER, "CASE_INSENSITIVE_ORDER");
        // Names differing only in case collapse: for Accept then accept, the set keeps just
        // Accept, the first one added.
        TreeSet treeSet = new TreeSet(CASE_INSENSITIVE_ORDER);
        int size = headerList.size();
        for (int i = 0; i < size; i++) {
            treeSet.add(headerList.name(i));
        }
        Set unmodifiableSet = Collections.unmodifiableSet(treeSet);
        Checks.checkValue(unmodifiableSet, "unmodifiableSet(result)");
        return unmodifiableSet;
    }
}
