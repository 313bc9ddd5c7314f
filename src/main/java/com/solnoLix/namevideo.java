/*
 * Shares namesongMmen's detail behaviour, reached through this separate class name.
 */
package com.solnoLix;

public class namevideo extends namesongMmen {
}
