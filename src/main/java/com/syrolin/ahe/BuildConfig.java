package com.syrolin.ahe;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
