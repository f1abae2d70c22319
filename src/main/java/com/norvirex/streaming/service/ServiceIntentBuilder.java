package com.norvirex.streaming.service;

import android.content.Intent;

/**
 * Intents for the services of the NorviRex streaming app (package com.norvirex.streaming), which
 * the scoring and scorecard screens bind to.
 */
public final class ServiceIntentBuilder {

    private ServiceIntentBuilder() {
    }

    /**
     * Binds to the streaming app's audio player service; its binder answers IAudioPlayerService.
     * The package makes the intent explicit, as bindService requires.
     */
    public static Intent buildAudioPlayerBindIntent() {
        Intent intent = new Intent(IAudioPlayerService.class.getName());
        intent.setPackage("com.norvirex.streaming");
        return intent;
    }
}
