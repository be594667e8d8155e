/*
 * Runs the birthday cake and card editor screen. A background image fills mainRel, and
 * stickerContainer above it holds ResizableStickerView stickers and AutofitTextRel text layers
 * that the user adds, moves and styles. New layers come back from other screens by request code:
 * 3000 for stickers and 908 for text. Camera (905) and gallery (907) photos go through
 * CropActivity first and arrive through restoreCroppedPreview. Backgrounds come from the launch
 * extras in onCreate and from ImageSelectionStore on every onResume. A layer counts as selected
 * while its border is visible: onTouchDown loads its stored values into the seek bars, and
 * onProgressChanged, applyTextColor and applyFontToSelected write only to bordered layers. Saving
 * clears every border, draws mainRel into a bitmap, stores it as Base64 PNG in SharedPreferences
 * and opens SaveActivity, while back always goes through the discard dialog and, unless an ad was
 * already shown, an interstitial before HomeActivity.
 */
package com.bridelix.nameonbirthdaycake.main

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.LocaleList
import android.os.StrictMode
import android.provider.MediaStore
import android.preference.PreferenceManager
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.settings.AdManager
import autofittext.AutofitTextRel
import autofittext.TextInfo
import catalog.ImageCatalog
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.sd.birthday.cake.editor.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.bridelix.nameonbirthdaycake.onboardingscreen.CameraPermissionScreen
import com.bridelix.nameonbirthdaycake.onboardingscreen.PermissionScreen
import com.bridelix.nameonbirthdaycake.stickerviewtextwork.textactivitymodule.TextActivity
import app.databinding.MainWorkBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import app.prefs.AdPrefs
import prefs.DisplayUtils
import app.prefs.PurchasePrefs
import pub.devrel.easypermissions.AfterPermissionGranted
import stickerview.ResizableStickerView
import stickerview.StickerInfo
import store.ImageSelectionStore
import utils.CropResultListener
import utils.EditorHelper
import utils.EditorUtils
import yuku.ambilwarna.AmbilWarnaDialog

/**
 * The activity registers itself as the listener for its own clicks, seek bars, crop results and
 * sticker and text touches, so every callback below runs on this one instance and shares its
 * fields.
 */
