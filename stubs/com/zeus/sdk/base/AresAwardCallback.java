// Stand-in for the SDK's award callback type.
package com.zeus.sdk.base;

public interface AresAwardCallback {
    void onAward(String msg);
}
