/*
 * Speaks text aloud, using the platform text-to-speech engine when it has started with usable
 * Chinese language data, and otherwise streaming speech audio from an online service through a
 * MediaPlayer. A single lazily created instance is shared. The engine starts asynchronously, so
 * isSuccess stays false and play streams online until the init callback confirms the language.
 * stop releases both players and clears the shared instance, so the next getInstance builds a
 * fresh engine.
 */
package com.zx.station.util.tts;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import base.CommApplication;

import com.zx.station.crash.CrashService;

import java.net.URLEncoder;
import java.util.Locale;

public class SystemTTS extends UtteranceProgressListener implements TTS {

    private static SystemTTS singleton;
    private MediaPlayer mMediaPlayer;
    private TextToSpeech textToSpeech;
    private boolean isSuccess = false;

    private SystemTTS(Context context) {
        context = context.getApplicationContext();
        textToSpeech = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS) {
                //设置语言
                int result = textToSpeech.setLanguage(Locale.CHINA);
                //设置音调
                textToSpeech.setPitch(1.0f);
                //设置语速
                textToSpeech.setSpeechRate(1.0f);

                textToSpeech.setOnUtteranceProgressListener(SystemTTS.this);
                // Only the missing-data and not-supported results disable the engine; any other
                // setLanguage result counts as usable.
                isSuccess = (result != TextToSpeech.LANG_MISSING_DATA) && (result != TextToSpeech.LANG_NOT_SUPPORTED);
            }
        });
    }

    /**
     * Builds the instance on first call from the application context supplied by CommApplication.
     */
    public static SystemTTS getInstance() {
        if (singleton == null)
            synchronized (SystemTTS.class) {
                if (singleton == null)
                    singleton = new SystemTTS(CommApplication.get().getApplication());
            }
        return singleton;
    }

    @Override
    public void play(String txt) {
        if (!isSuccess) {
            // 系统语音不可用时，改用在线语音播放
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.setOnCompletionListener(mp -> {
                });
                mMediaPlayer.setOnPreparedListener(player -> {
                    try {
                        player.start();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                });
                mMediaPlayer.setOnErrorListener((mp, what, extra) -> false);
            }
            try {
                // Stopping and resetting first lets one player be reused for each new phrase, so a
                // phrase still playing is cut off rather than queued.
                mMediaPlayer.stop();
                mMediaPlayer.reset();

                // The text is URL-encoded as UTF-8 into the request query; a null txt becomes the
                // literal string "null" through String.valueOf.
                mMediaPlayer.setDataSource("https://api.vvhan.com/api/song.php?txt=" + URLEncoder.encode(String.valueOf(txt), "UTF-8") + "&per=1100");
                // Preparation runs in the background, and the prepared listener starts playback
                // when it completes.
                mMediaPlayer.prepareAsync();
            } catch (Exception e) {
                CrashService.log("报号异常：\n" + e.getMessage());
                e.printStackTrace();
            }
        } else {
            if (textToSpeech != null) {
                // QUEUE_ADD appends to whatever the engine is already speaking, unlike the
                // streaming path, which replaces it.
                textToSpeech.speak(txt, TextToSpeech.QUEUE_ADD, null, null);
            }
        }
    }

    @Override
    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
            // singleton is cleared here so that a later getInstance recreates the engine.
            singleton = null;
        }
    }

    @Override
    public void onStart(String s) {

    }

    @Override
    public void onDone(String s) {

    }

    /**
     * Logs engine failures for an utterance to the crash log; onStart and onDone take no action.
     */
    @Override
    public void onError(String utteranceId) {
        CrashService.log("报号异常：" + utteranceId);
    }
}
