/*
 * Declares an empty class with no fields or methods.
 */
package com.obbero.travelcompanionyouke.util;

public class EmptyPlaceholder {
}
