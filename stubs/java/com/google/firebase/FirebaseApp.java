// Stand-in for Firebase (FirebaseApp): no Firebase app is configured here, so getApps is always
// empty and no instances exist.
package com.google.firebase;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class FirebaseApp {
    private FirebaseApp() {
    }

    public static List<FirebaseApp> getApps(Context context) {
        return Collections.emptyList();
    }
}
