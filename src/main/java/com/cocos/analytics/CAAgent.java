/*
 * Process-wide analytics entry point: init keeps the application context and the manifest's server
 * URL, opens the SQLite store through f, then builds the queue, and the lifecycle methods forward
 * to that queue. Those methods dereference c, so init must run before any of them.
 */
package com.cocos.analytics;

import android.content.Context;
import android.content.pm.PackageManager;

public final class CAAgent
{
  private static final CAAgent a = new CAAgent();
  // The application context, the one event queue, the server's address.
  private Context b = null;
  private volatile com.cocos.analytics.b.a c = null;
  private String d = null;
  
  public static CAAgent sharedInstance()
  {
    return a;
  }
  
  public static boolean isInited()
  {
    return a.c != null;
  }
  
  public Context getContext()
  {
    return b;
  }
  
  public String getServerUrl()
  {
    return d;
  }
  
  // Keeps the context, reads the manifest's cocos_analytics_url, opens the store and
  // makes the queue once.
  public static void init(Context context)
  {
    // Must come before f.a(), which opens the database through getContext(); on the first init
    // that would otherwise be null.
    a.b = context.getApplicationContext();
    try
    {
      // d stays null when the manifest lacks this key, since Bundle.getString returns null for a
      // missing key.
      a.d = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("cocos_analytics_url");
    }
    catch (PackageManager.NameNotFoundException ex)
    {
      com.cocos.analytics.c.b.a(ex);
    }
    com.cocos.analytics.b.f.a();
    // Later inits refresh the context, URL and store but keep this first queue.
    if (a.c == null) {
      a.c = new com.cocos.analytics.b.a();
    }
  }
  
  // In the foreground: heartbeats on.
  public static void onResume()
  {
    a.c.c();
  }
  
  // In the background: heartbeats off.
  public static void onPause()
  {
    a.c.b();
  }
  
  // Flushes what is queued to the local store.
  public static void onDestroy()
  {
    a.c.a();
  }
}
