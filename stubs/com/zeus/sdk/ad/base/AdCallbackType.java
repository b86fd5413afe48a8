// Stand-in for the SDK's ad callback events.
package com.zeus.sdk.ad.base;

public enum AdCallbackType {
    ON_REWARD
}
