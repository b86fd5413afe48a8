// Stand-in for the SDK's account token; sign-in is not rebuilt.
package com.zeus.sdk.param;

public class AresToken {
}
