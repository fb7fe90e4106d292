/*
 * Buffers analytics events in memory as a JSON array and hands them to f.a one record at a time
 * under the shared lock e. Events enter through a(c), which appends event.b() and queues an e task
 * on the single-thread scheduler; that scheduler also runs b and c at fixed delays. d() drains the
 * buffer, tagging every record as userEvent. checkAndUploadLog drains first and then submits a d
 * task to uploadExecutor, tracked by the Future c. heartbeatOn, switched by b() and c(), gates
 * sendHeartbeat.
 */
package com.cocos.analytics.b;

import android.content.Context;

import com.cocos.analytics.CAAgent;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

public final class a
{
  // Lock on this when interacting with d.
  private static final Object e = new Object();
  private ScheduledExecutorService a = null;
  ExecutorService uploadExecutor = null;
  /**
   * Future of the latest upload submission; checkAndUploadLog submits again only when this is null
   * or done, so upload tasks never pile up in uploadExecutor's queue.
   */
  Future c = null;
  /**
   * Always replaced rather than cleared in place, and touched only while holding e.
   */
  private JSONArray d = new JSONArray();
  boolean heartbeatOn = false;
  
  public a()
  {
    a = Executors.newSingleThreadScheduledExecutor();
    
    // Both periodic jobs and every task queued by a(c) share this one thread, so they never run at
    // the same time.
    a.scheduleWithFixedDelay(new b(this), 30L, 30L, TimeUnit.SECONDS);
    
    a.scheduleWithFixedDelay(new c(this), 60L, 60L, TimeUnit.SECONDS);
    
    uploadExecutor = Executors.newSingleThreadExecutor();
  }
  
  // Flushes pending events to the database and starts an upload when records are stored
  // and no upload is running.
  static void checkAndUploadLog(a queue)
  {
    com.cocos.analytics.c.b.c("checkAndUploadLog");
    if (!CAAgent.isInited()) {
      return;
    }
    // f.b() is checked again after f.a(), so a failed first attempt ends the call before any
    // write.
    if (!f.b()) {
      f.a();
    }
    if (!f.b()) {
      com.cocos.analytics.c.b.b("checkAndUploadLog, database is not open!");
      return;
    }
    // Draining before the f.c() check lets events buffered since the last run take part in the
    // upload decision.
    queue.d();
    if (f.c() != 0 && (queue.c == null || queue.c.isDone())) {
      queue.c = queue.uploadExecutor.submit(new d(queue));
    }
  }
  
  private synchronized void a(String eventName, String content)
  {
    if (!f.b()) {
      com.cocos.analytics.c.b.b("addRecordToDataBase, database init failed!");
      return;
    }
    f.a(eventName, a(content));
  }
  
  private static byte[] a(String str)
  {
    if (str == null) {
      return null;
    }
    try
    {
      // A null or unencodable string yields null, which is passed on to f.a unchanged.
      return str.getBytes("UTF-8");
    }
    catch (UnsupportedEncodingException ex) {}
    return null;
  }
  
  // Queues a heartbeat event while heartbeats are enabled.
  static void sendHeartbeat(a queue)
  {
    if (queue.heartbeatOn) {
      com.cocos.analytics.c.b.c("send heartbeat event");
      Context context = CAAgent.sharedInstance().getContext();
      if (context != null) {
        queue.a(new com.cocos.analytics.a.e(context));
      }
    }
  }
  
  final void d()
  {
    if (d == null) {
      return;
    }
    // Each record goes through the synchronized a(String, String) while e is held, so the lock
    // order is e then this. A bad element is logged and skipped, and the whole buffer is dropped
    // afterwards: three entries with one bad one store two.
    synchronized (e)
    {
      for (int k = 0; k < d.length(); k++) {
        try
        {
          a("userEvent", d.get(k).toString());
        }
        catch (JSONException ex)
        {
          com.cocos.analytics.c.b.a(ex);
        }
      }
      d = new JSONArray();
    }
  }
  
  public final void a()
  {
    com.cocos.analytics.c.b.c("destroy...");
    d();
  }
  
  public final void a(com.cocos.analytics.a.c event)
  {
    if (d == null) {
      return;
    }
    synchronized (e)
    {
      d.put(event.b());
      // Queuing inside the lock pairs each appended event with one e task on the scheduler thread.
      a.execute(new e(this));
    }
  }
  
  public final void b()
  {
    this.heartbeatOn = false;
  }
  
  public final void c()
  {
    this.heartbeatOn = true;
  }
}
