/*
 * Reuses namesongMmen's detail behaviour wholesale, as a separately named screen.
 */
package com.solnoLix;

public class namesongjoke extends namesongMmen {
}
