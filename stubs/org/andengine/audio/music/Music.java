/* Stand-in for AndEngine's Music (the engine is not served here): an opened asset that keeps its state; nothing is played. */
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
}
