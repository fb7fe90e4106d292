/*
 * Works in one pass over f.d()'s cursor, which is ordered by id, so the last id read is the
 * highest id sent. Deleting up to that id leaves any record stored after the query for a later
 * run.
 */
package com.cocos.analytics.b;

import android.database.Cursor;

import com.cocos.analytics.CAAgent;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The upload: posts the stored records as one JSON array to the analytics server and
// deletes them once it answers 200; on a failure they stay for the next check.
public final class d implements Runnable
{
  public d(a queue) {}
  
  public final void run()
  {
    JSONArray records = new JSONArray();
    // Stays -1 when the store is empty: "[]" is still posted, and a 200 then deletes nothing,
    // since every id is at least 1.
    long lastId = -1L;
    Cursor cursor = f.d();
    try
    {
      while (cursor.moveToNext())
      {
        // Column 1 is content and column 0 is id, per f.d()'s projection. A blob that fails to
        // parse throws JSONException before any request, so nothing is sent or deleted.
        records.put(new JSONObject(new String(cursor.getBlob(1), StandardCharsets.UTF_8)));
        lastId = cursor.getLong(0);
      }
      HttpURLConnection connection = (HttpURLConnection)new URL(CAAgent.sharedInstance().getServerUrl()).openConnection();
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setConnectTimeout(10000);
      connection.setReadTimeout(10000);
      OutputStream out = connection.getOutputStream();
      out.write(records.toString().getBytes(StandardCharsets.UTF_8));
      out.close();
      int status = connection.getResponseCode();
      connection.disconnect();
      // Only exactly 200 deletes; a 201 or 204 keeps the records, so they are sent again.
      if (status == 200) {
        f.a(lastId);
      } else {
        com.cocos.analytics.c.b.b("upload failed, status " + status);
      }
    }
    catch (IOException | JSONException ex)
    {
      com.cocos.analytics.c.b.a(ex);
    }
    finally
    {
      cursor.close();
    }
  }
}
