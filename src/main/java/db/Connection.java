/*
 * Contract for opening a Statement from a query string.
 */
package db;

public interface Connection {
    Statement openStatement(String query);
}
