/*
 * Holds three custom permission name strings as constants, each namespaced under the app's
 * package.
 */
package com.obbero.travelcompanionyouke;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.obbero.travelcompanionyouke.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.obbero.travelcompanionyouke.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.obbero.travelcompanionyouke.permission.MIPUSH_RECEIVE";
  }
}
