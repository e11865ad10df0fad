package c.g.c.m;

/** Part of the Firebase realtime database replacement (see f_2): a reference to one top-level key. */
public class DatabaseReference {
    private final f_2 database;
    private final String key;

    DatabaseReference(f_2 database, String key) {
        this.database = database;
        this.key = key;
    }

    /** Registers the listener: it is told the value now and again whenever it changes. */
    public ValueEventListener a(ValueEventListener listener) {
        database.listen(key, listener);
        return listener;
    }
}
