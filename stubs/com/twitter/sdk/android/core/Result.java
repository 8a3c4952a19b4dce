// Stand-in for Twitter Kit's Result (twitter-core, not served here): a call's data and raw response.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;
    public final retrofit2.Response<T> response;

    public Result(T data, retrofit2.Response<T> response) {
        this.data = data;
        this.response = response;
    }
}
