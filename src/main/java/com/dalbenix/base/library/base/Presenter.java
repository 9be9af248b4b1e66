/*
 * Declares no methods, so it carries no behaviour of its own.
 */
package com.dalbenix.base.library.base;

public interface Presenter {
}
