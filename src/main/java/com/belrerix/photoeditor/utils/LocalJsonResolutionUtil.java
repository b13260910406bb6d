/*
 * Reads a text asset into a string and turns JSON text into objects or lists with Gson. The string
 * returned by getJson is the kind of input the three converters take as their value argument. Each
 * converter builds its own Gson, so the class holds no state between calls.
 */
package com.belrerix.photoeditor.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.blankj.utilcode.util.CloseUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocalJsonResolutionUtil {
    /**
     * Lines are appended without their line breaks. On an IOException, such as a missing asset,
     * the stack trace is printed and whatever was read so far is returned, which may be an empty
     * string.
     */
    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), "utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIO(bf);
        }
        return stringBuilder.toString();
    }

    public static <T> T JsonToObject(String value, Class<T> messageClass) {
        Gson gson = new Gson();
        return gson.fromJson(value, messageClass);
    }

    /**
     * Parses the array as the given array class, so elements really are of type T.
     */
    public static <T> List<T> jsonToList(String value, Class<T[]> messageListClass) {
        // The array class tells Gson the element type at runtime, so each element is built as a
        // real T rather than as a generic map.
        T[] array = new Gson().fromJson(value, messageListClass);
        // Copying into an ArrayList gives a resizable list, unlike the fixed-size view from
        // Arrays.asList.
        return new ArrayList<>(Arrays.asList(array));

    }

    /**
     * A TypeToken cannot carry the runtime class T, so the array is first parsed as raw JsonObject
     * elements and then each one is converted to messageListClass. This means every element of the
     * JSON array must be an object.
     */
    public static <T> ArrayList<T> jsonToArrayList(String value, Class<T> messageListClass) {
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(value, type);
        ArrayList arrayList = new ArrayList();
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, messageListClass));
        }
        return arrayList;
    }
}
