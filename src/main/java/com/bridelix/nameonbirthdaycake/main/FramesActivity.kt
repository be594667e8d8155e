/*
 * Lets the user lay a decorative frame over an image and hands the flattened result back to
 * ImageBirthdayActivity. onCreate fills frameResIds, and each list row's position is used directly
 * as an index into it: row 0 clears the overlay and any other row loads that drawable with Glide.
 * Apply draws frameLayout into the shared croppedBitmap, fades its near-white pixels off the main
 * thread in processBitmap, passes the result to imageActivity.addSticker and finishes. Skip only
 * asks imageActivity to restore its preview. The locale comes from the saved "code" preference
 * before the activity context is created.
 */
package com.bridelix.nameonbirthdaycake.main

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.content.Context
import android.os.Bundle
import android.os.LocaleList
import android.util.Log
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.sd.birthday.cake.editor.R

import model.Frame

import adapter.LanguageListAdapter

import app.catalog.ResourceCatalog
import app.databinding.FramesBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Locale

class FramesActivity : AppCompatActivity(), LanguageListAdapter.LanguageRowListener {

    /**
     * Lazy, so inflation happens on first use in onCreate's setContentView, once layoutInflater is
     * available.
     */
    private val binding by lazy { FramesBinding.inflate(layoutInflater) }
    private var previewBitmap: Bitmap? = null
    /**
     * Read once from ImageBirthdayActivity.instance in onCreate; every use is a null-safe call, so
     * when it is null the buttons just finish.
     */
    var imageActivity: ImageBirthdayActivity? = null
        private set
    /**
     * Index 0 holds 0 as the "no frame" entry and index n holds frame_n_white, giving 18 entries,
     * so adapter positions must stay below 18.
     */
    private var frameResIds = ArrayList<Int>()

    companion object {
        // Kept in the companion so it outlives this activity; each apply overwrites it.
        var croppedBitmap: Bitmap? = null
    }

