package c.e.a;

/**
 * Part of the ad-consent SDK stand-in (see f_2): the consent-information request. It calls no
 * server and no URL; without an app key it fails.
 */
public class e_2 {
    final f_2 manager;
    final String appKey;
    final ConsentInfoUpdateListener callback;

    public e_2(f_2 manager, String appKey, String url, ConsentInfoUpdateListener callback) {
        this.manager = manager;
        this.appKey = appKey;
        this.callback = callback;
    }

    /** Off the main thread: the answer, the consent stored on the device or UNKNOWN. */
    public a_2 run() {
        if (appKey == null || appKey.isEmpty()) {
            throw new IllegalStateException("No app key");
        }
        manager.e = f_2.load(manager.a);
        return manager.consent();
    }

    /** On the main thread: hands the answer, or the failure, to the callback. */
    public void deliver(a_2 consent, Exception failure) {
        if (failure != null) {
            callback.onFailedToUpdateConsentInfo(failure.getMessage());
        } else {
            callback.onConsentInfoUpdated(consent);
        }
    }
}
