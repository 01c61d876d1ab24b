/*
 * Adds nothing beyond an explicit no-argument constructor; subclasses implement every
 * ClientInterceptor method.
 */
package app.quiz;

public abstract class AbstractClientInterceptor implements ClientInterceptor {

  public AbstractClientInterceptor() {
    super();
  }
}
