/*
 * Creates an object from a class name through its no-argument constructor and returns it as a
 * LegacyCompat. A missing class gives IllegalArgumentException, and an object of another type
 * gives a RuntimeException. Each reflection failure gives a RuntimeException from
 * throwInstantiationError that names the class and keeps the cause.
 */
package app.quiz;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {

  public static LegacyCompat instantiate(String className) {
    Class<?> clazz;
    try {
      clazz = Class.forName(className);
    } catch (ClassNotFoundException notFound) {
      throw new IllegalArgumentException("Unable to find GlideModule implementation", notFound);
    }
    try {
      Object module = clazz.getDeclaredConstructor().newInstance();
      if (!(module instanceof LegacyCompat)) {
        throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
      }
      @SuppressWarnings("deprecation")
      LegacyCompat glideModule = (LegacyCompat) module;
      return glideModule;
    } catch (InstantiationException e) {
      throwInstantiationError(clazz, e);
    } catch (IllegalAccessException e) {
      throwInstantiationError(clazz, e);
    } catch (NoSuchMethodException e) {
      throwInstantiationError(clazz, e);
    } catch (InvocationTargetException e) {
      throwInstantiationError(clazz, e);
    }
    return null;
  }

  /**
   * Always throws, so it never returns to the catch blocks that call it.
   */
  public static void throwInstantiationError(Class<?> clazz, Exception cause) {
    throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz,
        cause);
  }
}
