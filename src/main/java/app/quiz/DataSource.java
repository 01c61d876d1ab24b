package app.quiz;

/**
 * Sources that data can be loaded from.
 */
public enum DataSource {
  /**
   * Changing the order of these constants changes their ordinal values.
   */
  LOCAL,
  REMOTE,
  DATA_DISK_CACHE,
  RESOURCE_DISK_CACHE,
  MEMORY_CACHE,
}
