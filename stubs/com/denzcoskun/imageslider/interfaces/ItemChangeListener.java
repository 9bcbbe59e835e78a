package com.denzcoskun.imageslider.interfaces;

/** Part of the image slider replacement (see ImageSlider): told when another slide shows. */
public interface ItemChangeListener {
    void onItemChanged(int position);
}
