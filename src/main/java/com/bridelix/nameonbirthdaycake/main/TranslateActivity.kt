/*
 * Runs a translation screen. The user types, pastes or dictates text and picks source and target
 * languages from two spinners. The translate button posts the text through Ion to a web
 * translation endpoint, and the JSON reply is parsed into a result card that can be spoken, copied
 * or shared. The chosen languages are stored as spinner positions in PurchasePrefs (lang1 and
 * lang2). The spinner listeners, the swap button and the request builder all read and write these
 * positions, so each of them indexes the same Languages lists. The UI language comes from a saved
 * code applied in attachBaseContext, and a native ad is loaded when the screen is created.
 */
package com.bridelix.nameonbirthdaycake.main

import android.Manifest
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.LocaleList
import android.provider.Settings
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doOnTextChanged

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.koushikdutta.ion.Ion
import com.sd.birthday.cake.editor.R

import java.util.Locale

import app.settings.AdManager
import data.Languages
import app.databinding.TranslateBinding
import app.prefs.AdPrefs
import app.prefs.PurchasePrefs
import prefs.SpeechHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException

/**
 * Implements TextToSpeech.OnInitListener because textToSpeech is built with this activity as its
 * listener, so engine readiness arrives in onInit.
 */
class TranslateActivity : AppCompatActivity(), TextToSpeech.OnInitListener {
    private var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Holds the ENTITY extra from the launching intent. When the extra is absent it is null, and
     * setText then leaves the input empty.
     */
    private var entity: String? = null
    /**
     * Replaced in initProgressDialog. It is shown by the translate button and dismissed by the
     * success or failure branches of translateText and showTranslation.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Stores lang1 (source) and lang2 (target) as spinner positions. It is read with !!
     * throughout, so it must be assigned in onCreate before setupListeners runs.
     */
    var languageState: PurchasePrefs? = null
    private lateinit var binding: TranslateBinding

    /**
     * Compared in onActivityResult to pick the recognizer's reply out of other activity results.
     */
    private val speechRequestCode = 1
    lateinit var textToSpeech: TextToSpeech
    /**
     * Built with the current default locale here and again in onResume, and set to null in onStop.
     */
    private var speechHelper: SpeechHelper? = null
    /**
     * The result card. It becomes visible when a translation is shown and is hidden when parsing
     * fails.
     */
    private var cardView: ConstraintLayout? = null

    private var analytics: FirebaseAnalytics? = null
    /**
     * Compared in onRequestPermissionsResult and reused when the rationale dialog asks for the
     * permission again.
     */
    private val permissionRequestCode = 200

    /**
     * fromLang and toLang hold display names from Languages.languageNames, set by the spinner
     * listeners. The request itself uses the positions in languageState.
     */
    var fromLang = "en"
    var toLang = "en"

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped before any resources load, so layouts and strings come out
        // in the saved language.
        super.attachBaseContext(applyLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TranslateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()
        // Pads the root by the combined system bars, keyboard and display cutout, so the content
        // stays clear of them and moves above the keyboard. Returning the insets passes them on to
        // child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
                    or WindowInsetsCompat.Type.displayCutout())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        analytics = FirebaseAnalytics.getInstance(this)
        remoteConfig = FirebaseRemoteConfig.getInstance()
        languageState = PurchasePrefs(this)
        // Construction starts engine setup asynchronously; onInit is called back when it finishes.
        textToSpeech = TextToSpeech(this, this)
        val local = Locale.getDefault()
        speechHelper = SpeechHelper(this, local)
        cardView = findViewById(R.id.cardview3)
        progressDialog = ProgressDialog(this)
        binding.translatedText.setMovementMethod(ScrollingMovementMethod())

        // loadEntityFromIntent fills the input before setupListeners attaches the text listener,
        // so that first text does not trigger the listener's visibility changes. The posted
        // spinner selections in setupListeners run on a later main-thread pass, after initSpinners
        // has attached the adapters.
        loadEntityFromIntent()
        initProgressDialog()
        setupListeners()
        initSpinners()
        fetchRemoteConfig()

