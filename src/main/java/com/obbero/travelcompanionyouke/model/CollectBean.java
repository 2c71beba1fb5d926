/*
 * Declares no fields, so every instance carries no data of its own.
 */
package com.obbero.travelcompanionyouke.model;

public class CollectBean {
}
