/*
 * Empty contract for the settings screen; it declares no methods.
 */
package com.android.jcj.pigcheck.set;

public interface SetContract {
}
