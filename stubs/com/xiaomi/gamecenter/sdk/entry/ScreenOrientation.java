/* Stand-in for the Xiaomi game-center SDK's screen orientation setting (not rebuilt). */
package com.xiaomi.gamecenter.sdk.entry;

public enum ScreenOrientation {
    horizontal
}
