/*
 * Collects optional settings for an image load through chainable setters, each storing one value
 * and returning this as the subclass type T, so chains keep the subclass's own methods. apply
 * merges another builder's explicit settings over these ones; null objects and a 0×0 size count as
 * unset.
 */
package app.quiz;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The settings of an image request; each setter returns the builder, typed T, for chaining.
 */
public class Builder<T extends Builder<T>> {
    /** The class that the load must decode to; null accepts any. */
    public Class<?> resourceClass;
    public DiskCacheStrategy diskCacheStrategy;
    /**
     * Boxed so that null can mean unset, which apply tells apart from an explicit false.
     */
    public Boolean useAnimationPool;
    public Boolean skipMemoryCache;
    /** The size to load at; 0 means the target's own size. */
    public int overrideWidth;
    public int overrideHeight;
    public Key signature;
    public Transformation<Bitmap> transformation;
    public boolean isTransformationRequired;

    public T decode(Class<?> resourceClass) {
        this.resourceClass = resourceClass;
        return self();
    }

    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        this.diskCacheStrategy = strategy;
        return self();
    }

    public T useAnimationPool(boolean flag) {
        this.useAnimationPool = flag;
        return self();
    }

    public T skipMemoryCache(boolean skip) {
        this.skipMemoryCache = skip;
        return self();
    }

    public T override(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return self();
    }

    public T signature(Key signature) {
        this.signature = signature;
        return self();
    }

    public T transform(Transformation<Bitmap> transformation, boolean isRequired) {
        this.transformation = transformation;
        this.isTransformationRequired = isRequired;
        return self();
    }

    /** Copies onto this builder every setting that the other one has set; the others stay. */
    public T apply(Builder<?> other) {
        if (other.resourceClass != null) {
            resourceClass = other.resourceClass;
        }
        if (other.diskCacheStrategy != null) {
            diskCacheStrategy = other.diskCacheStrategy;
        }
        if (other.useAnimationPool != null) {
            useAnimationPool = other.useAnimationPool;
        }
        if (other.skipMemoryCache != null) {
            skipMemoryCache = other.skipMemoryCache;
        }
        // Width and height are copied as a pair: if the other builder overrides only one, say
        // 300×0, this builder becomes 300×0, not 300 with its old height.
        if (other.overrideWidth != 0 || other.overrideHeight != 0) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
        }
        if (other.signature != null) {
            signature = other.signature;
        }
        // The required flag moves only together with a transformation, so a set flag on a builder
        // with no transformation is not copied.
        if (other.transformation != null) {
            transformation = other.transformation;
            isTransformationRequired = other.isTransformationRequired;
        }
        return self();
    }

    /**
     * The cast is unchecked and holds only when T is the builder's own class, as in class X
     * extends Builder<X>.
     */
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
