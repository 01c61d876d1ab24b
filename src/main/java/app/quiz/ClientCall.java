package app.quiz;

/**
 * 一次调用的句柄，包括请求流和响应流。
 * A handle to a call, including a request stream and a response stream.
 */
public abstract class ClientCall<ReqT, RespT> {
    /**
     * Start a call, using {@code responseListener} for processing response messages.
     *
     * @param responseListener receives response messages
     * @param headers          metadata sent with the call
     */
    public abstract void start(Listener<RespT> responseListener, ArgParser headers);

    /**
     * 请求接收至多n个消息.
     * Requests up to the given number of messages from the call to be delivered to
     * {@link Listener#onMessage(Object)}.
     *
     * @param numMessages the requested number of messages to be delivered to the listener.
     */
    public abstract void request(int numMessages);

    /**
     * 表示不再发送更多的请求消息。
     * Closes the sending side of the call.
     */
    public abstract void halfClose();

    /**
     * 将一个消息发送到服务端。
     * Sends a request message to the server.
     *
     * @param message message to be sent to the server.
     */
    public abstract void sendMessage(ReqT message);

    /**
     * {@link ClientCall}的接收端的侦听器。
     * A listener of messages, closing and headers events for a {@link ClientCall}.
     */

    public static abstract class Listener<T> {
        /**
         * 调用结束时被调用。
         * Called when the call is closed.
         *
         * @param status the result of the call.
         * @param trailers metadata received at the end of the call.
         */
        public void onClose(Status status, ArgParser trailers) {
        }

        /**
         * 收到响应的消息.
         * Called for each message received from the server.
         */
        public void onMessage(T message) {
        }

        /**
         * 收到响应的元数据时被调用。
         * Called when the response headers have been received.
         *
         * @param headers metadata sent by the server.
         */
        public void onHeaders(ArgParser headers) {
        }

        /**
         * 表示可以继续发送更多的请求。
         * Called when the call is ready for more requests.
         */
        public void onReady() {
        }
    }

}
