/*
 * Turns a GIF read from a stream into a frame-by-frame AnimationDrawable. The constructor decodes
 * the stream with Movie and closes it, rejects data that decodes to nothing or has no width, then
 * renders the movie at fixed time steps, one bitmap per frame.
 */
package com.soltanex.quiz;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * An animated GIF as an AnimationDrawable: the GIF is drawn every FRAME_MS milliseconds of its
 * length into one frame each.
 */
public class GifAnimationDrawable extends AnimationDrawable {
    private static final int FRAME_MS = 100;

    public GifAnimationDrawable(InputStream in) throws IOException {
        Movie movie = Movie.decodeStream(in);
        in.close();
        if (movie == null || movie.width() <= 0) {
            throw new IOException("Not a GIF");
        }
        // Frames are sampled every FRAME_MS from time 0, so a 350 ms GIF gives frames at 0, 100,
        // 200 and 300. Because of the max with 1, a GIF that reports a duration of 0 still gets a
        // single frame.
        for (int time = 0; time < Math.max(movie.duration(), 1); time += FRAME_MS) {
            Bitmap frame = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
            movie.setTime(time);
            movie.draw(new Canvas(frame), 0, 0);
            addFrame(new BitmapDrawable(null, frame), FRAME_MS);
        }
    }
}
