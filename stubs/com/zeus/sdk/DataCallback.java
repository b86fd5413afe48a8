// Stand-in for the SDK's data callback type.
package com.zeus.sdk;

public interface DataCallback<T> {
    void onFailed(int code, String message);

    void onSuccess(T data);
}
