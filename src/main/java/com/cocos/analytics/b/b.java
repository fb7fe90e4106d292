/*
 * A Runnable that passes its queue to a's static checkAndUploadLog each time it runs.
 */
package com.cocos.analytics.b;

// Every 30 s: writes the queued events to the store and uploads the stored records.
public final class b implements Runnable
{
  private final a a;
  
  public b(a queue)
  {
    a = queue;
  }
  
  public final void run()
  {
    a.checkAndUploadLog(a);
  }
}
