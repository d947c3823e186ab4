// Stand-in for the MMKV library, which ships as a native Android library that cannot load here:
// a small key-value store kept as one Properties file per id under <files dir>/mmkv.
package com.tencent.mmkv;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final Object LOCK = new Object();
    private static final Gson GSON = new Gson();

    /**
     * Root set by the last initialize call. Instances read it on every call, so an instance kept
     * in a static field follows the current application's files dir.
     */
    private static volatile File rootDir;

    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    /**
     * Sets the root directory to context.getFilesDir()/mmkv and returns its path.
     */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir;
        return dir.getPath();
    }

    public static MMKV mmkvWithID(String id, int mode) {
        return new MMKV(id);
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : GSON.toJson(value));
    }

    /**
     * False when nothing is stored.
     */
    public boolean decodeBool(String key) {
        return Boolean.parseBoolean(get(key));
    }

    /**
     * 0 when nothing is stored or the value is not a number.
     */
    public long decodeLong(String key) {
        String value = get(key);
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Null when nothing is stored.
     */
    public String decodeString(String key) {
        return get(key);
    }

    /**
     * A new set, or null when nothing is stored.
     */
    public Set<String> decodeStringSet(String key) {
        String value = get(key);
        if (value == null) {
            return null;
        }
        try {
            return GSON.fromJson(value, new TypeToken<HashSet<String>>() { }.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private File file() {
        File dir = rootDir;
        return dir == null ? null : new File(dir, id + ".properties");
    }

    private String get(String key) {
        synchronized (LOCK) {
            File file = file();
            if (file == null) {
                return null;
            }
            return load(file).getProperty(key);
        }
    }

    /**
     * A null value removes the key. Returns false when there is no root or the file cannot be
     * written.
     */
    private boolean put(String key, String value) {
        synchronized (LOCK) {
            File file = file();
            if (file == null) {
                return false;
            }
            Properties properties = load(file);
            if (value == null) {
                properties.remove(key);
            } else {
                properties.setProperty(key, value);
            }
            file.getParentFile().mkdirs();
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                properties.store(writer, null);
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    private static Properties load(File file) {
        Properties properties = new Properties();
        if (file.isFile()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                properties.load(reader);
            } catch (IOException e) {
                // An unreadable file counts as empty.
            }
        }
        return properties;
    }
}
