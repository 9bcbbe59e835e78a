package com.denzcoskun.imageslider.constants;

/** Part of the image slider replacement (see ImageSlider): how a slide fills the view. */
public enum ScaleTypes {
    FIT
}
