/* Stand-in for AndEngine's SoundManager (the engine is not served here). */
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioManager;

public class SoundManager extends BaseAudioManager {
}
