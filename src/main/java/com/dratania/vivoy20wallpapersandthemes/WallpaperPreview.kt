/*
 * Shows a swipeable, auto-advancing preview of bundled drawables, picked by the "mode" intent
 * extra: ten images for "wallpaper", three for "theme" and none for anything else. onCreate
 * registers interstitial callbacks that do nothing and starts check(). check() polls every second
 * until an interstitial ad is loaded and then shows it. onDestroy clears the poll through the
 * shared handler. Touching the slider pauses auto-sliding, and releasing it resumes.
 */
package com.dratania.vivoy20wallpapersandthemes

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.denzcoskun.imageslider.ImageSlider
import com.denzcoskun.imageslider.constants.ActionTypes
import com.denzcoskun.imageslider.constants.ScaleTypes
import com.denzcoskun.imageslider.interfaces.ItemChangeListener
import com.denzcoskun.imageslider.interfaces.ItemClickListener
import com.denzcoskun.imageslider.interfaces.TouchListener
import com.denzcoskun.imageslider.models.SlideModel
import com.yodo1.mas.Yodo1Mas
import com.yodo1.mas.error.Yodo1MasError
import com.yodo1.mas.event.Yodo1MasAdEvent

class WallpaperPreview : AppCompatActivity() {
    /**
     * Shared by check() and onDestroy, so that all polling runnables posted here can be removed
     * when the activity is destroyed.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallpaper_preview)

        val imageSlider = findViewById<ImageSlider>(R.id.image_slider)
        val imageList = ArrayList<SlideModel>()

        //为插屏广告注册空的接口回调
        Yodo1Mas.getInstance().setInterstitialListener(object : Yodo1Mas.InterstitialListener() {
            override fun onAdOpened(event: Yodo1MasAdEvent) {
            }

            override fun onAdClosed(event: Yodo1MasAdEvent) {
            }

            override fun onAdError(event: Yodo1MasAdEvent, error: Yodo1MasError) {
            }

        })

        // The first poll runs 1000 ms after this call, so the slider below is filled before an ad
        // can appear.
        check()

        // Kotlin's == is null-safe here, so a missing extra matches neither branch and leaves the
        // list empty. One string cannot equal both values, so at most one set is added.
        if (intent.getStringExtra("mode") == "wallpaper") {
            imageList.add(SlideModel(R.drawable.f1, ScaleTypes.FIT))
            imageList.add(SlideModel(R.drawable.f2, ScaleTypes.FIT))
            imageList.add(SlideModel(R.drawable.f3, ScaleTypes.FIT))
            imageList.add(SlideModel(R.drawable.f4, ScaleTypes.FIT))
            imageList.add(SlideModel(R.drawable.f5, ScaleTypes.FIT))
            imageList.add(SlideModel(R.drawable.f6, ScaleTypes.FIT))
            imageList.add(SlideModel(R.drawable.f7, ScaleTypes.FIT))
            imageList.add(SlideModel(R.drawable.f8, ScaleTypes.FIT))
            imageList.add(SlideModel(R.drawable.f9, ScaleTypes.FIT))
            imageList.add(SlideModel(R.drawable.f10, ScaleTypes.FIT))
        }

        if (intent.getStringExtra("mode") == "theme") {
            imageList.add(SlideModel(R.drawable.th1, ScaleTypes.FIT))
            imageList.add(SlideModel(R.drawable.th2, ScaleTypes.FIT))
            imageList.add(SlideModel(R.drawable.th3, ScaleTypes.FIT))
        }

        // The list is passed once, and nothing is added to it after this.
        imageSlider.setImageList(imageList)

        imageSlider.setItemClickListener(object : ItemClickListener {
            override fun onItemSelected(position: Int) {

            }
        })

        imageSlider.setItemChangeListener(object : ItemChangeListener {
            override fun onItemChanged(position: Int) {

            }

        })


        imageSlider.setTouchListener(object : TouchListener {
            override fun onTouched(touched: ActionTypes) {

                // Any action type other than DOWN or UP leaves the sliding state as it is.
                if (touched == ActionTypes.DOWN)
                    imageSlider.stopSliding()

                else if (touched == ActionTypes.UP)
                    // Restarts auto-sliding with 1000 as its interval argument after the finger
                    // lifts.
                    imageSlider.startSliding(1000)

            }
        })

    }


    override fun onDestroy() {
        // The null token matches every callback and message, so a pending check() cannot run after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    //重要代码，需要对插屏加载状态进行检查
    private fun check() { //若Yodo1MasSDK没有加载，每隔1s调用该回调来判断是否加载完成
        // Uses the no-argument Handler, so it posts to the looper of the thread that created the
        // activity (the main thread here). Each run either shows the ad or schedules one more
        // check, so polling continues every 1000 ms until an interstitial is loaded or onDestroy
        // removes the pending check.
        handler.postDelayed(object : Runnable {
            override fun run() { //Yodo1Mas.getInstance().isInterstitialAdLoaded()为true表示已经加载
                if (Yodo1Mas.getInstance().isInterstitialAdLoaded())
                    Yodo1Mas.getInstance().showInterstitialAd(this@WallpaperPreview) else check() //若Yodo1MasSDK没有加载，则每隔1s调用该回调来判断是否加载完成
            }
        }, 1000
        )
    }
}
