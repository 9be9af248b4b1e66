// Stands in for ShareSDK's QQ ReceiveActivity (ShareSDK is served by no registry): QQ cannot be reached here, so the share it receives is reported as failed and the activity closes.
package cn.sharesdk.tencent.qq;

import android.app.Activity;
import android.os.Bundle;

import cn.sharesdk.framework.PlatformActionListener;

public class ReceiveActivity extends Activity {
    private PlatformActionListener listener;

    /** Sets the listener of the share's outcome. */
    public void a(PlatformActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener != null) {
            listener.onError(new QQ(), 9, new IllegalStateException("QQ is not available"));
        }
        finish();
    }
}
