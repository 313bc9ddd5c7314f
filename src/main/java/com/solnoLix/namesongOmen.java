/*
 * Inherits all of namesongMmen's detail behaviour, unchanged, under another name.
 */
package com.solnoLix;

public class namesongOmen extends namesongMmen {
}
