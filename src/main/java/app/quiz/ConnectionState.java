/*
 * Lists the five states a connection can be in.
 */
package app.quiz;

public enum ConnectionState {
    CONNECTING,
    READY,
    TRANSIENT_FAILURE,
    IDLE,
    SHUTDOWN
}
