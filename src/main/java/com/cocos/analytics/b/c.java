/*
 * A Runnable that passes its queue to a's static sendHeartbeat each time it runs.
 */
package com.cocos.analytics.b;

// Every 60 s: queues a heartbeat event while heartbeats are on.
public final class c implements Runnable
{
  private final a a;
  
  public c(a queue)
  {
    a = queue;
  }
  
  public final void run()
  {
    a.sendHeartbeat(a);
  }
}
