/*
 * A detail screen identical to namesongMmen, distinct only by its class name.
 */
package com.solnoLix;

public class namesongtroll extends namesongMmen {
}
