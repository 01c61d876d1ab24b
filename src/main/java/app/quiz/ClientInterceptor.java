/*
 * Given an RpcMethod, call options and the next RpcChannel, returns a ClientCall.
 */
package app.quiz;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public interface ClientInterceptor {
    <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(RpcMethod<ReqT, RespT> method, RpcCallOptions callOptions, RpcChannel next);
}
