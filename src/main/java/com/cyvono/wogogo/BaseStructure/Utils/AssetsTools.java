/*
 * Reads the asset robinTest.rtf as UTF-8 and returns its lines joined with the line breaks
 * dropped. On a missing asset or a read error the stack trace is printed, and the text gathered so
 * far is returned, which is the empty string if nothing was read.
 */
package com.cyvono.wogogo.BaseStructure.Utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * asset的輔助工具
 */
public class AssetsTools {

    public static String getTimmyTestData(Context context) {
        String
                inputLine = "";
        AssetManager
                am = context.getAssets();

        try {
            InputStream
                    inputStream = am.open("robinTest.rtf");

            if (null == inputStream) {
                return inputLine;
            } else {
                BufferedReader
                        bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

                String temp = bufferedReader.readLine();

                while (temp != null) {
                    // No separator is added, so the lines "ab" and "cd" become "abcd".
                    inputLine += temp;
                    temp = bufferedReader.readLine();
                }

                bufferedReader.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return inputLine;
    }

}
