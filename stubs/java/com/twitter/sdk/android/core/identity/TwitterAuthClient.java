// Stand-in for the Twitter Kit SDK (TwitterAuthClient): authorize signs in one local player at
// once, with no web flow and no network. The token and secret are derived from the consumer
// key and secret given to Twitter.initialize.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    private static final String LOCAL_USER_NAME = "local-player";

    /**
     * Calls callback.success synchronously with the local player's session.
     *
     * @throws IllegalStateException if Twitter.initialize was never called with an auth config
     */
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        TwitterAuthConfig authConfig = Twitter.getAuthConfig();
        if (authConfig == null) {
            throw new IllegalStateException("Twitter.initialize was not called with an auth config");
        }
        TwitterAuthToken token = new TwitterAuthToken("local-token-" + authConfig.getConsumerKey(),
                "local-secret-" + authConfig.getConsumerSecret());
        callback.success(new Result<>(new TwitterSession(token, LOCAL_USER_NAME)));
    }
}
