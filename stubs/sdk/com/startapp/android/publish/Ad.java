/*
 * Stand-in for the StartApp ad SDK's loaded ad.
 */
package com.startapp.android.publish;

public interface Ad {
}