    /**
     * Renders frameLayout, with the photo and the overlay, into a new ARGB_8888 bitmap of the
     * layout's current size; the layout must already be measured, because createBitmap throws on a
     * zero width or height.
     */
    private fun captureBitmap() {
        croppedBitmap = Bitmap.createBitmap(
            binding.frameLayout.width, binding.frameLayout.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(croppedBitmap!!)
        // Starts fully transparent so areas the views leave undrawn stay clear in the capture.
        croppedBitmap?.eraseColor(Color.TRANSPARENT)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        binding.frameLayout.draw(canvas)
    }


    private fun setupFrameList() {
        binding.recyclerViewFrames.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val frames = ResourceCatalog.INSTANCE.frames
        val adapter = LanguageListAdapter(frames, this, this)
        binding.recyclerViewFrames.adapter = adapter
    }


    /**
     * Reads the language code that LanguageScreen saves under "code" in the package-named
     * preferences, defaulting to "en", and wraps the base context so resources resolve in that
     * locale before any view is inflated.
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs = newBase.getSharedPreferences(newBase.packageName, MODE_PRIVATE)
        val lang = prefs.getString("code", "en")!!
        val locale = Locale(lang)
        Locale.setDefault(locale)
        super.attachBaseContext(updateLocale(newBase, locale))
    }

    /**
     * Sets the process-wide default LocaleList and returns a new context built from the changed
     * configuration.
     */
    private fun updateLocale(context: Context, locale: Locale): Context {
        val config = context.resources.configuration
        config.setLocale(locale)
        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        config.setLocales(localeList)
        return context.createConfigurationContext(config)
    }



    /**
     * For example, position 3 loads R.drawable.frame_3_white into imgFrame, while position 0
     * removes the drawable so no frame is drawn.
     */
    override fun onFrameSelected(frame: Frame, position: Int) {
        Log.d("onFrameClick", "onFrameClick: $position")
        if (position == 0) {
            binding.imgFrame.setImageDrawable(null)
        }else{
            Glide.with(this).load(frameResIds[position]).into(binding.imgFrame)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        enableEdgeToEdge()
        // Pads the root by the system bars, the display cutout and the keyboard, whichever is
        // larger on each side.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout() or
                        WindowInsetsCompat.Type.ime()
            )
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setupFrameList()
        // Keeps the frame overlay drawn above zoomImage inside frameLayout.
        binding.imgFrame.bringToFront()
        frameResIds.add(0)
        frameResIds.add(R.drawable.frame_1_white)
        frameResIds.add(R.drawable.frame_2_white)
        frameResIds.add(R.drawable.frame_3_white)
        frameResIds.add(R.drawable.frame_4_white)
        frameResIds.add(R.drawable.frame_5_white)
        frameResIds.add(R.drawable.frame_6_white)
        frameResIds.add(R.drawable.frame_7_white)
        frameResIds.add(R.drawable.frame_8_white)
        frameResIds.add(R.drawable.frame_9_white)
        frameResIds.add(R.drawable.frame_10_white)
        frameResIds.add(R.drawable.frame_11_white)
        frameResIds.add(R.drawable.frame_12_white)
        frameResIds.add(R.drawable.frame_13_white)
        frameResIds.add(R.drawable.frame_14_white)
        frameResIds.add(R.drawable.frame_15_white)
        frameResIds.add(R.drawable.frame_16_white)
        frameResIds.add(R.drawable.frame_17_white)
        imageActivity = ImageBirthdayActivity.instance
        previewBitmap = ImageBirthdayActivity.croppedBitmap

        // decodeFile returns null for an unreadable path, and setImageBitmap(null) then leaves the
        // view empty.
        val imagePath = intent.getStringExtra("image_path")
        if (imagePath != null) {
            val bitmap = BitmapFactory.decodeFile(imagePath)
            binding.zoomImage.setImageBitmap(bitmap)
        }

        binding.btnSkip.setOnClickListener {

            imageActivity?.restoreCroppedPreview()
            finish()
        }

        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.btnApplyFrame.setOnClickListener {
            // The capture runs on the main thread because it draws views; processBitmap switches
            // to Dispatchers.Default and resumes here for addSticker and finish.
            CoroutineScope(Dispatchers.Main).launch {
                captureBitmap()
                // If croppedBitmap is null, addSticker gets a null bitmap, and resId is always 0.
                imageActivity?.addSticker(resId = 0, bitmap = croppedBitmap?.let {
                    processBitmap(it)
                }
                )
                finish()
                Toast.makeText(this@FramesActivity, "Cropped", Toast.LENGTH_LONG).show()
            }

        }
    }

    /**
     * Returns a new bitmap scaled by scaleFactor in which near-white pixels lose most of their
     * alpha. The default keeps the captured size; for example, 200x100 at 2 would become 400x200.
     */
    suspend fun processBitmap(
        originalBitmap: Bitmap,
        whiteThreshold: Int = 30,
        scaleFactor: Float = 1.0f
    ): Bitmap = withContext(Dispatchers.Default) {
        // Scale the bitmap if needed
        val scaledBitmap = if (scaleFactor != 1.0f) {
            // Sizes are truncated, so 101 px at 1.5 gives 151 px; true enables bilinear filtering.
            Bitmap.createScaledBitmap(
                originalBitmap,
                (originalBitmap.width * scaleFactor).toInt(),
                (originalBitmap.height * scaleFactor).toInt(),
                true
            )
        } else {
            // Without scaling, the original is only read, because the result is always written
            // into a new bitmap.
            originalBitmap
        }

        val width = scaledBitmap.width
        val height = scaledBitmap.height
        val pixels = IntArray(width * height)
        // Copies all pixels as ARGB ints in row-major order, with stride equal to the width.
        scaledBitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        for (i in pixels.indices) {
            val pixel = pixels[i]
            val red = Color.red(pixel)
            val green = Color.green(pixel)
            val blue = Color.blue(pixel)
            val alpha = Color.alpha(pixel) // Keep original alpha

            // Check if the pixel is near white
            if (red >= 255 - whiteThreshold &&
                green >= 255 - whiteThreshold &&
                blue >= 255 - whiteThreshold
            ) {
                // Convert white to transparent, but preserve original alpha partially
                val maxColor = maxOf(red, green, blue)
                // With threshold 30, each channel must be at least 225. An opaque (255,250,240)
                // has max 255, so its alpha becomes 0. An opaque (230,228,226) gets alpha 25, and
                // the same colour at alpha 128 gets 25*128/255 = 12.
                val transparency = (255 - maxColor) * alpha / 255
                pixels[i] = Color.argb(transparency.coerceAtLeast(0), red, green, blue) // Keep RGB, update alpha
            }
        }
        // Writes the edited pixels into a fresh ARGB_8888 bitmap, so the input bitmap is never
        // changed.
        return@withContext Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, width, 0, 0, width, height)
        }
    }
}
