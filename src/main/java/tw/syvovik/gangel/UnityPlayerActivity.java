package tw.syvovik.gangel;

/**
 * 內部使用者可以在此加入需要的程式如廣告等
 */
public class UnityPlayerActivity extends UnityPlayerNativeActivity {
}
