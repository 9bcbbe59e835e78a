package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

/** Part of the image slider replacement (see ImageSlider): one slide, a drawable resource. */
public class SlideModel {
    private final int imageRes;
    private final ScaleTypes scaleType;

    public SlideModel(int imageRes, ScaleTypes scaleType) {
        this.imageRes = imageRes;
        this.scaleType = scaleType;
    }

    public int getImageRes() {
        return imageRes;
    }

    public ScaleTypes getScaleType() {
        return scaleType;
    }
}
