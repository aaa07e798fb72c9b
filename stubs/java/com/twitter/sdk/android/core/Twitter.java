// Stand-in for the Twitter Kit SDK (Twitter): initialize only keeps the config for the local
// sign-in stand-in (identity.TwitterAuthClient). No network access.
package com.twitter.sdk.android.core;

public class Twitter {
    private static volatile TwitterConfig config;

    private Twitter() {
    }

    public static void initialize(TwitterConfig config) {
        Twitter.config = config;
    }

    /** The auth config given to initialize, or null before it. */
    public static TwitterAuthConfig getAuthConfig() {
        return config == null ? null : config.authConfig;
    }
}
