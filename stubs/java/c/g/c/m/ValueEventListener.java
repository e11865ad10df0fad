package c.g.c.m;

/** Part of the Firebase realtime database replacement (see f_2): hears one key's value. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    /**
     * Firebase passes a DatabaseError, not a String.
     */
    void onCancelled(String error);
}
