package tw.syvovik.gangel;

/** Automatic generated configuration file
  * DO NOT MODIFY
  */
public final class BuildConfig {
    public final static boolean DEBUG = true;
}
