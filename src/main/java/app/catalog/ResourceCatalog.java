/*
 * Holds two fixed, ordered lists that are built once when the class loads: the selectable
 * languages and the frame drawables. A single shared instance hands out the lists themselves, not
 * copies. Every caller therefore sees the same data, and a change made by one caller is seen by
 * all the others.
 */
package app.catalog;

import com.sd.birthday.cake.editor.R;

import model.Frame;
import model.Language;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ResourceCatalog {
    /**
     * This is the only instance. The constructor is private and both lists are static, so the
     * instance serves only as an access point.
     */
    public final static ResourceCatalog INSTANCE = new ResourceCatalog();

    /**
     * Returns the live static list. Entry order is the order written in the initializer below.
     */
    public final ArrayList<Language> getLanguages() {
        return languages;
    }

    public final ArrayList<Frame> getFrames() {
        return frames;
    }

    private ResourceCatalog() {
    }

    /**
     * Each entry pairs a flag drawable and a string resource with a label written in that language
     * and a short language code.
     */
    private static final ArrayList<Language> languages = CollectionsKt.arrayListOf(new Language[] {new Language(R.drawable.saudi_arabia, R.string.arabic, "العربية", "ar"), new Language(R.drawable.china, R.string.chinese, "中文", "zh"), new Language(R.drawable.spain, R.string.spanish, "Español", "es"), new Language(R.drawable.united_states, R.string.getEnglish, "US", "en"), new Language(R.drawable.portugal, R.string.portug, "Portuguese", "pt"), new Language(R.drawable.india, R.string.hindi, "हिन्दी", "hi"), new Language(R.drawable.thailand, R.string.thai, "ไทย", "th"), new Language(R.drawable.france, R.string.french, "Français", "fr"), new Language(R.drawable.turkey, R.string.turkish, "Türkçe", "tr"), new Language(R.drawable.vietnam, R.string.viet, "Tiếng Việt", "vi"), new Language(R.drawable.ukraine, R.string.Ukrainian, "Українська", "uk"), new Language(R.drawable.south_korea, R.string.korean, "한국어", "ko"), new Language(R.drawable.russia, R.string.russain, "Русский", "ru"), new Language(R.drawable.poland, R.string.polish, "Polski", "pl"), new Language(R.drawable.philippines, R.string.phili, "Filipino", "phi"), new Language(R.drawable.germany, R.string.german, "Deutsch", "de"), new Language(R.drawable.japan, R.string.japanese, "日本語", "ja"), new Language(R.drawable.romania, R.string.romanian, "Română", "ro")});

    /**
     * Each frame wraps one drawable resource, and its position here is its index in the list
     * returned by getFrames.
     */
    private static final ArrayList<Frame> frames = CollectionsKt.arrayListOf(new Frame[] {new Frame(R.drawable.frame_0), new Frame(R.drawable.frame1), new Frame(R.drawable.frame2), new Frame(R.drawable.frame3), new Frame(R.drawable.frame4), new Frame(R.drawable.hearticon), new Frame(R.drawable.frame6), new Frame(R.drawable.frame7), new Frame(R.drawable.frame8), new Frame(R.drawable.frame9), new Frame(R.drawable.frame10), new Frame(R.drawable.frame11), new Frame(R.drawable.frame12), new Frame(R.drawable.frame13), new Frame(R.drawable.frame14), new Frame(R.drawable.frame15), new Frame(R.drawable.frame16), new Frame(R.drawable.frame_new)});
}
