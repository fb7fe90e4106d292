/*
 * Reads a whole asset file as UTF-8 text.
 */
package com.velreren.sdk.pay;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {



    public static String readTextFromAssets( Context ctx,String filename) {
        StringBuilder builder = new StringBuilder();

        try {
            InputStream in = ctx.getAssets().open(filename);
            BufferedReader bin = new BufferedReader(new InputStreamReader(in, "utf8"));

            String line;
            // Every line gets a trailing '\n', so line endings become '\n' and a final newline is
            // always present. On IOException the text read so far is returned, which may be empty.
            while ((line = bin.readLine()) != null) {
                builder.append(line);
                builder.append('\n');
            }

            bin.close();

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return builder.toString();
    }
}
