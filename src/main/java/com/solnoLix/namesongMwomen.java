/*
 * A detail screen that behaves exactly like namesongMmen, under its own class name.
 */
package com.solnoLix;

public class namesongMwomen extends namesongMmen {
}
