/* Stand-in for AndEngine's Sound (the engine is not served here): an opened asset that keeps its state; nothing is played. */
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
}
