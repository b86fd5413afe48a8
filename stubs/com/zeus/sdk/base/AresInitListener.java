// Stand-in for the SDK's platform listener type.
package com.zeus.sdk.base;

import com.zeus.sdk.param.AresToken;

public interface AresInitListener {
    void onInitResult(int code, String msg);

    void onSwitchAccount(AresToken token);

    void onLoginResult(int code, AresToken token);

    void onPayResult(int code, String msg);

    void onLogout();
}
