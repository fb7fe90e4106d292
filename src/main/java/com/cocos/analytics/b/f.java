/*
 * Static holder for one SQLite database that a() opens and every caller shares. The other methods
 * assume a() has run, since the field is null before that. All methods synchronize on the class,
 * so calls from different threads run one at a time. A cursor from d() is read after that lock is
 * released.
 */
package com.cocos.analytics.b;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.cocos.analytics.CAAgent;

// The local store: one SQLite table of records (id, event name, content) in the app's
// databases folder.
public final class f
{
  private static SQLiteDatabase a = null;
  
  // Opens the store of CAAgent's context, creating it when missing.
  public static synchronized void a()
  {
    a = CAAgent.sharedInstance().getContext().openOrCreateDatabase("cocos_analytics.db", Context.MODE_PRIVATE, null);
    // IF NOT EXISTS keeps the stored records when a() runs again on a later launch. AUTOINCREMENT
    // never reuses an id, even after deletes, so a later record always gets a higher id than an
    // earlier one.
    a.execSQL("CREATE TABLE IF NOT EXISTS record (id INTEGER PRIMARY KEY AUTOINCREMENT, event TEXT, content BLOB)");
  }
  
  // Whether the store is open.
  static synchronized boolean b()
  {
    return a != null && a.isOpen();
  }
  
  // The number of stored records.
  static synchronized long c()
  {
    return DatabaseUtils.queryNumEntries(a, "record");
  }
  
  // Adds one record.
  static synchronized void a(String eventName, byte[] content)
  {
    ContentValues values = new ContentValues();
    values.put("event", eventName);
    values.put("content", content);
    a.insert("record", null, values);
  }
  
  // The stored records' ids and contents, oldest first.
  static synchronized Cursor d()
  {
    return a.query("record", new String[] { "id", "content" }, null, null, null, null, "id");
  }
  
  // Deletes the records up to and including lastId.
  static synchronized void a(long lastId)
  {
    a.delete("record", "id <= ?", new String[] { String.valueOf(lastId) });
  }
}
