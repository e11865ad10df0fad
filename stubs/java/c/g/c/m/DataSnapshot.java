package c.g.c.m;

import org.json.JSONObject;

/** Part of the Firebase realtime database replacement (see f_2): a node's value at one moment. */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public boolean exists() {
        return value != null;
    }

    /** The named child of this node; one that does not exist when this node has none. */
    public DataSnapshot child(String name) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(name) : null);
    }

    /** A Boolean, Number or String, or a JSONObject for a node with children; null when absent. */
    public Object getValue() {
        return value;
    }
}
