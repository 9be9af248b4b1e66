/*
 * Inherits all Alipay callback handling from the ShareSDK handler activity and adds nothing.
 */
package com.dalbenix.third.app;

import cn.sharesdk.alipay.utils.AlipayHandlerActivity;

public class ShareEntryActivity extends AlipayHandlerActivity {

}
