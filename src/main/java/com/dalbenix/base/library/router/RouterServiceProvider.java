/*
 * Base of the services reached through ARouter as providers (group "api"): ARouter builds one
 * instance per route and calls init once before handing it out.
 */
package com.dalbenix.base.library.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public abstract class RouterServiceProvider implements IProvider {
    @Override
    public void init(Context context) {
    }
}
