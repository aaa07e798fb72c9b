// Stand-in for the Twitter Kit SDK (TwitterException): a plain unchecked exception.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
