package storage;

import android.content.Context;

import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * The app's key-value store: values of any type under string keys, kept by Hawk. Every screen reads and
 * writes the same keys through here (and ActTenOrder through Hawk itself), so a value stored by one
 * screen is what the next one reads. {@link #getInstance(Context)}.init() builds Hawk once per process.
 */
public class PrefStore {

    private static PrefStore instance;

    private final Context context;

    private PrefStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PrefStore getInstance(Context context) {
        if (instance == null) {
            instance = new PrefStore(context);
        }
        return instance;
    }

    public void init() {
        Hawk.init(context).build();
    }

    public static <T> T get(String key) {
        return Hawk.get(key);
    }

    public static <T> T get(String key, T defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    public static Boolean getBoolean(String key, Boolean defaultValue) {
        return get(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    public static <T> List<T> getList(String key, List<T> defaultValue) {
        return get(key, defaultValue);
    }

    public static <T> T getObject(String key) {
        return get(key);
    }

    public static <T> T load(String key) {
        return get(key);
    }

    public static <T> T fetchObject(String key) {
        return get(key);
    }

    public static <T> boolean put(String key, T value) {
        return Hawk.put(key, value);
    }

    public static boolean putString(String key, String value) {
        return put(key, value);
    }

    public static <T> boolean putObject(String key, T value) {
        return put(key, value);
    }

    public static <T> boolean save(String key, T value) {
        return put(key, value);
    }

    public static <T> boolean storeObject(String key, T value) {
        return put(key, value);
    }

    public static boolean remove(String key) {
        return Hawk.delete(key);
    }
}
