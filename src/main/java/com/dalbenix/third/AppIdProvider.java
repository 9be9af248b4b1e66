/*
 * Declares an interface with no methods, so implementing it adds no behavior.
 */
package com.dalbenix.third;

public interface AppIdProvider {
}
