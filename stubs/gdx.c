/* Stand-in for libgdx's native library "gdx": empty, so that System.loadLibrary("gdx") loads. SoundTouch's stand-in is plain Java. */
