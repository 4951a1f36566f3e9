/*
 * locale stays null until assigned; pitch and speechRate start at 1.0.
 */
package voice;

import java.util.Locale;

/** The voice the device engine speaks with: its language, pitch and rate (1.0 is normal). */
public class TtsVoiceParams {
    public Locale locale;
    public float pitch = 1f;
    public float speechRate = 1f;
}
