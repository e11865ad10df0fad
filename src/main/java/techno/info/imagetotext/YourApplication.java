/*
 * Application subclass that installs MultiDex as soon as the base context is attached, before
 * onCreate runs, then initializes the Audience Network ads SDK in onCreate.
 */
package techno.info.imagetotext;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;

public class YourApplication extends Application {


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);

    }
}
