/*
 * Lazily makes one shared DataManager whose single GlobalCache lets every caller see the same
 * values.
 */
package mobile.xinhuamm.datamanager;

import android.content.Context;

public class DataManager {

    private static DataManager sInstance;
    private final GlobalCache mGlobalCache = new GlobalCache();

    private DataManager() {
    }

    /**
     * Synchronized so that two first calls at once still create only one instance.
     */
    public static synchronized DataManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DataManager();
        }
        return sInstance;
    }

    public GlobalCache getGlobalCache() {
        return mGlobalCache;
    }
}
