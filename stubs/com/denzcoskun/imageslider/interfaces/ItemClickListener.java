package com.denzcoskun.imageslider.interfaces;

/** Part of the image slider replacement (see ImageSlider): told when the shown slide is tapped. */
public interface ItemClickListener {
    void onItemSelected(int position);
}
