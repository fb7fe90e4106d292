/*
 * The heartbeat event: the base JSON plus the package name of the context it was built with.
 */
package com.cocos.analytics.a;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

// The heartbeat event, with the app's package name.
public final class e extends c
{
  private final String a;
  
  public e(Context context)
  {
    super("heartbeat");
    a = context.getPackageName();
  }
  
  public final JSONObject b()
  {
    JSONObject event = super.b();
    try
    {
      event.put("packageName", a);
    }
    catch (JSONException ex)
    {
      com.cocos.analytics.c.b.a(ex);
    }
    return event;
  }
}
