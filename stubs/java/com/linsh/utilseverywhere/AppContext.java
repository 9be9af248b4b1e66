/*
 * Stand-in for Utils-Everywhere (com.linsh.utilseverywhere), not served: the running
 * Application, which the library's context-free helpers need (taken from the framework's
 * ActivityThread instead of an init call).
 */
package com.linsh.utilseverywhere;

import android.content.Context;

final class AppContext {
    private AppContext() {
    }

    static Context get() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
