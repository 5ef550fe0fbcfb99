/*
 * Mutable holder for a retry count and the current SwitchFunction session.
 */
package http;

import app.series.SwitchFunction;

public final class RequestState {
    public int retries;
    public SwitchFunction session;
}
