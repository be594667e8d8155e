/*
 * Lets the user crop the picture that ImageBirthdayActivity left in its static croppedBitmap
 * field, choosing a fixed frame shape from a row of ratio buttons and optionally rotating it.
 * Before onCreate runs, attachBaseContext swaps in a context built from the language code stored
 * in shared preferences. On Done, a worker thread crops the image and passes the result through
 * BitmapUtils.prepare into the static sharedCroppedBitmap. It also writes the raw crop as a PNG in
 * the cache. It then opens FramesActivity with that file's path and closes this screen.
 * ImageBirthdayActivity must have filled its static fields before this activity is started.
 */
package com.bridelix.nameonbirthdaycake.main;

import helpers.EditorData;
import helpers.FontUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import imaging.BitmapUtils;

import com.sd.birthday.cake.editor.R;
import com.bridelix.nameonbirthdaycake.crop.MyCropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropActivity extends Activity {
    /**
     * Source image for the crop view, read once in onCreate from
     * ImageBirthdayActivity.croppedBitmap; the crop itself is read back from cropView, not from
     * this field.
     */
    Bitmap bitmap;
    /**
     * Ratio selector buttons; every listener below clears the background of all of them and sets
     * the crop_buttons drawable on its own button, so exactly one shows as selected after any tap.
     */
    TextView doneButton, cutomButton, squareButton, ratio1Button, ratio2Button, ratio3Button, ratio4Button, ratio5Button;
    TextView ratio6Button, ratio7Button, ratio8Button, ratio9Button, ratio10Button, ratio11Button, ratio12Button, ratio13Button, ratio14Button, ratio15Button;

    ImageView rotateButton;
    MyCropImageView cropView;
    Typeface buttonTypeface,headerTypeface;

    EditorData editorData;
    RelativeLayout header,rel,footer;
    TextView headerText;

    Animation slideUpAnimation, slideDownAnimation;

    /**
     * Public and static, so it outlives this activity instance and other classes can reach it
     * without going through the intent; it stays null until a Done tap gets past the crop and
     * prepare steps, and each later success replaces it.
     */
    public static Bitmap sharedCroppedBitmap;

    /**
     * Builds the context this activity runs in: reads the stored language code (stored under the
     * key "code" in the preferences file named after the package) and turns it into a locale-bound
     * context. Locale.setDefault is process-wide, so formatting elsewhere in the app also follows
     * this language from here on.
     */
    private Context getLocalizedContext(Context context) {
        // Retrieve the selected language from SharedPreferences
        String langCode = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getString("code", "en"); // Default to English if no language is stored

        // Built from the language code alone, so no country or script part is set; a stored "en"
        // gives a plain English locale.
        Locale locale = new Locale(langCode);
        Locale.setDefault(locale);

        // Apply the locale configuration
        return createLocalizedContext(context, locale);
    }

    /**
     * Puts the locale into a Configuration both as the single locale and as a one-entry
     * LocaleList, then asks the context for a derived context with that configuration; strings and
     * layouts loaded through the returned context resolve against this locale.
     */
    private Context createLocalizedContext(Context context, Locale locale) {
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);

        // Create a LocaleList with a single locale
        LocaleList localeList = new LocaleList(locale);
        // LocaleList.setDefault, like Locale.setDefault, changes the default for the whole
        // process, not only for this activity.
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);

        // createConfigurationContext returns a new Context; the base context passed in keeps its
        // own resources.
        return context.createConfigurationContext(config);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(getLocalizedContext(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws; this call
        // and the fullscreen flags are placed first for that reason.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_activity_crop);
        editorData = ImageBirthdayActivity.editorData;

        header = findViewById(R.id.header);
        rel = findViewById(R.id.rel);
        footer = findViewById(R.id.footer);
        footer.setVisibility(View.INVISIBLE);
        this.cropView = findViewById(R.id.cropimage);
        this.rotateButton = findViewById(R.id.rotate_btn);
        this.doneButton = findViewById(R.id.done);
        this.cutomButton = findViewById(R.id.cutom);
        this.squareButton = findViewById(R.id.square);
        this.ratio1Button = findViewById(R.id.ratio1);
        this.ratio2Button = findViewById(R.id.ratio2);
        this.ratio3Button = findViewById(R.id.ratio3);
        this.ratio4Button = findViewById(R.id.ratio4);
        this.ratio5Button = findViewById(R.id.ratio5);
        this.ratio6Button = findViewById(R.id.ratio6);
        this.ratio7Button = findViewById(R.id.ratio7);
        this.ratio8Button = findViewById(R.id.ratio8);
        this.ratio9Button = findViewById(R.id.ratio9);
        this.ratio10Button = findViewById(R.id.ratio10);
        this.ratio11Button = findViewById(R.id.ratio11);
        this.ratio12Button = findViewById(R.id.ratio12);
        this.ratio13Button = findViewById(R.id.ratio13);
        this.ratio14Button = findViewById(R.id.ratio14);
        this.ratio15Button = findViewById(R.id.ratio15);
        headerText = findViewById(R.id.headertext) ;
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
        slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);
        // The footer is shown right before its slide-up animation starts, so the animation plays
        // on a visible view.
        footer.setVisibility(View.VISIBLE);
        footer.startAnimation(slideUpAnimation);



        // Both typefaces come from the same loader; the header gets the plain style, while only
        // the custom and square buttons get bold, and the numbered ratio buttons keep the style
        // from the layout.
        buttonTypeface = FontUtils.loadTypeface(this);
        headerTypeface = FontUtils.loadTypeface(this);
        headerText.setTypeface(headerTypeface);
        cutomButton.setTypeface(buttonTypeface, Typeface.BOLD);
        squareButton.setTypeface(buttonTypeface, Typeface.BOLD);

        // The custom button starts highlighted, matching the fixed 1:1 frame set on the crop view
        // just below.
        cutomButton.setBackground(getDrawable(R.drawable.crop_buttons));

        // Depends on ImageBirthdayActivity having set its static croppedBitmap before this screen
        // starts; the same object is shown here and later cropped.
        bitmap = ImageBirthdayActivity.croppedBitmap;
        Matrix matrix = new Matrix();

        cropView.setImageBitmap(bitmap);
        // Starting state for the frame: a 1:1 shape locked in place. Custom and square both return
        // to this same state when tapped.
        cropView.setAspectRatio(1, 1);
        cropView.setFixedAspectRatio(true);

        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes 90 on every tap; the rotation itself and any change to the frame are
                // handled inside the crop view.
                cropView.rotateImage(90);
            }
        });
        findViewById(R.id.btn_bck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without cropping: nothing is written to sharedCroppedBitmap or the cache,
                // and no frames screen opens.
                finish();

            }
        });

        this.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new single-thread executor is made on each tap. The crop, the scaling and the
                // PNG write run on it, off the main thread; shutdown lets that one task finish and
                // then ends its thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                // Bound to the main looper so that the button re-enable and the activity start
                // posted from the worker run on the UI thread, where view changes must happen.
                Handler handler = new Handler(Looper.getMainLooper());

                // Disabled before the work starts so a second tap cannot start another worker and
                // open a second frames screen. It is enabled again only when the work below
                // throws, so the user can retry.
                doneButton.setEnabled(false);

                executor.execute(() -> {
                    try {
                        // Read on the worker thread; everything below in this try depends on it,
                        // and any exception here skips the file write and the screen change.
                        Bitmap croppedBitmap = cropView.getCroppedImage();

                        // The output of prepare is the copy other classes receive through the
                        // static field; the PNG written below stores croppedBitmap as cropped, not
                        // this prepared copy.
                        sharedCroppedBitmap = BitmapUtils.prepare(croppedBitmap);

                        File cacheDir = new File(getCacheDir(), "cropped_images");
                        // The result of mkdirs is not checked; if the folder cannot be made, the
                        // FileOutputStream below throws, and the catch block turns the Done button
                        // back on.
                        if (!cacheDir.exists()) cacheDir.mkdirs();

                        // Fixed name inside the app cache, so each successful Done overwrites the
                        // file from the previous one instead of adding a new file.
                        File imageFile = new File(cacheDir, "cropped_image.png");

                        try (FileOutputStream out = new FileOutputStream(imageFile)) {
                            // PNG is lossless, so Android ignores the quality value 100 for this
                            // format; try-with-resources closes the stream even when compress or
                            // flush throws.
                            croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            out.flush();
                        }

                        // Open the frames screen on the main thread
                        handler.post(() -> startFrames(imageFile));

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // Posted back to the main thread because the worker may not touch views;
                        // this is the only path that enables the button again.
                        handler.post(() -> doneButton.setEnabled(true));
                    }
                });
                // shutdown stops new tasks but lets the one already queued run to the end, after
                // which the worker thread exits, so no thread is left behind for each tap.
                executor.shutdown();
            }

            // Runs on the main thread through the handler. It passes the PNG's absolute path as
            // the "image_path" extra, then finishes this screen so it is removed from the back
            // stack once the frames screen opens.
            private void startFrames(File imageFile) {
                Intent intent = new Intent(CropActivity.this, FramesActivity.class);
                intent.putExtra("image_path", imageFile.getAbsolutePath());
                startActivityForResult(intent, 1002);
                finish();
            }
        });

        // Selects the custom option: highlights it, clears every other button, and sets the frame
        // to a fixed 1:1 shape, the same values the square button and onCreate use.
        this.cutomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cutomButton.setBackground(getDrawable(R.drawable.crop_buttons));
                squareButton.setBackgroundResource(0);
                ratio1Button.setBackgroundResource(0);
                ratio2Button.setBackgroundResource(0);
                ratio3Button.setBackgroundResource(0);
                ratio4Button.setBackgroundResource(0);
                ratio5Button.setBackgroundResource(0);
                ratio6Button.setBackgroundResource(0);
                ratio7Button.setBackgroundResource(0);
                ratio8Button.setBackgroundResource(0);
                ratio9Button.setBackgroundResource(0);
                ratio10Button.setBackgroundResource(0);
                ratio11Button.setBackgroundResource(0);
                ratio12Button.setBackgroundResource(0);
                ratio13Button.setBackgroundResource(0);
                ratio14Button.setBackgroundResource(0);
                ratio15Button.setBackgroundResource(0);
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(1, 1);
            }
        });
        // Highlights square, clears the other sixteen buttons and locks the frame to 1:1.
        this.squareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cutomButton.setBackgroundResource(0);
                squareButton.setBackground(getDrawable(R.drawable.crop_buttons));
                ratio1Button.setBackgroundResource(0);
                ratio2Button.setBackgroundResource(0);
                ratio3Button.setBackgroundResource(0);
                ratio4Button.setBackgroundResource(0);
                ratio5Button.setBackgroundResource(0);
                ratio6Button.setBackgroundResource(0);
                ratio7Button.setBackgroundResource(0);
                ratio8Button.setBackgroundResource(0);
                ratio9Button.setBackgroundResource(0);
                ratio10Button.setBackgroundResource(0);
                ratio11Button.setBackgroundResource(0);
                ratio12Button.setBackgroundResource(0);
                ratio13Button.setBackgroundResource(0);
                ratio14Button.setBackgroundResource(0);
                ratio15Button.setBackgroundResource(0);
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(1, 1);
            }
        });
        // Unlike the other ratio listeners, this one sets the crop view before the highlights; the
        // two groups of calls touch different views, so the order changes nothing. It passes 1 and
        // 2.
        this.ratio1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(1, 2);
                cutomButton.setBackgroundResource(0);
                squareButton.setBackgroundResource(0);
                ratio1Button.setBackground(getDrawable(R.drawable.crop_buttons));
                ratio2Button.setBackgroundResource(0);
                ratio3Button.setBackgroundResource(0);
                ratio4Button.setBackgroundResource(0);
                ratio5Button.setBackgroundResource(0);
                ratio6Button.setBackgroundResource(0);
                ratio7Button.setBackgroundResource(0);
                ratio8Button.setBackgroundResource(0);
                ratio9Button.setBackgroundResource(0);
                ratio10Button.setBackgroundResource(0);
                ratio11Button.setBackgroundResource(0);
                ratio12Button.setBackgroundResource(0);
                ratio13Button.setBackgroundResource(0);
                ratio14Button.setBackgroundResource(0);
                ratio15Button.setBackgroundResource(0);

            }
        });
        // Highlights its own button, clears the rest and locks the frame with 2 and 1, the reverse
        // of the first ratio button.
        this.ratio2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cutomButton.setBackgroundResource(0);
                squareButton.setBackgroundResource(0);
                ratio2Button.setBackground(getDrawable(R.drawable.crop_buttons));
                ratio1Button.setBackgroundResource(0);
                ratio3Button.setBackgroundResource(0);
                ratio4Button.setBackgroundResource(0);
                ratio5Button.setBackgroundResource(0);
                ratio6Button.setBackgroundResource(0);
                ratio7Button.setBackgroundResource(0);
                ratio8Button.setBackgroundResource(0);
                ratio9Button.setBackgroundResource(0);
                ratio10Button.setBackgroundResource(0);
                ratio11Button.setBackgroundResource(0);
                ratio12Button.setBackgroundResource(0);
                ratio13Button.setBackgroundResource(0);
                ratio14Button.setBackgroundResource(0);
                ratio15Button.setBackgroundResource(0);
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(2, 1);
            }
        });
        // Same pattern as the other ratio buttons, with 2 and 3 passed to the crop view.
        this.ratio3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cutomButton.setBackgroundResource(0);
                squareButton.setBackgroundResource(0);
                ratio3Button.setBackground(getDrawable(R.drawable.crop_buttons));

                ratio2Button.setBackgroundResource(0);
                ratio1Button.setBackgroundResource(0);
                ratio4Button.setBackgroundResource(0);
                ratio5Button.setBackgroundResource(0);
                ratio6Button.setBackgroundResource(0);
                ratio7Button.setBackgroundResource(0);
                ratio8Button.setBackgroundResource(0);
                ratio9Button.setBackgroundResource(0);
                ratio10Button.setBackgroundResource(0);
                ratio11Button.setBackgroundResource(0);
                ratio12Button.setBackgroundResource(0);
                ratio13Button.setBackgroundResource(0);
                ratio14Button.setBackgroundResource(0);
                ratio15Button.setBackgroundResource(0);
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(2, 3);
            }
        });
        // Passes 3 and 2, the reverse of the previous button's pair.
        this.ratio4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cutomButton.setBackgroundResource(0);
                squareButton.setBackgroundResource(0);
                ratio4Button.setBackground(getDrawable(R.drawable.crop_buttons));
                ratio2Button.setBackgroundResource(0);
                ratio3Button.setBackgroundResource(0);
                ratio1Button.setBackgroundResource(0);
                ratio5Button.setBackgroundResource(0);
                ratio6Button.setBackgroundResource(0);
                ratio7Button.setBackgroundResource(0);
                ratio8Button.setBackgroundResource(0);
                ratio9Button.setBackgroundResource(0);
                ratio10Button.setBackgroundResource(0);
                ratio11Button.setBackgroundResource(0);
                ratio12Button.setBackgroundResource(0);
                ratio13Button.setBackgroundResource(0);
                ratio14Button.setBackgroundResource(0);
                ratio15Button.setBackgroundResource(0);
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(3, 2);
            }
        });
        // Passes 3 and 4 after clearing every other highlight.
        this.ratio5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cutomButton.setBackgroundResource(0);
                squareButton.setBackgroundResource(0);
                ratio5Button.setBackground(getDrawable(R.drawable.crop_buttons));
                ratio2Button.setBackgroundResource(0);
                ratio3Button.setBackgroundResource(0);
                ratio4Button.setBackgroundResource(0);
                ratio1Button.setBackgroundResource(0);
                ratio6Button.setBackgroundResource(0);
                ratio7Button.setBackgroundResource(0);
                ratio8Button.setBackgroundResource(0);
                ratio9Button.setBackgroundResource(0);
                ratio10Button.setBackgroundResource(0);
                ratio11Button.setBackgroundResource(0);
                ratio12Button.setBackgroundResource(0);
                ratio13Button.setBackgroundResource(0);
                ratio14Button.setBackgroundResource(0);
                ratio15Button.setBackgroundResource(0);
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(3, 4);
            }
        });
        // Passes 3 and 5 after clearing every other highlight.
        this.ratio6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cutomButton.setBackgroundResource(0);
                squareButton.setBackgroundResource(0);
                ratio6Button.setBackground(getDrawable(R.drawable.crop_buttons));
                ratio2Button.setBackgroundResource(0);
                ratio3Button.setBackgroundResource(0);
                ratio4Button.setBackgroundResource(0);
                ratio5Button.setBackgroundResource(0);
                ratio1Button.setBackgroundResource(0);
                ratio7Button.setBackgroundResource(0);
                ratio8Button.setBackgroundResource(0);
                ratio9Button.setBackgroundResource(0);
                ratio10Button.setBackgroundResource(0);
                ratio11Button.setBackgroundResource(0);
                ratio12Button.setBackgroundResource(0);
                ratio13Button.setBackgroundResource(0);
                ratio14Button.setBackgroundResource(0);
                ratio15Button.setBackgroundResource(0);
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(3, 5);
            }
        });
        // Passes 4 and 3, the reverse of the 3 and 4 pair set by the fifth ratio button.
        this.ratio7Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cutomButton.setBackgroundResource(0);
                squareButton.setBackgroundResource(0);
                ratio7Button.setBackground(getDrawable(R.drawable.crop_buttons));
                ratio2Button.setBackgroundResource(0);
                ratio3Button.setBackgroundResource(0);
                ratio4Button.setBackgroundResource(0);
                ratio5Button.setBackgroundResource(0);
                ratio6Button.setBackgroundResource(0);
                ratio1Button.setBackgroundResource(0);
                ratio8Button.setBackgroundResource(0);
                ratio9Button.setBackgroundResource(0);
                ratio10Button.setBackgroundResource(0);
                ratio11Button.setBackgroundResource(0);
                ratio12Button.setBackgroundResource(0);
                ratio13Button.setBackgroundResource(0);
                ratio14Button.setBackgroundResource(0);
                ratio15Button.setBackgroundResource(0);
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(4, 3);
            }
        });
        // Passes 4 and 5 after clearing every other highlight.
        this.ratio8Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cutomButton.setBackgroundResource(0);
                squareButton.setBackgroundResource(0);
                ratio8Button.setBackground(getDrawable(R.drawable.crop_buttons));
                ratio2Button.setBackgroundResource(0);
                ratio3Button.setBackgroundResource(0);
                ratio4Button.setBackgroundResource(0);
                ratio5Button.setBackgroundResource(0);
                ratio6Button.setBackgroundResource(0);
                ratio7Button.setBackgroundResource(0);
                ratio1Button.setBackgroundResource(0);
                ratio9Button.setBackgroundResource(0);
                ratio10Button.setBackgroundResource(0);
                ratio11Button.setBackgroundResource(0);
                ratio12Button.setBackgroundResource(0);
                ratio13Button.setBackgroundResource(0);
                ratio14Button.setBackgroundResource(0);
                ratio15Button.setBackgroundResource(0);
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(4, 5);
            }
        });
        // Passes 4 and 7 after clearing every other highlight.
        this.ratio9Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cutomButton.setBackgroundResource(0);
                squareButton.setBackgroundResource(0);
                ratio9Button.setBackground(getDrawable(R.drawable.crop_buttons));
                ratio2Button.setBackgroundResource(0);
                ratio3Button.setBackgroundResource(0);
                ratio4Button.setBackgroundResource(0);
                ratio5Button.setBackgroundResource(0);
                ratio6Button.setBackgroundResource(0);
                ratio7Button.setBackgroundResource(0);
                ratio8Button.setBackgroundResource(0);
                ratio1Button.setBackgroundResource(0);
                ratio10Button.setBackgroundResource(0);
                ratio11Button.setBackgroundResource(0);
                ratio12Button.setBackgroundResource(0);
                ratio13Button.setBackgroundResource(0);
                ratio14Button.setBackgroundResource(0);
                ratio15Button.setBackgroundResource(0);
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(4, 7);
            }
        });
        // Passes 5 and 3, the reverse of the 3 and 5 pair set by the sixth ratio button.
        this.ratio10Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cutomButton.setBackgroundResource(0);
                squareButton.setBackgroundResource(0);
                ratio10Button.setBackground(getDrawable(R.drawable.crop_buttons));
                ratio2Button.setBackgroundResource(0);
                ratio3Button.setBackgroundResource(0);
                ratio4Button.setBackgroundResource(0);
                ratio5Button.setBackgroundResource(0);
                ratio6Button.setBackgroundResource(0);
                ratio7Button.setBackgroundResource(0);
                ratio8Button.setBackgroundResource(0);
                ratio9Button.setBackgroundResource(0);
                ratio1Button.setBackgroundResource(0);
                ratio11Button.setBackgroundResource(0);
                ratio12Button.setBackgroundResource(0);
                ratio13Button.setBackgroundResource(0);
                ratio14Button.setBackgroundResource(0);
                ratio15Button.setBackgroundResource(0);
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(5, 3);
            }
        });
        // Passes 5 and 4, the reverse of the eighth ratio button's pair.
        this.ratio11Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cutomButton.setBackgroundResource(0);
                squareButton.setBackgroundResource(0);
                ratio11Button.setBackground(getDrawable(R.drawable.crop_buttons));
                ratio2Button.setBackgroundResource(0);
                ratio3Button.setBackgroundResource(0);
                ratio4Button.setBackgroundResource(0);
                ratio5Button.setBackgroundResource(0);
                ratio6Button.setBackgroundResource(0);
                ratio7Button.setBackgroundResource(0);
                ratio8Button.setBackgroundResource(0);
                ratio9Button.setBackgroundResource(0);
                ratio10Button.setBackgroundResource(0);
                ratio12Button.setBackgroundResource(0);
                ratio1Button.setBackgroundResource(0);
                ratio13Button.setBackgroundResource(0);
                ratio14Button.setBackgroundResource(0);
                ratio15Button.setBackgroundResource(0);
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(5, 4);
            }
        });
        // Passes 5 and 6 after clearing every other highlight.
        this.ratio12Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cutomButton.setBackgroundResource(0);
                squareButton.setBackgroundResource(0);
                ratio12Button.setBackground(getDrawable(R.drawable.crop_buttons));
                ratio2Button.setBackgroundResource(0);
                ratio3Button.setBackgroundResource(0);
                ratio4Button.setBackgroundResource(0);
                ratio5Button.setBackgroundResource(0);
                ratio6Button.setBackgroundResource(0);
                ratio7Button.setBackgroundResource(0);
                ratio8Button.setBackgroundResource(0);
                ratio9Button.setBackgroundResource(0);
                ratio10Button.setBackgroundResource(0);
                ratio11Button.setBackgroundResource(0);
                ratio1Button.setBackgroundResource(0);
                ratio13Button.setBackgroundResource(0);
                ratio14Button.setBackgroundResource(0);
                ratio15Button.setBackgroundResource(0);
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(5, 6);
            }
        });
        // Passes 5 and 7 after clearing every other highlight.
        this.ratio13Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cutomButton.setBackgroundResource(0);
                squareButton.setBackgroundResource(0);
                ratio13Button.setBackground(getDrawable(R.drawable.crop_buttons));
                ratio2Button.setBackgroundResource(0);
                ratio3Button.setBackgroundResource(0);
                ratio4Button.setBackgroundResource(0);
                ratio5Button.setBackgroundResource(0);
                ratio6Button.setBackgroundResource(0);
                ratio7Button.setBackgroundResource(0);
                ratio8Button.setBackgroundResource(0);
                ratio9Button.setBackgroundResource(0);
                ratio10Button.setBackgroundResource(0);
                ratio11Button.setBackgroundResource(0);
                ratio12Button.setBackgroundResource(0);
                ratio1Button.setBackgroundResource(0);
                ratio14Button.setBackgroundResource(0);
                ratio15Button.setBackgroundResource(0);
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(5, 7);
            }
        });
        // Passes 9 and 16 after clearing every other highlight; the next button uses the same
        // numbers in reverse.
        this.ratio14Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cutomButton.setBackgroundResource(0);
                squareButton.setBackgroundResource(0);
                ratio14Button.setBackground(getDrawable(R.drawable.crop_buttons));
                ratio2Button.setBackgroundResource(0);
                ratio3Button.setBackgroundResource(0);
                ratio4Button.setBackgroundResource(0);
                ratio5Button.setBackgroundResource(0);
                ratio6Button.setBackgroundResource(0);
                ratio7Button.setBackgroundResource(0);
                ratio8Button.setBackgroundResource(0);
                ratio9Button.setBackgroundResource(0);
                ratio10Button.setBackgroundResource(0);
                ratio11Button.setBackgroundResource(0);
                ratio12Button.setBackgroundResource(0);
                ratio13Button.setBackgroundResource(0);
                ratio1Button.setBackgroundResource(0);
                ratio15Button.setBackgroundResource(0);
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(9, 16);
            }
        });
        // Last of the ratio listeners; it passes 16 and 9. A new ratio button needs its own
        // listener like these, and a reset line for it in every other listener, so that only one
        // button stays highlighted.
        this.ratio15Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cutomButton.setBackgroundResource(0);
                squareButton.setBackgroundResource(0);
                ratio15Button.setBackground(getDrawable(R.drawable.crop_buttons));
                ratio2Button.setBackgroundResource(0);
                ratio3Button.setBackgroundResource(0);
                ratio4Button.setBackgroundResource(0);
                ratio5Button.setBackgroundResource(0);
                ratio6Button.setBackgroundResource(0);
                ratio7Button.setBackgroundResource(0);
                ratio8Button.setBackgroundResource(0);
                ratio9Button.setBackgroundResource(0);
                ratio10Button.setBackgroundResource(0);
                ratio11Button.setBackgroundResource(0);
                ratio12Button.setBackgroundResource(0);
                ratio13Button.setBackgroundResource(0);
                ratio14Button.setBackgroundResource(0);
                ratio1Button.setBackgroundResource(0);
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(16, 9);
            }
        });
    }
}
