package app.quiz;

/**
 * Which data of a load is kept in the disk cache.
 */
public enum DiskCacheStrategy {
    NONE
}
