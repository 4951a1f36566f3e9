/*
 * The screen-side contract for the settings presenter: display calls go in, and the current
 * choices come out.
 */
package contract;

import android.content.Intent;

/** What the settings presenter shows on and reads from a screen (Settings, Speak). */
public interface SettingView {
    void showToast(String text, boolean isLong);

    void showProgress();

    void hideProgress();

    void setLanguages(String[] languages, String[] codes);

    void setLanguageItems(String[] languages, String[] codes);

    void setStyles(String[] styles);

    void selectVoice(String[] styles);

    void onSampleRate(String sampleRate);

    void setGender(String gender);

    /**
     * Returned as an Int; SaveClickListener widens it to Float before storing it.
     */
    int getPitch();

    String getSelectedStyle();

    int getSpeechRate();

    void resetSpinners();

    String getSelectedLanguage();

    /**
     * These mirror Activity's own startActivity methods, so an Activity that implements this
     * interface needs no extra code for them.
     */
    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);
}
