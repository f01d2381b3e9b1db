/*
 * Turns fling gestures into navigation calls on a BookmarkActivity. A fling whose end point lies
 * left of its start calls showbmchapter, and any other fling calls showbmverse, as long as the
 * horizontal distance is at most 100000 pixels. The vertical distance never affects the choice.
 * The target activity is an instance field supplied through setActivity.
 */
package com.soltanex;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.soltanex.activity.BookmarkActivity;

public class DetectSwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    private static int MIN_SWIPE_DISTANCE_X;
    private static int MIN_SWIPE_DISTANCE_Y = 1000;

    private static int MAX_SWIPE_DISTANCE_X = 100;
    private static int MAX_SWIPE_DISTANCE_Y = 1000;

    /**
     * setActivity must be called before any fling reaches onFling, because onFling calls methods
     * on this field.
     */
    private BookmarkActivity activity = null;

    public BookmarkActivity getActivity() {
        return activity;
    }

    public void setActivity(BookmarkActivity act)
    {
        activity = act;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY)
    {

        // Start minus end, so a finger moving from x=300 to x=100 gives deltaX=200 and the
        // left-swipe branch; a zero distance falls to the right-swipe branch.
        float deltaX = motionEvent1.getX() - motionEvent2.getX(); // calculates the distance x of the swipe
        float deltaY = motionEvent1.getY() - motionEvent2.getY();

        // gets the absolute value
        float deltaXAbs = Math.abs(deltaX);
        float deltaYAbs = Math.abs(deltaY);

        // the vertical distance is not taken into account
        if (deltaXAbs >= 0.0F && deltaXAbs <= 100000.0F)
        {
            // Swipe left
            if(deltaX > 0)
            {
                activity.showbmchapter();
            }
            // Swipe right
            else
            {
                activity.showbmverse();
            }
        }


        // Returning true marks the fling as handled, including when the distance check skipped
        // both calls.
        return true;
    }

}
