/*
 * Two parallel arrays of 52 entries each: index i pairs languageCodes[i] with languageNames[i], so
 * one spinner position indexes both.
 */
package data;

/**
 * Translation languages: codes for the translation service and the names shown in the spinners,
 * in the same order. The saved defaults are index 19 (English) and 20 (French).
 */
public final class Languages {
    /**
     * Codes vary in length (ceb, zh-CN, zh-TW); Hebrew at index 24 uses iw.
     */
    public static final String[] languageCodes = {
            "af", "sq", "am", "ar", "hy", "az", "eu", "be", "bn", "bs",
            "bg", "ca", "ceb", "zh-CN", "zh-TW", "hr", "cs", "da", "nl", "en",
            "fr", "de", "el", "gu", "iw", "hi", "hu", "id", "it", "ja",
            "kn", "ko", "ms", "mr", "ne", "fa", "pl", "pt", "pa", "ro",
            "ru", "es", "sw", "sv", "tl", "ta", "te", "th", "tr", "uk",
            "ur", "vi"
    };

    /**
     * Adding a name without its code at the same index shifts every later pair, including the
     * saved defaults.
     */
    public static final String[] languageNames = {
            "Afrikaans", "Albanian", "Amharic", "Arabic", "Armenian", "Azerbaijani", "Basque", "Belarusian", "Bengali", "Bosnian",
            "Bulgarian", "Catalan", "Cebuano", "Chinese (Simplified)", "Chinese (Traditional)", "Croatian", "Czech", "Danish", "Dutch", "English",
            "French", "German", "Greek", "Gujarati", "Hebrew", "Hindi", "Hungarian", "Indonesian", "Italian", "Japanese",
            "Kannada", "Korean", "Malay", "Marathi", "Nepali", "Persian", "Polish", "Portuguese", "Punjabi", "Romanian",
            "Russian", "Spanish", "Swahili", "Swedish", "Tagalog (Filipino)", "Tamil", "Telugu", "Thai", "Turkish", "Ukrainian",
            "Urdu", "Vietnamese"
    };

    /**
     * Private: the class only holds static arrays and cannot be instantiated elsewhere.
     */
    private Languages() {
    }
}
