// Stands in for ShareSDK's AlipayHandlerActivity (ShareSDK is served by no registry): Alipay sends no share answers here, so it only closes.
package cn.sharesdk.alipay.utils;

import android.app.Activity;
import android.os.Bundle;

public class AlipayHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
