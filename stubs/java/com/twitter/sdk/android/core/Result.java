// Stand-in for the Twitter Kit SDK (Result): wraps the data of a successful call, nothing more.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
