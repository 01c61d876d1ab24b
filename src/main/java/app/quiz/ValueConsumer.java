/*
 * Callback interface that receives one value of type S.
 */
package app.quiz;

public interface ValueConsumer<S> {

    void accept(S value);
}
