/*
 * Lazily creates one holder for the whole process. It pairs the application context from the
 * preference provider with an empty mutable map used as a cache.
 */
package app.quiz;

import android.content.Context;

import com.preference.provider.PreferenceProvider;

import java.util.HashMap;
import java.util.Map;

public class ContextHolder {

	public final Context context;
	public Map<String, Object> cache;
	public static ContextHolder instance;

	public ContextHolder(Context context, Map<String, Object> cache) {
		this.context = context;
		this.cache = cache;
	}

	/**
	 * Synchronized so that concurrent first calls do not build two holders. It throws
	 * IllegalStateException while the provider's context is still null.
	 */
	public static synchronized ContextHolder getInstance() {
		if (instance == null) {
			final Context con = PreferenceProvider.appContext;
			if (con == null) {
				throw new IllegalStateException("context == null");
			}
			instance = new ContextHolder(con, new HashMap<String, Object>());
		}
		return instance;
	}

}
