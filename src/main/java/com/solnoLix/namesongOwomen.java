/*
 * A detail screen with namesongMmen's behaviour, started under this class name.
 */
package com.solnoLix;

public class namesongOwomen extends namesongMmen {
}
