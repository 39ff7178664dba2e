/*
 * Acts as the AIR host in Robolectric tests. It builds and sets up a flavour activity first and
 * only then asks a new Extension for its context, so the context and Global.activity see a running
 * activity. call wraps the arguments as AIR does and idles the main looper, so work posted by the
 * handler runs before the answer returns. Status events are read back from log entries under tag
 * FREContext.
 */
package com.caltabex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.caltabex.mobile.aquastory.MainApp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the host's part for tests: launches a MainApp flavour, creates the extension's context as
 * AIR does, calls "call" and reads the status events back from the log.
 */
public class ExtensionHost {

    public final Activity activity;
    public final FREContext context;

    public ExtensionHost() {
        this(MainApp.class);
    }

    public ExtensionHost(Class<? extends Activity> flavour) {
        activity = Robolectric.buildActivity(flavour).setup().get();
        // The type argument is not read by createContext, so null is enough here.
        context = new Extension().createContext(null);
    }

    /** Calls "call" with a code and optional JSON text; answers the returned text or null. */
    public String call(int code, String json) throws Exception {
        // When json is null only the code is passed, which takes the extension's one-argument path
        // to null data.
        FREObject[] args = (json == null)
                ? new FREObject[] { FREObject.newObject(code) }
                : new FREObject[] { FREObject.newObject(code), FREObject.newObject(json) };
        FREObject result = context.getFunctions().get("call").call(context, args);
        idle();
        return (result == null) ? null : result.getAsString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every status event with that code so far, in order ("" comes back as an empty object). */
    public static List<JSONObject> events(int code) throws Exception {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FREContext")) {
            // Each message is the code, " : ", then the level text, split at the first separator.
            // For example, "7 : {"a":1}" matches code 7 and yields {"a":1}.
            int split = item.msg.indexOf(" : ");
            if (item.msg.substring(0, split).equals(String.valueOf(code))) {
                String level = item.msg.substring(split + 3);
                found.add(level.isEmpty() ? new JSONObject() : new JSONObject(level));
            }
        }
        return found;
    }
}
