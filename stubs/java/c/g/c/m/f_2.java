package c.g.c.m;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Replacement for the Firebase realtime database, which can't be had here. It serves the local JSON
 * file that the system property "remote.settings" names: each top-level key is a node. Without a
 * file the database is empty. A listener hears its key's value now and, whenever the file has
 * changed by the time the database is read again, the new value; always on the main thread.
 */
public class f_2 {
    private static final f_2 instance = new f_2();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Map<String, List<ValueEventListener>> listeners = new HashMap<>();
    private String path;
    private long modified;
    private JSONObject root = new JSONObject();

    public static f_2 a() {
        return instance;
    }

    public DatabaseReference b(String key) {
        return new DatabaseReference(this, key);
    }

    synchronized void listen(String key, ValueEventListener listener) {
        JSONObject before = root;
        String error = read();
        for (Map.Entry<String, List<ValueEventListener>> entry : listeners.entrySet()) {
            // Earlier listeners hear a change only when a later listen rereads the file; Firebase
            // pushes each change at once.
            if (!Objects.equals(String.valueOf(before.opt(entry.getKey())), String.valueOf(root.opt(entry.getKey())))) {
                for (ValueEventListener registered : entry.getValue()) {
                    tell(registered, entry.getKey(), null);
                }
            }
        }
        listeners.computeIfAbsent(key, k -> new ArrayList<>()).add(listener);
        tell(listener, key, error);
    }

    /** Reads the file again when it or its name changed; a new file name starts a new database. */
    private String read() {
        String name = System.getProperty("remote.settings");
        File file = name == null ? null : new File(name);
        long stamp = file != null && file.isFile() ? file.lastModified() : -1;
        if (Objects.equals(name, path) && stamp == modified) {
            return null;
        }
        if (!Objects.equals(name, path)) {
            // Drops all listeners when the file name changes; Firebase never drops them itself.
            listeners.clear();
        }
        path = name;
        modified = stamp;
        root = new JSONObject();
        try {
            if (stamp != -1) {
                root = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
            return null;
        } catch (Exception e) {
            return "Cannot read " + name + ": " + e.getMessage();
        }
    }

    private void tell(ValueEventListener listener, String key, String error) {
        DataSnapshot value = new DataSnapshot(root.opt(key));
        mainThread.post(() -> {
            if (error != null) {
                listener.onCancelled(error);
            } else {
                listener.onDataChange(value);
            }
        });
    }
}
