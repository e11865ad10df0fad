package com.imagecrop.library;

/**
 * Replacement for the image-crop library (not served here), with the members the app calls:
 * where pictures are captured and copied.
 */
public class CropConfig {
    public static String fileName;
    public static String directory;
    public static String rawDirectory;

    public CropConfig(String fileName, String directory, String rawDirectory) {
        CropConfig.fileName = fileName;
        CropConfig.directory = directory;
        CropConfig.rawDirectory = rawDirectory;
    }
}
