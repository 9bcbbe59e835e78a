package com.denzcoskun.imageslider.interfaces;

import com.denzcoskun.imageslider.constants.ActionTypes;

/** Part of the image slider replacement (see ImageSlider): told when the slider is touched and let go. */
public interface TouchListener {
    void onTouched(ActionTypes touched);
}
