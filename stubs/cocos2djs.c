/* Stand-in for the cocos2d-x engine's native library cocos2djs, which is not rebuilt here: empty, so
 * that System.loadLibrary("cocos2djs") finds a libcocos2djs.so. */
