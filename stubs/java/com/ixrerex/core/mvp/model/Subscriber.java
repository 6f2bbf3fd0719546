// Stand-in for the ixrerex document-scanning SDK Subscriber (not served): receives a result or an error.
package com.ixrerex.core.mvp.model;

public interface Subscriber<T> {
    void onResult(T data);

    void onError(Throwable error);
}
