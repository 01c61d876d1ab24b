package app.quiz;

/**
 * Adds no behaviour beyond ClientInterceptor; the constructor only calls super.
 */
public abstract class NavigationPresenterStub implements ClientInterceptor {

  public NavigationPresenterStub() {
    super();
  }
}
