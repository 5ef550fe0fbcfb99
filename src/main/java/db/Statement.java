/*
 * Closable statement contract whose query method returns a Cursor.
 */
package db;

public interface Statement extends AutoCloseable {
    Cursor query(String query);
}
