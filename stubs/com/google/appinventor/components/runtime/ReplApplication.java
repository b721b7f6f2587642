// Stand-in for App Inventor's component runtime: ReplApplication's crash reporting, which here
// writes the error to the log.
package com.google.appinventor.components.runtime;

import android.util.Log;

public class ReplApplication {
    public static void reportError(Throwable error) {
        Log.e("ReplApplication", "reported error", error);
    }
}
