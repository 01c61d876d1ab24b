package app.quiz;

/**
 * Per-call settings handed along with a method when a channel starts a call.
 */
public final class RpcCallOptions {
}
