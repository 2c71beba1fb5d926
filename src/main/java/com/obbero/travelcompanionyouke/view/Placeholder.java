/*
 * Empty package-private class with no fields or methods.
 */
package com.obbero.travelcompanionyouke.view;

class Placeholder {
}
