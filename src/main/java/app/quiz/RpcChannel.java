package app.quiz;

/**
 * A virtual connection to a service that starts calls to its methods.
 */
public abstract class RpcChannel {
    /**
     * Creates a call to the given method, not yet started.
     */
    public abstract <ReqT, RespT> ClientCall<ReqT, RespT> newCall(RpcMethod<ReqT, RespT> method, RpcCallOptions callOptions);

    /**
     * The authority (host and port) of the service the calls go to.
     */
    public abstract String authority();
}
