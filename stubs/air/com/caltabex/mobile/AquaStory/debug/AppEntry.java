/*
 * Stand-in for the AIR runtime's generated launch activity (the host program, not rebuilt here).
 * It only remembers itself as the running activity, which FREContext.getActivity hands out.
 */
package air.com.caltabex.mobile.AquaStory.debug;

import android.app.Activity;
import android.os.Bundle;

public class AppEntry extends Activity {

    private static Activity running;

    public static Activity getRunningActivity() {
        return running;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        running = this;
    }
}
