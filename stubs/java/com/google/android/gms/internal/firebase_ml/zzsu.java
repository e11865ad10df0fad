/*
 * Unlike Firebase ML's recognizer, which reads text with its own recognition model, this starts an
 * external tesseract process for each image on a new thread, and a non-zero exit fails the task
 * with an IOException.
 */
package com.google.android.gms.internal.firebase_ml;

import android.graphics.Bitmap;

import c.g.c.t.b.e.a_2;
import c.g.c.t.b.h.b_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Part of the text recognizer replacement (see c.g.c.t.b.a_2): the on-device recognizer. It hands
 * the picture to Tesseract (Debian's tesseract-ocr, English) off the main thread and completes the
 * task with Tesseract's text or its failure.
 */
public class zzsu {
    public Task<b_2> processImage(a_2 image) {
        TaskCompletionSource<b_2> result = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                result.setResult(new b_2(recognize(image.bitmap)));
            } catch (Exception e) {
                result.setException(e);
            }
        }).start();
        return result.getTask();
    }

    static String recognize(Bitmap bitmap) throws IOException, InterruptedException {
        File picture = File.createTempFile("recognize", ".png");
        try {
            try (FileOutputStream out = new FileOutputStream(picture)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process tesseract = new ProcessBuilder("tesseract", picture.getPath(), "stdout", "-l", "eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = tesseract.getInputStream()) {
                in.transferTo(text);
            }
            if (tesseract.waitFor() != 0) {
                throw new IOException("Tesseract failed with exit code " + tesseract.exitValue());
            }
            return text.toString(StandardCharsets.UTF_8.name()).trim();
        } finally {
            picture.delete();
        }
    }
}
