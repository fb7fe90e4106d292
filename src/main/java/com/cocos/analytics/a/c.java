/*
 * An event with a name and a creation time; b() builds a new JSONObject on each call, which
 * subclasses extend.
 */
package com.cocos.analytics.a;

import org.json.JSONException;
import org.json.JSONObject;

// An analytics event: its name and the time it was made.
public class c
{
  private final String a;
  /**
   * Fixed at construction, so the JSON carries the time of new, not of the later b() call.
   */
  private final long b = System.currentTimeMillis();
  
  public c(String name)
  {
    a = name;
  }
  
  // The event as JSON.
  public JSONObject b()
  {
    JSONObject event = new JSONObject();
    try
    {
      event.put("name", a);
      event.put("time", b);
    }
    catch (JSONException ex)
    {
      com.cocos.analytics.c.b.a(ex);
    }
    return event;
  }
}