class ImageBirthdayActivity : AppCompatActivity(), View.OnClickListener, SeekBar.OnSeekBarChangeListener,
    CropResultListener, ResizableStickerView.StickerTouchListener, AutofitTextRel.TextTouchListener {

    /**
     * The binding is inflated on first access. The first access is setContentView in onCreate,
     * which runs after attachBaseContext has applied the saved locale, so the views are built with
     * that locale's resources.
     */
    private val binding: MainWorkBinding by lazy {
        inflateBinding(this)
    }
    private val toastRequestCode = 1
    /**
     * registerForActivityResult must run before the activity reaches STARTED, which a field
     * initializer guarantees. The picked Uri, or null when the user backs out, goes straight to
     * loadPickedPhoto and never reaches onActivityResult.
     */
    private val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            loadPickedPhoto(this, uri)
        }
    /**
     * Set in onCreate and read in onResume to decide which background to show. onStop releases it.
     */
    private var localStore: ImageSelectionStore? = null
    /**
     * Holds the 52 font buttons, where index i is txt(i+1). setupViews fills every slot.
     * highlightFontButton dereferences each slot with !!, so every slot must be filled before any
     * font button can be clicked.
     */
    private val textViews = arrayOfNulls<TextView>(52)
    private var adDialog: Dialog? = null
    private var adPlaceholder: FrameLayout? = null
    private var animIn: Animation? = null
    private var animOut: Animation? = null
    private var appInstalled = false
    /**
     * Comes from the saved-state bundle when the activity is recreated and from the "birthday"
     * launch extra otherwise. onSaveInstanceState writes it back under the same key.
     */
    private var birthdayName: String? = null
    private var cakeExtra: String? = null
    private var purchasePrefs: PurchasePrefs? = null
    /**
     * Target height for decoding and scaling backgrounds and photos. Like cropWidth, it stays 0
     * until onCreate reads the display metrics.
     */
    private var cropHeight = 0f
    private var currentIntent: Intent? = null
    private var cropWidth = 0f
    private var doneButton: LinearLayout? = null
    /**
     * Set by onEdit and read by the 908 result, where true means the result replaces the last text
     * child instead of adding a new one. The OK path and a cancelled 908 both reset it to false.
     */
    private var editingText = false
    private var extras: Bundle? = null
    private var launchIntent: Intent? = null
    private var cardsExtra: String? = null
    private var prefs: SharedPreferences? = null
    private var prefsEditor: SharedPreferences.Editor? = null
    /**
     * Last value of the text alpha bar (seekBar2). onTouchUp pushes it back into that bar when a
     * text layer is touched, but only when it is not 0.
     */
    private var progressValue = 0
    /**
     * The initial true is overwritten in onCreate by the launch extra, and the result is passed on
     * to SaveActivity.
     */
    private var rewardedShown = true
    private var textAlphaSeekBar: SeekBar? = null
    private var sharedPrefs: SharedPreferences? = null
    private var stickerBitmap: Bitmap? = null
    /**
     * Holds a single drawable until showOfflineImages replaces it with the list chosen by the
     * "post" extra. It is then indexed by the store's selected position.
     */
    private var cakeImageResIds = intArrayOf(R.drawable.ani4)
    /**
     * Set by addPickedSticker and copied into every sticker that addSticker builds afterwards,
     * including cropped-photo stickers. onTouchUp reads it back from the sticker to choose between
     * the white and the colour option rows.
     */
    private var stickerColorType: String? = null
    private val cameraPermissionCode = 100
    private val storagePermissionCode = 101
    private var analytics: FirebaseAnalytics? = null
    /**
     * The last view passed to onTouchDown. onTouchUp reads this field, not its own parameter, so a
     * touch-up applies to whatever view the latest touch-down recorded.
     */
    private var touchedView: View? = null
    private var typeface: Typeface? = null
    /**
     * Each entry is parsed with Color.parseColor in onCreate, so each must stay a valid "#rrggbb"
     * string. A malformed entry makes parseColor throw IllegalArgumentException and the activity
     * fails to start.
     */
    private val colorPalette = arrayOf<String>(
        "#75091a",
        "#ffffff",
        "#cccccc",
        "#999999",
        "#666666",
        "#333333",
        "#000000",
        "#ffee90",
        "#ffd700",
        "#daa520",
        "#b8860b",
        "#b8860b",
        "#ccff66",
        "#adff2f",
        "#00fa9a",
        "#00ff7f",
        "#00ff00",
        "#32cd32",
        "#3cb371",
        "#99cccc",
        "#66cccc",
        "#339999",
        "#669999",
        "#006666",
        "#336666",
        "#ffcccc",
        "#ff9999",
        "#ff6666",
        "#ff3333",
        "#ff0033",
        "#cc0033"
    )

    /**
     * attachBaseContext runs before onCreate, so wrapping the base context here makes every later
     * resource lookup, including the lazy binding inflation, use the language saved in
     * preferences.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(wrapLocaleContext(newBase))
    }

    /**
     * Sets the locale on the configuration and as the process-wide default LocaleList. It then
     * returns a new context built from that configuration; the context passed in is not itself
     * switched.
     */
    private fun configureLocale(context: Context, locale: Locale): Context {
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        return context.createConfigurationContext(configuration)
    }


    private fun unitAdLoaded() {}

    private fun unitAdFailed() {}

    private fun unitAdClosed(f: Boolean) {}

    /**
     * Together with the bundle check in onCreate, this keeps the name across a configuration
     * change instead of falling back to the launch extra.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("birthday", birthdayName)
    }

    /**
     * Creates a temp file and exposes it as a FileProvider content Uri. The capture intent is
     * given that Uri as EXTRA_OUTPUT and is started with request code 905. The 905 handler then
     * reads the photo from tempImageFile, not from the returned Intent.
     */
    fun launchCamera() {
        try {
            // tempImageFile lives in the companion object, so it survives a new instance of this
            // activity as long as the process stays alive.
            tempImageFile = createImageFile()
            if (tempImageFile != null) {
                val photoFile = tempImageFile!!
                val photoUri = FileProvider.getUriForFile(
                    this.applicationContext,
                    "com.sd.birthday.cake.editor.contentprovider",
                    photoFile
                )
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                // The camera app may write the photo into the uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // When no app can handle ACTION_IMAGE_CAPTURE, only a toast is shown and no result
                // comes back.
                if (intent.resolveActivity(this.packageManager) != null) {
                    this.startActivityForResult(intent, 905)
                } else {
                    Toast.makeText(this, "No camera app available", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "Failed to create image file", Toast.LENGTH_SHORT).show()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(this, "Error occurred while creating the image file", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Starts the system chooser over ACTION_PICK for any image type. The chosen item comes back as
     * request code 907, where data.data is decoded and sent to CropActivity.
     */
    fun launchGalleryPicker() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_PICK
        this.startActivityForResult(
            Intent.createChooser(
                intent,
                this.resources.getString(R.string.select_picture)
            ),
            907
        )
    }

    /**
     * Hides the options panel and clears every button highlight and layer border before the
     * capture, so selection frames and handles are not drawn into the saved image. The image is
     * only handed on through SharedPreferences. The Intent to SaveActivity carries only the
     * rewardedShown flag.
     */
    fun saveCanvasAndOpenSave() {
        binding.optionsPanel.visibility = RelativeLayout.GONE
        binding.selectBackgroundButton.setBackgroundResource(R.drawable.trans)
        binding.userImageButton.setBackgroundResource(R.drawable.trans)
        binding.textButton.setBackgroundResource(R.drawable.trans)
        binding.stickerButton.setBackgroundResource(R.drawable.trans)
        binding.selectBackgroundIcon.background = null
        findViewById<View>(R.id.b0).background = null
        findViewById<View>(R.id.b4).background = null
        findViewById<View>(R.id.b3).background = null
        this.clearStickerBorders()
        // The text panel and its toggle are hidden with the hide animation held in animIn. They
        // are not in mainRel, so this only tidies the screen behind the save screen.
        if (binding.textEditPanel.visibility == View.VISIBLE) {
            binding.textEditPanel.startAnimation(animIn)
            binding.textEditPanel.visibility = View.GONE

            binding.textPanelToggle.startAnimation(animIn)
            binding.textPanelToggle.visibility = View.GONE
        }

        // Take the screenshot of the canvas
        val canvasBitmap = captureView(binding.mainRel)

        // PNG ignores the quality argument and is lossless. Base64 turns every 3 bytes into 4
        // characters, so a 300,000-byte PNG becomes 400,000 characters plus line breaks.
        val base64Image = encodeBitmapToBase64(canvasBitmap)

        // Store the Base64 string in SharedPreferences
        val sharedPreferences: SharedPreferences = getSharedPreferences("my_preferences", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("large_data", base64Image)
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // readers in this process see the new value before SaveActivity starts.
        editor.apply()
        if (base64Image != null) {
            val saveIntent = Intent(this, SaveActivity::class.java)
            saveIntent.putExtra("rewardedShown", rewardedShown)
            startActivity(saveIntent)
        } else {
            Toast.makeText(this, "Failed to convert image.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap. If the view has not
     * been laid out yet, a width or height of 0 makes createBitmap throw IllegalArgumentException.
     * A 1080 x 1920 capture takes 1080 × 1920 × 4 = 8,294,400 bytes.
     */
    private fun captureView(view: View): Bitmap {
        var bitmap: Bitmap
        try {
            bitmap =
                Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
        } finally {
            view.destroyDrawingCache()
        }
        return bitmap
    }

    /**
     * adAlreadyShown is companion state shared by every instance in the process and changed only
     * through setAdShown. When it is false, AdManager gets the editor interstitial id, and both of
     * its callbacks end in finishToHome. When it is true, the screen goes home at once.
     */
    fun showAdOrFinish() {
        if (!getAdShown()) {
            AdManager.showInterstitialAd(
                this@ImageBirthdayActivity,
                true,
                AdPrefs(this).getIntersEditorId(),
                true,
                0L,
                { finishAndGoHome(this) }
            ) { shown: Boolean -> finishAndGoHomeWithFlag(this, shown) }
        } else {
            finishToHome()
        }
    }

    /**
     * Closes only the first open panel it finds, checked in this order: text edit panel, sticker
     * panel, options panel. Only when none is open are the button highlights cleared. In every
     * case it then starts HomeActivity and finishes this activity.
     */
    fun finishToHome() {
        if (binding.textEditPanel.visibility == View.VISIBLE) {
            binding.textEditPanel.startAnimation(animIn)
            binding.textEditPanel.visibility = View.GONE
            binding.textPanelToggle.startAnimation(animIn)
            binding.textPanelToggle.visibility = View.GONE
        } else if (binding.stickerPanel.visibility == View.VISIBLE) {
            binding.stickerPanel.visibility = View.GONE
            binding.stickerButton.setBackgroundResource(R.drawable.trans)
            findViewById<View>(R.id.b3).background = null
        } else {
            if (binding.optionsPanel.visibility == View.VISIBLE) {
                binding.optionsPanel.startAnimation(animIn)
                binding.optionsPanel.visibility = View.GONE
            } else {
                binding.selectBackgroundButton.setBackgroundResource(R.drawable.trans)
                binding.textButton.setBackgroundResource(R.drawable.trans)
                binding.stickerButton.setBackgroundResource(R.drawable.trans)
                binding.userImageButton.setBackgroundResource(R.drawable.trans)
                binding.selectBackgroundIcon.background = null
                findViewById<View>(R.id.b0).background = null
                findViewById<View>(R.id.b4).background = null
                findViewById<View>(R.id.b3).background = null
            }
        }
        startActivity(Intent(this@ImageBirthdayActivity, HomeActivity::class.java))
        finish()
    }

    /**
     * Runs after cropping. Only a non-null CropActivity.sharedCroppedBitmap becomes a sticker, with
     * resource id 0.
     */
    override fun restoreCroppedPreview() {
        binding.optionsPanel.visibility = RelativeLayout.GONE
        binding.textEditPanel.visibility = RelativeLayout.GONE
        if (binding.stickerEditPanel.visibility == View.GONE) {
            binding.stickerEditPanel.visibility = View.VISIBLE
            binding.stickerPanelToggle.visibility = View.VISIBLE
        }
        val bitmap = CropActivity.sharedCroppedBitmap
        if (bitmap != null) {
            addSticker(0, bitmap)
        }
    }

    /**
     * Border visibility is the only selection mark. After this runs, the seek bars, the colour
     * picker and the font buttons change nothing until some layer is bordered again.
     */
    fun clearStickerBorders() {
        for (i in 0 until binding.stickerContainer.childCount) {
            val child = binding.stickerContainer.getChildAt(i)
            if (child is AutofitTextRel) {
                child.setBorderVisibility(false)
            }
            if (child is ResizableStickerView) {
                child.setBorderVisibility(false)
            }
        }
    }

    /**
     * Scales the bitmap to cropWidth x cropHeight through EditorUtils.scaleBitmap. It then sizes
     * mainRel to exactly the scaled result, so the layer area and the later capture match the
     * background's pixel size.
     */
    fun showBitmap(bitmap: Bitmap) {
        val processedBitmap = EditorUtils.scaleBitmap(
            bitmap, cropWidth.toInt(),
            cropHeight.toInt()
        )

        // The layout params are changed in place, so requestLayout is needed for the new size to
        // take effect.
        binding.mainRel.layoutParams.width = processedBitmap.width
        binding.mainRel.layoutParams.height = processedBitmap.height
        binding.mainRel.postInvalidate()
        binding.mainRel.requestLayout()

        binding.backgroundImage.setImageBitmap(processedBitmap)
    }

    /**
     * btn_up_down uses stickerRotateLayout's visibility as the open or closed state, so these two
     * methods must keep the four sticker rows in step and swap the arrow icon with them.
     */
    private fun showBottomPanel() {
        binding.stickerRotateLayout.visibility = View.VISIBLE
        binding.stickerScaleLayout.visibility = View.VISIBLE
        binding.stickerHueLayout.visibility = View.VISIBLE
        binding.stickerAlphaLayout.visibility = View.VISIBLE
        binding.stickerPanelToggle.setBackgroundResource(R.drawable.ic_menudown)
    }

    private fun hideBottomPanel() {
        binding.stickerRotateLayout.visibility = View.GONE
        binding.stickerScaleLayout.visibility = View.GONE
        binding.stickerAlphaLayout.visibility = View.GONE
        binding.stickerHueLayout.visibility = View.GONE
        binding.stickerPanelToggle.setBackgroundResource(R.drawable.ic_menuup)
    }

    /**
     * textAlphaLayout stays GONE in both the open and closed state. Only the rotate, curve and
     * colour rows follow the toggle.
     */
    private fun showLowerPanel() {
        binding.textRotateLayout.visibility = View.VISIBLE
        binding.textCurveLayout.visibility = View.VISIBLE
        binding.textAlphaLayout.visibility = View.GONE
        binding.textColorLayout.visibility = View.VISIBLE
        binding.textPanelToggle.setBackgroundResource(R.drawable.ic_menudown)
    }

    private fun hideLowerPanel() {
        binding.textRotateLayout.visibility = View.GONE
        binding.textCurveLayout.visibility = View.GONE
        binding.textAlphaLayout.visibility = View.GONE
        binding.textColorLayout.visibility = View.GONE
        binding.textPanelToggle.setBackgroundResource(R.drawable.ic_menuup)
    }

    /**
     * Runs when the empty canvas is tapped. Unlike the other paths, it makes stickerPanel
     * INVISIBLE rather than GONE, so the panel keeps its layout space.
     */
    private fun hideEditingControls() {
        binding.selectBackgroundButton.setBackgroundResource(R.drawable.trans)
        binding.userImageButton.setBackgroundResource(R.drawable.trans)
        binding.textButton.setBackgroundResource(R.drawable.trans)
        binding.stickerButton.setBackgroundResource(R.drawable.trans)
        binding.selectBackgroundIcon.background = null
        findViewById<View>(R.id.b0).background = null
        findViewById<View>(R.id.b4).background = null
        findViewById<View>(R.id.b3).background = null
        binding.stickerPanel.visibility = RelativeLayout.INVISIBLE
        if (binding.textEditPanel.visibility == RelativeLayout.VISIBLE) {
            binding.textEditPanel.visibility = RelativeLayout.GONE
            binding.textPanelToggle.visibility = View.GONE
        }
        clearStickerBorders()
    }

    /**
     * Publishes screen size values to the companion fields. For example, on a 1080 x 2340 display
     * where dpToPx(this, 49) returns 147, availableHeight is 2193 and screenRatio is 1080 / 2193 ≈
     * 0.492.
     */
    private fun setupViews() {
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        screenWidth = size.x
        availableHeight = size.y - DisplayUtils.dpToPx(this, 49)
        screenRatio = screenWidth.toFloat() / availableHeight.toFloat()
        binding.alphaSeekBar.setOnSeekBarChangeListener(this)
        binding.hueSeekBar.setOnSeekBarChangeListener(this)
        // doneButton gets its click listener later in setupRecyclers through doneButton!!, so
        // setupViews must run first.
        doneButton = findViewById(R.id.btn_done)
        binding.selectBackgroundButton.setOnClickListener(this)
        binding.userImageButton.setOnClickListener(this)
        binding.stickerButton.setOnClickListener(this)
        binding.textButton.setOnClickListener(this)
        binding.centerLayout.setOnClickListener(this)
        // The naming is reversed from its use: animOut holds the show animation and animIn the
        // hide animation. Every panel that goes GONE in this class plays animIn.
        animOut = EditorUtils.showAnimation(this)
        animIn = EditorUtils.hideAnimation(this)
        // highlightFontButton compares ids, so the order of the slots does not affect which button
        // is lit. Each preview button is also given the ffontN.ttf asset that its onClick case
        // applies.
        textViews[0] = findViewById(R.id.txt1)
        textViews[1] = findViewById(R.id.txt2)
        textViews[2] = findViewById(R.id.txt3)
        textViews[3] = findViewById(R.id.txt4)
        textViews[4] = findViewById(R.id.txt5)
        textViews[5] = findViewById(R.id.txt6)
        textViews[6] = findViewById(R.id.txt7)
        textViews[7] = findViewById(R.id.txt8)
        textViews[8] = findViewById(R.id.txt9)
        textViews[9] = findViewById(R.id.txt10)
        textViews[10] = findViewById(R.id.txt11)
        textViews[11] = findViewById(R.id.txt12)
        textViews[12] = findViewById(R.id.txt13)
        textViews[13] = findViewById(R.id.txt14)
        textViews[14] = findViewById(R.id.txt15)
        textViews[15] = findViewById(R.id.txt16)
        textViews[16] = findViewById(R.id.txt17)
        textViews[17] = findViewById(R.id.txt18)
        textViews[18] = findViewById(R.id.txt19)
        textViews[19] = findViewById(R.id.txt20)
        textViews[20] = findViewById(R.id.txt21)
        textViews[21] = findViewById(R.id.txt22)
        textViews[22] = findViewById(R.id.txt23)
        textViews[23] = findViewById(R.id.txt24)
        textViews[24] = findViewById(R.id.txt25)
        textViews[25] = findViewById(R.id.txt26)
        textViews[26] = findViewById(R.id.txt27)
        textViews[27] = findViewById(R.id.txt28)
        textViews[28] = findViewById(R.id.txt29)
        textViews[29] = findViewById(R.id.txt30)
        textViews[30] = findViewById(R.id.txt31)
        textViews[31] = findViewById(R.id.txt32)
        textViews[32] = findViewById(R.id.txt33)
        textViews[33] = findViewById(R.id.txt34)
        textViews[34] = findViewById(R.id.txt35)
        textViews[35] = findViewById(R.id.txt36)
        textViews[36] = findViewById(R.id.txt37)
        textViews[37] = findViewById(R.id.txt38)
        textViews[38] = findViewById(R.id.txt39)
        textViews[39] = findViewById(R.id.txt40)
        textViews[40] = findViewById(R.id.txt41)
        textViews[41] = findViewById(R.id.txt42)
        textViews[42] = findViewById(R.id.txt43)
        textViews[43] = findViewById(R.id.txt44)
        textViews[44] = findViewById(R.id.txt45)
        textViews[45] = findViewById(R.id.txt46)
        textViews[46] = findViewById(R.id.txt47)
        textViews[47] = findViewById(R.id.txt48)
        textViews[48] = findViewById(R.id.txt49)
        textViews[49] = findViewById(R.id.txt50)
        textViews[50] = findViewById(R.id.txt51)
        textViews[51] = findViewById(R.id.txt52)
        (findViewById<View>(R.id.txt1) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont1.ttf")
        (findViewById<View>(R.id.txt2) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont2.ttf")
        (findViewById<View>(R.id.txt3) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont3.ttf")
        (findViewById<View>(R.id.txt4) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont4.ttf")
        (findViewById<View>(R.id.txt5) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont5.ttf")
        (findViewById<View>(R.id.txt6) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont6.ttf")
        (findViewById<View>(R.id.txt7) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont7.ttf")
        (findViewById<View>(R.id.txt8) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont8.ttf")
        (findViewById<View>(R.id.txt9) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont9.ttf")
        (findViewById<View>(R.id.txt10) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont10.ttf")
        (findViewById<View>(R.id.txt11) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont11.ttf")
        (findViewById<View>(R.id.txt12) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont12.ttf")
        (findViewById<View>(R.id.txt13) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont13.ttf")
        (findViewById<View>(R.id.txt14) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont14.ttf")
        (findViewById<View>(R.id.txt15) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont15.ttf")
        (findViewById<View>(R.id.txt16) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont16.ttf")
        (findViewById<View>(R.id.txt17) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont17.ttf")
        (findViewById<View>(R.id.txt18) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont18.ttf")
        (findViewById<View>(R.id.txt19) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont19.ttf")
        (findViewById<View>(R.id.txt20) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont20.ttf")
        (findViewById<View>(R.id.txt21) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont21.ttf")
        (findViewById<View>(R.id.txt22) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont22.ttf")
        (findViewById<View>(R.id.txt23) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont23.ttf")
        (findViewById<View>(R.id.txt24) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont24.ttf")
        (findViewById<View>(R.id.txt25) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont25.ttf")
        (findViewById<View>(R.id.txt26) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont26.ttf")
        (findViewById<View>(R.id.txt27) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont27.ttf")
        (findViewById<View>(R.id.txt28) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont28.ttf")
        (findViewById<View>(R.id.txt29) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont29.ttf")
        (findViewById<View>(R.id.txt30) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont30.ttf")
        (findViewById<View>(R.id.txt31) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont31.ttf")
        (findViewById<View>(R.id.txt32) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont32.ttf")
        (findViewById<View>(R.id.txt33) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont33.ttf")
        (findViewById<View>(R.id.txt34) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont34.ttf")
        (findViewById<View>(R.id.txt35) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont35.ttf")
        (findViewById<View>(R.id.txt36) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont36.ttf")
        (findViewById<View>(R.id.txt37) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont37.ttf")
        (findViewById<View>(R.id.txt38) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont38.ttf")
        (findViewById<View>(R.id.txt39) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont39.ttf")
        (findViewById<View>(R.id.txt40) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont40.ttf")
        (findViewById<View>(R.id.txt41) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont41.ttf")
        (findViewById<View>(R.id.txt42) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont42.ttf")
        (findViewById<View>(R.id.txt43) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont43.ttf")
        (findViewById<View>(R.id.txt44) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont44.ttf")
        (findViewById<View>(R.id.txt45) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont45.ttf")
        (findViewById<View>(R.id.txt46) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont46.ttf")
        (findViewById<View>(R.id.txt47) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont47.ttf")
        (findViewById<View>(R.id.txt48) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont48.ttf")
        (findViewById<View>(R.id.txt49) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont49.ttf")
        (findViewById<View>(R.id.txt50) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont50.ttf")
        (findViewById<View>(R.id.txt51) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont51.ttf")
        (findViewById<View>(R.id.txt52) as TextView).typeface = EditorUtils.loadTypeface(this, "ffont52.ttf")
        (findViewById<View>(R.id.txt1) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt2) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt3) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt4) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt5) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt6) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt7) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt8) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt9) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt10) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt11) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt12) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt13) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt14) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt15) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt16) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt17) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt18) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt19) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt20) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt21) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt22) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt23) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt24) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt25) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt26) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt27) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt28) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt29) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt30) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt31) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt32) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt33) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt34) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt35) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt36) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt37) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt38) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt39) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt40) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt41) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt42) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt43) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt44) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt45) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt46) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt47) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt48) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt49) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt50) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt51) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.txt52) as TextView).setOnClickListener(this)
        // seekBar2 drives the alpha of the selected text. Its value is also kept in progressValue
        // by onProgressChanged.
        textAlphaSeekBar = findViewById(R.id.seekBar2)
        textAlphaSeekBar!!.setOnSeekBarChangeListener(this)
        binding.stickerEditPanel.visibility = View.GONE
        binding.userImageButton.setBackgroundResource(R.drawable.trans)
        binding.textButton.setBackgroundResource(R.drawable.trans)
        binding.stickerButton.setBackgroundResource(R.drawable.trans)
        findViewById<View>(R.id.b0).background = null
        findViewById<View>(R.id.b4).background = null
        findViewById<View>(R.id.b3).background = null
        // The back arrow goes through onBackPressed, so it opens the same discard dialog as the
        // system back key.
        binding.backButton.setOnClickListener { view -> onBackClicked(this, view) }
    }

    /**
     * super is never called, so back never closes the screen directly. Leaving always goes through
     * the dialog and finishToHome.
     */
    override fun onBackPressed() {
        showDiscardDialog()
    }

    /**
     * Each RecyclerView gets its own horizontal LinearLayoutManager, because a layout manager can
     * be attached to only one RecyclerView at a time. The extras and launch Intent are read here
     * again, so this also works on its own after onCreate has set them.
     */
    private fun setupRecyclers() {
        binding.categoryRecycler.setHasFixedSize(true)
        binding.cardsRecycler.setHasFixedSize(true)
        binding.cakesRecycler.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        binding.categoryRecycler.setLayoutManager(layoutManager)
        val layoutManager1 = LinearLayoutManager(this)
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL)
        binding.cardsRecycler.setLayoutManager(layoutManager1)
        val layoutManager2 = LinearLayoutManager(this)
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL)
        binding.cakesRecycler.setLayoutManager(layoutManager2)
        extras = intent.extras
        launchIntent = intent
        if (extras != null) {
            if (launchIntent!!.getStringExtra("cakes") != null) {
                cakeExtra = launchIntent!!.getStringExtra("cakes")
                binding.backgroundImage.visibility = ImageView.VISIBLE
                Log.e("msg", cakeExtra.toString())
            }
        }
        EditorHelper(this)
        // The cards tab gets a listener only when the screen was opened with a "cards" extra. The
        // cakes tab is always wired.
        if (intent.hasExtra("cards")) {
            binding.cardsTab.setOnClickListener { view -> onShowCards(this, view) }
        }
        binding.cakesTab.setOnClickListener { view -> onShowCakes(this, view) }
        // Relies on setupViews having already looked up doneButton; called earlier, the !! would
        // throw.
        doneButton!!.setOnClickListener { view -> onDoneClicked(this, view) }
    }

    private fun inflateBinding(activity: ImageBirthdayActivity): MainWorkBinding {
        return MainWorkBinding.inflate(activity.layoutInflater)
    }

    /**
     * analytics is set in onCreate before this click listener is attached, so the !! holds for any
     * click.
     */
    private fun onNativeAdClicked(activity: ImageBirthdayActivity, view: View) {
        val b = Bundle()
        b.putString("content_type", "Birthday")
        activity.analytics!!.logEvent("Birthday_Editor_nativeAd", b)
    }

    /**
     * getInsets over several types gives the largest inset of any of them on each side. For
     * example, a 63 px status bar with a 126 px navigation bar pads (0, 63, 0, 126), and an open
     * keyboard taller than the navigation bar raises the bottom padding to the keyboard height.
     * The insets are returned unconsumed, so child views still receive them.
     */
    private fun applyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.displayCutout()
                    or WindowInsetsCompat.Type.ime()
        )
        v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
        return insets
    }

    private fun onPlaceholderClick(view: View) {

    }

    private fun onSecondPlaceholderClick(view: View) {

    }

    private fun onBackClicked(activity: ImageBirthdayActivity, view: View) {
        activity.onBackPressed()
    }

    /**
     * Cards and cakes are two tabs over one area: the chosen tab gets the selctr colour, the other
     * gets maincolor, and only the matching recycler stays visible.
     */
    private fun onShowCards(activity: ImageBirthdayActivity, view: View) {
        activity.binding.cardsTab.setBackgroundColor(activity.resources.getColor(R.color.selctr))
        activity.binding.cakesTab.setBackgroundColor(activity.resources.getColor(R.color.maincolor))
        activity.binding.cardsRecycler.visibility = LinearLayout.VISIBLE
        activity.binding.cakesRecycler.visibility = LinearLayout.GONE
    }

    private fun onShowCakes(activity: ImageBirthdayActivity, view: View) {
        activity.binding.cakesTab.setBackgroundColor(activity.resources.getColor(R.color.selctr))
        activity.binding.cardsTab.setBackgroundColor(activity.resources.getColor(R.color.maincolor))
        activity.binding.cardsRecycler.visibility = LinearLayout.GONE
        activity.binding.cakesRecycler.visibility = LinearLayout.VISIBLE
    }

    /**
     * The button is disabled for 1000 ms so a quick double tap cannot capture the canvas and start
     * SaveActivity twice. The Handler is created on the main thread, so the re-enable also runs
     * there.
     */
    private fun onDoneClicked(activity: ImageBirthdayActivity, view: View) {
        activity.saveCanvasAndOpenSave()
        view.isEnabled = false
        Handler().postDelayed({ reenableView(view) }, 1000L)
    }

    private fun reenableView(view: View) {
        view.isEnabled = true
    }

    companion object {
        /**
         * Set by the gallery, photo picker and camera paths just before CropActivity is started.
         */
        @JvmField
        var croppedBitmap: Bitmap? = null
        @JvmField
        var editorData: helpers.EditorData? = null
        private var tempImageFile: File? = null

        /**
         * Written by setupViews as the display height minus 49 dp, the same reduction onCreate
         * applies to cropHeight.
         */
        @JvmField
        var availableHeight = 0

        @JvmField
        var screenRatio = 0f

        @JvmField
        var screenWidth = 0

        /**
         * Set in onCreate to the newest instance. It is used as the context for the request-code-1
         * toast.
         */
        @JvmField
        var instance: ImageBirthdayActivity? = null
        private var canvasSnapshot: Bitmap? = null

        /**
         * Read through getAdShown in showAdOrFinish. Once it is true, leaving this screen skips
         * the interstitial for the rest of the process.
         */
        private var adAlreadyShown = false

        private val permissions = arrayOf(
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )

        private var imageLastLoaded: String = ""

        fun getAdShown(): Boolean {
            return adAlreadyShown
        }

        fun setAdShown(value: Boolean) {
            adAlreadyShown = value
        }

        /**
         * Converts a Bitmap to a Base64-encoded string.
         */
        fun encodeBitmapToBase64(
            bitmap: Bitmap
        ): String {

                // The whole PNG is built in memory before encoding. Base64.DEFAULT wraps lines
                // every 76 characters, so 400,000 encoded characters take about 5,264 lines.
                val byteArrayOutputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                val byteArray = byteArrayOutputStream.toByteArray()
                return Base64.encodeToString(byteArray, Base64.DEFAULT)
        }
    }

    /**
     * The chooser dialog is dismissed right after the camera or gallery flow starts, so it is gone
     * when the next screen comes back.
     */
    private fun onCameraChosen(activity: ImageBirthdayActivity, dialog: Dialog, view: View) {
        activity.openCameraFlow()
        dialog.dismiss()
    }

    private fun onGalleryChosen(activity: ImageBirthdayActivity, dialog: Dialog, view: View) {
        activity.openGalleryFlow()
        dialog.dismiss()
    }

    /**
     * Places a 200 dp square centred on mainRel. For example, if mainRel is 1080 px wide and
     * dpToPx(100) is 300, then posX is 540 − 300 = 240 and the width is 600, so the sticker spans
     * 240 to 840. If mainRel has not been laid out, its width is 0 and posX becomes negative.
     */
    fun addSticker(resId: Int, bitmap: Bitmap?) {
        val info = StickerInfo()
        info.setPosX((binding.mainRel.width / 2) - DisplayUtils.dpToPx(
            this@ImageBirthdayActivity, 100
        ))
        info.setPosY((binding.mainRel.height / 2) - DisplayUtils.dpToPx(
            this@ImageBirthdayActivity, 100
        ))
        info.setWidth(DisplayUtils.dpToPx(this@ImageBirthdayActivity, 200))
        info.setHeight(DisplayUtils.dpToPx(this@ImageBirthdayActivity, 200))
        info.setRotation(0.0f)
        // resId is the resource id. restoreCroppedPreview passes 0 with a bitmap, and
        // addPickedSticker passes the picked id with no bitmap.
        info.setResId(resId)
        info.setBitmap(bitmap)
        info.setColorType(stickerColorType)
        info.setType("STICKER")
        // These starting values (alpha 100, rotations 45/45/180, scale 10) are the values
        // addPickedSticker puts on the bars, so the bars and a new sticker agree until the user
        // moves them.
        info.setAlphaProg(100)
        info.setXRotateProg(45)
        info.setYRotateProg(45)
        info.setZRotateProg(180)
        info.setScaleProg(10)
        val resizableStickerView = ResizableStickerView(this@ImageBirthdayActivity)
        resizableStickerView.setComponentInfo(info)
        binding.stickerContainer.addView(resizableStickerView)
        resizableStickerView.setStickerTouchListener(this@ImageBirthdayActivity)
        // A new sticker starts bordered and so selected, which lets the seek bars act on it at
        // once.
        resizableStickerView.setBorderVisibility(true)
    }

    /**
     * Applies the colour picked from the ambilwarna colour-picker.
     * It is forwarded to the currently selected text or sticker view.
     */
    private fun applyTextColor(color: Int) {
        // Every bordered child of either type gets the colour. With no bordered child nothing
        // changes, and with several bordered children they all change.
        for (i in 0 until binding.stickerContainer.childCount) {
            val childAt = binding.stickerContainer.getChildAt(i)
            if (childAt is AutofitTextRel) {
                if (childAt.getBorderVisibility()) {
                    childAt.setTextColor(color)
                }
            }
            if (childAt is ResizableStickerView) {
                if (childAt.getBorderVisbilty()) {
                    childAt.setColor(color)
                }
            }
        }
    }

    // Opens our custom camera permission screen and then the system camera.
    private fun openCameraFlow() {
        // Both SDK branches do the same thing. When CAMERA is not granted, CameraPermissionScreen
        // is started with 1001; an OK result re-enters this method from onActivityResult, where
        // the permission is checked again before the camera opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                launchCamera()
            } else {
                val intent = Intent(this, CameraPermissionScreen::class.java)
                startActivityForResult(intent, 1001)
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                launchCamera()
            } else {
                val intent = Intent(this, CameraPermissionScreen::class.java)
                startActivityForResult(intent, 1001)
            }
        }
    }

    // Opens our custom gallery permission screen and then the system gallery picker.
    private fun openGalleryFlow() {
        // The "permissionsGranted" flag is only read here. On API 33 and above the system photo
        // picker is used whether the flag is set or not, because that picker needs no storage
        // permission.
        val preferences = getSharedPreferences("AppPreferences", MODE_PRIVATE)
        val permissionsGranted = preferences.getBoolean(
            "permissionsGranted",
            false
        )
        if (permissionsGranted) {
            // Android 13+ modern photo picker
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // This result goes to loadPickedPhoto through photoPickerLauncher, not to
                // onActivityResult.
                photoPickerLauncher.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            } else {
                launchGalleryPicker()
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                photoPickerLauncher.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            } else {
                // Below API 33 without the flag, READ_EXTERNAL_STORAGE decides the path. When it
                // is missing, PermissionScreen is started with 100, and an OK result re-enters
                // this method from onActivityResult.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    launchGalleryPicker()
                } else {
                    startActivityForResult(Intent(this, PermissionScreen::class.java), 100)
                }
            }
        }
    }

    // Generates a unique temporary image file for the camera to write into.
    private fun createImageFile(): File {
        // File.createTempFile adds random characters between the prefix and ".jpg", so two calls
        // in the same second still get different names. If getExternalFilesDir returns null, the
        // default temp directory is used, and a creation failure throws IOException, which
        // launchCamera catches.
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
        return image
    }

    /**
     * Builds the camera or gallery choice dialog with a transparent window and no title. The
     * user_image click calls it directly.
     */
    @AfterPermissionGranted(124)
    private fun getPicture() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog)
        dialog.window!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val textView = dialog.findViewById<TextView>(R.id.txt_title)
        textView.typeface = EditorUtils.titleTypeface(this)
        val activity = this@ImageBirthdayActivity
        dialog.findViewById<View>(R.id.img_camera).setOnClickListener { view ->
            onCameraChosen(activity, dialog, view)
        }
        dialog.findViewById<View>(R.id.img_gallery).setOnClickListener { view ->
            onGalleryChosen(activity, dialog, view)
        }
        dialog.show()
    }

    private fun onDismissDiscard(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun onConfirmDiscard(activity: ImageBirthdayActivity, dialog: Dialog, view: View) {
        // A true rewardedShown in the launch Intent dismisses the dialog and skips the
        // interstitial.
        if (activity.intent.getBooleanExtra("rewardedShown", false)) {
            dialog.dismiss()
            activity.finishToHome()
            return
        }
        // The dialog is dismissed before the ad or finish path starts, so its window is not left
        // attached to a finishing activity.
        dialog.dismiss()
        activity.showAdOrFinish()
    }

    /**
     * The dialog cannot be cancelled by back or by an outside tap, so only its two buttons close
     * it. The window is set to WRAP_CONTENT and centred after setContentView, and the listeners
     * can be attached after show because both run on the main thread.
     */
    fun showDiscardDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.discard_dialogue)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        Objects.requireNonNull(dialog.window).setBackgroundDrawableResource(android.R.color.transparent)
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog.window!!.attributes)
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        dialog.window!!.attributes = params
        val dismissButton: View = dialog.findViewById<TextView>(R.id.dismis)
        val discardButton: View = dialog.findViewById<TextView>(R.id.discard_working)
        dialog.findViewById<LottieAnimationView>(R.id.discard).playAnimation()
        dialog.show()
        dismissButton.setOnClickListener { view -> onDismissDiscard(dialog, view) }
        val activity = this
        discardButton.setOnClickListener { view -> onConfirmDiscard(activity, dialog, view) }
    }

    private fun onDialogCancel(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    private fun finishAndGoHomeWithFlag(activity: ImageBirthdayActivity, shown: Boolean) {
        activity.finishToHome()
    }

    private fun finishAndGoHome(activity: ImageBirthdayActivity) {
        activity.finishToHome()
    }

    /**
     * A null Uri means the user left the picker without choosing, and only a log line is written.
     * Otherwise the image is decoded sampled to the crop size, scaled to exactly cropWidth x
     * cropHeight and stored in croppedBitmap before CropActivity starts. A decode failure shows a
     * toast instead.
     */
    private fun loadPickedPhoto(activity: ImageBirthdayActivity, uri: Uri?) {
        if (uri != null) {
            Log.d("PhotoPicker", "Selected URI: $uri")
            try {
                val decodedBitmap = EditorUtils.decodeSampledBitmap(activity, uri, activity.cropWidth, activity.cropHeight)
                croppedBitmap = EditorUtils.scaleBitmap(decodedBitmap, activity.cropWidth.toInt(), activity.cropHeight.toInt())
                val cropIntent = Intent(activity, CropActivity::class.java)
                activity.startActivity(cropIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(activity, "Failed to convert image.", Toast.LENGTH_SHORT).show()
            }
        } else {
            Log.d("PhotoPicker", "No media selected")
        }
    }

    // Applies the language code saved in the app's preferences.
    private fun wrapLocaleContext(context: Context): Context {
        val preferences = context.getSharedPreferences(context.packageName, MODE_PRIVATE)
        val lang = preferences.getString("code", "en")!!
        val locale = Locale(lang)
        Locale.setDefault(locale)
        return configureLocale(context, locale)
    }

    /**
     * The order matters: the window feature and flags must be set before setContentView, the
     * insets listener needs the inflated root, cropWidth and cropHeight must be set before
     * showBitmap, and setupViews must run before setupRecyclers.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        localStore = ImageSelectionStore.getInstance(applicationContext)
        purchasePrefs = PurchasePrefs(this)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // requestWindowFeature must come before setContentView; after content is added, the
        // platform throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // Content is drawn behind the system bars from here on; the insets listener below pads the
        // root so that views are not hidden under them.
        enableEdgeToEdge()

        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.activity_create_picture)
        ) { v: View, insets: WindowInsetsCompat ->
            applyInsets(
                v,
                insets
            )
        }


        rewardedShown = intent.getBooleanExtra("rewardedShown", false)

        // The interstitial is loaded here so that showAdOrFinish can show it later without
        // waiting.
        AdManager.loadInterstitial(this, AdPrefs(this).getIntersEditorId())

        // A non-null bundle means the activity is being recreated, so the saved name wins over the
        // launch extra.
        birthdayName = if (bundle != null) bundle.getString("birthday") else intent.getStringExtra("birthday")


        AdManager.loadNativeAd(
            this, AdPrefs(this).getNativeEditorId(), "native6",
            false,
            false, { this.unitAdLoaded() },
            { this.unitAdFailed() },
            { b: Boolean -> this.unitAdClosed(b) },
            R.color.AdsButton, R.color.white, R.color.Adbg
        )

        analytics = FirebaseAnalytics.getInstance(this)

        // The dialog is full-screen, translucent and not cancellable; its placeholder view is
        // looked up once here.
        adDialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        adDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        adDialog!!.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        adDialog!!.setContentView(R.layout.adsdialogue)
        adDialog!!.setCanceledOnTouchOutside(false)
        adDialog!!.setCancelable(false)

        adPlaceholder = adDialog!!.findViewById(R.id.f2_adplaceholder)
        // Replaces the process-wide StrictMode VM policy with one built with no detections
        // enabled.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        // The default preferences get "isAppInstalled" set to true on the first run. commit writes
        // it synchronously.
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        appInstalled = prefs!!.getBoolean("isAppInstalled", false)
        if (!appInstalled) {
            val editor = prefs!!.edit()
            editor.putBoolean("isAppInstalled", true)
            editor.commit()
        }
        binding.adAnimation.playAnimation()

        binding.adAnimation.setOnClickListener { v ->
            onNativeAdClicked(this@ImageBirthdayActivity, v)
        }

        // instance is set only after setupViews, so the companion reference points at an activity
        // whose views are already wired.
        setupViews()
        instance = this
        prefsEditor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit()
        sharedPrefs = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE)

        val displayMetrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(displayMetrics)

        // For example, with widthPixels 1080, heightPixels 2340 and dpToPx(this, 49) returning
        // 147, the crop target is 1080 x 2193. These values must exist before showBitmap runs in
        // the cards and cakes branches below.
        cropWidth = displayMetrics.widthPixels.toFloat()
        cropHeight = (displayMetrics.heightPixels - DisplayUtils.dpToPx(this, 49)).toFloat()

        val colors = IntArray(colorPalette.size)
        for (i in colorPalette.indices) {
            colors[i] = Color.parseColor(colorPalette[i])
        }

        extras = intent.extras
        launchIntent = intent
        currentIntent = intent

        // Cards mode: titles and icon switch to cards, the hint is hidden, and the drawable id
        // from the "resId" extra (default 0) is decoded and shown as the background.
        if (currentIntent!!.getStringExtra("cards") != null) {
            binding.titleText.text = "Cards"
            binding.subtitleText.text = "Birthday Cards"
            binding.backgroundImage.visibility = ImageView.VISIBLE
            binding.selectBackgroundIcon.setImageResource(R.drawable.ic_card_inner)
            binding.selectBackgroundIcon.background = ResourcesCompat.getDrawable(
                resources, R.drawable.selected_layer,
                theme
            )
            cardsExtra = currentIntent!!.getStringExtra("cards")
            val resId = currentIntent!!.getIntExtra("resId", 0)
            Log.e("orin", "resId: $resId")
            binding.hintLayout.visibility = View.GONE
            clearStickerBorders()
            val bitmap = BitmapFactory.decodeResource(this.resources, resId)
            showBitmap(bitmap)
        }

        // Cakes mode runs after cards mode, so if both extras are present the bg_40 background
        // replaces the card and the cake titles win.
        if (extras != null) {
            if (launchIntent!!.getStringExtra("cakes") != null) {
                    binding.titleText.text = this.resources.getString(R.string.cakes)
                    binding.subtitleText.text = this.resources.getString(R.string.name_on_cake)
                    binding.selectBackgroundIcon.setImageResource(R.drawable.cake_b)
                    binding.selectBackgroundIcon.background = ResourcesCompat.getDrawable(
                        resources, R.drawable.selected_layer,
                        theme
                    )
                    val bitmap = BitmapFactory.decodeResource(this.resources, R.drawable.bg_40)
                    showBitmap(bitmap)
            }
        }
        setupRecyclers()

        // The listeners are attached before the starting values are set, so each assignment below
        // goes through onProgressChanged. It reaches only layers that are bordered at that moment.
        binding.xRotateSeekBar.setOnSeekBarChangeListener(this)
        binding.yRotateSeekBar.setOnSeekBarChangeListener(this)
        binding.zRotateSeekBar.setOnSeekBarChangeListener(this)
        binding.scaleSeekBar.setOnSeekBarChangeListener(this)
        binding.xTextRotateSeekBar.setOnSeekBarChangeListener(this)
        binding.yTextRotateSeekBar.setOnSeekBarChangeListener(this)
        binding.zTextRotateSeekBar.setOnSeekBarChangeListener(this)
        binding.curveSeekBar.setOnSeekBarChangeListener(this)
        // The sticker X bar starts at 30 while new stickers store 45, which is why
        // addPickedSticker sets the bars again. The text curve bar starts at 250, the same value
        // used for a text whose curve is 0.
        binding.xRotateSeekBar.progress = 30
        binding.yRotateSeekBar.progress = 45
        binding.zRotateSeekBar.progress = 180
        binding.scaleSeekBar.progress = 10
        binding.xTextRotateSeekBar.progress = 50
        binding.yTextRotateSeekBar.progress = 35
        binding.zTextRotateSeekBar.progress = 180
        binding.curveSeekBar.progress = 250

        // Giving each edit panel a click listener makes it clickable, so taps on its background
        // are consumed instead of reaching the canvas views behind it.
        binding.textEditPanel.setOnClickListener { v -> onPlaceholderClick(v) }

        binding.stickerEditPanel.setOnClickListener { v -> onSecondPlaceholderClick(v) }


        findViewById<TextView>(R.id.txt_select_edit).typeface = this.typeface
        findViewById<TextView>(R.id.immmg).typeface = this.typeface
        findViewById<TextView>(R.id.txt_add_text).typeface = this.typeface
        findViewById<TextView>(R.id.txt_add_sticker).typeface = this.typeface

        // Writes "r" = "yes" to MY_PREFS_NAME as the last step of onCreate, synchronously through
        // commit.
        prefsEditor!!.putString("r", "yes")
        prefsEditor!!.commit()
    }

    /**
     * Called when a text or sticker layer is deleted. Both edit panels and their toggles are
     * hidden and the highlights are cleared, so no controls stay open for a layer that is gone.
     */
    override fun onDelete() {
        binding.stickerEditPanel.visibility = View.GONE
        binding.textEditPanel.visibility = View.GONE
        binding.selectBackgroundButton.setBackgroundResource(R.drawable.trans)
        binding.textButton.setBackgroundResource(R.drawable.trans)
        binding.stickerButton.setBackgroundResource(R.drawable.trans)
        binding.selectBackgroundIcon.background = null
        findViewById<View>(R.id.b4).background = null
        findViewById<View>(R.id.b3).background = null
        binding.stickerPanelToggle.visibility = View.GONE
        binding.textPanelToggle.visibility = View.GONE
    }

    /** Opens the text editor for the topmost text layer with its current settings. */
    override fun onEdit() {
        // Borders are cleared first, so while the editor is open no layer is selected. The cast
        // just below requires the last child to be an AutofitTextRel.
        clearStickerBorders()
        editingText = true
        // The last child of stickerContainer is taken as the text to edit: the text's edit handle
        // brings it to the front first. editingText tells the 908 result to replace that child
        // instead of adding one.
        val textRel = binding.stickerContainer.getChildAt(binding.stickerContainer.childCount - 1) as AutofitTextRel
        val textInfo = textRel.getTextInfo()
        val editIntent = Intent(this, TextActivity::class.java)
        val bundle = Bundle()
        // The keys match the ones openTextEditor sends and the 908 handler reads. The float
        // position is truncated, so 240.7 becomes 240.
        bundle.putInt("X", textInfo.getPosX().toInt())
        bundle.putInt("Y", textInfo.getPosY().toInt())
        bundle.putInt("wi", textInfo.getWidth())
        bundle.putInt("he", textInfo.getHeight())
        bundle.putString("text", textInfo.getText())
        bundle.putString("fontName", textInfo.getFontName())
        bundle.putInt("tColor", textInfo.getTextColor())
        bundle.putInt("tAlpha", textInfo.getTextAlpha())
        bundle.putInt("shadowColor", textInfo.getShadowColor())
        bundle.putInt("shadowProg", textInfo.getShadowProg())
        bundle.putString("bgDrawable", textInfo.getBgDrawable())
        bundle.putInt("bgColor", textInfo.getBgColor())
        bundle.putInt("bgAlpha", textInfo.getBgAlpha())
        bundle.putFloat("rotation", textInfo.getRotation())
        editIntent.putExtras(bundle)
        startActivityForResult(editIntent, 908)
    }

    /**
     * Only views whose listener is this activity reach this method: the four tool buttons, the
     * canvas area, the toggles and the 52 font buttons. Ids with no case are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Picks a photo: closes the other panels and highlights, marks b0 with the
            // selected_layer drawable, opens the camera or gallery choice and logs an analytics
            // event.
            R.id.user_image -> {
                clearStickerBorders()
                binding.stickerEditPanel.visibility = View.GONE
                binding.optionsPanel.visibility = RelativeLayout.GONE
                binding.stickerPanel.visibility = RelativeLayout.GONE
                binding.stickerPanelToggle.visibility = View.GONE
                findViewById<View>(R.id.b4).background = null
                findViewById<View>(R.id.b3).background = null
                findViewById<View>(R.id.b0).background = null
                findViewById<View>(R.id.btnCardCake).background = null
                findViewById<View>(R.id.b0).background = ResourcesCompat.getDrawable(
                    resources, R.drawable.selected_layer,
                    theme
                )
                binding.textButton.setBackgroundResource(R.drawable.trans)
                binding.selectBackgroundButton.setBackgroundResource(R.drawable.trans)
                binding.stickerButton.setBackgroundResource(R.drawable.trans)
                binding.selectBackgroundIcon.background = null
                if (binding.textEditPanel.visibility == View.VISIBLE) {
                    binding.textEditPanel.startAnimation(animIn)
                    binding.textEditPanel.visibility = View.GONE
                    binding.textPanelToggle.startAnimation(animIn)
                    binding.textPanelToggle.visibility = View.GONE
                }
                getPicture()
                val bundle = Bundle()
                bundle.putString("content_type", "Birthday")
                analytics!!.logEvent("Birthday_Editor_pick_image", bundle)
            }

            // Marks b3 and opens the sticker list; the chosen sticker returns as request code 3000
            // and is handled by onStickerPicked.
            R.id.add_sticker -> {
                findViewById<View>(R.id.b4).background = null
                findViewById<View>(R.id.b3).background = null
                findViewById<View>(R.id.b0).background = null
                findViewById<View>(R.id.btnCardCake).background = null
                findViewById<View>(R.id.b3).background = ResourcesCompat.getDrawable(
                    resources, R.drawable.selected_layer,
                    theme
                )
                val intent = Intent(this, StickerListActivity::class.java)
                startActivityForResult(intent, 3000)
            }

            // The launch Intent decides where backgrounds come from: cake pictures when it has a
            // "cakes" extra, card images otherwise. No result is requested; onResume reads
            // localStore again when this screen comes back.
            R.id.select_backgnd -> {
                analytics!!.logEvent("Select_Cakes", Bundle().also {
                    it.putString("content_type", "Birthday")
                })
                binding.selectBackgroundIcon.background = ResourcesCompat.getDrawable(
                    resources, R.drawable.selected_layer,
                    theme
                )
                findViewById<View>(R.id.b0).background = null
                findViewById<View>(R.id.b4).background = null
                findViewById<View>(R.id.b3).background = null

                if (intent.hasExtra("cakes")) {
                    startActivity(Intent(this, SelectImages::class.java))
                } else {
                    startActivity(Intent(this, CardListActivity::class.java))
                }
            }

            // Clears the selection and the sticker panels, marks b4 and opens TextActivity for a
            // new text layer.
            R.id.add_text -> {
                clearStickerBorders()
                binding.stickerEditPanel.visibility = View.GONE
                binding.stickerPanelToggle.visibility = View.GONE
                binding.optionsPanel.visibility = RelativeLayout.GONE
                binding.stickerPanel.visibility = RelativeLayout.GONE
                findViewById<View>(R.id.b4).background = ResourcesCompat.getDrawable(
                    resources, R.drawable.selected_layer, theme
                )
                binding.selectBackgroundButton.setBackgroundResource(R.drawable.trans)
                binding.userImageButton.setBackgroundResource(R.drawable.trans)
                binding.stickerButton.setBackgroundResource(R.drawable.trans)
                binding.textButton.setBackgroundResource(R.drawable.trans)
                binding.stickerPanel.setBackgroundResource(R.drawable.trans)
                binding.selectBackgroundIcon.background = null
                findViewById<View>(R.id.b0).background = null
                findViewById<View>(R.id.b3).background = null

                openTextEditor()
            }

            // A tap on the empty canvas deselects everything and closes the editing panels.
            R.id.center_rel -> {
                binding.optionsPanel.visibility = RelativeLayout.GONE
                binding.stickerEditPanel.visibility = View.GONE
                binding.stickerPanelToggle.visibility = ImageView.GONE
                hideEditingControls()
            }

            // The colour dialog opens with 0 as its start colour. OK passes the picked colour to
            // applyTextColor, which colours every bordered text or sticker.
            R.id.btnColor, R.id.btn_txtColor -> {
                val ambilwarna = AmbilWarnaDialog(this, 0, object : AmbilWarnaDialog.OnAmbilWarnaListener {
                    override fun onOk(dialog: AmbilWarnaDialog, color: Int) {
                        applyTextColor(color)
                    }

                    override fun onCancel(dialog: AmbilWarnaDialog) {}
                })
                ambilwarna.show()
            }

            R.id.btn_txtColor1 -> {
                val ambilwarnaTextColor = AmbilWarnaDialog(this, 0, object : AmbilWarnaDialog.OnAmbilWarnaListener {
                    override fun onOk(dialog: AmbilWarnaDialog, color: Int) {
                        applyTextColor(color)
                    }

                    override fun onCancel(dialog: AmbilWarnaDialog) {
                        // Cancelled selection - keep existing text color
                    }
                })
                ambilwarnaTextColor.show()
            }

            // Toggles the four sticker rows; their current visibility is the only record of
            // whether the rows are open.
            R.id.btn_up_down -> {
                if (binding.stickerRotateLayout.visibility == View.VISIBLE) {
                    hideBottomPanel()
                } else {
                    showBottomPanel()
                }
            }

            // Same toggle for the text rows, judged by textRotateLayout.
            R.id.btn_up_down1 -> {
                if (binding.textRotateLayout.visibility == View.VISIBLE) {
                    hideLowerPanel()
                } else {
                    showLowerPanel()
                }
            }

            // Each font button follows the same pattern: txtN lights itself and applies the asset
            // ffontN.ttf to the selected text, the same file setupViews used for that button's
            // preview.
            R.id.txt1 -> {
                highlightFontButton(R.id.txt1)
                applyFontToSelected("ffont1.ttf")
            }

            R.id.txt2 -> {
                highlightFontButton(R.id.txt2)
                applyFontToSelected("ffont2.ttf")
            }

            R.id.txt3 -> {
                highlightFontButton(R.id.txt3)
                applyFontToSelected("ffont3.ttf")
            }

            R.id.txt4 -> {
                highlightFontButton(R.id.txt4)
                applyFontToSelected("ffont4.ttf")
            }

            R.id.txt5 -> {
                highlightFontButton(R.id.txt5)
                applyFontToSelected("ffont5.ttf")
            }

            R.id.txt6 -> {
                highlightFontButton(R.id.txt6)
                applyFontToSelected("ffont6.ttf")
            }

            R.id.txt7 -> {
                highlightFontButton(R.id.txt7)
                applyFontToSelected("ffont7.ttf")
            }

            R.id.txt8 -> {
                highlightFontButton(R.id.txt8)
                applyFontToSelected("ffont8.ttf")
            }

            R.id.txt9 -> {
                highlightFontButton(R.id.txt9)
                applyFontToSelected("ffont9.ttf")
            }

            R.id.txt10 -> {
                highlightFontButton(R.id.txt10)
                applyFontToSelected("ffont10.ttf")
            }

            R.id.txt11 -> {
                highlightFontButton(R.id.txt11)
                applyFontToSelected("ffont11.ttf")
            }

            R.id.txt12 -> {
                highlightFontButton(R.id.txt12)
                applyFontToSelected("ffont12.ttf")
            }

            R.id.txt13 -> {
                highlightFontButton(R.id.txt13)
                applyFontToSelected("ffont13.ttf")
            }

            R.id.txt14 -> {
                highlightFontButton(R.id.txt14)
                applyFontToSelected("ffont14.ttf")
            }

            R.id.txt15 -> {
                highlightFontButton(R.id.txt15)
                applyFontToSelected("ffont15.ttf")
            }

            R.id.txt16 -> {
                highlightFontButton(R.id.txt16)
                applyFontToSelected("ffont16.ttf")
            }

            R.id.txt17 -> {
                highlightFontButton(R.id.txt17)
                applyFontToSelected("ffont17.ttf")
            }

            R.id.txt18 -> {
                highlightFontButton(R.id.txt18)
                applyFontToSelected("ffont18.ttf")
            }

            R.id.txt19 -> {
                highlightFontButton(R.id.txt19)
                applyFontToSelected("ffont19.ttf")
            }

            R.id.txt20 -> {
                highlightFontButton(R.id.txt20)
                applyFontToSelected("ffont20.ttf")
            }

            R.id.txt21 -> {
                highlightFontButton(R.id.txt21)
                applyFontToSelected("ffont21.ttf")
            }

            R.id.txt22 -> {
                highlightFontButton(R.id.txt22)
                applyFontToSelected("ffont22.ttf")
            }

            R.id.txt23 -> {
                highlightFontButton(R.id.txt23)
                applyFontToSelected("ffont23.ttf")
            }

            R.id.txt24 -> {
                highlightFontButton(R.id.txt24)
                applyFontToSelected("ffont24.ttf")
            }

            R.id.txt25 -> {
                highlightFontButton(R.id.txt25)
                applyFontToSelected("ffont25.ttf")
            }

            R.id.txt26 -> {
                highlightFontButton(R.id.txt26)
                applyFontToSelected("ffont26.ttf")
            }

            R.id.txt27 -> {
                highlightFontButton(R.id.txt27)
                applyFontToSelected("ffont27.ttf")
            }

            R.id.txt28 -> {
                highlightFontButton(R.id.txt28)
                applyFontToSelected("ffont28.ttf")
            }

            R.id.txt29 -> {
                highlightFontButton(R.id.txt29)
                applyFontToSelected("ffont29.ttf")
            }

            R.id.txt30 -> {
                highlightFontButton(R.id.txt30)
                applyFontToSelected("ffont30.ttf")
            }

            R.id.txt31 -> {
                highlightFontButton(R.id.txt31)
                applyFontToSelected("ffont31.ttf")
            }

            R.id.txt32 -> {
                highlightFontButton(R.id.txt32)
                applyFontToSelected("ffont32.ttf")
            }

            R.id.txt33 -> {
                highlightFontButton(R.id.txt33)
                applyFontToSelected("ffont33.ttf")
            }

            R.id.txt34 -> {
                highlightFontButton(R.id.txt34)
                applyFontToSelected("ffont34.ttf")
            }

            R.id.txt35 -> {
                highlightFontButton(R.id.txt35)
                applyFontToSelected("ffont35.ttf")
            }

            R.id.txt36 -> {
                highlightFontButton(R.id.txt36)
                applyFontToSelected("ffont36.ttf")
            }

            R.id.txt37 -> {
                highlightFontButton(R.id.txt37)
                applyFontToSelected("ffont37.ttf")
            }

            R.id.txt38 -> {
                highlightFontButton(R.id.txt38)
                applyFontToSelected("ffont38.ttf")
            }

            R.id.txt39 -> {
                highlightFontButton(R.id.txt39)
                applyFontToSelected("ffont39.ttf")
            }

            R.id.txt40 -> {
                highlightFontButton(R.id.txt40)
                applyFontToSelected("ffont40.ttf")
            }

            R.id.txt41 -> {
                highlightFontButton(R.id.txt41)
                applyFontToSelected("ffont41.ttf")
            }

            R.id.txt42 -> {
                highlightFontButton(R.id.txt42)
                applyFontToSelected("ffont42.ttf")
            }

            R.id.txt43 -> {
                highlightFontButton(R.id.txt43)
                applyFontToSelected("ffont43.ttf")
            }

            R.id.txt44 -> {
                highlightFontButton(R.id.txt44)
                applyFontToSelected("ffont44.ttf")
            }

            R.id.txt45 -> {
                highlightFontButton(R.id.txt45)
                applyFontToSelected("ffont45.ttf")
            }

            R.id.txt46 -> {
                highlightFontButton(R.id.txt46)
                applyFontToSelected("ffont46.ttf")
            }

            R.id.txt47 -> {
                highlightFontButton(R.id.txt47)
                applyFontToSelected("ffont47.ttf")
            }

            R.id.txt48 -> {
                highlightFontButton(R.id.txt48)
                applyFontToSelected("ffont48.ttf")
            }

            R.id.txt49 -> {
                highlightFontButton(R.id.txt49)
                applyFontToSelected("ffont49.ttf")
            }

            R.id.txt50 -> {
                highlightFontButton(R.id.txt50)
                applyFontToSelected("ffont50.ttf")
            }

            R.id.txt51 -> {
                highlightFontButton(R.id.txt51)
                applyFontToSelected("ffont51.ttf")
            }

            R.id.txt52 -> {
                highlightFontButton(R.id.txt52)
                applyFontToSelected("ffont52.ttf")
            }
        }
    }

    /** Opens the text editor activity to create a new text layer on the canvas. */
    private fun openTextEditor() {
        // X and Y centre a 200 dp box in stickerContainer the same way addSticker centres
        // stickers. Empty text and font, black text at alpha 100, and a background alpha of 0 are
        // the starting values. The "view" extra is sent only for new text.
        val textIntent = Intent(this, TextActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("X", (binding.stickerContainer.width / 2) - DisplayUtils.dpToPx(this, 100))
        bundle.putInt("Y", (binding.stickerContainer.height / 2) - DisplayUtils.dpToPx(this, 100))
        bundle.putInt("wi", DisplayUtils.dpToPx(this, 200))
        bundle.putInt("he", DisplayUtils.dpToPx(this, 200))
        bundle.putString("text", "")
        bundle.putString("fontName", "")
        bundle.putInt("tColor", Color.BLACK)
        bundle.putInt("tAlpha", 100)
        bundle.putInt("shadowColor", Color.WHITE)
        bundle.putInt("shadowProg", 0)
        bundle.putString("bgDrawable", "0")
        bundle.putInt("bgColor", Color.BLACK)
        bundle.putInt("bgAlpha", 0)
        bundle.putFloat("rotation", 0f)
        bundle.putString("view", "mosaic")
        textIntent.putExtras(bundle)
        this
            .startActivityForResult(
                textIntent,
                908
            )
    }

    /**
     * Exactly one button, the one whose id matches, gets the theme colour. An id that is not a
     * font button leaves all 52 white.
     */
    fun highlightFontButton(fontViewId: Int) {
        var i = 0
        val length = textViews.size
        while (i < length) {
            if (textViews[i]!!.id == fontViewId) {
                textViews[i]!!.setTextColor(this.resources.getColor(R.color.colorTheme))
            } else {
                textViews[i]!!.setTextColor(this.resources.getColor(R.color.white))
            }
            i++
        }
    }

    /**
     * Only bordered text layers get the font; stickers and unselected texts keep theirs.
     */
    private fun applyFontToSelected(fontName: String?) {
        for (i in 0 until binding.stickerContainer.childCount) {
            val child = binding.stickerContainer.getChildAt(i)
            if (child is AutofitTextRel && child.getBorderVisibility()) {
                child.setTextFont(fontName)
            }
        }
    }

    /**
     * The four sticker bars are reset to the values addSticker stores (45, 45, 180, 10) so they
     * describe the new sticker. Each reset fires onProgressChanged for any sticker still bordered.
     * colorType "white" shows the white options and anything else the colour options. The same string
     * is copied onto the sticker.
     */
    private fun addPickedSticker(colorType: String, stickerResId: Int) {
        // Each assignment here goes through onProgressChanged, which reaches only a sticker that
        // is still bordered.
        binding.xRotateSeekBar.progress = 45
        binding.yRotateSeekBar.progress = 45
        binding.zRotateSeekBar.progress = 180
        binding.scaleSeekBar.progress = 10
        stickerColorType = colorType
        if (colorType == "white") {
            binding.whiteStickerOptions.visibility = View.VISIBLE
            binding.colorStickerOptions.visibility = View.GONE
        } else {
            binding.whiteStickerOptions.visibility = View.GONE
            binding.colorStickerOptions.visibility = View.VISIBLE
        }
        binding.optionsPanel.visibility = View.GONE
        binding.textEditPanel.visibility = View.GONE
        binding.textPanelToggle.visibility = View.GONE
        if (binding.stickerEditPanel.visibility == View.GONE) {
            binding.stickerEditPanel.visibility = View.VISIBLE
            binding.stickerPanelToggle.visibility = View.VISIBLE
        }

        addSticker(stickerResId, null)
    }

    /**
     * A missing "stickerResult" extra gives resource id 0. The new sticker always gets the "color"
     * type. addPickedSticker leaves the sticker bordered with its edit panel open, and the lines
     * just below clear that border and close the panel again.
     */
    private fun onStickerPicked(data: Intent?) {
        binding.hintLayout.visibility = View.GONE
        val intExtra = data?.getIntExtra("stickerResult", 0)
        addPickedSticker("color", intExtra ?: 0)
        clearStickerBorders()
        binding.stickerEditPanel.visibility = View.GONE
        binding.stickerPanelToggle.visibility = View.GONE
        binding.optionsPanel.visibility = RelativeLayout.GONE
        binding.selectBackgroundButton.setBackgroundResource(R.drawable.trans)
        binding.userImageButton.setBackgroundResource(R.drawable.trans)
        binding.textButton.setBackgroundResource(R.drawable.trans)
        binding.selectBackgroundIcon.background = null
        findViewById<View>(R.id.b0).background = null
        findViewById<View>(R.id.b4).background = null
        binding.stickerPanel.visibility = RelativeLayout.VISIBLE
        if (binding.textEditPanel.visibility == View.VISIBLE) {
            binding.textEditPanel.startAnimation(animIn)
            binding.textEditPanel.visibility = View.GONE
            binding.textPanelToggle.startAnimation(animIn)
            binding.textPanelToggle.visibility = View.GONE
        }
        // stickerPanel was made VISIBLE just above, so this branch is the one taken: b3 is cleared
        // and the panel leaves with the hide animation and ends GONE.
        if (binding.stickerPanel.visibility == View.VISIBLE) {
            binding.stickerButton.setBackgroundResource(R.drawable.trans)
            findViewById<View>(R.id.b3).background = null
            binding.stickerPanel.startAnimation(animIn)
            binding.stickerPanel.visibility = RelativeLayout.GONE
        } else {
            findViewById<View>(R.id.b3).background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.selected_layer,
                theme
            )
            binding.stickerPanel.visibility = RelativeLayout.VISIBLE
            binding.stickerPanel.startAnimation(animOut)
        }
    }

    /**
     * Dispatch order: the permission screens (100, 1001) re-enter their flows first. Any OK result
     * then hides the sticker edit panel and is handled by request code. Non-OK results are matched
     * in the else-if chain. The sticker result (3000) is handled last.
     */
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK) {
            openGalleryFlow()
        }
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            openCameraFlow()
        }
        if (resultCode == RESULT_OK) {
            binding.stickerEditPanel.visibility = ImageView.GONE
            binding.stickerPanelToggle.visibility = ImageView.GONE
            // 905 is excluded because a camera app given EXTRA_OUTPUT may return no Intent; that
            // photo is read from tempImageFile instead.
            if (data == null && requestCode != 905 && requestCode != 908) {
                AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog)
                    .setMessage(
                        EditorUtils.styledString(this, typeface, R.string.picUpImg)
                    )
                    .setPositiveButton(
                        EditorUtils.styledString(this, typeface, R.string.ok),
                        DialogInterface.OnClickListener { dialog: DialogInterface, which: Int -> onDialogCancel(dialog, which) })
                    .create().show()
            } else {
                // Missing keys fall back to defaults here. For example, a result without
                // "shadowProg" gets 5, and one without "bgAlpha" gets 255.
                if (requestCode == 908) {
                    val resultExtras = data!!.extras!!
                    val textInfo = TextInfo()
                    textInfo.setPosX(resultExtras.getInt("X", 0))
                    textInfo
                        .setPosY(resultExtras.getInt("Y", 0))
                    textInfo.setWidth(
                        resultExtras.getInt("wi", DisplayUtils.dpToPx(this, 200))
                    )
                    textInfo
                        .setHeight(resultExtras.getInt("he", DisplayUtils.dpToPx(this, 200)))
                    textInfo.setText(resultExtras.getString("text", ""))
                    textInfo.setFontName(resultExtras.getString("fontName", ""))
                    textInfo.setTextColor(resultExtras.getInt("tColor", Color.parseColor("#4149b6")))
                    textInfo.setTextAlpha(resultExtras.getInt("tAlpha", 100))
                    textInfo.setShadowColor(
                        resultExtras.getInt("shadowColor", Color.parseColor("#7641b6"))
                    )
                    textInfo.setShadowProg(resultExtras.getInt("shadowProg", 5))
                    textInfo.setBgColor(resultExtras.getInt("bgColor", 0))
                    textInfo.setBgDrawable(resultExtras.getString("bgDrawable", "0"))
                    textInfo.setBgAlpha(resultExtras.getInt("bgAlpha", 255))
                    textInfo.setRotation(resultExtras.getFloat("rotation", 0f))
                    // When editing, the rotation and curve values come from the existing last
                    // child, so the edited text keeps its 3D pose. setTextInfo then updates that
                    // child in place.
                    if (editingText) {
                        textInfo
                            .setXRotateProg((binding.stickerContainer.getChildAt(binding.stickerContainer.childCount - 1) as AutofitTextRel).getXRotateProg())
                        textInfo
                            .setYRotateProg((binding.stickerContainer.getChildAt(binding.stickerContainer.childCount - 1) as AutofitTextRel).getYRotateProg())
                        textInfo
                            .setZRotateProg((binding.stickerContainer.getChildAt(binding.stickerContainer.childCount - 1) as AutofitTextRel).getZRotateProg())
                        textInfo
                            .setCurveProg((binding.stickerContainer.getChildAt(binding.stickerContainer.childCount - 1) as AutofitTextRel).getCurveRotateProg())
                        // onEdit cleared every border before the editor opened, so these
                        // setProgress calls update the bars without reaching any layer.
                        binding.xTextRotateSeekBar.progress = (binding.stickerContainer.getChildAt(binding.stickerContainer.childCount - 1) as AutofitTextRel).getXRotateProg()
                        binding.yTextRotateSeekBar.progress = (binding.stickerContainer.getChildAt(binding.stickerContainer.childCount - 1) as AutofitTextRel).getYRotateProg()
                        binding.zTextRotateSeekBar.progress = (binding.stickerContainer.getChildAt(binding.stickerContainer.childCount - 1) as AutofitTextRel).getZRotateProg()
                        binding.curveSeekBar.progress = (binding.stickerContainer.getChildAt(binding.stickerContainer.childCount - 1) as AutofitTextRel).getCurveRotateProg()
                        (binding.stickerContainer.getChildAt(binding.stickerContainer.childCount - 1) as AutofitTextRel).setTextInfo(
                            textInfo,
                            false
                        )
                        // Whatever the previous state, the last child ends bordered, so the edited
                        // text is selected when this screen shows again.
                        val childCount = binding.stickerContainer.childCount
                        if (childCount != 0) {
                            val child = binding.stickerContainer.getChildAt(childCount - 1)
                            if (child is AutofitTextRel) {
                                child.setBorderVisibility(false)
                                if (!child.getBorderVisibility()) {
                                    child.setBorderVisibility(true)
                                }
                            }
                        }
                        this.editingText = false
                    } else {
                        // A new text stores curve 0 while the curve bar is set to 250, the same
                        // mapping onTouchDown uses for a text whose curve is 0.
                        textInfo.setXRotateProg(45)
                        textInfo.setYRotateProg(45)
                        textInfo.setZRotateProg(180)
                        textInfo.setCurveProg(0)
                        binding.xTextRotateSeekBar.progress = 45
                        binding.yTextRotateSeekBar.progress = 45
                        binding.zTextRotateSeekBar.progress = 180
                        binding.curveSeekBar.progress = 250
                        // The view is added before setTextInfo and setContainerSize are called;
                        // the container size comes from mainRel, which showBitmap sized to the
                        // background.
                        val autofitTextRel = AutofitTextRel(this)
                        binding.stickerContainer.addView(autofitTextRel)
                        autofitTextRel.setTextInfo(textInfo, false)
                        autofitTextRel.setTextTouchListener(this)
                        autofitTextRel.setBorderVisibility(false)
                        autofitTextRel.setContainerSize(binding.mainRel.width, binding.mainRel.height)
                        val childCount = binding.stickerContainer.childCount
                        if (childCount != 0) {
                            val child = binding.stickerContainer.getChildAt(childCount - 1)
                            if (child is AutofitTextRel) {
                                if (!child.getBorderVisibility()) {
                                    child.setBorderVisibility(true)
                                }
                            }
                        }
                    }
                    // If the text panel is closed, b4 is marked and the other highlights are
                    // cleared; the panel itself opens only on the next touch-up of a text.
                    if (binding.textEditPanel.visibility == View.GONE) {
                        binding.selectBackgroundButton.setBackgroundResource(R.drawable.trans)
                        binding.selectBackgroundIcon.background = null
                        findViewById<View>(R.id.b4).background = ResourcesCompat.getDrawable(
                            resources, R.drawable.selected_layer,
                            theme
                        )
                        binding.stickerButton.setBackgroundResource(R.drawable.trans)
                        findViewById<View>(R.id.b3).background = null

                        findViewById<View>(R.id.b3).background = null

                    }
                }
                // The picked image is decoded sampled and scaled to the crop size, then
                // CropActivity is started. A failure is only printed, and no crop screen opens.
                if (requestCode == 907) {
                    try {
                        val decodedBitmap = EditorUtils.decodeSampledBitmap(
                            this@ImageBirthdayActivity,
                            data!!.data,
                            cropWidth, cropHeight
                        )
                        croppedBitmap = EditorUtils.scaleBitmap(
                            decodedBitmap,
                            cropWidth.toInt(),
                            cropHeight.toInt()
                        )
                        val cropIntent =
                            Intent(this@ImageBirthdayActivity, CropActivity::class.java)
                        startActivity(cropIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (requestCode == 905) {
                    try {
                        // If the process was restarted while the camera app was open,
                        // tempImageFile is null again. The !! then throws, the catch prints it and
                        // no crop screen opens. The photo is decoded sampled down to the crop size.
                        croppedBitmap = EditorUtils.decodeSampledBitmap(
                            this@ImageBirthdayActivity, Uri.fromFile(tempImageFile!!), cropWidth, cropHeight
                        )
                        startActivity(
                            Intent(
                                this@ImageBirthdayActivity,
                                CropActivity::class.java
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else if (requestCode == 809) {
            canvasSnapshot = captureView(binding.mainRel)
            binding.overlayLayout.visibility = View.VISIBLE
            binding.overlayLayout.isDrawingCacheEnabled = true
            val bitmap =
                Bitmap.createBitmap(binding.overlayLayout.drawingCache)
            binding.overlayLayout.isDrawingCacheEnabled = false
            binding.overlayLayout.visibility = View.INVISIBLE

            stickerBitmap = DisplayUtils.mergeBitmaps(canvasSnapshot, bitmap)
        } else if (requestCode == 908) {
            this.editingText = false
        } else if (requestCode == toastRequestCode && resultCode == RESULT_OK) {
            Toast.makeText(
                instance, "img goted ==", Toast.LENGTH_SHORT
            ).show()
            data!!.getIntExtra("result", 0)
        }
        // Runs after the blocks above. By now the OK block has hidden the sticker edit panel, and
        // onStickerPicked decides what is shown next.
        if (requestCode == 3000 && resultCode == RESULT_OK && data != null) {
            onStickerPicked(data)
        }
    }

    public override fun onPause() {
        super.onPause()
    }

    /**
     * Runs on every return to this screen, including right after onCreate. "n/a" leaves the
     * current background as it is. Other values choose between the bundled image lists and a URL.
     */
    public override fun onResume() {
        super.onResume()
        if (localStore!!.getSource() != "n/a") {
            if (localStore!!.getSource() == "offline") {
                showOfflineImages()
            } else if (localStore!!.getSource() == "online") {
                showOnlineImage()
            }
        }
    }

    /** Shows the selected offline image of the category given by the "post" extra. */
    private fun showOfflineImages() {
        // "post" values 0 to 9 pick a list, and 10 or any other value uses the default list. The
        // store's selected position must be a valid index into the chosen list, or the array
        // access throws.
        cakeImageResIds = when (currentIntent!!.getIntExtra("post", 0)) {
            0 -> ImageCatalog.firstPostImages()

            1 -> ImageCatalog.secondPostImages()

            2 -> ImageCatalog.thirdPostImages()

            3 -> ImageCatalog.fourthPostImages()

            4 -> ImageCatalog.fifthPostImages()

            5 -> ImageCatalog.sixthPostImages()

            6 -> ImageCatalog.seventhPostImages()

            7 -> ImageCatalog.eighthPostImages()

            8 -> ImageCatalog.ninthPostImages()

            9 -> ImageCatalog.tenthPostImages()

            10 -> ImageCatalog.defaultPostImages()

            else -> ImageCatalog.defaultPostImages()
        }
        Log.e("ShiftPicker", "showOfflineImages: " + cakeImageResIds + "tab" + launchIntent!!.getStringExtra("post"))
        binding.backgroundImage.setImageResource(cakeImageResIds[localStore!!.getSelectedPosition()])
    }

    /**
     * Loads the selected online image with Picasso and shows a placeholder on failure.
     */
    private fun showOnlineImage() {
        // A URL of "n/a" shows the bundled no-image drawable directly. Otherwise Picasso loads the
        // URL into the background view, and a load error swaps in the same drawable through
        // Picasso.
        if (localStore!!.getImageUrl() != "n/a") {
            // imageLastLoaded is set only while it is empty, so it keeps the first URL loaded in
            // this process.
            if (imageLastLoaded == "") {
                    imageLastLoaded = localStore!!.getImageUrl()
                }

                val imgResult = Picasso.get()
                    .load(localStore!!.getImageUrl())
                imgResult.into(binding.backgroundImage, object : Callback {
                    override fun onError(e: Exception) {
                        loadNoImagePlaceholder()
                    }

                    override fun onSuccess() {}
            })
        } else {
            binding.backgroundImage.setImageResource(R.drawable.no_img_found)
        }
    }

    /** Loads a placeholder "no image found" drawable into the main preview view. */
    private fun loadNoImagePlaceholder() {
        Picasso.get().load(R.drawable.no_img_found).into(binding.backgroundImage)
    }

    /**
     * Only request code 1001 is handled: a grant opens the camera, and an empty or denied result
     * shows a toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera()
            } else {
                Toast.makeText(
                    this, "Camera permission is required to take pictures.", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Releases the store on every stop. onResume reads it again when the screen comes back.
        localStore!!.release()
    }

    /**
     * Every case acts only on children whose border is visible, which is how the selected layer is
     * marked. setProgress from code also fires this method. So loading bar values in onTouchDown,
     * addPickedSticker or the 908 result also reaches any view that is bordered at that
     * moment.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Curve sends (250 − p, p), so p = 250 gives (0, 250) and p = 100 gives (150, 100). Curve,
        // scale and the rotation bars ignore progress 0; alpha and hue also accept 0.
        when (seekBar.id) {
            R.id.CurveTRote_seekBar -> {
                if (progress != 0) {
                    for (i in 0 until binding.stickerContainer.childCount) {
                        val child = binding.stickerContainer.getChildAt(i)
                        if (child is AutofitTextRel) {
                            if (child.getBorderVisibility()) {
                                child.applyCurve(250 - progress, progress)
                            }
                        }
                    }
                }
            }

            R.id.Scale_seekBar -> {
                if (progress != 0) {
                    for (i in 0 until binding.stickerContainer.childCount) {
                        val child = binding.stickerContainer.getChildAt(i)
                        if (child is ResizableStickerView) {
                            if (child.getBorderVisbilty()) {
                                child.setScaleViewProg(progress)
                            }
                        }
                    }
                }
            }

            R.id.alpha_seekBar -> {
                for (i in 0 until binding.stickerContainer.childCount) {
                    val child = binding.stickerContainer.getChildAt(i)
                    if (child is ResizableStickerView) {
                        if (child.getBorderVisbilty()) {
                            child.setAlphaProg(progress)
                        }
                    }
                }
            }

            R.id.hue_seekBar -> {
                for (i in 0 until binding.stickerContainer.childCount) {
                    val child = binding.stickerContainer.getChildAt(i)
                    if (child is ResizableStickerView) {
                        if (child.getBorderVisbilty()) {
                            child.setHueProg(progress)
                        }
                    }
                }
            }

            // Text alpha. The value is kept in progressValue so onTouchUp can push it back into
            // textAlphaSeekBar when a text is touched. It is one value shared by all texts.
            R.id.seekBar2 -> {
                progressValue = progress
                for (i in 0 until binding.stickerContainer.childCount) {
                    val child = binding.stickerContainer.getChildAt(i)
                    if (child is AutofitTextRel) {
                        if (child.getBorderVisibility()) {
                            child.setTextAlpha(progress)
                        }
                    }
                }
            }

            R.id.XRote_seekBar -> {
                if (progress != 0) {
                    for (i in 0 until binding.stickerContainer.childCount) {
                        val child = binding.stickerContainer.getChildAt(i) as? ResizableStickerView ?: continue
                        if (child.getBorderVisbilty()) {
                            // Values 42 to 48 snap to 45 and send a delta of 0. For example, a
                            // drag to 44 calls setProgress(45), which re-enters this method once
                            // with 45. That call sets 45 again, fires no further callback because
                            // the value is unchanged, and applies (0, …); the outer call then
                            // applies the same values. Outside that band the delta is 45 − p, so
                            // 30 gives 15 and 60 gives −15.
                            if (progress in 42..48) {
                                binding.xRotateSeekBar.progress = 45
                                child.applyRotation(
                                    0,
                                    45 - binding.yRotateSeekBar.progress,
                                    180 - binding.zRotateSeekBar.progress,
                                    binding.xRotateSeekBar.progress,
                                    binding.yRotateSeekBar.progress,
                                    binding.zRotateSeekBar.progress
                                )
                            } else {
                                child.applyRotation(
                                    45 - progress,
                                    45 - binding.yRotateSeekBar.progress,
                                    180 - binding.zRotateSeekBar.progress,
                                    binding.xRotateSeekBar.progress,
                                    binding.yRotateSeekBar.progress,
                                    binding.zRotateSeekBar.progress
                                )
                            }
                        }
                    }
                }
            }

            // Same snap for Y: values 42 to 48 become 45 with delta 0, and otherwise the delta is
            // 45 − p. The X and Z deltas are worked out again from their current bar values.
            R.id.YRote_seekBar -> {
                if (progress != 0) {
                    for (i in 0 until binding.stickerContainer.childCount) {
                        val child = binding.stickerContainer.getChildAt(i)
                        if (child is ResizableStickerView) {
                            if (child.getBorderVisbilty()) {
                                if (progress <= 48 && progress >= 42) {
                                    binding.yRotateSeekBar.progress = 45
                                    child.applyRotation(
                                        45 - binding.xRotateSeekBar.progress,
                                        0,
                                        180 - binding.zRotateSeekBar.progress,
                                        binding.xRotateSeekBar.progress,
                                        binding.yRotateSeekBar.progress,
                                        binding.zRotateSeekBar.progress
                                    )
                                } else {
                                    child.applyRotation(
                                        45 - binding.xRotateSeekBar.progress,
                                        45 - progress,
                                        180 - binding.zRotateSeekBar.progress,
                                        binding.xRotateSeekBar.progress,
                                        binding.yRotateSeekBar.progress,
                                        binding.zRotateSeekBar.progress
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Z snaps to 180 for values 175 to 185 and sends 0. Outside that band the delta is 180
            // − p, so 200 gives −20 and 90 gives 90.
            R.id.ZRote_seekBar -> {
                if (progress != 0) {
                    for (i in 0 until binding.stickerContainer.childCount) {
                        val child = binding.stickerContainer.getChildAt(i)
                        if (child is ResizableStickerView) {
                            if (child.getBorderVisbilty()) {
                                if (progress > 185 || progress < 175) {
                                    child.applyRotation(
                                        45 - binding.xRotateSeekBar.progress,
                                        45 - binding.yRotateSeekBar.progress,
                                        180 - progress,
                                        binding.xRotateSeekBar.progress,
                                        binding.yRotateSeekBar.progress,
                                        binding.zRotateSeekBar.progress
                                    )
                                } else {
                                    binding.zRotateSeekBar.progress = 180
                                    child.applyRotation(
                                        45 - binding.xRotateSeekBar.progress,
                                        45 - binding.yRotateSeekBar.progress,
                                        0,
                                        binding.xRotateSeekBar.progress,
                                        binding.yRotateSeekBar.progress,
                                        binding.zRotateSeekBar.progress
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // The text rotation bars use the same snaps and deltas as the sticker bars. Each call
            // also passes the current curve pair (250 − curve, curve) so that rotating keeps the
            // curve.
            R.id.XTRote_seekBar -> {
                if (progress != 0) {
                    for (i in 0 until binding.stickerContainer.childCount) {
                        val child = binding.stickerContainer.getChildAt(i)
                        if (child is AutofitTextRel) {
                            if (child.getBorderVisibility()) {
                                if (progress <= 48 && progress >= 42) {
                                    binding.xTextRotateSeekBar.progress = 45
                                    child.applyTextRotation(
                                        0,
                                        45 - binding.yTextRotateSeekBar.progress,
                                        180 - binding.zTextRotateSeekBar.progress,
                                        binding.xTextRotateSeekBar.progress,
                                        binding.yTextRotateSeekBar.progress,
                                        binding.zTextRotateSeekBar.progress,
                                        250 - binding.curveSeekBar.progress,
                                        binding.curveSeekBar.progress
                                    )
                                } else {
                                    child.applyTextRotation(
                                        45 - progress,
                                        45 - binding.yTextRotateSeekBar.progress,
                                        180 - binding.zTextRotateSeekBar.progress,
                                        binding.xTextRotateSeekBar.progress,
                                        binding.yTextRotateSeekBar.progress,
                                        binding.zTextRotateSeekBar.progress,
                                        250 - binding.curveSeekBar.progress,
                                        binding.curveSeekBar.progress
                                    )
                                }
                            }
                        }
                    }
                }
            }

            R.id.YTRote_seekBar -> {
                if (progress != 0) {
                    for (i in 0 until binding.stickerContainer.childCount) {
                        val child = binding.stickerContainer.getChildAt(i)
                        if (child is AutofitTextRel) {
                            if (child.getBorderVisibility()) {
                                if (progress <= 48 && progress >= 42) {
                                    binding.yTextRotateSeekBar.progress = 45
                                    child.applyTextRotation(
                                        45 - binding.xTextRotateSeekBar.progress,
                                        0,
                                        180 - binding.zTextRotateSeekBar.progress,
                                        binding.xTextRotateSeekBar.progress,
                                        binding.yTextRotateSeekBar.progress,
                                        binding.zTextRotateSeekBar.progress,
                                        250 - binding.curveSeekBar.progress,
                                        binding.curveSeekBar.progress
                                    )
                                } else {
                                    child.applyTextRotation(
                                        45 - binding.xTextRotateSeekBar.progress,
                                        45 - progress,
                                        180 - binding.zTextRotateSeekBar.progress,
                                        binding.xTextRotateSeekBar.progress,
                                        binding.yTextRotateSeekBar.progress,
                                        binding.zTextRotateSeekBar.progress,
                                        250 - binding.curveSeekBar.progress,
                                        binding.curveSeekBar.progress
                                    )
                                }
                            }
                        }
                    }
                }
            }

            R.id.ZTRote_seekBar -> {
                if (progress != 0) {
                    for (i in 0 until binding.stickerContainer.childCount) {
                        val child = binding.stickerContainer.getChildAt(i)
                        if (child is AutofitTextRel) {
                            if (child.getBorderVisibility()) {
                                if (progress > 185 || progress < 175) {
                                    child.applyTextRotation(
                                        45 - binding.xTextRotateSeekBar.progress,
                                        45 - binding.yTextRotateSeekBar.progress,
                                        180 - progress,
                                        binding.xTextRotateSeekBar.progress,
                                        binding.yTextRotateSeekBar.progress,
                                        binding.zTextRotateSeekBar.progress,
                                        250 - binding.curveSeekBar.progress,
                                        binding.curveSeekBar.progress
                                    )
                                } else {
                                    binding.zTextRotateSeekBar.progress = 180
                                    child.applyTextRotation(
                                        45 - binding.xTextRotateSeekBar.progress,
                                        45 - binding.yTextRotateSeekBar.progress,
                                        0,
                                        binding.xTextRotateSeekBar.progress,
                                        binding.yTextRotateSeekBar.progress,
                                        binding.zTextRotateSeekBar.progress,
                                        250 - binding.curveSeekBar.progress,
                                        binding.curveSeekBar.progress
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }

    /**
     * onTouchDown closed every panel, so a touch-up opens the one that fits the recorded view. A
     * text gets the text panel and, when progressValue is not 0, the shared alpha value. A sticker
     * gets the white or colour option row and the sticker edit panel.
     */
    override fun onTouchUp(touchedView: View) {
        if (this.touchedView is AutofitTextRel) {
            if (binding.textEditPanel.visibility == View.GONE) {
                binding.selectBackgroundButton.setBackgroundResource(R.drawable.trans)
                binding.selectBackgroundIcon.background = null
                findViewById<View>(R.id.b4).background = ResourcesCompat.getDrawable(
                    resources, R.drawable.selected_layer,
                    theme
                )
                binding.stickerButton.setBackgroundResource(R.drawable.trans)
                findViewById<View>(R.id.b3).background = null
                binding.textEditPanel.visibility = View.VISIBLE
                binding.textPanelToggle.visibility = View.VISIBLE
            }
            if (progressValue != 0) {
                textAlphaSeekBar!!.setProgress(progressValue)
            }
        }
        if (this.touchedView is ResizableStickerView) {
            // The colour type was copied from stickerColorType when addSticker built the sticker.
            // Only "white" shows the white options, and any other value shows the colour options.
            if ((this.touchedView as ResizableStickerView).getColorType().toString() == "white") {
                binding.whiteStickerOptions.visibility = View.VISIBLE
                binding.colorStickerOptions.visibility = View.GONE
            } else {
                binding.whiteStickerOptions.visibility = View.GONE
                binding.colorStickerOptions.visibility = View.VISIBLE
            }
            if (binding.stickerEditPanel.visibility == View.GONE) {
                binding.selectBackgroundButton.setBackgroundResource(R.drawable.trans)
                binding.selectBackgroundIcon.background = null
                binding.textButton.setBackgroundResource(R.drawable.trans)
                findViewById<View>(R.id.b4).background = null
                findViewById<View>(R.id.b0).background = null
                findViewById<View>(R.id.b3).background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.selected_layer,
                    theme
                )
                binding.stickerEditPanel.visibility = View.VISIBLE
                binding.stickerPanelToggle.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The bars are reloaded only when a different view is touched, and the borders are cleared
     * then. Touching the same view again keeps the bar values but still closes all panels below.
     */
    override fun onTouchDown(touchedView: View) {
        if (touchedView !== this.touchedView) {
            clearStickerBorders()
            this.touchedView = touchedView
            if (this.touchedView is ResizableStickerView) {
                binding.alphaSeekBar.progress = (this.touchedView as ResizableStickerView).getAlphaProg()
                binding.hueSeekBar.progress = (this.touchedView as ResizableStickerView).getHueProg()
                binding.xRotateSeekBar.progress = (this.touchedView as ResizableStickerView).getXRotateProg()
                binding.yRotateSeekBar.progress = (this.touchedView as ResizableStickerView).getYRotateProg()
                binding.zRotateSeekBar.progress = (this.touchedView as ResizableStickerView).getZRotateProg()
                binding.scaleSeekBar.progress = (this.touchedView as ResizableStickerView).getScaleProg()
            } else {
                if (this.touchedView is AutofitTextRel) {
                    binding.xTextRotateSeekBar.progress = (this.touchedView as AutofitTextRel).getXRotateProg()
                    binding.yTextRotateSeekBar.progress = (this.touchedView as AutofitTextRel).getYRotateProg()
                    binding.zTextRotateSeekBar.progress = (this.touchedView as AutofitTextRel).getZRotateProg()
                    if ((this.touchedView as AutofitTextRel).getCurveRotateProg() == 0) {
                        // A stored curve of 0 shows as 250 on the bar, the same value a new text
                        // gets.
                        binding.curveSeekBar.progress = 250
                    } else {
                        binding.curveSeekBar.progress =
                            (this.touchedView as AutofitTextRel).getCurveRotateProg()
                    }
                } else {
                    // A view that is neither a sticker nor a text closes the sticker edit panel
                    // and clears the tool highlights.
                    binding.stickerEditPanel.visibility = View.GONE
                    binding.stickerPanelToggle.visibility = View.GONE
                    binding.userImageButton.setBackgroundResource(R.drawable.trans)
                    binding.textButton.setBackgroundResource(R.drawable.trans)
                    binding.stickerButton.setBackgroundResource(R.drawable.trans)
                    findViewById<View>(R.id.b0).background = null
                    findViewById<View>(R.id.b4).background = null
                    findViewById<View>(R.id.b3).background = null
                }
            }
        }
        // For either layer type every panel is closed here, and onTouchUp reopens the one that
        // matches.
        if (this.touchedView is ResizableStickerView) {
            binding.optionsPanel.visibility = RelativeLayout.GONE
            binding.stickerPanel.visibility = RelativeLayout.GONE
            binding.textEditPanel.visibility = View.GONE
            binding.stickerEditPanel.visibility = View.GONE
            binding.textPanelToggle.visibility = View.GONE
            binding.stickerPanelToggle.visibility = View.GONE
            binding.userImageButton.setBackgroundResource(R.drawable.trans)
            binding.textButton.setBackgroundResource(R.drawable.trans)
            binding.stickerButton.setBackgroundResource(R.drawable.trans)
            findViewById<View>(R.id.b0).background = null
            findViewById<View>(R.id.b4).background = null
            findViewById<View>(R.id.b3).background = null
        }
        if (this.touchedView is AutofitTextRel) {
            binding.optionsPanel.visibility = RelativeLayout.GONE
            binding.stickerPanel.visibility = RelativeLayout.GONE
            binding.textEditPanel.visibility = View.GONE
            binding.stickerEditPanel.visibility = View.GONE
            binding.textPanelToggle.visibility = View.GONE
            binding.stickerPanelToggle.visibility = View.GONE
            binding.userImageButton.setBackgroundResource(R.drawable.trans)
            binding.textButton.setBackgroundResource(R.drawable.trans)
            binding.stickerButton.setBackgroundResource(R.drawable.trans)
            findViewById<View>(R.id.b0).background = null
            findViewById<View>(R.id.b4).background = null
            findViewById<View>(R.id.b3).background = null
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // AdManager is told each time the window gains focus, for example after an
            // interstitial or another screen closes.
            AdManager.onWindowFocused(this)
        }
    }
}
