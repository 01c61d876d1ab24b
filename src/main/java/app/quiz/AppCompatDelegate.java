/*
 * Declares window, menu, action bar and lifecycle operations as abstract methods for a concrete
 * delegate to implement, and gives default bodies for three hooks. A shared static list of weak
 * references tracks delegates. removeDelegate prunes that list while holding activeDelegatesLock,
 * so it must not be changed by other code without the same lock.
 */
package app.quiz;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class AppCompatDelegate {
  public static final Object activeDelegatesLock = new Object();
  /**
   * Entries are weak references, so a listed delegate can still be garbage-collected; a cleared
   * entry stays in the list until removeDelegate sweeps it out.
   */
  public static final WeakRefList<WeakReference<AppCompatDelegate>> activeDelegates = new WeakRefList<>(0);

  public abstract void onContentChanged();

  public abstract void onCreate(Bundle savedInstanceState);

  public abstract void setContentViewById(int id);

  public abstract void setContentView(View view);

  public abstract void setContentViewWithParams(View view, ViewGroup.LayoutParams params);

  public abstract void addContentView(View view, ViewGroup.LayoutParams params);

  public abstract void setTitle(CharSequence title);

  public abstract MenuInflater getMenuInflater();

  public abstract void onPostCreate(Bundle savedInstanceState);

  public abstract ActionBar getSupportActionBar();

  public abstract void setSupportActionBar(Toolbar toolbar);

  public abstract void onConfigurationChanged(Configuration newConfig);

  public abstract void onStart();

  public abstract void onStop();

  public abstract void onPostResume();

  public abstract <T extends View> T findViewById(int id);

  public abstract void onSaveInstanceState(Bundle outState);

  public abstract void onDestroy();

  public abstract void invalidateOptionsMenu();

  public abstract boolean requestWindowFeature(int featureId);

  /**
   * Returns the given context unchanged unless a subclass overrides it.
   */
  public Context attachBaseContext(Context context) {
    return context;
  }

  /**
   * Ignores the theme id unless a subclass overrides it.
   */
  public void setTheme(int themeId) {

  }

  /**
   * Reports the AndroidX constant that means no night mode was set for this delegate.
   */
  public int getLocalNightMode() {
    return androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_UNSPECIFIED;
  }

  public static void removeDelegate(AppCompatDelegate delegate) {
    synchronized (activeDelegatesLock) {
      Iterator<WeakReference<AppCompatDelegate>> it = activeDelegates.iterator();
      while (it.hasNext()) {
        AppCompatDelegate element = it.next().get();
        // One pass drops every entry for the given delegate, duplicates included, along with every
        // cleared reference; a null argument removes only the cleared ones.
        if (element == delegate || element == null) {
          it.remove();
        }
      }
    }
  }

  public AppCompatDelegate() {
  }
}
