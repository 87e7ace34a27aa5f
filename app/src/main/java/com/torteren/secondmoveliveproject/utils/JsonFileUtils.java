/*
 * Reads an asset file as UTF-8 text into one string.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Reads a JSON file of the app's assets. */
public class JsonFileUtils {
    public static String getJson(String fileName, Context context) {
        StringBuilder json = new StringBuilder();
        // readLine drops the line breaks, so lines are joined with nothing between them, which
        // JSON permits.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) json.append(line);
        } catch (IOException e) {
            // A missing or unreadable asset is only logged, and the text read so far is returned.
            e.printStackTrace();
        }
        return json.toString();
    }
}
