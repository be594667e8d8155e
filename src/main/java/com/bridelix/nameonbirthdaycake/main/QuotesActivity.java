/*
 * Shows nine relation tabs in a ViewPager, one fragment per tab, with titles from string
 * resources, and opens QuoteDescription for a clicked category. Before creation, attachBaseContext
 * rebuilds the context with a language code read from SharedPreferences, so every resource lookup
 * resolves in that language. The tab position is saved to AdManager on each page change and
 * restored in onCreate, so the activity reopens on the last viewed tab. The on-screen back icon
 * either finishes at once or first asks AdManager for an interstitial ad. The system back key
 * instead starts HomeActivity.
 */
package com.bridelix.nameonbirthdaycake.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sd.birthday.cake.editor.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.prefs.AdPrefs;
import app.prefs.PurchasePrefs;

import app.relations.BoyfriendQuotesFragment;
import app.relations.BrotherQuotesFragment;
import app.relations.FatherQuotesFragment;
import app.relations.FriendsQuotesFragment;
import app.relations.GirlfriendFragment;
import app.relations.HusbandFragment;
import app.relations.MotherFragment;
import app.relations.SisterFragment;
import app.relations.WifeFragment;

import app.settings.AdManager;
import state.ActionSelector;
import listeners.CategoryClickListener;

public class QuotesActivity extends AppCompatActivity  implements CategoryClickListener {
    AdManager adManager;
    private int selectedCategory;
    ImageView backView;


    private PurchasePrefs purchasePrefs;


    int clickCount=0;


    /**
     * Preferences live in a private file named after the package, and a missing "code" falls back
     * to "en". Locale.setDefault changes the default locale for the whole process, not just this
     * activity.
     */
    private Context withSavedLocale(Context baseContext) {
        SharedPreferences prefs=baseContext.getSharedPreferences(baseContext.getPackageName(), Context.MODE_PRIVATE);
        String lang = prefs.getString("code", "en");
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        return withLocale(baseContext, locale);
    }


    /**
     * The locale is set both as the single locale and as a one-item LocaleList, and
     * LocaleList.setDefault is process-wide too. createConfigurationContext returns a new Context
     * carrying this configuration, which the caller must use in place of baseContext.
     */
    private Context withLocale(Context baseContext, Locale locale) {
        Configuration configuration = baseContext.getResources().getConfiguration();
        configuration.setLocale(locale);
        final LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        return baseContext.createConfigurationContext(configuration);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Apply the language saved under "code" before the activity is created
        super.attachBaseContext(withSavedLocale(newBase));
    }

    String categoryTitles[]={"For friends", "For boyfriend", "For husband", "For girlfriend",
            "For wife", "For mother","For father",
            "For brother", "For sister"};

    @Override
    public void onCategoryClick(View view, int position) {

        clickCount++;
        // Positions from the listener are 0-based, while QuoteDescription numbers categories 1 to
        // 9. Position 0 becomes 1 (friends) and position 8 becomes 9 (sister), in the same order
        // as the pager pages.
        selectedCategory = position + 1;
        Intent intent = new Intent(this, QuoteDescription.class);
        intent.putExtra("categoryName", selectedCategory);

        // Every third click resets the counter; every click opens the category
        if(clickCount>2){
            clickCount=0;
            startActivity(intent);
        }else {
            startActivity(intent);
        }

    }
    ViewPager viewPager;
    TabLayout tabLayout;
    @Override
    public void onBackPressed() {
        // The system back key always goes to HomeActivity and closes this screen, skipping the ad
        // logic of the back icon.
        startActivity(new Intent(this,HomeActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);

        purchasePrefs = new PurchasePrefs(this);
        adManager=AdManager.getInstance(this);

        backView=findViewById(R.id.bckquotes);
        viewPager =findViewById(R.id.view_pager);
        tabLayout=findViewById(R.id.tabs);


        AdPrefs adPrefs = new AdPrefs(this.getApplicationContext());
        String banner = adPrefs.getBannerQuotesId();

        AdManager.loadBanner(this, banner);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing "adsShowed" extra counts as false, so the ad path runs unless the
                // launcher set it to true.
                if (getIntent().getBooleanExtra("adsShowed", false)) {
                    finish();
                } else {
                    AdPrefs adPrefs = new AdPrefs(QuotesActivity.this);
                    // Both callbacks finish the activity, so leaving does not depend on whether
                    // the ad appears. Only the no-argument callback also clears the ActionSelector
                    // active flag first.
                    AdManager.showInterstitialAd(QuotesActivity.this, true,
                            adPrefs.getIntersHomeId(), true, 0L, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    ActionSelector.INSTANCE.setActive(false);
                                    finish();
                                    return Unit.INSTANCE;
                                }
                            }, new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean isLoad) {
                                    finish();
                                    return Unit.INSTANCE;
                                }
                            });
                }
            }
        });

        QuotesActivity.QuotesPagerAdapter quotesPagerAdapter=new QuotesActivity.QuotesPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(quotesPagerAdapter);
        // setupWithViewPager builds one tab per page and takes each tab's text from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        // This must follow setAdapter, since the pager has no pages before that. The listener is
        // added afterwards, so restoring the page does not call its onPageSelected.
        viewPager.setCurrentItem(adManager.getSelectedPage());


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                Log.e("TAG", "onPageScrolled: "+position );

            }

            @Override
            public void onPageSelected(int position) {

                clickCount=adManager.getClickCount();
                Log.e("count",""+clickCount);
                adManager.setClickCount(clickCount);
                // The stored position is what onCreate passes to setCurrentItem next time.
                adManager.setSelectedPage(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public  class QuotesPagerAdapter extends FragmentPagerAdapter
    {
        /**
         * Nine pages match the nine cases in getItem and getPageTitle. Any other position makes
         * both return null.
         */
        private int pageCount = 9;
        public QuotesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The case order must stay aligned with getPageTitle and with the numbering
            // onCategoryClick sends to QuoteDescription.
            switch (position)
            {
                case 0:
                    return new FriendsQuotesFragment();
                case 1:
                    return new BoyfriendQuotesFragment();
                case 2:
                    return new HusbandFragment();
                case 3:
                    return new GirlfriendFragment();
                case 4:
                    return new WifeFragment();
                case 5:
                    return new MotherFragment();
                case 6:
                    return new FatherQuotesFragment();
                case 7:
                    return new BrotherQuotesFragment();
                case 8:
                    return new SisterFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position)
            {
                case 0:
                    return getString(R.string.friends);
                case 1:
                    return getString(R.string.boyfriend);
                case 2:
                    return getString(R.string.husband);
                case 3:
                    return getString(R.string.girlfriend);
                case 4:
                    return getString(R.string.wife);
                case 5:
                    return getString(R.string.mother);
                case 6:
                    return getString(R.string.father);
                case 7:
                    return getString(R.string.brother);
                case 8:
                    return getString(R.string.sister);
            }
            return null;
        }
    }

}
