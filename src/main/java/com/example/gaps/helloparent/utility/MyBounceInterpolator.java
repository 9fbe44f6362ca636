/*
 * Eases animations with a damped cosine that overshoots and settles at 1, producing a bounce.
 */
package com.example.gaps.helloparent.utility;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {

    private  double mAmplitude = 1;
    private  double mFrequency = 10;

    MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public  float getInterpolation(float time) {
        // Returns 1 - e^(-t/amplitude)·cos(frequency·t): 0 at t=0, and a larger amplitude slows
        // the decay.
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
