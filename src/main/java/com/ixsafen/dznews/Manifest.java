/*
 * Generated constant holding the name of the app's custom permission.
 */
package com.ixsafen.dznews;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String songming = "getui.permission.GetuiService.com.ixsafen.dznews.kunming.songming";
  }
}
