/*
 * Shows one SlideModel at a time in an ImageView and moves to the next every period, 1000 ms
 * unless startSliding sets another. It wraps after the last slide, using a handler on the main
 * looper. Touch-down and lift only reach the listeners, and every touch event is consumed.
 */
package com.denzcoskun.imageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.denzcoskun.imageslider.constants.ActionTypes;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemChangeListener;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.interfaces.TouchListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Small working replacement for the image slider library, which no registry here serves: shows
 * one slide at a time and moves on to the next one every period, back to the first after the last.
 */
public class ImageSlider extends ImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((position + 1) % slides.size());
            if (itemChangeListener != null) {
                itemChangeListener.onItemChanged(position);
            }
            handler.postDelayed(this, period);
        }
    };
    private List<SlideModel> slides = new ArrayList<>();
    private int position;
    private long period = 1000;
    private ItemClickListener itemClickListener;
    private ItemChangeListener itemChangeListener;
    private TouchListener touchListener;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageList(List<SlideModel> imageList) {
        slides = new ArrayList<>(imageList);
        if (slides.isEmpty()) {
            stopSliding();
            setImageDrawable(null);
            return;
        }
        show(0);
        startSliding(period);
    }

    public void startSliding(long changeablePeriod) {
        stopSliding();
        period = changeablePeriod;
        if (!slides.isEmpty()) {
            handler.postDelayed(next, period);
        }
    }

    public void stopSliding() {
        handler.removeCallbacks(next);
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItemChangeListener(ItemChangeListener listener) {
        itemChangeListener = listener;
    }

    public void setTouchListener(TouchListener listener) {
        touchListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (touchListener != null && action == MotionEvent.ACTION_DOWN) {
            touchListener.onTouched(ActionTypes.DOWN);
        } else if (action == MotionEvent.ACTION_UP) {
            if (touchListener != null) {
                touchListener.onTouched(ActionTypes.UP);
            }
            if (itemClickListener != null && !slides.isEmpty()) {
                itemClickListener.onItemSelected(position);
            }
        }
        return true;
    }

    private void show(int index) {
        position = index;
        SlideModel slide = slides.get(index);
        if (slide.getScaleType() == ScaleTypes.FIT) {
            setScaleType(ScaleType.FIT_CENTER);
        }
        setImageResource(slide.getImageRes());
    }
}
