package com.denzcoskun.imageslider.constants;

/** Part of the image slider replacement (see ImageSlider): the touch actions it reports. */
public enum ActionTypes {
    DOWN, UP
}
