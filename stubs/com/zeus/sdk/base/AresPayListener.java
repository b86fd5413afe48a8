// Stand-in for the SDK's pay check listener type.
package com.zeus.sdk.base;

public interface AresPayListener {
    void onResult(int code, String msg);
}
