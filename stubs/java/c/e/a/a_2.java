package c.e.a;

/** Part of the ad-consent SDK stand-in (see f_2): a consent and its status. */
public class a_2 {
    public enum c_2 { UNKNOWN, PERSONALIZED, PARTLY_PERSONALIZED, NON_PERSONALIZED }

    private final c_2 status;

    public a_2(c_2 status) {
        this.status = status;
    }

    public c_2 c() {
        return status;
    }
}
