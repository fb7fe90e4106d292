/*
 * A Runnable that calls d() on the queue given to its constructor.
 */
package com.cocos.analytics.b;

// Writes the queued events to the store.
public final class e implements Runnable
{
  private final a a;
  
  public e(a queue)
  {
    a = queue;
  }
  
  public final void run()
  {
    a.d();
  }
}
