/*
 * Static file helpers that delete a file tree, read a file into a one-line Base64 string, report a
 * file's size in megabytes, write a JsonBuilder's text to a .json file, and cut the extension off
 * a file name. The methods share no state and can be called in any order. Most of them report
 * failure through the log or a fallback value rather than by throwing.
 */
package app.mapper;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;

import json.JsonBuilder;

import logging.Logger2;

public abstract class FileUtils {
    /**
     * Works depth-first, so children are removed before their directory, because a directory that
     * still holds files cannot be deleted. If listFiles returns null on an I/O error, the children
     * are skipped.
     */
    public static void deleteRecursively(File direofile) {
        if (direofile.isDirectory()) {
            File[] files = direofile.listFiles();
            if (files != null) for (File file : files) deleteRecursively(file);
        }
        // The boolean result of delete is ignored, so a file that could not be removed gives no
        // sign to the caller.
        direofile.delete();
    }

    public static String fileToBase64(String source, Context context) {
        // Stays "" when the file cannot be opened, so every failure path returns an empty string.
        String base64 = "";
        try {
            InputStream inputStream = new FileInputStream(source);
            byte[] buffer = new byte[8192];
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Base64.DEFAULT breaks the output into lines; those line breaks are stripped below to
            // give one continuous string.
            base64 = Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            Logger2.logError("toBase64", e.toString(), e);
        }
        // The regex "\\n" matches newline characters, which turns the multi-line Base64 text into
        // a single line.
        base64 = base64.replaceAll("\\n", "");
        return base64;
    }

    public static String formatFileSize(File file) {
        if (file.exists()) {
            // Worked example: 1,572,864 bytes / 1024 / 1024 = 1.5, which prints as "1.50" followed
            // by " MB". The decimal separator comes from the default locale.
            double bytes = file.length();

            NumberFormat num = NumberFormat.getInstance();
            num.setMaximumFractionDigits(2);
            num.setMinimumFractionDigits(2);

            bytes = bytes / 1024;
            bytes = bytes / 1024;

            return num.format(bytes) + " MB";
        }
        System.out.println("File does not exists!");
        return "-";
    }

    public static File writeJsonFile(String destFolderName, JsonBuilder builder, boolean deleteOriginal) {
        File jsonFile = null;
        try {
            // The target name is the builder's "basename" value plus ".json", so "scan" gives
            // destFolderName/scan.json. If the lookup throws, jsonFile stays null.
            jsonFile = new File(destFolderName, builder.get("basename").value() + ".json");
            FileWriter fileWriter = new FileWriter(jsonFile);
            try {
                fileWriter.append(builder.toString());
                fileWriter.flush();
            } finally {
                fileWriter.close();
            }

            // Runs only after the write above succeeded, because any exception jumps to the catch
            // first. It removes the file named by "filename" in the same folder.
            if (deleteOriginal) {
                new File(destFolderName, builder.get("filename").value()).delete();
            }
        } catch (Exception e) {
            Logger2.logError("FILE_FEHLER", e.toString(), e);
        }

        // Can be non-null even when writing failed, as long as the File object was already built.
        return jsonFile;
    }

    public static String stripExtension(String str) {
        // Examples: "photo.jpg" gives "photo". ".hidden" (dot at 0), "name." (dot last) and "name"
        // (no dot) all give "".
        int point = str.lastIndexOf(".");
        if (point > 0 && point < str.length() - 1) return str.substring(0, point);
        return "";
    }
}
