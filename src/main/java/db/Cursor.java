/*
 * Closable row cursor contract: reads columns by index, advances and resets rows, and binds long
 * or string parameters by index.
 */
package db;

public interface Cursor extends AutoCloseable {
    boolean isNull(int column);

    String getString(int columnIndex);

    boolean moveToNext();

    void bindLong(int index, long value);

    String getColumnName(int column);

    int getCount();

    void reset();

    long getLong(int columnIndex);

    void bindString(int index, String value);
}