        val mPrefs = AdPrefs(this)
        val nativeId: String = mPrefs.nativeTranslateId
        // The three callback lambdas take no action; only the ad unit id, slot name and colours
        // shape the ad.
        AdManager.loadNativeAd(
            this, nativeId, "native6", false, false, {
            }, {
            }, {}, R.color.AdsButton, R.color.white, R.color.Adbg
        )
    }

    /**
     * Reads the language code stored under "code" in preferences named after the package,
     * defaulting to "en". It also makes that code the JVM default locale, so the later
     * Locale.getDefault() calls in onCreate, onResume and startSpeechRecognition all see it.
     */
    private fun applyLocale(context: Context): Context {
        val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        val languageCode = prefs.getString("code", "en") // "en" is default language
        val locale = Locale(languageCode!!)
        Locale.setDefault(locale)
        return setContextLocale(context, locale)
    }

    // The configuration is changed in place and a context made from it is returned.
    private fun setContextLocale(context: Context, locale: Locale): Context {
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        return context.createConfigurationContext(configuration)
    }

    // ------------------ Methods ------------------

    private fun translateText(text: String) {
        val sourceLanguages = Languages.languageCodes
        val targetLanguages = Languages.languageCodes

        // When the system property translate.url is set, it replaces the built-in endpoint
        // address.
        Ion.with(this).load(System.getProperty("translate.url", "https://translate.googleapis.com/translate_a/single"))
            .setHeader("User-Agent", "Mozilla/5.0")
            .setBodyParameter("client", "gtx")
            .setBodyParameter("sl", sourceLanguages[languageState!!.lang1])
            .setBodyParameter("tl", targetLanguages[languageState!!.lang2])
            .setBodyParameter("dt", "t")
            .setBodyParameter("q", text.replace(". ", " ").replace("! ", " ").replace(", ", " "))
            .setBodyParameter("ie", "UTF-8")
            .setBodyParameter("oe", "UTF-8")
            .asString()
            .setCallback { error, result ->
                if (error == null) {
                    // The paste button is hidden once any reply arrives.
                    binding.pasteButton.visibility = View.GONE
                    showTranslation(result)
                } else {
                    progressDialog?.dismiss()
                    Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            }
    }

    /**
     * Expects an outer JSON array whose first element is a list of segments, each starting with
     * [translated, original]. It joins all translated pieces into the card and returns the
     * translation followed by the original. For example, [[["Hola ","Hello "],["mundo","world"]]]
     * shows "Hola mundo" and returns "Hola mundo Hello world".
     */
    fun showTranslation(response: String?): String {
        var original: String? = ""
        // Starts as null; with an empty segment list it stays null and the card shows empty text.
        var translation: String? = null
        try {
            val linesList = JSONArray(response)[0] as JSONArray
            // Each pass appends its segment, so several sentences are shown and returned whole.
            for (i in 0..<linesList.length()) {
                val wordsList = linesList[i] as JSONArray
                translation = (translation ?: "") + wordsList[0].toString()
                original = original + wordsList[1]
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            progressDialog?.dismiss()
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
            cardView!!.visibility = View.GONE
            return ""
        } catch (e: Exception) {
            progressDialog?.dismiss()
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
            cardView!!.visibility = View.GONE
            return ""
        }
        // Success path: it dismisses the dialog, hides the mic and translate button, and reveals
        // the card.
        progressDialog?.dismiss()
        binding.speakToTextIcon.visibility = View.GONE
        binding.translateButton.visibility = View.GONE
        cardView!!.visibility = View.VISIBLE
        binding.translatedText.setText(translation)
        return "$translation $original"
    }

    /**
     * launch returns at once, so the request starts on GlobalScope without waiting. The caller's
     * coroutine then suspends for 1000 ms on its own.
     */
    private suspend fun delayThenTranslate() {
        GlobalScope.launch {
            translateText(binding.inputText.text.toString().trim())
        }
        delay(1000)
    }

    // ------------------ Setup ------------------

    private fun initProgressDialog() {
        // Replaces the dialog created in onCreate, adding the loading message.
        progressDialog = ProgressDialog(this)
        progressDialog!!.setMessage("Its loading....")
        progressDialog!!.setTitle("")
    }

    private fun setupListeners() {
        // Switches between two states. Empty input shows the mic, hides the translate, clear and
        // result views, and stops speech. Non-empty input shows translate and clear and hides the
        // mic. Both conditions are checked on each change.
        binding.inputText.doOnTextChanged { text, _, _, _ ->
            if (text!!.isEmpty()) {
                binding.translateButton.visibility = View.GONE
                binding.cardView3.visibility = View.GONE
                binding.speakToTextIcon.visibility = View.VISIBLE
                binding.rightIcon.visibility = View.GONE
                speechHelper?.stop()
            }
            if (text.isNotEmpty()) {
                binding.translateButton.visibility = View.VISIBLE
                binding.rightIcon.visibility = View.VISIBLE
                binding.speakToTextIcon.visibility = View.GONE
            }
        }

        // The clear button resets both fields. Setting the input to "" also fires the text
        // listener's empty branch.
        binding.rightIcon.setOnClickListener {
            preventTwoClick(it)
            speechHelper?.stop()
            binding.translatedText.setText("")
            binding.inputText.setText("")
            binding.speakToTextIcon.visibility = View.VISIBLE
            binding.translateButton.visibility = View.GONE
            // getClipboardText returns a non-null string on each path, so the emptiness test
            // decides whether paste is offered.
            if (getClipboardText(this) != null && getClipboardText(applicationContext)!!.isNotEmpty()) binding.pasteButton.visibility =
                View.VISIBLE
            else binding.pasteButton.visibility = View.GONE
            binding.cardView3.visibility = View.GONE
            binding.rightIcon.visibility = View.GONE
        }

        if (!getClipboardText(this).isNullOrEmpty()) {
            if (getClipboardText(applicationContext)!!.isNotEmpty()) binding.pasteButton.visibility = View.VISIBLE
            else binding.pasteButton.visibility = View.GONE
        }
        // These lines run after the clipboard check above, so the mic and paste buttons start
        // hidden whatever the clipboard holds. The text listener or the clear button shows them
        // later.
        binding.speakToTextIcon.visibility = View.GONE
        binding.pasteButton.visibility = View.GONE

        binding.pasteButton.setOnClickListener {
            // Writing the clipboard into the input fires the text listener, which shows the
            // translate button.
            binding.inputText.setText(getClipboardText(applicationContext)!!)
        }

        binding.shareIcon.setOnClickListener {
            preventTwoClick(it)
            speechHelper?.stop()
            val from = binding.inputText.text.toString()
            val to = binding.translatedText.text.toString()
            // The shared text looks like "TranslateFrom : hello,\n\nTranslateTo : hola" and is
            // offered through the system chooser.
            val text = "TranslateFrom : $from,\n\nTranslateTo : $to"
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(intent, "Share with:"))
        }

        binding.copyIcon.setOnClickListener {
            preventTwoClick(it)
            speechHelper?.stop()
            // Tests the length of the result view, so copying is refused until a translation has
            // been shown.
            if (binding.translatedText.length() == 0) Toast.makeText(
                this, "Translate field empty", Toast.LENGTH_SHORT
            ).show()
            else copyToClipboard(binding.translatedText.text)
        }

        binding.speakerIcon.setOnClickListener {
            preventTwoClick(it)
            if (binding.translatedText.length() != 0) {
                val params = Bundle()
                params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC)
                // Speaks the trimmed result through speechHelper, not textToSpeech.
                speechHelper?.speak(binding.translatedText.text.toString().trim())
            } else {
                Toast.makeText(this, "Translate field empty", Toast.LENGTH_SHORT).show()
            }
        }

        binding.speakToTextIcon.setOnClickListener {
            preventTwoClick(it)
            speechHelper?.stop()
            // When permission is missing, the request's answer arrives in
            // onRequestPermissionsResult, which starts recognition on a grant.
            if (hasRecordPermission()) startSpeechRecognition()
            else requestRecordPermission()
        }

        binding.compareIcon.setOnClickListener {
            speechHelper!!.stop()
            // Swaps the stored positions and then moves both spinners to them. For example,
            // lang1=3 and lang2=7 become 7 and 3. A changed selection fires the spinner listeners,
            // which write the same positions back and hide the result card.
            val temp = languageState!!.lang1
            languageState!!.lang1 = languageState!!.lang2
            languageState!!.lang2 = temp
            binding.sourceSpinner.setSelection(languageState!!.lang1)
            binding.targetSpinner.setSelection(languageState!!.lang2)
        }

        binding.backImage.setOnClickListener {
            preventTwoClick(it)
            finish()
        }

        binding.translateButton.setOnClickListener {
            speechHelper!!.stop()
            preventTwoClick(it)
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Birthday")
            analytics!!.logEvent("Translate_Btn", params)
            // The keyboard is hidden before the network check, so it goes away whatever the
            // outcome.
            hideKeyboard()
            if (isNetworkAvailable()) {
                if (binding.inputText.text.toString().isEmpty())
                    Toast.makeText(this, "please type!", Toast.LENGTH_LONG).show()
                else {
                    // The dialog is dismissed in showTranslation, or in translateText when the
                    // request fails.
                    progressDialog?.show()
                    // Runs off the main thread; delayThenTranslate launches the request and reads
                    // the input text from this background context.
                    CoroutineScope(Dispatchers.Default).launch {
                        delayThenTranslate()
                    }
                }
            } else
                Toast.makeText(this, "Please check Internet!", Toast.LENGTH_SHORT).show()
        }

        // Posted so the saved position is applied after initSpinners has attached the adapter; the
        // post runs after onCreate returns.
        binding.sourceSpinner.post {
            binding.sourceSpinner.setSelection(languageState!!.lang1)
            speechHelper!!.stop()
        }

        binding.targetSpinner.post {
            binding.targetSpinner.setSelection(languageState!!.lang2)
            speechHelper!!.stop()
        }

        // Choosing a language persists its position, hides any stale result and offers translate
        // only when the input has text. The target listener below mirrors this for lang2.
        binding.sourceSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Elements of languageNames are cast to String, so that list must hold only
                // strings.
                fromLang = (Languages.languageNames[position] as String)
                languageState!!.lang1 = position
                binding.translateButton.visibility = View.VISIBLE
                binding.cardView3.visibility = View.GONE
                if (binding.inputText.text.toString().isEmpty())
                    binding.translateButton.visibility = View.GONE
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                Log.d("tag", "nothingselced$adapterView")
            }
        }

        binding.targetSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                toLang = Languages.languageNames[position] as String
                languageState!!.lang2 = position
                binding.translateButton.visibility = View.VISIBLE
                binding.cardView3.visibility = View.GONE
                if (binding.inputText.text.toString().isEmpty())
                    binding.translateButton.visibility = View.GONE
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                Log.d("tag", "nothingselced$adapterView")
            }
        }
    }

    /**
     * Both spinners share one adapter over languageNames, so a position means the same language in
     * either spinner and in languageCodes.
     */
    private fun initSpinners() {
        val adapter = ArrayAdapter(
            this, R.layout.support_simple_spinner_dropdown_item, Languages.languageNames
        )
        adapter.setDropDownViewResource(R.layout.spinneritem)
        binding.sourceSpinner.setAdapter(adapter)
        binding.targetSpinner.setAdapter(adapter)
    }

    private fun fetchRemoteConfig() {
        // The completion listener is registered with the activity, tying it to the activity's
        // lifecycle. It logs whether the fetched values were activated.
        remoteConfig!!.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) Log.d("TAG", "Config params updated: ${task.result}")
            else Log.e("TAG", "onComplete: ")
            remoteConfig!!.getString("ntv_main_page")
        }
    }

    // ------------------ Utils ------------------

    private fun preventTwoClick(view: View) {
        // Disables the view for 5000 ms; postDelayed on the same view turns it back on.
        view.isEnabled = false
        view.postDelayed({
            view.isEnabled = true
        }, 5000)
    }

    /**
     * Returns "" when the service is not a ClipboardManager or when there is no primary clip.
     */
    fun getClipboardText(context: Context): String? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
        val text: String
        if (clipboard is ClipboardManager) {
            text = if (clipboard.hasPrimaryClip()) clipboard.text.toString() else ""
            return text
        }
        return ""
    }

    private fun loadEntityFromIntent() {
        if (intent != null) {
            entity = intent.getStringExtra("ENTITY")
            binding.inputText.setText(entity)
        }
    }

    /**
     * Checked against the application context. A result of false leads to requestRecordPermission.
     */
    private fun hasRecordPermission() =
        ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    private fun requestRecordPermission() =
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), permissionRequestCode)

    private fun copyToClipboard(text: CharSequence) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label and the toast both use the same text. The toast sits 50 px in from the
        // bottom-right corner.
        val clip: ClipData = ClipData.newPlainText("Your text is copy", text)
        clipboard.setPrimaryClip(clip)
        val toast = Toast.makeText(this, "Your text is copy", Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.BOTTOM or Gravity.RIGHT, 50, 50)
        toast.show()
    }

    private fun showDialog(message: String, okListener: DialogInterface.OnClickListener) {
        // Cancel has no listener, so it only closes the dialog.
        AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", okListener).setNegativeButton("Cancel", null)
            .create().show()
    }

    /**
     * Needs network info that is present, available and connected. Any exception thrown while
     * querying counts as offline.
     */
    fun isNetworkAvailable(): Boolean {
        try {
            val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
        } catch (e: Exception) {
            Log.e("Connectivity Exception", e.message!!)
            return false
        }
    }

    // ------------------ Permission & Results ------------------

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSpeechRecognition()
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                    showDialog("You need to allow the permissions") { _, _ ->
                        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), permissionRequestCode)
                    }
                } else {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", packageName, null)
                    }
                    startActivity(intent)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == speechRequestCode && resultCode == RESULT_OK && data != null) {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (!results.isNullOrEmpty()) binding.inputText.setText(results[0])
        }
    }

    // ------------------ Speech ------------------

    private fun startSpeechRecognition() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // The recognition language is the default locale, which applyLocale set from the saved
        // language code.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak now!")
        try {
            startActivityForResult(intent, speechRequestCode)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(this, "Your device does not support STT.", Toast.LENGTH_LONG).show()
        }
    }

    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Does nothing when no view has focus, since there is no window token to hide from.
        if (currentFocus != null) inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
    }

    override fun onDestroy() {
        // speechHelper is shut down only if it is still speaking and then dropped; textToSpeech is
        // always shut down here.
        if (speechHelper?.isSpeaking == true) speechHelper?.shutdown()
        speechHelper = null
        textToSpeech.shutdown()
        super.onDestroy()
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // The engine is set to US English regardless of the chosen languages. The speaker is
            // enabled even when that language is unsupported; a toast reports that case.
            val result: Int = textToSpeech.setLanguage(Locale.US)
            binding.speakerIcon.isEnabled = true
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
                Toast.makeText(this, "The Language specified is not supported!!", Toast.LENGTH_SHORT).show()
        } else Log.e("Text To Speech", "Initilization Failed!!")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The ad manager is told each time the window gains focus.
        if (hasFocus) AdManager.onWindowFocused(this)
    }

    override fun onResume() {
        super.onResume()
        val local = Locale.getDefault()
        // Each resume builds a fresh helper, which replaces the one from onCreate and restores the
        // reference cleared in onStop.
        speechHelper = SpeechHelper(this, local)
    }

    override fun onStop() {
        // Shuts the helper down only while it is speaking, then drops the reference until the next
        // onResume.
        if (speechHelper?.isSpeaking == true) speechHelper?.shutdown()
        speechHelper = null
        super.onStop()
    }
}
