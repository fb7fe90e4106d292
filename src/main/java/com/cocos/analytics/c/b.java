/*
 * Static helpers that write to Android's Log under one fixed tag.
 */
package com.cocos.analytics.c;

import android.util.Log;

// The analytics log, under one tag.
public final class b
{
  private static final String a = "CocosAnalytics";
  
  // Debug message.
  public static void c(String message)
  {
    Log.d(a, message);
  }
  
  // Error message.
  public static void b(String message)
  {
    Log.e(a, message);
  }
  
  // Error with its exception.
  public static void a(Throwable ex)
  {
    // String.valueOf turns a null message into the text "null".
    Log.e(a, String.valueOf(ex.getMessage()), ex);
  }
}
