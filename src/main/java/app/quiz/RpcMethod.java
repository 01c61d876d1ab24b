package app.quiz;

/**
 * Describes a remote method whose calls send ReqT requests and receive RespT responses.
 */
public final class RpcMethod<ReqT, RespT> {
}
