package app.quiz;

/**
 * An http or https address to load data from.
 */
public class GlideUrl {
  private final String url;

  public GlideUrl(String url) {
    this.url = url;
  }

  @Override
  public String toString() {
    return url;
  }
}
