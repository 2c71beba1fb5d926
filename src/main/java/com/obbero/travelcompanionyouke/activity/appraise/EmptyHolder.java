/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.obbero.travelcompanionyouke.activity.appraise;

class EmptyHolder {
}
