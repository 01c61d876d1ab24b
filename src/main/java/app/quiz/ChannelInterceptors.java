/*
 * Wraps an RpcChannel in a chain of ClientInterceptor layers, so each new call passes through the
 * interceptors before it reaches the underlying channel. Authority queries bypass the interceptors
 * and go straight to the wrapped channel.
 */
package app.quiz;

import com.google.common.base.Preconditions;

import java.util.Iterator;
import java.util.List;

public class ChannelInterceptors {

    public ChannelInterceptors() {
    }

    public static RpcChannel intercept(RpcChannel channel, List<? extends ClientInterceptor> interceptors) {
        Preconditions.checkNotNull(channel, "channel");
        Iterator<? extends ClientInterceptor> iterator = interceptors.iterator();

        // Each pass wraps the previous result, so the last list entry ends up outermost. For [A,
        // B], newCall reaches B first, B's next is A's layer, and A's next is the base channel. An
        // empty list returns the channel unchanged.
        while (iterator.hasNext()) {
            ClientInterceptor interceptor = iterator.next();
            channel = new InterceptedChannel(channel, interceptor, null);
        }

        return channel;
    }

    public static class InterceptedChannel extends RpcChannel {
        public final RpcChannel next;
        public final ClientInterceptor interceptor;

        public InterceptedChannel(RpcChannel next, ClientInterceptor interceptor, MarkerBase marker) {
            this.next = next;
            this.interceptor = Preconditions.checkNotNull(interceptor, "interceptor");
        }

        @Override
        public String authority() {
            return next.authority();
        }

        @Override
        public <ReqT, RespT> ClientCall<ReqT, RespT> newCall(RpcMethod<ReqT, RespT> method, RpcCallOptions callOptions) {
            return this.interceptor.interceptCall(method, callOptions, this.next);
        }
    }
}
